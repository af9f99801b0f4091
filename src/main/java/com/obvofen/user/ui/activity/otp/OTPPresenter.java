/*
 * Each method calls the shared API client, runs the request on the computation scheduler and
 * delivers the result or error to the attached view on the main thread.
 */
package com.obvofen.user.ui.activity.otp;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OTPPresenter<V extends OTPIView> extends BasePresenter<V> implements OTPIPresenter<V> {

    @Override
    public void sendOTP(Object mobile) {
        APIClient.getAPIClient().sendOTP(mobile)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myOTP -> getMvpView().onSuccess(myOTP),
                        error -> getMvpView().onError(error));

    }

    @Override
    public void sendOTPLogin(Object mobile) {
        APIClient.getAPIClient().sendOTPLogin(mobile)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myOTP -> getMvpView().onSuccess(myOTP),
                        error -> getMvpView().onError(error));

    }

    @Override
    public void login(HashMap<String, Object> params) {
        // Only the login subscription is tracked for disposal. Because getMvpView()::onSuccess is
        // a method reference, getMvpView() is evaluated when subscribing, not when the result
        // arrives.
        getCompositeDisposable()
                .add(APIClient.getAPIClient().login(params)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }
}
