/*
 * Drives the login screen. initView creates the number-auth helper, and its token callback hands a
 * token to LoginViewModel.phoneLogin. initObserver sends each WeChat auth code to wxLogin, then
 * turns results in aliYunLoginResult into onLoggedIn or an error toast. initListener starts either
 * login only once the agreement box is checked. The loading dialog shown as a login starts is
 * dismissed on a token failure, a failed result or a successful one. On success the session is
 * stored, the H5 game host and config are set, MainActivity opens and this screen finishes.
 */
package com.fenvanor.youqutao.ui.act.login

import android.content.Intent
import androidx.activity.viewModels
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.ext.dismissLoading
import com.fenvanor.base.ext.showLoading
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.databinding.ActivityLoginBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.sendWxAuth
import com.gyf.immersionbar.ImmersionBar
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.sylenor.wxt.R
import common.core.game.store.GameConfigStore
import common.core.game.store.LoginStore

/**
 * The login screen: one-tap login with the SIM's number (Aliyun number auth) or WeChat login, once the
 * user agreed to the terms. Both go through LoginViewModel; a login is stored and opens the game that the
 * server returned in MainActivity. WeChat's answer comes back through WXEntryActivity as the app event
 * wxLoginResultEvent.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set in initView; a tap on the phone button before that would throw, as the lateinit property
     * is still unset.
     */
    private lateinit var authHelper: PhoneNumberAuthHelper

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val token = TokenRet.fromJson(ret)
                // Only a CODE_SUCCESS result reaches the server; its token is what phoneLogin
                // sends.
                if (token.code == ResultCode.CODE_SUCCESS) viewModel.phoneLogin(token.token)
            }

            override fun onTokenFailed(ret: String) {
                dismissLoading()
                Logger.toast("一键登录失败: " + TokenRet.fromJson(ret).msg)
            }
        })
        // The helper needs this secret before getLoginToken can ask for a token.
        authHelper.setAuthSDKInfo(ALIYUN_AUTH_SECRET)
    }

    override fun initObserver() {
        appViewModel.wxLoginResultEvent.observeInActivity(this) { code ->
            showLoading("登录中...")
            viewModel.wxLogin(code)
        }
        viewModel.aliYunLoginResult.observe(this) { state ->
            parseState(state, { onLoggedIn(it) }, {
                dismissLoading()
                Logger.toast("登录失败: " + it.errorMsg)
            })
        }
    }

    override fun initListener() {
        mBind.btnPhoneLogin.setOnClickListener {
            if (!agreed()) return@setOnClickListener
            showLoading("登录中...")
            // Asks for a token within 5000 ms; the answer comes to the listener set in initView.
            authHelper.getLoginToken(this, 5000)
        }
        mBind.btnWxLogin.setOnClickListener {
            if (!agreed()) return@setOnClickListener
            // The mode is set before the auth request goes out, so it is already in place when
            // WeChat answers.
            App.setWxLoginType(App.WxLoginMode.LOGIN)
            if (!sendWxAuth("wechat_com.fenvanor.youqutao")) Logger.toast("请先安装微信")
        }
        mBind.yonghu.setOnClickListener { openWeb(USER_PROTOCOL_URL, "用户协议") }
        mBind.yingsi.setOnClickListener { openWeb(PRIVACY_URL, "隐私协议") }
    }

    private fun agreed(): Boolean {
        if (!mBind.cbAgree.isChecked) Logger.toast("请先阅读并同意《用户协议》和《隐私政策》")
        // Returns the box's state; the toast shows only when it is unchecked.
        return mBind.cbAgree.isChecked
    }

    private fun openWeb(url: String, title: String) {
        startActivity(Intent(this, CommonWebActivity::class.java).putExtra("url", url).putExtra("title", title))
    }

    private fun onLoggedIn(bean: ALiYunLoginBean) {
        dismissLoading()
        // The login is stored before the game config is built; the login time is in milliseconds.
        GameConfigStore.loginBean = bean
        GameConfigStore.loginTime = System.currentTimeMillis()
        LoginStore.loginUrl = bean.game_url
        LoginStore.saveLoginInfo(bean)
        //设置网页游戏域名
        H5GameSdk.configureHost(App.bigGameUrl)
        val info = WebGameConfigInfo()
        info.gameUrl = bean.game_url
        info.autoCleanCache = false
        info.needReference = true
        info.referer = "http://www.v3.sdk.game-portal.example"
        startActivity(Intent(this, MainActivity::class.java).putExtra("gameInfo", info))
        // Finishing removes this screen, so going back from MainActivity does not return to login.
        finish()
    }

    companion object {
        const val USER_PROTOCOL_URL = "http://terms.example/user_protocol.html"
        const val PRIVACY_URL = "http://terms.example/secret_protocol.html"

        /** The number-auth secret of this app (placeholder). */
        const val ALIYUN_AUTH_SECRET = "YOUR_ALIYUN_AUTH_SECRET"
    }
}
