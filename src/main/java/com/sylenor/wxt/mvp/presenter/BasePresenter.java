package com.sylenor.wxt.mvp.presenter;

/**
 * Holds the view that MvpActivity / MvpFragment attach when they are created and detach when they are
 * destroyed.
 */
public class BasePresenter<V> {
    private V mvpView;

    public void attachView(V view) {
        this.mvpView = view;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
