/*
 * Presenter contract with one call, cancelRequest, that takes a key-value parameter map for a
 * CancelRideIView.
 */
package com.obvofen.user.ui.fragment.cancel_ride;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface CancelRideIPresenter<V extends CancelRideIView> extends MvpPresenter<V> {

    void cancelRequest(HashMap<String, Object> hashMap);
}
