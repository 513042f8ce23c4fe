/*
 * Loads the page given by the "url" intent extra into the SDK WebView, under a white status bar
 * with dark icons. The back control finishes the activity.
 */
package com.sylenor.wxt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.utils.StatusBarUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.partnerrulesactivity)
public class PartnerRulesActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    RelativeLayout back_click;

    @ViewInject(R.id.webview)
    WebView webview;

    @ViewInject(R.id.view_top)
    View view_top;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // getExtras returns null when the intent carries no extras, so this screen must be
        // launched with a bundle holding "url".
        Bundle bundle = getIntent().getExtras();
        webview.loadUrl(bundle.getString("url"));
        setOnClikListener(back_click);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
        }

    }
}
