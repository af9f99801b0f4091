/*
 * Callbacks the phone presenter delivers: the existence check's outcome and each OTP request's
 * success, carrying MyOTP, or failure.
 */
package com.obvofen.user.ui.activity.phonenumber;

import com.obvofen.user.base.MvpView;
import com.obvofen.user.data.network.model.MyOTP;

public interface PhoneNumberIView extends MvpView {


    void onErrorVerify(Throwable e);

    void onSuccessVerify(Object object);

    void onErrorOTPLogin(Throwable e);


    void onErrorOTPRegister(Throwable e);



    void onSuccessOTPLogin(MyOTP object);

    void onSuccessOTPRegister(MyOTP object);
}
