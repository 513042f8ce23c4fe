package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * A Taobao good (long extra tao_bao_id): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class MerchandiseDetailsActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "宝贝详情";
    }
}
