/*
 * Walks sign-in from the phone-number screen through the one-time-code screen to registration,
 * login or a returned result, and checks each refusal on the way. The screens are chained by hand:
 * each step takes the Intent the previous activity started and builds the next activity from it,
 * so the extras each screen passes on are exercised. The stub keys show that a local number such
 * as 20123456 reaches the server as +21620123456.
 */
package com.obvofen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.obvofen.user.common.SmsReceiver;
import com.obvofen.user.data.SharedHelper;
import com.obvofen.user.ui.activity.main.MainActivity;
import com.obvofen.user.ui.activity.otp.OTPActivity;
import com.obvofen.user.ui.activity.phonenumber.PhoneNumberActivity;
import com.obvofen.user.ui.activity.register.RegisterActivity;

import java.math.BigInteger;
import java.util.Arrays;

import me.philio.pinentry.PinEntryView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends AppTestCase {

    /** Presses Next on the phone screen with the number, and opens the OTP screen it starts. */
    private OTPActivity enterNumber(String number) {
        PhoneNumberActivity phone = open(PhoneNumberActivity.class);
        type(phone.findViewById(R.id.txtPhoneNumber), number);
        click(phone.findViewById(R.id.next));
        // The number is saved under "mobile" as typed, without the dial code.
        assertEquals(number, SharedHelper.getKey(app, "mobile"));
        // setup() runs the OTP screen through create, start and resume with the started Intent, so
        // its extras, such as the code, are present.
        return Robolectric.buildActivity(OTPActivity.class, shadowOf(phone).getNextStartedActivity()).setup().get();
    }

    private static void submit(OTPActivity otp, String code) {
        ((PinEntryView) otp.findViewById(R.id.pin_entry)).setText(code);
        click(otp.findViewById(R.id.submit));
    }

    @Test
    public void signedOutUserIsSentToThePhoneNumberScreen() {
        MainActivity main = open(MainActivity.class);
        // A signed-out MainActivity starts the phone screen and finishes itself.
        assertEquals(".ui.activity.phonenumber.PhoneNumberActivity", next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void countryPickerFiltersByNameAndSimSetsTheCountry() {
        PhoneNumberActivity phone = open(PhoneNumberActivity.class);
        click(phone.findViewById(R.id.countryNumber));
        ListView list = (ListView) dialog(R.id.country_picker_listview);
        // More than 200 rows shows that the whole country list is loaded before the filter is
        // applied.
        assertTrue(list.getCount() > 200);
        type(dialog(R.id.country_picker_search), "franc");
        // After the filter "franc", the first row is expected to be France, which gives +33.
        list.performItemClick(null, 0, 0);
        assertEquals("+33", text(phone, R.id.countryNumber));
        // The SIM country is read through getDeviceCountry directly, not through the UI; "de" must
        // give Germany's +49.
        shadowOf(phone.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        assertEquals("+49", phone.getDeviceCountry(phone).getDialCode());
    }

    @Test
    public void emptyNumberIsRefused() {
        PhoneNumberActivity phone = open(PhoneNumberActivity.class);
        click(phone.findViewById(R.id.next));
        assertEquals(phone.getString(R.string.enter_phone_number), getTextOfLatestToast());
        // No started activity means an empty number never leaves the phone screen.
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void newNumberRegistersThroughTheCode() {
        OTPActivity otp = enterNumber("20123456");
        // An empty code and a wrong code give different toasts. 0000 can never match, because the
        // stub's codes run from 1000 to 9999.
        submit(otp, "");
        assertEquals(otp.getString(R.string.invalid_otp), getTextOfLatestToast());
        submit(otp, "0000");
        assertEquals(otp.getString(R.string.wrong_otp), getTextOfLatestToast());
        submit(otp, otp.getIntent().getStringExtra("otp"));
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, shadowOf(otp).getNextStartedActivity()).setup().get();
        type(form.findViewById(R.id.first_name), "Sami");
        type(form.findViewById(R.id.last_name), "Ben Ali");
        click(form.findViewById(R.id.register));
        // The email is still empty, so registration is refused and the form stays open.
        assertEquals(form.getString(R.string.fill_all_fields), getTextOfLatestToast());
        type(form.findViewById(R.id.email), "sami@example.com");
        click(form.findViewById(R.id.register));
        assertEquals(".ui.activity.main.MainActivity", next(form));
        // Registration both marks the app logged in and creates the user in the stub under the
        // number with +216 in front.
        assertTrue(SharedHelper.getBoolKey(app, "logged_in"));
        assertEquals("Ben Ali", stub.users.get("+21620123456").get("last_name"));
    }

    @Test
    public void registeredNumberLogsInWithTheResentCode() {
        // Seeding the user makes the number already registered, so the code screen should log in
        // instead of opening the registration form.
        stub.addUser("+21698765432", "Ali");
        OTPActivity otp = enterNumber("98765432");
        click(otp.findViewById(R.id.resend_otp));
        // A resend replaces the stub's code, so the latest one is read from stub.codes and not
        // from the Intent extra.
        submit(otp, stub.codes.get("+21698765432"));
        assertEquals(".ui.activity.main.MainActivity", next(otp));
        // The app keeps "Bearer " followed by the token; substring(7) strips those seven
        // characters to get the stub's key.
        assertTrue(stub.tokens.containsKey(SharedHelper.getKey(app, "access_token").substring(7)));
    }

    @Test
    public void emailCodeReturnsVerified() {
        // In emailOtp mode the code comes only from the extra, a resend must open no dialog, and
        // success returns a result instead of moving on to another screen.
        Intent intent = new Intent().putExtra("otp", "1234").putExtra("via", "emailOtp");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        click(otp.findViewById(R.id.resend_otp));
        assertNull(ShadowDialog.getLatestDialog());
        submit(otp, "1234");
        assertTrue(shadowOf(otp).getResultIntent().getBooleanExtra("otpVerified", false));
    }

    @Test
    public void incomingSmsFillsTheCode() {
        OTPActivity otp = open(OTPActivity.class);
        // an SMS-DELIVER PDU of "Your code is 4821", behind a byte that keeps BigInteger from dropping its 00
        byte[] pdu = new BigInteger("0100040B912143658709F100006221124100000011D9775D0E1ABFC965507A0EA2E16431", 16).toByteArray();
        // The "3gpp" format says how the PDU is parsed. copyOfRange drops the leading 01 byte
        // added above.
        new SmsReceiver().onReceive(otp, new Intent().putExtra("format", "3gpp")
                .putExtra("pdus", new Object[]{Arrays.copyOfRange(pdu, 1, pdu.length)}));
        // Pending main-looper work runs here, so the PIN view is filled before it is checked.
        idle();
        assertEquals("4821", ((PinEntryView) otp.findViewById(R.id.pin_entry)).getText().toString());
    }
}
