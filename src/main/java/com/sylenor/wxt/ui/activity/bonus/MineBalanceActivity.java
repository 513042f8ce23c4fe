package com.sylenor.wxt.ui.activity.bonus;

import android.view.View;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The balance page: its plainest form, a titled page with a back button, until the home screen's issue gives it its content.
 */
@ContentView(R.layout.activity_mine_balance)
public class MineBalanceActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;

    @Override
    public void initView() {
        titleTxt.setText("我的余额");
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
