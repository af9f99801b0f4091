/*
 * The contract for sending a map of registration fields on behalf of a RegisterIView.
 */
package com.obvofen.user.ui.activity.register;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface RegisterIPresenter<V extends RegisterIView> extends MvpPresenter<V> {
    void register(HashMap<String, Object> params);
}
