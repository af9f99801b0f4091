/*
 * Settings body; MainActivity stores its currency in preferences.
 */
package com.obvofen.user.data.network.model;

public class InitSettingsResponse {

    private String currency;

    public String getCurrency() {
        return currency;
    }
}
