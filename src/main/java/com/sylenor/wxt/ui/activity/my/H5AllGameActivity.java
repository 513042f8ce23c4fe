package com.sylenor.wxt.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * An H5 game: the page of the extra game_url in a web view (JavaScript on), with a back button. Its
 * plainest form, until the home screen's issue gives it the rest of the extras' use (game_id, GAME_TYPE,
 * "is_show_game_prg ress").
 */
@ContentView(R.layout.activity_h5_all_game)
public class H5AllGameActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.game_webview)
    WebView webView;

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("game_url");
        if (url != null) {
            webView.loadUrl(url);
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
