package com.sylenor.wxt.ui.activity.bonus;

import android.view.View;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The lucky wheel's draw record: its plainest form, a titled page with a back button (the bonus page only opens it).
 */
@ContentView(R.layout.activity_lottery_record)
public class LotteryRecordActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;

    @Override
    public void initView() {
        titleTxt.setText("抽奖记录");
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
