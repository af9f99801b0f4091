/*
 * Presenter contract for the phone step: an existence check on a number, plus login and register
 * OTP requests.
 */
package com.obvofen.user.ui.activity.phonenumber;

import com.obvofen.user.base.MvpPresenter;

public interface PhoneNumberIPresenter<V extends PhoneNumberIView> extends MvpPresenter<V> {


    void sendOTPLogin(Object sendOTP);

    void sendOTPRegister(Object sendOTP);

    void verifyMobileAlreadyExits(String mobile);
}
