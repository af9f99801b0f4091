/*
 * Sends a payment map to the API client and returns the reply or error to the attached view.
 */
package com.obvofen.user.ui.fragment.invoice;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class InvoicePresenter<V extends InvoiceIView> extends BasePresenter<V> implements InvoiceIPresenter<V> {

    @Override
    public void payment(HashMap<String, Object> hashMap) {
        // The call runs on the I/O scheduler and replies are handled on the main thread. The
        // lambdas look up the view when the reply arrives.
        getCompositeDisposable().add(APIClient.getAPIClient().payment(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getMvpView().onSuccess(o), e -> getMvpView().onError(e)));
    }
}
