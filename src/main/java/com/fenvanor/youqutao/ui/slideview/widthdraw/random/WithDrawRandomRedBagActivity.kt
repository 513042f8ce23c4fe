/*
 * Runs a withdrawal screen that loads the withdraw options and player info through
 * RandomViewModel, lists the options in a four-column grid with one item checked, and on the
 * WeChat or Alipay button checks the selection, the balance and the account binding before calling
 * applyWithdraw. The view model's LiveData holds the shared state: the loaded config, the player
 * info, and the withdrawId and withdrawType that must be set before applyWithdraw. Binding WeChat
 * sends an auth request whose code comes back through appViewModel and leads to wxLogin. Binding
 * Alipay opens a web page for a result. Both paths end by reloading player info.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.random

import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.ext.showLoading
import com.fenvanor.base.view.TipsDialog
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.databinding.ActivityWithDrawRandomRedBagBinding
import com.fenvanor.youqutao.databinding.ItemWithdrawRandomRedbagBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.RandomWithDrawConfig
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.randomlog.LogRandomActivity
import com.fenvanor.youqutao.wxApi
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.sylenor.wxt.R
import com.gyf.immersionbar.ImmersionBar
import shared.core.app.net.api.WEB_ZFB_LOGIN_URL
import common.core.ui.adapter.BindingAdapter
import common.core.ui.decoration.DividerDecoration
import com.fenvanor.base.util.Logger
import common.base.game.util.ScreenMetrics

/**
 * 抽奖提现
 * */
class WithDrawRandomRedBagActivity : BaseActivity<ActivityWithDrawRandomRedBagBinding>() {

    private val viewModel by viewModels<RandomViewModel>()
    /**
     * Each item carries a checked flag. The load observer and the item click handler keep exactly
     * one item checked whenever the list is non-empty.
     */
    private lateinit var mConfigAdapter: BindingAdapter<RandomWithDrawConfig.WithdrawConfig, ItemWithdrawRandomRedbagBinding>
    /**
     * Assigned in init and used by bindAlipay, so bindAlipay must not run before init.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    private lateinit var mTipsDialog: TipsDialog

    override fun layoutId() = R.layout.activity_with_draw_random_red_bag

    override fun init() {

        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

        (binding.rlTitle.layoutParams as ConstraintLayout.LayoutParams?)?.setMargins(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        mTipsDialog = TipsDialog(this)

        // Registered in init because result launchers must be registered before the activity is
        // started. Only result code 1 triggers loadPlayerInfo(); RESULT_OK (-1) does not.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1) {
                    viewModel.loadPlayerInfo()
                }
            }


        // The block does not suspend, so it runs once when the activity first reaches the resumed
        // state. It turns the loading indicator on for this first load only.
        lifecycleScope.launchWhenResumed {
            viewModel.isShowLoading().value = true
            viewModel.loadWithdrawConfig()
            viewModel.loadPlayerInfo()
        }

        binding.refreshLayout.apply {
            setEnableLoadMore(false)

            setOnRefreshListener {
                // A pull-to-refresh reloads only the config, not the player info, and shows no
                // loading indicator. The config observer ends the refresh in both its success and
                // error branches.
                viewModel.isShowLoading().value = false
                viewModel.loadWithdrawConfig()
            }
        }

        mConfigAdapter = BindingAdapter(
            R.layout.item_withdraw_random_redbag,
            ArrayList(),
            1
        )

        binding.rvConfig.apply {
            adapter = mConfigAdapter
            layoutManager = GridLayoutManager(context, 4)
            // Adds 10dp of transparent spacing between grid cells.
            addItemDecoration(DividerDecoration(2, Color.TRANSPARENT, ScreenMetrics.dpToPx(context, 10f/*dp*/)))
        }

        mConfigAdapter.setOnItemClickListener { _, _, position ->

            Logger.debug("点击了Item")

            // Gives single selection by resetting every flag. For example, tapping position 2 of
            // four items leaves false, false, true, false. The whole list is redrawn because the
            // previously checked item may be anywhere.
            mConfigAdapter.data.forEachIndexed { index, withdrawConfig ->
                withdrawConfig.checked = index == position
            }

            mConfigAdapter.notifyDataSetChanged()
        }
    }

    override fun initObserver() {

        appViewModel.wxLoginResultEvent.observeEvent(this) {
            // An empty code is ignored and does not reach wxLogin.
            if (it != "") {
                viewModel.wxLogin(it)
            }
        }

        appViewModel.wxLoginLoadStatusEvent.observeEvent(this) {
            if (it) {
                showLoading()
            }
        }

        /**
         * 获取提现配置
         * */
        viewModel.withdrawConfigResult().observe(this, Observer { resultState ->
            parseState(resultState, { data ->

                binding.refreshLayout.finishRefresh()

                // The balance shown here and the balance checked in applyWithdraw both come from
                // the same loaded config.
                binding.tvBalance.text = data.money + "元"

                //设置玩家账户余额
                viewModel.withdrawConfig().value = data

                // The sort compares money as Float, so "2" comes before "10", whereas a string
                // sort would put "10" first. toFloat throws on text that is not a number.
                data.withdrawConfig.apply {
                    /**
                     * 按金额排序
                     * */
                    sortBy { it.money.toFloat() }
                    //默认选中
                    if (isNotEmpty()) {
                        // The smallest amount is selected by default, so checkedConfig finds a
                        // checked item after every load.
                        first().checked = true
                    }

                    mConfigAdapter.setNewInstance(data.withdrawConfig)
                }
            }, {
                binding.refreshLayout.finishRefresh()
            })
        })

        /**
         * 申请提现
         * */
        viewModel.applyWithdrawResult().observe(this, Observer { resultState ->
            parseState(
                resultState,
                {},
                {}
            )
        })

        /**
         * 获取玩家信息
         * */
        viewModel.playerInfoResult().observe(this, Observer { resultState ->
            parseState(resultState, { data ->

                viewModel.playerInfo().value = data
            }, {})
        })

        /**
         * 微信登陆
         * */
        viewModel.wxLoginResult().observe(this, Observer { resultState ->
            parseState(resultState, {
                // On success loadPlayerInfo() runs again, the same as after an Alipay bind result.
                viewModel.loadPlayerInfo()
            }, {})
        })

    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvWx.setOnClickListener {
            applyWithdraw("1")
        }

        binding.tvZfb.setOnClickListener {
            applyWithdraw("2")
        }

        binding.tvRight.setOnClickListener {
            startActivity(Intent(this, LogRandomActivity::class.java))
        }
    }

    /**
     * 申请提现
     * @param withDrawWay 1微信提现 2支付宝
     * */
    private fun applyWithdraw(withDrawWay: String) {
        val config = checkedConfig()

        if (config == null) {
            Logger.showMessage("请选择提现金额")
            return
        }

        // Reads the balance from the stored config, not from the text view.
        val money = viewModel.withdrawConfig().value?.money!!
        val configMoney = config.money

        // Compares the amounts as floats. A balance of "5.5" against an option of "10" gives 5.5 <
        // 10, so the message appears and nothing is submitted.
        if (money.toFloat() < configMoney.toFloat()) {
            Logger.showMessage("余额不足")
            return
        }

        // Stored before the binding check, so the selected id is already set if the user binds
        // first.
        viewModel.withdrawId().value = config.id

        // If player info has not loaded yet, the tap does nothing and shows no message.
        viewModel.playerInfo().value?.let {

            if (withDrawWay == "1") {
                if (it.isBindWechat != "1") {
                    mTipsDialog.showTips("暂未绑定微信,是否立即绑定?", confirmText = "是", cancelText = "否", onConfirm = {
                        sendWechatAuth()//微信登录
                    })
                } else {
                    // withdrawType is set only on the path that immediately calls applyWithdraw.
                    viewModel.withdrawType().value = withDrawWay
                    viewModel.applyWithdraw()
                }
            } else if (withDrawWay == "2") {
                if (it.isBindAliPay != "1") {
                    mTipsDialog.showTips("暂未绑定支付宝,是否立即绑定?", confirmText = "是", cancelText = "否", onConfirm = {
                        bindAlipay()
                    })
                } else {
                    viewModel.withdrawType().value = withDrawWay
                    viewModel.applyWithdraw()
                }
            }
        }
    }

    /**
     * Launched through startActivityLaunch so that the page's result code reaches the callback
     * registered in init, where code 1 reloads player info.
     */
    fun bindAlipay() {
        val intent = Intent(
            this,
            CommonWebActivity::class.java
        )
        intent.putExtra("url", WEB_ZFB_LOGIN_URL)
        intent.putExtra("title", "绑定支付宝")
        startActivityLaunch.launch(intent)
    }

    private fun sendWechatAuth() {
        // The BIND mode is set on App before the request is sent.
        App.wxLoginMode.setMode(App.WxLoginMode.BIND)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_com.fenvanor.youqutao"
        // The auth code arrives later through appViewModel.wxLoginResultEvent, which initObserver
        // forwards to wxLogin.
        wxApi().sendReq(req)
    }

    /**
     * Returns null for an empty list. Otherwise it relies on one item being checked, because first
     * with a predicate throws when no item matches.
     */
    private fun checkedConfig() =
        if (mConfigAdapter.data.isNotEmpty()) mConfigAdapter.data.first { it.checked } else null
}
