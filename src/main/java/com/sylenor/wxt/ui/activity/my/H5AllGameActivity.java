/*
 * Loads the extra game_url into a JavaScript-enabled web view, turning a server path into a full
 * address, and can show a bar driven by the page's load progress.
 */
package com.sylenor.wxt.ui.activity.my;

import android.view.View;
import android.widget.ProgressBar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.net.base.RetrofitManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * An H5 game: the page of the extra game_url in a web view (JavaScript on; a path is on the server),
 * with a back button. With "is_show_game_prg ress" 1 a bar shows the page's loading.
 */
@ContentView(R.layout.activity_h5_all_game)
public class H5AllGameActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.game_webview)
    WebView webView;
    @ViewInject(R.id.game_progress)
    ProgressBar gameProgress;

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Without value 1 in this extra no chrome client is set, so the bar never gets progress
        // updates.
        if (getIntent().getIntExtra("is_show_game_prg ress", 0) == 1) {
            gameProgress.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    gameProgress.setProgress(newProgress);
                    // Progress runs from 0 to 100; the bar hides at 100 and shows again when a
                    // later load reports less.
                    gameProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        String url = getIntent().getStringExtra("game_url");
        if (url != null) {
            // A leading slash marks a server path: "/game/x" becomes the base URL plus "game/x",
            // the slash dropped so it is not doubled; any other value loads as given.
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
}
