package com.sylenor.wxt.ui.activity.hongbao;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The red packets: its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class RedpacketListActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "红包列表";
    }
}
