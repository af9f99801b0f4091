/*
 * Shows a cash ride's invoice as a bottom sheet. It reuses the invoice screen's layout and
 * InvoiceFragment's helpers to fill amounts, change the payment mode and build the payment
 * request. Paying or pressing done makes MainActivity re-check the ride status. A successful
 * payment also closes the sheet.
 */
package com.obvofen.user.ui.fragment.invoice;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.ui.activity.main.MainActivity;

/** The invoice of a ride paid in cash, as a bottom sheet over the main screen. */
public class InvoiceBottomSheet extends BottomSheetDialogFragment implements InvoiceIView {

    // Set by InvoiceBottomSheet_ViewBinding; the amounts are filled through InvoiceFragment.show(View).
    TextView bookingId, distance, travelTime, fixed, distanceFare, tax, total, payable, walletDetection, traffic, rush,
            demand, paymentMode;
    /**
     * Binding finds these views in the shared fragment_invoice layout.
     */
    Button payNow, done;

    private InvoicePresenter<InvoiceBottomSheet> presenter = new InvoicePresenter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet shares the invoice screen's layout; the rows and links it has no use for are hidden.
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        // Every listed id must exist in fragment_invoice, because findViewById would return null
        // and setVisibility would then fail.
        for (int id : new int[]{R.id.llTimeFareContainer, R.id.llDiscountContainer, R.id.llTipContainer, R.id.tvChange, R.id.shareInvoice, R.id.ivInvoice})
            view.findViewById(id).setVisibility(View.GONE);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Fills the amount rows, and any row whose amount is zero is hidden as well.
        InvoiceFragment.show(view);
        // The label starts from the ride's stored mode. Whatever the label shows when pay is
        // pressed is the mode that gets sent.
        paymentMode.setText(MainActivity.DATUM.getPaymentMode());
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_mode:
                // The chosen mode is written into the label and is not sent until pay is pressed.
                InvoiceFragment.choosePaymentMode(getActivity(), paymentMode);
                break;
            case R.id.pay_now:
                // The tip is always 0 because this sheet hides the tip row.
                presenter.payment(InvoiceFragment.payment(paymentMode, 0));
                break;
            // Done closes the sheet without paying, after the status check.
            case R.id.done:
                ((MainActivity) getActivity()).checkStatus();
                dismiss();
                break;
        }
    }

    /**
     * dismissAllowingStateLoss closes the sheet even if the reply arrives after the activity saved
     * its state.
     */
    @Override
    public void onSuccess(Object object) {
        ((MainActivity) getActivity()).checkStatus();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        ((BaseActivity) getActivity()).onErrorBase(e);
    }
}
