/*
 * Callbacks the main screen implements to receive results. onSuccess is overloaded by response
 * type, so the compile-time type of a result picks the handler. A failed status check has its own
 * callback, separate from the general onError.
 */
package com.obvofen.user.ui.activity.main;

import com.obvofen.user.base.MvpView;
import com.obvofen.user.data.network.model.AddressResponse;
import com.obvofen.user.data.network.model.DataResponse;
import com.obvofen.user.data.network.model.InitSettingsResponse;
import com.obvofen.user.data.network.model.Provider;
import com.obvofen.user.data.network.model.User;

import java.util.List;

public interface MainIView extends MvpView {
    void onError(Throwable e);
    void onSuccess(InitSettingsResponse resp);
    void onSuccess(User resp);
    void onSuccess(AddressResponse resp);
    void onSuccess(DataResponse resp);
    void onSuccess(List<Provider> resp);
    void onSuccessLogout(Object resp);
    void onCheckStatusError(Throwable e);
}
