package com.sylenor.wxt.mvp.view;

/**
 * The view side of every contract: a request's observer shows and hides the loading state through it.
 */
public interface MvpView {
    void showLoading();

    void dismissLoading();
}
