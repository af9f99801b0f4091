/*
 * Presenter contract with one call that submits a key-value parameter map for a DisputeIView.
 */
package com.obvofen.user.ui.fragment.dispute;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface DisputeIPresenter<V extends DisputeIView> extends MvpPresenter<V> {

    void dispute(HashMap<String, Object> hashMap);
}
