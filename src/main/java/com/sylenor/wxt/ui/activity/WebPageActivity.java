package com.sylenor.wxt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.net.base.RetrofitManager;

import org.xutils.view.annotation.ViewInject;

/**
 * The frame of the app's web screens (activity_wxt_web): a title, a banner and a web view. An address
 * the server gives as a path is on the server.
 */
public abstract class WebPageActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;
    @ViewInject(R.id.banner_txt)
    TextView bannerTxt;
    @ViewInject(R.id.web_view)
    WebView webView;

    /** Sets the title and opens the page (none when the address is empty). */
    protected void open(String title, String url) {
        titleTxt.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url.startsWith("/") ? RetrofitManager.getBaseUrl() + url.substring(1) : url);
        }
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
