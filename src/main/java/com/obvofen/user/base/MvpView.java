/*
 * Contract of every screen: a failed request is reported through onError.
 */
package com.obvofen.user.base;

public interface MvpView {
    void onError(Throwable e);
}
