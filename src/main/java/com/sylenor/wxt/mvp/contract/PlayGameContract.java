package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.PopupBean;

import java.util.List;

/**
 * The play page's view (PlayGamePresenter): what the bonus pages get, and the operation popups.
 */
public interface PlayGameContract extends GameBonusContract {
    void showOpratePop(List<PopupBean> list);

    void failureOpratePop(String msg);
}
