/*
 * Asks the rider for a reason and cancels the current ride through CancelRidePresenter. Success
 * makes MainActivity re-check the ride status and closes the dialog. Failure is passed to the host
 * BaseActivity's common error handling. The host must be MainActivity, and MainActivity.DATUM must
 * hold the ride.
 */
package com.obvofen.user.ui.fragment.cancel_ride;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.ui.activity.main.MainActivity;

import java.util.HashMap;

public class CancelRideDialogFragment extends DialogFragment implements CancelRideIView {

    // Set by CancelRideDialogFragment_ViewBinding.
    EditText cancelReason;
    Button dismiss, submit;

    private CancelRidePresenter<CancelRideDialogFragment> presenter = new CancelRidePresenter<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancel_ride_dialog, container, false);
        ButterKnife.bind(this, view);
        // Attached before any click, so the presenter's callbacks always have this dialog as their
        // view.
        presenter.attachView(this);
        return view;
    }

    public void onViewClicked(View view) {
        // Only the dismiss button closes without sending. Every other click is treated as a
        // submit.
        if (view.getId() == R.id.dismiss) {
            dismiss();
        } else if (cancelReason.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), R.string.enter_reason, Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // The ride id is taken from MainActivity.DATUM when submit is pressed, not when the
            // dialog opens.
            params.put("request_id", MainActivity.DATUM.getId());
            params.put("cancel_reason", cancelReason.getText().toString().trim());
            presenter.cancelRequest(params);
        }
    }

    /**
     * Status is refreshed before the dialog closes. dismissAllowingStateLoss still closes it when
     * the result arrives after the activity has saved its state.
     */
    @Override
    public void onSuccess(Object object) {
        ((MainActivity) getActivity()).checkStatus();
        dismissAllowingStateLoss();
    }

    /**
     * The dialog stays open on failure, so the rider can edit the reason and submit again.
     */
    @Override
    public void onError(Throwable e) {
        ((BaseActivity) getActivity()).onErrorBase(e);
    }
}
