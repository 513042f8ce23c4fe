package com.sylenor.wxt.ui.activity.prom;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.TitlePageActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The friends page: its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class MyFriendsActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "我的好友";
    }
}
