/*
 * Lets the player pick a withdrawal amount from a grid of configs and request a withdrawal to
 * WeChat or Alipay, offering to bind the account first when it is not bound. init registers the
 * result launcher, starts the first load of configs and player info, and sets up a
 * single-selection grid. initObserver sends ViewModel results back to the screen: configs are
 * sorted by amount, the first is pre-checked, and a WeChat login code leads to a player info
 * reload. applyWithdraw reads both the checked config and the loaded player info, so it does
 * nothing useful until both loads have succeeded.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.level

import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.ext.showLoadingExt
import com.fenvanor.base.view.TipsDialog
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.wxApi
import com.fenvanor.youqutao.databinding.ActivityWithDrawLevelRedBagBinding
import com.fenvanor.youqutao.databinding.ItemWithdrawLevelRedbagBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.LevelWithDrawConfig
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.levellog.LogLevelActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.sylenor.wxt.R
import shared.core.app.net.api.WEB_ZFB_LOGIN_URL
import common.core.ui.adapter.BindingAdapter
import common.core.ui.decoration.DividerDecoration
import com.fenvanor.base.util.Logger
import common.base.game.util.ScreenMetrics
import com.gyf.immersionbar.ImmersionBar

class WithDrawLevelRbActivity :
    BaseActivity<ActivityWithDrawLevelRedBagBinding>() {
    /**
     * Holds the loaded configs, player info, and the chosen withdraw id and type that
     * applyWithdraw writes before calling applyWithdraw on it.
     */
    private val viewModel: LevelViewModel by viewModels()
    private lateinit var mTipsDialog: TipsDialog
    private lateinit var mConfigAdapter: BindingAdapter<LevelWithDrawConfig.WithdrawConfig, ItemWithdrawLevelRedbagBinding>
    /**
     * Set in init and used only by startAliPayBind, so init must have run before any Alipay bind.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    override fun getLayoutID(): Int {
        return R.layout.activity_with_draw_level_red_bag
    }

    override fun init() {
        // status bar setup
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // push the title bar below the status bar
        (vdb.rlTitle.layoutParams as ConstraintLayout.LayoutParams?)?.setMargins(
            0, ImmersionBar.getStatusBarHeight(this), 0, 0
        )
        mTipsDialog = TipsDialog(this)
        // Registered during init, before the activity is started, as the result API requires.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                object : ActivityResultCallback<ActivityResult> {
                    override fun onActivityResult(result: ActivityResult) {
                        // Only result code 1 reloads player info. RESULT_OK (-1) and
                        // RESULT_CANCELED (0) leave the bind state as it was.
                        if (result.resultCode == 1) {
                            viewModel.loadPlayerInfo()
                        }
                    }

                })

        // Runs once, suspended until the activity is first resumed. It shows the loading indicator
        // and loads both configs and player info.
        lifecycleScope.launchWhenResumed {
            viewModel.isShowLoading().value = true
            viewModel.loadWithdrawConfig()
            viewModel.loadPlayerInfo()
        }
        vdb.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh turns the loading flag off and reloads only the configs, not player
        // info.
        vdb.refreshLayout.setOnRefreshListener {
            viewModel.isShowLoading().value = false
            viewModel.loadWithdrawConfig()
        }
        mConfigAdapter = BindingAdapter(
            R.layout.item_withdraw_level_redbag,
            mutableListOf(),
            1
        )
        // A 4-column grid with a transparent 10dp spacing, converted to pixels for the decoration.
        with(vdb.rvConfig) {
            adapter = mConfigAdapter
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                DividerDecoration(
                    2,
                    Color.TRANSPARENT,
                    ScreenMetrics.dpToPx(context, 10f)
                )
            )
        }
        // Keeps a single selection. Tapping position 2 sets checked only on index 2, clears it
        // everywhere else, and redraws the whole list.
        mConfigAdapter.setOnItemClickListener { adapter, _, position ->
            Logger.debug("点击了Item")
            mConfigAdapter.data.forEachIndexed { index, withdrawConfig ->
                withdrawConfig.checked = index == position
            }
            mConfigAdapter.notifyDataSetChanged()
        }

    }

    override fun initObserver() {
        appViewModel.wxLoginResultEvent.observeInActivity(this, Observer {
            // An empty code is ignored, so only a real auth code triggers the login call.
            if (it != "") {
                viewModel.wxLogin(it)
            }
        })
        appViewModel.wxLoginLoadStatusEvent.observeInActivity(this, Observer {
            // Only true shows the loading view. False is not handled here.
            if (it) {
                showLoadingExt()
            }
        })
        viewModel.withdrawConfigResult().observe(this, Observer { resultState->
            parseState( resultState,{
                vdb.refreshLayout.finishRefresh()
                viewModel.withdrawConfig().value = it
                vdb.tvBalance.setText("${it.money}元")
                // Sorts ascending by numeric value, so "10", "0.3", "1" becomes "0.3", "1", "10",
                // where a string sort would put "10" before "1". A null money throws through !!,
                // and text that is not a number throws NumberFormatException.
                if (it.withdrawConfig.size > 1) {
                    it.withdrawConfig.sortWith(kotlin.Comparator { p1, p2 ->
                        when {
                            p1!!.money!!.toDouble() < p2!!.money!!.toDouble() -> -1
                            p1.money!!.toDouble() > p2.money!!.toDouble() -> 1
                            else -> 0
                        }
                    })
                }
                // Pre-checks the first and smallest amount, so a withdrawal works without a tap.
                if (it.withdrawConfig.isNotEmpty()) {
                    it.withdrawConfig.first().checked = true
                }
                mConfigAdapter.setNewInstance(it.withdrawConfig)
            },{
                // On failure the refresh animation is still stopped, and the grid keeps its old
                // data.
                vdb.refreshLayout.finishRefresh()
            })
        })
        viewModel.applyWithdrawResult().observe(this, Observer { result ->
            parseState(result, {
            }, {
            })
        })
        viewModel.playerInfoResult().observe(this, Observer { result ->
            parseState(result, {
                viewModel.playerInfo().value = it
            }, {
            })
        })
        viewModel.wxLoginResult().observe(this, Observer { result ->
            parseState(result, {
                // A successful WeChat bind reloads player info, so the next applyWithdraw sees the
                // updated isBindWechat.
                viewModel.loadPlayerInfo()
            }, {
            })
        })
    }

    override fun initListener() {
        vdb.ivBack.setOnClickListener {
            onBackPressed()
        }
        vdb.tvWx.setOnClickListener {
            // Type "1" is WeChat and "2" is Alipay. The same string is stored as withdrawType.
            applyWithdraw("1")
        }
        vdb.tvZfb.setOnClickListener {
            applyWithdraw("2")
        }
        vdb.tvRight.setOnClickListener {
            startActivity(Intent(this, LogLevelActivity::class.java))
        }
    }

    private fun applyWithdraw(type: String) {
        val checkedConfig = getCheckedConfig()
        if (checkedConfig == null) {
            Logger.info("请选择提现金额")
            return
        }
        // The id is stored before the player info check, so it stays set even when the method
        // returns early.
        viewModel.withdrawId().value = checkedConfig.id
        // Returns silently while player info has not loaded yet.
        if (viewModel.playerInfo().value==null){
            return
        }
        when (type) {
            "1" -> {
                // equals on a null String? returns false, so missing player info or a missing flag
                // falls through to the bind prompt.
                if (viewModel.playerInfo().value?.isBindWechat.equals("1")) {
                    viewModel.withdrawType().value = type
                    viewModel.applyWithdraw()
                } else {
                    // The left button starts WeChat authorization.
                    mTipsDialog.showTips(
                        "暂未绑定微信,是否立即绑定?",
                        btnLeftText = "是",
                        btnRightText = "否",
                        clickLeft = {
                            sendWechatAuth()
                        }
                    )
                }
            }

            "2" -> {
                if (viewModel.playerInfo().value?.isBindAliPay.equals("1")) {
                    viewModel.withdrawType().value = type
                    viewModel.applyWithdraw()
                } else {
                    mTipsDialog.showTips(
                        "暂未绑定支付宝,是否立即绑定?",
                        btnLeftText = "是",
                        btnRightText = "否",
                        clickLeft = {
                            startAliPayBind()
                        }
                    )
                }
            }
        }
    }

    fun startAliPayBind() {
        val intent = Intent(
            this@WithDrawLevelRbActivity,
            CommonWebActivity::class.java
        )
        // The page URL and title go to CommonWebActivity as extras. Its result comes back through
        // startActivityLaunch.
        intent.putExtra("url", WEB_ZFB_LOGIN_URL)
        intent.putExtra("title", "绑定支付宝")
        startActivityLaunch.launch(intent)
    }

    /**
     *
     * 当前选中配置
     * */
    private fun getCheckedConfig(): LevelWithDrawConfig.WithdrawConfig? {
        var config: LevelWithDrawConfig.WithdrawConfig? = null
        if (mConfigAdapter.data.isNotEmpty()) {
            // first throws NoSuchElementException if the list is non-empty but nothing is checked.
            // An empty list returns null instead.
            config = mConfigAdapter.data.first {
                it.checked
            }
        }
        return config;
    }

    private fun sendWechatAuth() {
        // Sets the BIND login mode before the request is sent.
        App.setWxLoginType(App.WxLoginMode.BIND)
        val req = SendAuth.Req()
        // Asks WeChat OAuth for user info scope. The state string is sent with the request to
        // WeChat.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_com.fenvanor.youqutao"
        wxApi().sendReq(req)
    }

}
