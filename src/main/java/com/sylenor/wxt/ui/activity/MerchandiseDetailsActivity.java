package com.sylenor.wxt.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A Taobao good (long extra tao_bao_id): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_share_them)
public class MerchandiseDetailsActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;

    @Override
    public void initView() {
        titleTxt.setText("宝贝详情");
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
