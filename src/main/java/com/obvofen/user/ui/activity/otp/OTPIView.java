/*
 * Callbacks for the code screen: MyOTP results carry a newly issued code, and Token results a
 * completed login.
 */
package com.obvofen.user.ui.activity.otp;

import com.obvofen.user.base.MvpView;
import com.obvofen.user.data.network.model.MyOTP;
import com.obvofen.user.data.network.model.Token;

public interface OTPIView extends MvpView {
    void onError(Throwable e);
    void onSuccess(MyOTP myOTP);
    void onSuccess(Token token);
}
