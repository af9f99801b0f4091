/*
 * Fills a rate card from the service type of the ride in MainActivity.DATUM: capacity, base fare,
 * calculator type, price per kilometre and included distance. Amounts are formatted with the
 * currency through InvoiceFragment.money. The card closes by removing itself from its fragment
 * manager.
 */
package com.obvofen.user.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.data.network.model.ServiceType;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.fragment.invoice.InvoiceFragment;

/** The fares of the current ride's service. */
public class RateCardFragment extends Fragment {

    // Set by RateCardFragment_ViewBinding.
    ImageView image;
    TextView capacity, baseFare, fareType, fareKm, tvFareDistance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_card, container, false);
        ButterKnife.bind(this, view);
        // DATUM and its service type must already be loaded before this view is created, or these
        // reads fail.
        ServiceType service = MainActivity.DATUM.getServiceType();
        capacity.setText(String.valueOf(service.getCapacity()));
        // A stored currency "TND" with a fixed fare of 5 shows as "TND 5.00".
        baseFare.setText(InvoiceFragment.money(getActivity(), service.getFixed()));
        fareType.setText(service.getCalculator());
        fareKm.setText(InvoiceFragment.money(getActivity(), service.getPrice()));
        // The distance is shown as it stands with " km" added, so 2 becomes "2 km".
        tvFareDistance.setText(service.getDistance() + " km");
        return view;
    }

    public void onViewClicked() {
        // Removes only this fragment, and the host activity stays open.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
