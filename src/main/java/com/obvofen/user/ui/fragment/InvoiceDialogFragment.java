/*
 * Shows the current ride's full invoice in a dialog, using the same filling routine as
 * InvoiceFragment, which reads MainActivity.DATUM. Its clicks either share the invoice as text or
 * close the dialog.
 */
package com.obvofen.user.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.ui.fragment.invoice.InvoiceFragment;

/** The invoice of the current ride, in a dialog opened from the invoice screen. */
public class InvoiceDialogFragment extends DialogFragment {

    // Set by InvoiceDialogFragment_ViewBinding; the amounts are filled through InvoiceFragment.show(View).
    TextView bookingId, distance, travelTime, fixed, distanceFare, tax, total, payable, timeFare, tips, walletDeduction,
            discount, traffic, rush, demand;
    /**
     * A row hides itself when its amount is zero, because InvoiceFragment.show sets each amount
     * view's parent to GONE for a zero value.
     */
    LinearLayout tipsLayout, distanceConstainer, timeContainer, walletLayout, discountLayout;
    Button close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_dialog, container, false);
        ButterKnife.bind(this, view);
        // show looks up views by id in the inflated layout rather than using the bound fields, so
        // it fills only the rows this layout actually has.
        InvoiceFragment.show(view);
        return view;
    }

    public void onViewClicked(View view) {
        // Every click except the share button, including close, dismisses the dialog.
        if (view.getId() == R.id.shareInvoice) InvoiceFragment.share(getActivity());
        else dismiss();
    }
}
