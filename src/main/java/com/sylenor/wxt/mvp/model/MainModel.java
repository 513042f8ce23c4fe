package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.service.ApiService;

/**
 * The partner page's request.
 */
public class MainModel extends BaseModel {

    public void partnerInfo(BaseObserver<PartnerInfoBean> observer, String token) {
        request(service(ApiService.class).partnerInfo(token), observer);
    }
}
