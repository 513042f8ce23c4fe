package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.mvp.view.MvpView;

/**
 * The bonus and play pages' view. The level dialogs hand it what their buttons ask for: a tag, with its
 * data.
 */
public interface GameBonusContract extends MvpView {
    void showData(Object data, String tag);
}
