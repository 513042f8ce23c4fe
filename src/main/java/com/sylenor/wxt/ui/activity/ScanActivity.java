package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * The QR scanner: its plainest form, a titled page with a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class ScanActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "扫一扫";
    }
}
