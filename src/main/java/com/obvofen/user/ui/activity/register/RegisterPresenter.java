/*
 * Sends the registration map to the API client and returns the single result or error to the
 * attached view.
 */
package com.obvofen.user.ui.activity.register;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterPresenter<V extends RegisterIView> extends BasePresenter<V> implements RegisterIPresenter<V> {

    @Override
    public void register(HashMap<String, Object> params) {
        // The request runs on the computation scheduler and its result arrives on the main thread.
        // The method references take getMvpView() when subscribe is called, so the view attached
        // at that moment receives the result.
        getCompositeDisposable().add(APIClient.getAPIClient().register(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMvpView()::onSuccess, getMvpView()::onError));
    }
}
