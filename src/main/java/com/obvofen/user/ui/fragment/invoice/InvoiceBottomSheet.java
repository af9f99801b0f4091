package com.obvofen.user.ui.fragment.invoice;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.network.model.Datum;
import com.obvofen.user.data.network.model.Payment;
import com.obvofen.user.ui.activity.main.MainActivity;

import java.util.Locale;

/** The invoice of a ride paid in cash, as a bottom sheet over the main screen. */
public class InvoiceBottomSheet extends BottomSheetDialogFragment implements InvoiceIView {

    @BindView(R.id.payment_mode)
    TextView paymentMode;
    @BindView(R.id.pay_now)
    Button payNow;
    @BindView(R.id.done)
    Button done;
    @BindView(R.id.booking_id)
    TextView bookingId;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.travel_time)
    TextView travelTime;
    @BindView(R.id.fixed)
    TextView fixed;
    @BindView(R.id.distance_fare)
    TextView distanceFare;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.payable)
    TextView payable;
    @BindView(R.id.wallet_detection)
    TextView walletDetection;
    @BindView(R.id.traffic)
    TextView traffic;
    @BindView(R.id.rush)
    TextView rush;
    @BindView(R.id.demand)
    TextView demand;

    private InvoicePresenter<InvoiceBottomSheet> presenter = new InvoicePresenter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet shares the invoice screen's layout; the rows and links it has no use for are hidden.
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        for (int id : new int[]{R.id.llTimeFareContainer, R.id.llDiscountContainer, R.id.llTipContainer, R.id.tvChange, R.id.shareInvoice, R.id.ivInvoice})
            view.findViewById(id).setVisibility(View.GONE);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        Datum datum = MainActivity.DATUM;
        Payment payment = datum.getPayment();
        bookingId.setText(datum.getBookingId());
        distance.setText(String.format(Locale.US, "%.1f km", datum.getDistance()));
        travelTime.setText(getString(R.string.minutes, datum.getTravelTime()));
        InvoiceFragment.amount(fixed, payment.getFixed());
        InvoiceFragment.amount(distanceFare, payment.getDistance());
        InvoiceFragment.amount(traffic, payment.getTraffic());
        InvoiceFragment.amount(rush, payment.getRush());
        InvoiceFragment.amount(demand, payment.getDemand());
        InvoiceFragment.amount(tax, payment.getTax());
        InvoiceFragment.amount(walletDetection, payment.getWallet());
        InvoiceFragment.amount(total, payment.getTotal());
        InvoiceFragment.amount(payable, payment.getPayable());
        paymentMode.setText(datum.getPaymentMode());
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_mode:
                InvoiceFragment.choosePaymentMode(getActivity(), paymentMode);
                break;
            case R.id.pay_now:
                presenter.payment(InvoiceFragment.payment(paymentMode, 0));
                break;
            case R.id.done:
                dismiss();
                break;
        }
    }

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
