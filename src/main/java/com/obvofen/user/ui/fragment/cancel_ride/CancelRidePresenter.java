/*
 * Sends a cancel request for a ride and returns the server's reply or error to the attached view.
 */
package com.obvofen.user.ui.fragment.cancel_ride;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CancelRidePresenter<V extends CancelRideIView> extends BasePresenter<V> implements CancelRideIPresenter<V> {

    @Override
    public void cancelRequest(HashMap<String, Object> hashMap) {
        // The call runs on the I/O scheduler and results come back on the main thread. The lambdas
        // call getMvpView() only when a result arrives.
        getCompositeDisposable().add(APIClient.getAPIClient().cancelRequest(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().onSuccess(o), e -> getMvpView().onError(e)));
    }
}
