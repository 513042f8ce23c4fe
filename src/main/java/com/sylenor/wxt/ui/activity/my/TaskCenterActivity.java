package com.sylenor.wxt.ui.activity.my;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The task centre: its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class TaskCenterActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "任务中心";
    }
}
