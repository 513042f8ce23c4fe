package com.sylenor.wxt.ui.activity.prom;

import android.view.View;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The withdrawal records of one kind (int extra detail_type: 0 promotion earnings, 1 game red
 * packets, 2 gold earnings): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_share_them)
public class WithdrawRecordActivity extends BaseActivity {
    private static final String[] TITLES = {"推广收益提现记录", "游戏红包提现记录", "金币收益提现记录"};
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("detail_type", -1);
        titleTxt.setText(type >= 0 && type < TITLES.length ? TITLES[type] : "提现记录");
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
