/*
 * View callbacks: onSuccess gets the raw response object, onError any failure.
 */
package com.obvofen.user.ui.fragment.dispute;

import com.obvofen.user.base.MvpView;

public interface DisputeIView extends MvpView {

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
