package com.sylenor.wxt.ui.activity.bonus;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The lucky wheel's draw record: its plainest form, a titled page with a back button (the bonus page only opens it).
 */
@ContentView(R.layout.activity_wxt_page)
public class LotteryRecordActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "抽奖记录";
    }
}
