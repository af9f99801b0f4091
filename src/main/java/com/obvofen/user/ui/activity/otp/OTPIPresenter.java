/*
 * Presenter operations for the code screen: request a code for registration or login, and exchange
 * credentials for a token.
 */
package com.obvofen.user.ui.activity.otp;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface OTPIPresenter<V extends OTPIView> extends MvpPresenter<V> {
    void sendOTP(Object mobile);
    void sendOTPLogin(Object mobile);
    void login(HashMap<String, Object> params);
}
