package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * Binding an Alipay account (started for request 7; result 8 tells the account was bound): its
 * plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class BinddingAlipayActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "绑定支付宝";
    }
}
