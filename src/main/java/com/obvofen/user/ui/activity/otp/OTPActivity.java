/*
 * Code-entry screen that checks the typed pin against otpCode, the expected code held locally, and
 * then acts on the via extra. For "login" it builds password-grant parameters and calls
 * presenter.login; the Token result stores the access token and opens MainActivity. For "emailOtp"
 * it returns RESULT_OK with otpVerified to the caller. Any other value opens RegisterActivity.
 * Resend asks the presenter for a new code, and onSuccess(MyOTP) replaces otpCode with it. While
 * the screen is resumed, a local broadcast with action "otp" fills the pin entry.
 */
package com.obvofen.user.ui.activity.otp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.data.network.model.MyOTP;
import com.obvofen.user.data.network.model.Token;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.activity.register.RegisterActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import me.philio.pinentry.PinEntryView;

public class OTPActivity extends BaseActivity implements OTPIView {
    public static int OTP_VERIFY_REQUEST = 1000;
    @BindView(R.id.pin_entry)
    PinEntryView pinEntry;
    @BindView(R.id.otp_description)
    TextView otpDescription;


    /**
     * via and dialCode default to empty, so the equalsIgnoreCase calls below still work when no
     * extras arrived; mobile stays null in that case.
     */
    String mobile, via = "", dialCode = "";

    /**
     * Expected code; it starts empty, which is why submit rejects an empty pin before comparing,
     * since otherwise an empty entry would match.
     */
    String otpCode = "";
    String emptyText = "";


    private OTPPresenter<OTPActivity> presenter = new OTPPresenter<>();


    /**
     * Puts the broadcast's "message" extra into the pin entry; it receives only between onResume
     * and onPause.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                System.out.println("BroadcastReceiver");
                pinEntry.setText(message);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        // With no extras, every field keeps its default and the description is left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile", "");
            otpCode = bundle.getString("otp", "");
            via = bundle.getString("via", "");
            dialCode = bundle.getString("dialcode", "");
            // This sets only the generic text; onSuccess(MyOTP) later appends the mobile number.
            otpDescription.setText(getString(R.string.otp_sent));

        }

    }

    @OnClick({R.id.submit, R.id.resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (pinEntry.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Case-insensitive match, so an expected code "a1b2" accepts a typed "A1B2".
                if (pinEntry.getText().toString().equalsIgnoreCase(otpCode)) {
                    if (via.equalsIgnoreCase("login")) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", mobile);
                        // The verified code goes out as the password, and the mobile number is
                        // used as both mobile and username.
                        params.put("password", otpCode);
                        params.put("grant_type", "password");
                        params.put("username", mobile);
                        params.put("client_secret", "CLIENT_SECRET_PLACEHOLDER");
                        params.put("client_id", "2");
                        params.put("device_token", SharedHelper.getKey(this, "device_token"));
                        params.put("device_id", SharedHelper.getKey(this, "device_id"));
                        params.put("device_type", "android");
                        presenter.login(params);
                        // The spinner is cleared by onSuccess(Token) or by onError, whichever
                        // callback the presenter delivers.
                        showLoading();
                    } else if (via.equalsIgnoreCase("emailOtp")) {
                        // This path hands control back to the screen that started this one instead
                        // of calling the server.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("otpVerified", true);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        // Registration receives the typed code, which here equals otpCode.
                        Intent intent = new Intent(this, RegisterActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("otp", pinEntry.getText().toString());
                        intent.putExtra("dialcode", dialCode);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, R.string.wrong_otp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.resend_otp:
                // For "emailOtp", resend sends no request, so no spinner is shown that nothing
                // would clear.
                if (!via.equalsIgnoreCase("emailOtp")) showLoading();
                if (via.equalsIgnoreCase("login")) {
                    presenter.sendOTPLogin(mobile);
                } else if (!via.equalsIgnoreCase("emailOtp")) {
                    presenter.sendOTP(mobile);
                }
                break;

        }
    }

    @Override
    public void onError(Throwable e) {
        onErrorBase(e);
        // A failure while hiding the spinner is only printed, so the error toast below still
        // appears.
        try {
            hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        // Registered here and unregistered in onPause, so each resume and pause pair adds and
        // removes the receiver once.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onSuccess(MyOTP myOTP) {
        try {
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pinEntry.setText("");
        // The new code replaces the old one, so a code sent earlier no longer passes submit.
        otpCode = myOTP.getOtp();
        otpDescription.setText(getString(R.string.otp_sent) + mobile);

    }

    @Override
    public void onSuccess(Token resp) {
        try {
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is stored with the "Bearer " prefix already in front of it.
        SharedHelper.putKey(this, "access_token", "Bearer " + resp.getAccessToken());
        SharedHelper.putKey(this, "logged_in", true);
        Toasty.success(activity(), getString(R.string.login_out_success), Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("isNewUser", true);
        startActivity(i);
        // Finishing removes this screen, so pressing back from the main screen does not return
        // here.
        finish();
    }
}
