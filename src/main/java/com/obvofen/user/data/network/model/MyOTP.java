/*
 * Body of the code requests; it carries the field otp.
 */
package com.obvofen.user.data.network.model;

public class MyOTP {

    private String otp;

    public String getOtp() {
        return otp;
    }
}
