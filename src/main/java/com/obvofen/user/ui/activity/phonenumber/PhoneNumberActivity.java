/*
 * Collects a phone number and country dial code, then checks with the server whether the number is
 * already registered before requesting an OTP. initView binds the views, attaches the presenter
 * and builds the country picker, which also fills in the device's default country. Tapping next
 * saves the number locally and starts the existence check. A successful check requests a register
 * OTP, while a 422 failure requests a login OTP. Either OTP success opens OTPActivity with the
 * full number, the OTP, the dial code and a "via" flag naming the path taken.
 */
package com.obvofen.user.ui.activity.phonenumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.common.countrypicker.Country;
import com.obvofen.user.common.countrypicker.CountryPicker;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.data.network.model.MyOTP;
import com.obvofen.user.ui.activity.otp.OTPActivity;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

public class PhoneNumberActivity extends BaseActivity implements PhoneNumberIView{

    @BindView(R.id.txtPhoneNumber)
    EditText txtPhoneNumber;

    @BindView(R.id.next)
    FloatingActionButton next;
    /**
     * Prefixed to the typed number in every request and extra; overwritten by the SIM country in
     * getUserCountryInfo and by each picker selection.
     */
    private String countryDialCode ="+216";
    private String countryCode = "TN";
    PhoneNumberPresenter presenter = new PhoneNumberPresenter();
    private CountryPicker mCountryPicker;
    @BindView(R.id.countryNumber)
    TextView countryNumber;
    @BindView(R.id.countryImage)
    ImageView countryImage;

    /**
     * Shows the device country's flag and dial code and copies its dial code and code into the
     * fields, so the initial state matches the SIM or the Tunisia fallback.
     */
    private void getUserCountryInfo() {
        Country userCountry = getDeviceCountry(this);
        countryImage.setImageResource(userCountry.getFlag());
        countryNumber.setText(userCountry.getDialCode());
        countryDialCode = userCountry.getDialCode();
        countryCode = userCountry.getCode();
    }

    private void setCountryList() {
        mCountryPicker = CountryPicker.newInstance("Select Country");
        List<Country> countryList = Country.getAllCountries();
        // Case-insensitive sort by country name, so "albania" and "Albania" compare equal and both
        // come before "Brazil".
        Collections.sort(countryList, (s1, s2) -> s1.getName().compareToIgnoreCase(s2.getName()));
        mCountryPicker.setCountriesList(countryList);
        setListener();
    }

    private void setListener() {
        // A picked country updates the shown dial code, the dialCode field and the flag, then
        // closes the dialog; countryCode is not changed here.
        mCountryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
            countryNumber.setText(dialCode);
            countryDialCode=dialCode;
            countryImage.setImageResource(flagDrawableResID);
            mCountryPicker.dismiss();
        });
        // Both the flag and the dial-code text open the same picker under one fragment tag.
        countryImage.setOnClickListener(v -> mCountryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER"));
        countryNumber.setOnClickListener(v -> mCountryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER"));
        // Runs after the listeners are set, so the default country is in place before the user can
        // interact.
        getUserCountryInfo();
    }

    /**
     * Falls back to a fixed Tunisia entry whenever the SIM lookup returns null, so callers never
     * receive null.
     */
    public Country getDeviceCountry(Context context) {
        Country retVal = Country.getCountryFromSIM(context);
        if (retVal != null)
            return retVal;
        return new Country("TN", "Tunisia", "+216", R.drawable.flag_tn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonenumber;
    }

    @Override
    public void initView() {
        // Binding must come first, because setCountryList touches countryImage and countryNumber
        // through setListener.
        ButterKnife.bind(this);
        presenter.attachView(this);
        setCountryList();
    }

    @OnClick({R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The empty check uses the untrimmed text, so input of only spaces passes it.
                if (txtPhoneNumber.getText().toString().isEmpty())
                    Toasty.error(this,getString(R.string.enter_phone_number), Toast.LENGTH_SHORT, true).show();
                else {
                    // The result is set and finish() is called before the number is saved and the
                    // check starts; the later callbacks still read txtPhoneNumber and
                    // countryDialCode.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    // Stored without trimming and without the dial code, which is kept separately
                    // under "dial_code".
                    SharedHelper.putKey(this, "mobile", txtPhoneNumber.getText().toString());
                    SharedHelper.putKey(this, "dial_code", countryDialCode);
                    // The full number is the dial code plus the trimmed input, e.g. "+216" and "
                    // 12345678" give "+21612345678".
                    presenter.verifyMobileAlreadyExits(countryDialCode + txtPhoneNumber.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void onError(Throwable e) {
        // hideLoading is wrapped so that an exception there cannot stop onErrorBase from running.
        try {
            hideLoading();
        }catch (Exception es){
            es.printStackTrace();
        }
        onErrorBase(e);
    }

    @Override
    public void onErrorOTPLogin(Throwable e) {
        try {
            hideLoading();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        onErrorBase(e);
    }

    @Override
    public void onErrorOTPRegister(Throwable e) {
        try {
            hideLoading();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        onErrorBase(e);
    }




    @Override
    public void onSuccessOTPLogin(MyOTP otp) {
        try {
            hideLoading();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        Intent intent = new Intent(PhoneNumberActivity.this, OTPActivity.class);
        // Unlike the request, this extra appends the untrimmed text to the dial code.
        intent.putExtra("mobile", countryDialCode + txtPhoneNumber.getText().toString());
        // The OTP value is passed as a string whatever type getOtp returns.
        intent.putExtra("otp", String.valueOf(otp.getOtp()));
        intent.putExtra("via", "login");
        intent.putExtra("dialcode", countryDialCode);
        startActivity(intent);
    }
    @Override
    public void onSuccessOTPRegister(MyOTP otp) {
        try {
            hideLoading();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        Intent intent = new Intent(PhoneNumberActivity.this, OTPActivity.class);
        intent.putExtra("mobile", countryDialCode + txtPhoneNumber.getText().toString());
        intent.putExtra("otp", String.valueOf(otp.getOtp()));
        intent.putExtra("dialcode", countryDialCode);
        // The "via" extra is "register" here and "login" in onSuccessOTPLogin, so the OTP screen
        // can tell which path led to it.
        intent.putExtra("via", "register");
        startActivity(intent);
    }

    @Override
    public void onSuccessVerify(Object object) {
        // A successful existence check leads to a register OTP, sent to the same trimmed full
        // number used for the check.
        presenter.sendOTPRegister(countryDialCode + txtPhoneNumber.getText().toString().trim());

    }

    @Override
    public void onErrorVerify(Throwable e) {
        try {
            hideLoading();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // A 422 on the existence check means the number is already registered, so send a login OTP instead
        if (e instanceof HttpException && ((HttpException) e).response().code()==422)
        {
            presenter.sendOTPLogin(countryDialCode + txtPhoneNumber.getText().toString().trim());
        }
        else onErrorBase(e);
    }


}
