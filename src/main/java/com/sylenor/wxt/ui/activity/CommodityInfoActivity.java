package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * A self-run good (int extras good_type, good_id): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class CommodityInfoActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "商品详情";
    }
}
