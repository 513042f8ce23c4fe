/*
 * Picks a page by the int extra webview_content_type and loads it in a JavaScript-enabled web
 * view: the server's privacy or agreement path for 1 or 2, the web_view_url address for 5.
 */
package com.sylenor.wxt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.net.base.RetrofitManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A web page named by the int extra webview_content_type: 1 the privacy policy, 2 the user agreement
 * (both pages of the server, protocol/privacy and protocol/agreement), 5 the address in the extra
 * web_view_url. Back closes it.
 */
@ContentView(R.layout.activity_protocol)
public class ProtocolActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;
    @ViewInject(R.id.protocol_webview)
    WebView webView;

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this view rather than handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Any other value, including the default 0 when the extra is absent, matches no case and
        // leaves title and page empty.
        switch (getIntent().getIntExtra("webview_content_type", 0)) {
            case 1:
                titleTxt.setText("隐私政策");
                // The path is appended directly to the base URL, so the base is expected to end
                // with a slash.
                webView.loadUrl(RetrofitManager.getBaseUrl() + "protocol/privacy");
                break;
            case 2:
                titleTxt.setText("用户协议");
                webView.loadUrl(RetrofitManager.getBaseUrl() + "protocol/agreement");
                break;
            case 5:
                String url = getIntent().getStringExtra("web_view_url");
                // Without an address the view stays blank instead of loading null.
                if (url != null) {
                    webView.loadUrl(url);
                }
                break;
        }
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
