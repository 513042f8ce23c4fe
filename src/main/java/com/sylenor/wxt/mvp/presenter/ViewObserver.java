package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.mvp.view.MvpView;
import com.sylenor.wxt.net.base.BaseObserver;

/**
 * An observer of a presenter's request whose answer reaches the presenter's view only while the view
 * is attached (a screen closed meanwhile hears nothing). Built with loading, it shows the view's loading
 * state while the request runs.
 */
abstract class ViewObserver<V, T> extends BaseObserver<T> {
    private final BasePresenter<V> presenter;

    ViewObserver(BasePresenter<V> presenter) {
        this.presenter = presenter;
    }

    ViewObserver(BasePresenter<V> presenter, boolean loading) {
        super(loading && presenter.getMvpView() instanceof MvpView ? (MvpView) presenter.getMvpView() : null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(T data) {
        if (presenter.isViewAttached()) success(presenter.getMvpView(), data);
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.isViewAttached()) failure(presenter.getMvpView(), msg);
    }

    abstract void success(V view, T data);

    /** What a refusal does; by default nothing. */
    void failure(V view, String msg) {
    }
}
