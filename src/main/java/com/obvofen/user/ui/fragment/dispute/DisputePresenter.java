/*
 * Posts a parameter map through the API client's dispute call and hands the result or error to the
 * view on the main thread.
 */
package com.obvofen.user.ui.fragment.dispute;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DisputePresenter<V extends DisputeIView> extends BasePresenter<V> implements DisputeIPresenter<V> {

    @Override
    public void dispute(HashMap<String, Object> hashMap) {
        // The request runs on an io thread wherever subscribeOn sits in the chain; adding the
        // subscription to the composite lets it be disposed along with the presenter's other
        // calls.
        getCompositeDisposable().add(
                APIClient.getAPIClient().dispute(hashMap)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(o -> getMvpView().onSuccess(o),
                                e -> getMvpView().onError(e)));
    }
}
