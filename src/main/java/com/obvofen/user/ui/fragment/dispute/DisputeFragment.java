/*
 * Builds the dispute dialog without view binding. It reads the reason field and submit button
 * directly from the inflated layout. DisputePresenter sends the ride id and reason, and a success
 * shows the server's message and closes the dialog.
 */
package com.obvofen.user.ui.fragment.dispute;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.ui.activity.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

/** A dispute about the current ride: a reason, sent to the server. */
public class DisputeFragment extends DialogFragment implements DisputeIView {

    private DisputePresenter<DisputeFragment> presenter = new DisputePresenter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispute, container, false);
        // Attached before the listener can fire, so a reply always reaches this fragment.
        presenter.attachView(this);
        // The lambda below captures this field, so it always reads the text shown at the time of
        // the click.
        EditText reason = view.findViewById(R.id.dispute_reason);
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            if (reason.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), R.string.enter_reason, Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // The reason is sent under the key "dispute_name", next to the current ride's id from
            // MainActivity.DATUM.
            params.put("request_id", MainActivity.DATUM.getId());
            params.put("dispute_name", reason.getText().toString().trim());
            presenter.dispute(params);
        });
        return view;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply is cast to a Map and its "message" value is shown, for example "Dispute
        // created". If that key is absent, String.valueOf shows "null".
        Toast.makeText(getActivity(), String.valueOf(((Map<?, ?>) object).get("message")), Toast.LENGTH_SHORT).show();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        ((BaseActivity) getActivity()).onErrorBase(e);
    }
}
