/*
 * Registers a new rider. The form supplies the first name, last name and email, and the intent
 * supplies the mobile number and one-time code from the previous screen. RegisterPresenter sends
 * them and reports back on the main thread through onSuccess or onError. On success the returned
 * token is saved as a bearer header along with the logged-in flag, and the whole task is replaced
 * by the main screen.
 */
package com.obvofen.user.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.data.network.model.Token;
import com.obvofen.user.ui.activity.main.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements RegisterIView {

    private EditText firstName, lastName, email;

    /**
     * Both start empty, so the request still carries "mobile" and "password" keys when the
     * launching intent has no extras.
     */
    String mobile = "", otp = "";

    private RegisterPresenter<RegisterActivity> presenter = new RegisterPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        firstName = findViewById(R.id.first_name);
        lastName = findViewById(R.id.last_name);
        email = findViewById(R.id.email);
        findViewById(R.id.register).setOnClickListener(this::onViewClicked);
        // Must run before any click can reach register, because the presenter hands its results to
        // whichever view is attached.
        presenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile", "");
            otp = bundle.getString("otp", "");
        }
    }

    public void onViewClicked(View view) {
        // A field holding only spaces counts as empty, so nothing is sent and the loading
        // indicator is never shown.
        if (firstName.getText().toString().trim().isEmpty() || lastName.getText().toString().trim().isEmpty()
                || email.getText().toString().trim().isEmpty()) {
            Toasty.error(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT, true).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("first_name", firstName.getText().toString().trim());
        params.put("last_name", lastName.getText().toString().trim());
        params.put("email", email.getText().toString().trim());
        params.put("mobile", mobile);
        // The one-time code from the intent is sent as the "password" value.
        params.put("password", otp);
        params.put("device_type", "android");
        // Every path that follows calls hideLoading exactly once, in onSuccess or in onError.
        showLoading();
        presenter.register(params);
    }

    @Override
    public void onSuccess(Token token) {
        hideLoading();
        // The prefix is stored with the token, so an access token "abc" is saved as "Bearer abc".
        SharedHelper.putKey(this, "access_token", "Bearer " + token.getAccessToken());
        SharedHelper.putKey(this, "logged_in", true);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes this screen and the ones before it, so Back from the main
        // screen does not lead back to registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onErrorBase(e);
    }
}
