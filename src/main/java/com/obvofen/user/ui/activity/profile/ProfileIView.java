/*
 * Profile screen callbacks, with two onSuccess overloads chosen by argument type: a User or a list
 * of CityResponse.
 */
package com.obvofen.user.ui.activity.profile;

import com.obvofen.user.base.MvpView;
import com.obvofen.user.data.network.model.CityResponse;
import com.obvofen.user.data.network.model.User;

import java.util.List;

public interface ProfileIView extends MvpView {
    void onSuccess(User user);

    void onSuccess(List<CityResponse> cityResponses);


    void onError(Throwable e);

    void onSuccessUpdate(User user);
}
