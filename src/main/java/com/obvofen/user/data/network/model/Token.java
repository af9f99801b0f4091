/*
 * Body of sign-in and sign-up; only access_token is read from it.
 */
package com.obvofen.user.data.network.model;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
