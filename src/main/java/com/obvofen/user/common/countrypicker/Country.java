/*
 * Value type for one country row: ISO code, localized name, dial code and flag drawable. The
 * static factories build rows from a region code, using libphonenumber for the dial code, the
 * default Locale for the name and reflection over R.drawable for the flag. getAllCountries and
 * getCountryFromSIM both build their rows through getCountryByISO; the list is not sorted here.
 */
package com.obvofen.user.common.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.obvofen.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Country {

    private final String code;
    private final String name;
    private final String dialCode;
    private final int flag;

    public Country(String code, String name, String dialCode, int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    /** Every region that libphonenumber knows, with its dial code and its name in the device's language. */
    public static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions())
            countries.add(getCountryByISO(region));
        return countries;
    }

    public static Country getCountryByISO(String iso) {
        // Locale.US keeps upper-casing independent of the device language: "gb" becomes "GB",
        // named in the default locale and given the dial code "+44".
        String code = iso.toUpperCase(Locale.US);
        return new Country(code, new Locale("", code).getDisplayCountry(),
                "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code), flagOf(code));
    }

    /** The country of the SIM card, or null when there is none. */
    public static Country getCountryFromSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country code is lower case here; getCountryByISO upper-cases it.
        String iso = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        return iso == null || iso.isEmpty() ? null : getCountryByISO(iso);
    }

    /** The drawable flag_xx for the country where the app has one, else the placeholder flag. */
    private static int flagOf(String code) {
        try {
            // Looks up the static field named, for "GB", flag_gb and reads its int with a null
            // receiver; a missing field throws NoSuchFieldException, a
            // ReflectiveOperationException.
            return R.drawable.class.getField("flag_" + code.toLowerCase(Locale.US)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return R.drawable.flag_placeholder;
        }
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return name + " (" + dialCode + ")";
    }
}
