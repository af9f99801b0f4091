/*
 * View callbacks: onSuccess gets the raw response object, onError any failure.
 */
package com.obvofen.user.ui.fragment.cancel_ride;

import com.obvofen.user.base.MvpView;

public interface CancelRideIView extends MvpView {

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
