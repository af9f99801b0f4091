/*
 * Shows a finished ride's invoice and lets the rider add a tip, change the payment mode, share the
 * invoice, open it in a dialog and pay. Its static helpers also serve InvoiceBottomSheet,
 * InvoiceDialogFragment and RateCardFragment. They read the shared ride in MainActivity.DATUM and
 * the currency saved under "currency". Payment goes through InvoicePresenter, whose success makes
 * MainActivity re-check the ride status.
 */
package com.obvofen.user.ui.fragment.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.data.network.model.Datum;
import com.obvofen.user.data.network.model.Payment;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.fragment.InvoiceDialogFragment;

import java.util.HashMap;
import java.util.Locale;

public class InvoiceFragment extends Fragment implements InvoiceIView {

    // Set by InvoiceFragment_ViewBinding; the amounts are filled through show(View).
    TextView bookingId, distance, travelTime, fixed, distanceFare, tax, total, payable, walletDetection, timeFare,
            tvDiscount, traffic, rush, demand, tvPaymentMode, tvChange, tvGiveTip, tvTipAmt;
    LinearLayout llDistanceFareContainer, llTimeFareContainer, llTipContainer, llWalletDeductionContainer,
            llDiscountContainer, llPaymentContainer, llTravelTime, llBaseFare, llPayable;
    Button payNow, done;

    private InvoicePresenter<InvoiceFragment> presenter = new InvoicePresenter<>();
    /**
     * The tip typed through the tip dialog. It stays 0 until the rider enters one and is sent as
     * the "tips" value on pay.
     */
    private double tips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Called after binding and before the mode label is set, so the amount rows and their
        // visibility are ready when the view is returned.
        show(view);
        tvPaymentMode.setText(MainActivity.DATUM.getPaymentMode());
        return view;
    }

    /** Shows the current ride's invoice in whichever of the invoice views the layout holds. */
    public static void show(View root) {
        // MainActivity.DATUM and its payment must be non-null here, since there is no null check.
        Datum datum = MainActivity.DATUM;
        Payment payment = datum.getPayment();
        ((TextView) root.findViewById(R.id.booking_id)).setText(datum.getBookingId());
        ((TextView) root.findViewById(R.id.distance)).setText(String.format(Locale.US, "%.1f km", datum.getDistance()));
        ((TextView) root.findViewById(R.id.travel_time)).setText(root.getContext().getString(R.string.minutes, datum.getTravelTime()));
        // This array and amounts are parallel: index i of one matches index i of the other. Two
        // ids share the wallet amount and two share the discount, so whichever of each pair a
        // layout uses gets filled.
        int[] ids = {R.id.fixed, R.id.distance_fare, R.id.time_fare, R.id.traffic, R.id.rush, R.id.demand, R.id.tax, R.id.tips,
                R.id.wallet_detection, R.id.wallet_deduction, R.id.tvDiscount, R.id.discount, R.id.total, R.id.payable};
        // Must keep the same order and length as ids. A mismatch puts amounts in the wrong rows or
        // runs past the end of the shorter array.
        double[] amounts = {payment.getFixed(), payment.getDistance(), payment.getMinute(), payment.getTraffic(), payment.getRush(),
                payment.getDemand(), payment.getTax(), payment.getTips(), payment.getWallet(), payment.getWallet(),
                payment.getDiscount(), payment.getDiscount(), payment.getTotal(), payment.getPayable()};
        // Ids missing from the given layout are skipped, so one routine serves the screen, the
        // sheet and the dialog.
        for (int i = 0; i < ids.length; i++)
            if (root.findViewById(ids[i]) != null) amount(root.findViewById(ids[i]), amounts[i]);
    }

    /** The amount with the currency that the settings gave. */
    public static String money(Context context, double value) {
        // Uses the US locale so the decimal mark is always a dot. With currency "TND", 12.449
        // becomes "TND 12.45".
        return SharedHelper.getKey(context, "currency") + String.format(Locale.US, " %.2f", value);
    }

    /** Shows the amount with the currency, and hides its row when it is zero. */
    private static void amount(TextView view, double value) {
        // Only an exact 0 hides the row. An amount of 5 shows "TND 5.00" and makes its parent row
        // visible.
        view.setText(money(view.getContext(), value));
        ((View) view.getParent()).setVisibility(value == 0 ? View.GONE : View.VISIBLE);
    }

    /** Lets the rider choose CASH or CARD, and shows the choice in the view. */
    static void choosePaymentMode(Context context, TextView view) {
        // The index of the chosen item maps into this array, so item 0 gives "CASH" and item 1
        // gives "CARD".
        String[] modes = {"CASH", "CARD"};
        new AlertDialog.Builder(context).setItems(modes, (dialog, which) -> view.setText(modes[which])).show();
    }

    /**
     * Builds the payment request: the current ride id, the tip, and the mode exactly as the label
     * shows it.
     */
    static HashMap<String, Object> payment(TextView paymentMode, double tips) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("request_id", MainActivity.DATUM.getId());
        params.put("tips", tips);
        params.put("payment_mode", paymentMode.getText().toString());
        return params;
    }

    /** Sends the invoice of the current ride as text. */
    public static void share(Context context) {
        Datum datum = MainActivity.DATUM;
        String currency = SharedHelper.getKey(context, "currency");
        // The argument order must match the placeholders of invoice_text: booking id, distance,
        // then currency and total, then currency and payable.
        String text = context.getString(R.string.invoice_text, datum.getBookingId(), datum.getDistance(),
                currency, datum.getPayment().getTotal(), currency, datum.getPayment().getPayable());
        // The send intent is started directly, with no chooser.
        context.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_mode:
            // Both the mode row and its change link open the same choice list.
            case R.id.tvChange:
                choosePaymentMode(getActivity(), tvPaymentMode);
                break;
            case R.id.tvGiveTip:
            case R.id.tvTipAmt:
                EditText amount = new EditText(getActivity());
                // Only digits and a decimal point can be typed.
                amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                new AlertDialog.Builder(getActivity()).setTitle(R.string.give_tip).setView(amount)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // An empty field gives a tip of 0. Typing "2" sets tips to 2.0 and the
                            // label to "TND 2.00".
                            tips = amount.getText().toString().isEmpty() ? 0 : Double.parseDouble(amount.getText().toString());
                            tvTipAmt.setText(money(getActivity(), tips));
                        }).show();
                break;
            case R.id.pay_now:
                // Sends the current tips value and the mode shown in the label, so a mode changed
                // to "CASH" is what the server receives.
                presenter.payment(payment(tvPaymentMode, tips));
                break;
            case R.id.shareInvoice:
                share(getActivity());
                break;
            case R.id.ivInvoice:
                // The dialog fills itself from MainActivity.DATUM, so a tip typed here but not yet
                // paid does not appear in it.
                new InvoiceDialogFragment().show(getFragmentManager(), "invoice_dialog");
                break;
            case R.id.done:
                ((MainActivity) getActivity()).checkStatus();
                // Status is checked first, then this fragment is removed from its manager.
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
        }
    }

    /**
     * Unlike the bottom sheet, success does not remove this fragment itself. What the screen shows
     * next is left to checkStatus.
     */
    @Override
    public void onSuccess(Object object) {
        ((MainActivity) getActivity()).checkStatus();
    }

    @Override
    public void onError(Throwable e) {
        ((BaseActivity) getActivity()).onErrorBase(e);
    }
}
