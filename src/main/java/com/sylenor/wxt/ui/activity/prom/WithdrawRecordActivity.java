package com.sylenor.wxt.ui.activity.prom;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The withdrawal records of one kind (int extra detail_type: 0 promotion earnings, 1 game red
 * packets, 2 gold earnings): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class WithdrawRecordActivity extends TitlePageActivity {
    private static final String[] TITLES = {"推广收益提现记录", "游戏红包提现记录", "金币收益提现记录"};

    @Override
    protected String pageTitle() {
        int type = getIntent().getIntExtra("detail_type", -1);
        return type >= 0 && type < TITLES.length ? TITLES[type] : "提现记录";
    }
}
