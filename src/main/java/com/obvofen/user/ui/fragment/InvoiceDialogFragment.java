package com.obvofen.user.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.data.network.model.Datum;
import com.obvofen.user.data.network.model.Payment;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.fragment.invoice.InvoiceFragment;

import java.util.Locale;

/** The invoice of the current ride, in a dialog opened from the invoice screen. */
public class InvoiceDialogFragment extends DialogFragment {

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
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.time_fare)
    TextView timeFare;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.distance_constainer)
    LinearLayout distanceConstainer;
    @BindView(R.id.time_container)
    LinearLayout timeContainer;
    @BindView(R.id.wallet_deduction)
    TextView walletDeduction;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.walletLayout)
    LinearLayout walletLayout;
    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;
    @BindView(R.id.traffic)
    TextView traffic;
    @BindView(R.id.rush)
    TextView rush;
    @BindView(R.id.demand)
    TextView demand;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_dialog, container, false);
        ButterKnife.bind(this, view);
        Datum datum = MainActivity.DATUM;
        Payment payment = datum.getPayment();
        bookingId.setText(datum.getBookingId());
        distance.setText(String.format(Locale.US, "%.1f km", datum.getDistance()));
        travelTime.setText(getString(R.string.minutes, datum.getTravelTime()));
        InvoiceFragment.amount(fixed, payment.getFixed());
        InvoiceFragment.amount(distanceFare, payment.getDistance());
        InvoiceFragment.amount(timeFare, payment.getMinute());
        InvoiceFragment.amount(traffic, payment.getTraffic());
        InvoiceFragment.amount(rush, payment.getRush());
        InvoiceFragment.amount(demand, payment.getDemand());
        InvoiceFragment.amount(tax, payment.getTax());
        InvoiceFragment.amount(tips, payment.getTips());
        InvoiceFragment.amount(walletDeduction, payment.getWallet());
        InvoiceFragment.amount(discount, payment.getDiscount());
        InvoiceFragment.amount(total, payment.getTotal());
        InvoiceFragment.amount(payable, payment.getPayable());
        return view;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.shareInvoice) InvoiceFragment.share(getActivity());
        else dismiss();
    }
}
