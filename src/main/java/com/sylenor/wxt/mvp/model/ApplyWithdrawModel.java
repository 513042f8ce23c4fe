/*
 * Forwards the withdrawal calls of WithdrawService through BaseModel.request. One call reads what
 * may be withdrawn for a type. The other three post a parameter map to the share, game or plain
 * withdrawal endpoint, each answering with a String.
 */
package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.bean.RedBagWithdrawInfoBean;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.service.WithdrawService;

import java.util.Map;

/**
 * ApplyWithdrawPresenter's requests.
 */
public class ApplyWithdrawModel extends BaseModel {

    private WithdrawService api() {
        return service(WithdrawService.class);
    }

    public void getWithdrawInfo(BaseObserver<RedBagWithdrawInfoBean> observer, String token, String type) {
        request(api().getWithdrawInfo(token, type), observer);
    }

    /**
     * The caller builds the map; this method neither adds keys nor checks them.
     */
    public void withdrawShare(BaseObserver<String> observer, Map<String, Object> map) {
        request(api().withdrawShare(map), observer);
    }

    public void withdrawGame(BaseObserver<String> observer, Map<String, Object> map) {
        request(api().withdrawGame(map), observer);
    }

    public void withdraw(BaseObserver<String> observer, Map<String, Object> map) {
        request(api().withdraw(map), observer);
    }
}
