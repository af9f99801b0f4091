package com.obvofen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvofen.user.common.SmsReceiver;
import com.obvofen.user.common.countrypicker.CountryPicker;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.activity.otp.OTPActivity;
import com.obvofen.user.ui.activity.phonenumber.PhoneNumberActivity;
import com.obvofen.user.ui.activity.register.RegisterActivity;

import me.philio.pinentry.PinEntryView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types the number on the phone screen, presses Next and returns the OTP screen it opens. */
    private OTPActivity enterNumber(String number) {
        PhoneNumberActivity phone = Robolectric.setupActivity(PhoneNumberActivity.class);
        ((EditText) phone.findViewById(R.id.txtPhoneNumber)).setText(number);
        click(phone.findViewById(R.id.next));
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        assertEquals(number, SharedHelper.getKey(phone, "mobile"));
        assertEquals("+216", SharedHelper.getKey(phone, "dial_code"));
        return Robolectric.buildActivity(OTPActivity.class, next(phone)).setup().get();
    }

    private static void submit(OTPActivity otp, String code) {
        ((PinEntryView) otp.findViewById(R.id.pin_entry)).setText(code);
        click(otp.findViewById(R.id.submit));
    }

    @Test
    public void signedOutUserIsSentToThePhoneNumberScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(PhoneNumberActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void countryPickerListsFiltersAndSetsTheDialCode() {
        PhoneNumberActivity phone = Robolectric.setupActivity(PhoneNumberActivity.class);
        click(phone.findViewById(R.id.countryNumber));
        CountryPicker picker = (CountryPicker) phone.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        ListView list = picker.getView().findViewById(R.id.country_picker_listview);
        assertTrue(list.getAdapter().getCount() > 200);
        ((EditText) picker.getView().findViewById(R.id.country_picker_search)).setText("franc");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals("+33", ((TextView) phone.findViewById(R.id.countryNumber)).getText().toString());

        shadowOf((TelephonyManager) phone.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        assertEquals("+49", phone.getDeviceCountry(phone).getDialCode());
    }

    @Test
    public void emptyNumberIsRefused() {
        PhoneNumberActivity phone = Robolectric.setupActivity(PhoneNumberActivity.class);
        click(phone.findViewById(R.id.next));
        assertEquals(phone.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(phone));
    }

    @Test
    public void newNumberRegistersThroughTheCode() {
        OTPActivity otp = enterNumber("20123456");
        assertEquals("register", otp.getIntent().getStringExtra("via"));
        submit(otp, "");
        assertEquals(otp.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
        submit(otp, "0000");
        assertEquals(otp.getString(R.string.wrong_otp), ShadowToast.getTextOfLatestToast());
        submit(otp, otp.getIntent().getStringExtra("otp"));
        Intent register = next(otp);
        assertEquals("+21620123456", register.getStringExtra("mobile"));

        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) form.findViewById(R.id.first_name)).setText("Sami");
        ((EditText) form.findViewById(R.id.last_name)).setText("Ben Ali");
        click(form.findViewById(R.id.register));
        assertEquals(form.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.email)).setText("sami@example.com");
        click(form.findViewById(R.id.register));
        assertEquals(MainActivity.class.getName(), next(form).getComponent().getClassName());
        assertTrue(SharedHelper.getBoolKey(form, "logged_in"));
        assertEquals("sami@example.com", stub.users.get("+21620123456").get("email"));
    }

    @Test
    public void registeredNumberLogsInThroughTheCode() {
        stub.addUser("+21698765432", "Ali");
        OTPActivity otp = enterNumber("98765432");
        assertEquals("login", otp.getIntent().getStringExtra("via"));
        click(otp.findViewById(R.id.resend_otp));
        String code = stub.codes.get("+21698765432");
        submit(otp, code);
        assertEquals(MainActivity.class.getName(), next(otp).getComponent().getClassName());
        assertTrue(SharedHelper.getBoolKey(otp, "logged_in"));
        assertTrue(stub.tokens.containsKey(SharedHelper.getKey(otp, "access_token").substring(7)));
    }

    @Test
    public void emailCodeReturnsVerified() {
        Intent intent = new Intent().putExtra("otp", "1234").putExtra("via", "emailOtp");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        submit(otp, "1234");
        assertTrue(shadowOf(otp).getResultIntent().getBooleanExtra("otpVerified", false));
    }

    @Test
    public void incomingSmsFillsTheCode() {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent()).setup().get();
        byte[] pdu = new java.math.BigInteger("0100040B912143658709F100006221124100000011D9775D0E1ABFC965507A0EA2E16431", 16).toByteArray();
        new SmsReceiver().onReceive(otp, new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{java.util.Arrays.copyOfRange(pdu, 1, pdu.length)}).putExtra("format", "3gpp"));
        idle();
        assertEquals("4821", ((PinEntryView) otp.findViewById(R.id.pin_entry)).getText().toString());
    }
}
