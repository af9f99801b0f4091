/*
 * Runs the three phone-step network calls through APIClient and reports each result to the
 * attached view. Work is subscribed on the computation scheduler and results are observed on the
 * Android main thread, so view callbacks run on the UI thread.
 */
package com.obvofen.user.ui.activity.phonenumber;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneNumberPresenter<V extends PhoneNumberIView> extends BasePresenter<V>
        implements PhoneNumberIPresenter<V> {


    @Override
    public void sendOTPLogin(Object sendOTP) {
        // Successes and errors go through lambdas, so getMvpView() is read when the result arrives
        // rather than when the call is made.
        APIClient.getAPIClient()
                .sendOTPLogin(sendOTP)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        otp -> getMvpView().onSuccessOTPLogin(otp),
                        error -> getMvpView().onErrorOTPLogin(error)
                );
    }

    @Override
    public void sendOTPRegister(Object sendOTP) {
        APIClient.getAPIClient()
                .sendOTP(sendOTP)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        otp -> getMvpView().onSuccessOTPRegister(otp),
                        error -> getMvpView().onErrorOTPRegister(error)
                );
    }

    @Override
    public void verifyMobileAlreadyExits(String mobile) {
        // Only this subscription is added to the composite disposable. The method references
        // capture the view returned by getMvpView() at subscribe time.
        getCompositeDisposable().add(APIClient.getAPIClient()
                .verifyMobileAlreadyExits(mobile)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        getMvpView()::onSuccessVerify,
                        getMvpView()::onErrorVerify
                ));
    }
}
