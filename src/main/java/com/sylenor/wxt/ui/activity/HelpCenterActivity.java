package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * The help centre (game notices): its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class HelpCenterActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "帮助中心";
    }
}
