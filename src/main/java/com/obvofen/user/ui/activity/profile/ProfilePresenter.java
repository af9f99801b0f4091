/*
 * Sends profile, city list and profile update requests through APIClient and forwards results to
 * the attached view. Each subscription is added to the composite disposable. Requests are
 * subscribed on the io scheduler and results observed on the main thread. subscribeOn still moves
 * the upstream to io even though it is written after observeOn.
 */
package com.obvofen.user.ui.activity.profile;

import com.obvofen.user.base.BasePresenter;
import com.obvofen.user.data.network.APIClient;
import com.obvofen.user.data.network.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public class ProfilePresenter<V extends ProfileIView> extends BasePresenter<V>
        implements ProfileIPresenter<V> {

    @Override
    public void profile() {
        // The plain profile() call loads the current user; its result goes to the onSuccess(User)
        // overload.
        getCompositeDisposable().add(APIClient
                .getAPIClient()
                .profile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        user -> getMvpView().onSuccess(user),
                        e -> getMvpView().onError(e)
                ));
    }

    @Override
    public void getCity() {
        // The method references capture the view at subscribe time, and onSuccess resolves to the
        // List<CityResponse> overload from the emitted type.
        getCompositeDisposable().add(APIClient
                .getAPIClient()
                .getCity()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        getMvpView()::onSuccess,
                        getMvpView()::onError
                ));
    }

    @Override
    public void update(HashMap<String, RequestBody> map, @Part MultipartBody.Part picture) {
        // The update reuses profile with the multipart field map and picture part, and reports
        // through onSuccessUpdate so the view can tell it apart from the first load.
        getCompositeDisposable().add(APIClient
                .getAPIClient()
                .profile(map, picture)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        user -> getMvpView().onSuccessUpdate(user),
                        e -> getMvpView().onError(e)
                ));
    }
}
