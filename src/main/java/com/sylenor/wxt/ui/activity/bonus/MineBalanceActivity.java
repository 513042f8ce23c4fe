package com.sylenor.wxt.ui.activity.bonus;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The balance page: its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class MineBalanceActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "我的余额";
    }
}
