/*
 * Contract of a presenter, which receives its view through attachView.
 */
package com.obvofen.user.base;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V mvpView);
}
