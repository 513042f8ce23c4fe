package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * The income records of a kind ("record_type": 0 the game bonus, 1 the friends' recharges): its
 * plainest form, a page titled after the kind, with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class IncomeDetailActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getIntExtra("record_type", 0) == 1 ? "充值记录" : "收益明细";
    }
}
