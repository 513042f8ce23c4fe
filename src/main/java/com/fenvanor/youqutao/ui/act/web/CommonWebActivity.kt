/*
 * Shows a web page whose url and title arrive as intent extras, under a white status bar with dark
 * icons. initView reads the extras, sets the title and wires the back button. It then hands the
 * WebView to WebViewHelper before loading the url. The back key walks the WebView history before
 * leaving, and both ways out set result code 1.
 */
package com.fenvanor.youqutao.ui.act.web

import android.view.KeyEvent

import com.fenvanor.base.base.BaseActivity
import com.fenvanor.youqutao.databinding.ActivityWebCommonBinding
import com.sylenor.wxt.R

import d.b.a.k.WebViewHelper
import com.gyf.immersionbar.ImmersionBar

class CommonWebActivity : BaseActivity<ActivityWebCommonBinding>() {


    /**
     * Filled from the intent in initView; setupWebView loads pageUrl once, so the extras must be
     * read before that call.
     */
    var pageUrl = ""
    var pageTitle = ""

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()

        // Both extras are required: a missing "url" or "title" makes the !! throw
        // NullPointerException before the page loads.
        pageUrl = intent.getStringExtra("url")!!
        pageTitle = intent.getStringExtra("title")!!

        mBind.title.text = pageTitle


        mBind.tvBack.setOnClickListener {
            setResult(1)
            finish()
        }

        setupWebView()
        setChromeClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView(false)
    }

    // 返回键逻辑
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here: with history it steps back one page, otherwise it
        // closes the screen the same way tvBack does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBind.webView.canGoBack()) {
                mBind.webView.goBack()
            } else {
                setResult(1)
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    fun releaseWebView(singleton: Boolean) {
        if (singleton) WebViewHelper.release()
    }


    fun setupWebView() {
        WebViewHelper.setup(this, mBind.webView)

        mBind.webView.loadUrl(pageUrl)
    }


    fun setChromeClient() {
        mBind.webView.webChromeClient = ChromeClient()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_web_common

    override fun initData() {

    }

    override fun initListener() {

    }
}
