/*
 * Requests of the main screen. Every method follows one pattern: build the call through APIClient,
 * run it on the io scheduler, and deliver the result on the Android main thread to the attached
 * view. Each subscription is kept in the base CompositeDisposable. The response type fixes at
 * compile time which onSuccess overload runs, e.g. checkStatus reaches onSuccess(DataResponse).
 */
package com.obvofen.user.ui.activity.main;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MainPresenter<V extends MainIView> extends BasePresenter<V> implements MainIPresenter<V> {

    @Override
    public void checkStatus() {
        // getMvpView() is evaluated when the method reference is built, so attachView must come
        // first, or this throws NullPointerException.
        getCompositeDisposable().add(APIClient.getAPIClient().checkStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onCheckStatusError));
    }

    @Override
    public void profile() {
        getCompositeDisposable().add(APIClient.getAPIClient().profile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }

    @Override
    public void settings() {
        getCompositeDisposable().add(APIClient.getAPIClient().settings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }

    @Override
    public void address() {
        getCompositeDisposable().add(APIClient.getAPIClient().address()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }

    @Override
    public void providers(HashMap<String, Object> params) {
        // Each call sends a new request, so calling twice delivers two answers.
        getCompositeDisposable().add(APIClient.getAPIClient().providers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }

    @Override
    public void logout(String token) {
        // Logout has its own success callback; failures go to the shared onError.
        getCompositeDisposable().add(APIClient.getAPIClient().logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccessLogout, getMvpView()::onError));
    }
}
