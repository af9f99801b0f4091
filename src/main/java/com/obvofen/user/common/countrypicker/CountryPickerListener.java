/*
 * Callback of CountryPicker, given the chosen row's name, ISO code, dial code and flag drawable.
 */
package com.obvofen.user.common.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
