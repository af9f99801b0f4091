/*
 * Base of the presenters: it holds the view given to attachView and one CompositeDisposable into
 * which subclasses add their request subscriptions.
 */
package com.obvofen.user.base;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Null until attachView has run.
     */
    public V getMvpView() {
        return mvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
