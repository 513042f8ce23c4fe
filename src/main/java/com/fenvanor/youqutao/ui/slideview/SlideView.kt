/*
 * Hosts a full-screen red-bag page inside a LinearLayout. It inflates one bound layout, fills a
 * horizontal list with level red bags, and sends taps on the list, the big card and the receive
 * button either to the view model or to a reward video ad. The view model's LiveData results are
 * observed through the hosting BaseActivity and fill the adapter and the current-bag label, and
 * selectedBag holds the bag the big card acts on. setViewModel must be called after construction
 * and before any tap, and refreshData after that, so that the config result can drive
 * setCurrRedBag.
 */
package com.fenvanor.youqutao.ui.slideview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.ext.dismissDialog
import com.fenvanor.base.ext.showLoadingDialog
import com.fenvanor.gamesdk.ad.csj.AdUtils
import com.fenvanor.youqutao.databinding.ItemLevelRbBinding
import com.fenvanor.youqutao.databinding.SlideView1Binding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.RedBagConfigBean
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.level.WithDrawLevelRbActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.random.WithDrawRandomRedBagActivity
import com.sylenor.wxt.R
import common.core.ui.adapter.BindingAdapter
import com.fenvanor.base.util.Logger
import common.core.ui.decoration.DividerDecoration
import common.base.game.util.ScreenMetrics
import shared.core.widget.dialog.redbag.level.LevelRbOpenDialog
import shared.core.widget.dialog.reward.RedBagDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The context must be a BaseActivity, because it is cast to one for the binding lifecycle owner,
 * the observers and the loading dialog; any other context throws a ClassCastException.
 */
class SlideView constructor(context: Context) : LinearLayout(context) {

    /**
     * Set only by setViewModel, yet every click handler and observer reads it, so a tap before
     * that call fails on the uninitialised lateinit.
     */
    private lateinit var mViewModel: SlideViewViewModel

    private lateinit var mBind: SlideView1Binding

    /**
     * Inflated only while null, so the button listeners inside that branch are wired once per
     * instance.
     */
    private var rootView: View? = null

    private lateinit var mLevelRbOpenDialog: LevelRbOpenDialog

    private lateinit var rewardDialog: RedBagDialog

    private lateinit var mLevelRbAdapter: BindingAdapter<RedBagConfigBean.RedBag, ItemLevelRbBinding>

    /**
     * Bag shown on the big card, chosen by setCurrRedBag and also read by levelGap.
     */
    private var selectedBag: RedBagConfigBean.RedBag? = null

    private var gameData: RedBagConfigBean.GameData? = null

    init {
        initView()
    }

    private fun initView() {
        removeAllViews()
        isFocusable = false
        isClickable = false
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rewardDialog = RedBagDialog(context)
        mLevelRbOpenDialog = LevelRbOpenDialog(context)
        if (rootView == null) {
            // Inflated with a null parent, so addView below attaches it and its layout params are
            // set by hand afterwards.
            rootView = LayoutInflater.from(context).inflate(R.layout.slide_view_1, null, true)
            mBind = DataBindingUtil.bind<SlideView1Binding>(rootView!!)!!
            mBind.lifecycleOwner = context as BaseActivity<*>
            mBind.tvBtnReceive.setOnClickListener {
                val randomBag = mViewModel.randRedBag.value
                // A null randRedBag skips this check and goes on to the ad; only a loaded bag with
                // canGetNum of zero blocks the tap.
                if (randomBag != null && randomBag.canGetNum == 0) {
                    Logger.toast("等级未达成")
                    return@setOnClickListener
                }
                val activity = context as BaseActivity<*>
                activity.showLoadingDialog()
                // The first two callbacks only dismiss the loading dialog, and the third shows
                // rewardDialog with the view model.
                AdUtils.initRewardVideoAd(
                    activity,
                    { activity.dismissDialog() },
                    { activity.dismissDialog() },
                    { rewardDialog.show(true, false, mViewModel) }
                )
            }
            mBind.tvRandomWithdraw.setOnClickListener {
                context.startActivity(Intent(context, WithDrawRandomRedBagActivity::class.java))
            }
        }
        addView(rootView)
        // Set the width of the root view programmatically
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootView!!.layoutParams = layoutParams

        val data1 = mutableListOf<RedBagConfigBean.RedBag>()
        // Starts empty; observeViewModel replaces the list through setNewInstance when the config
        // result arrives.
        mLevelRbAdapter = BindingAdapter(R.layout.item_level_rb, data1, 1)
        mBind.rvLevelRb.adapter = mLevelRbAdapter
        mBind.rvLevelRb.layoutManager = LinearLayoutManager(mBind.rvLevelRb.context, RecyclerView.HORIZONTAL, false)
        mBind.rvLevelRb.addItemDecoration(DividerDecoration(RecyclerView.HORIZONTAL, Color.TRANSPARENT, ScreenMetrics.dpToPx(mBind.rvLevelRb.context, 10f)))
        mLevelRbAdapter.setOnItemClickListener { adapter, view, position ->
            val thisBag = adapter.data[position] as RedBagConfigBean.RedBag
            // Taps are ignored until player data has loaded. Level is checked before status, so a
            // player at level 30 tapping a level 40 bag gets the level toast whatever the bag's
            // status.
            if (mViewModel.gameData.value != null) {
                if (mViewModel.gameData.value!!.level < thisBag.level.toInt()) {
                    Logger.toast("等级不足")
                } else {
                    // Status 1 is the only case that claims; any status other than 0, 1 or 2
                    // matches no branch and does nothing.
                    when (thisBag.status) {
                        "0" -> {
                            Logger.toast("等级不足")
                        }

                        "1" -> {
                            receiveLevelRb(thisBag)
                        }

                        "2" -> {
                            Logger.toast("该红包已领取.")
                        }
                    }
                }
            }
        }

        // Same checks as the list item tap, applied to selectedBag instead of the tapped item.
        mBind.clBigBg.setOnClickListener {
            // Taps are ignored until the bags and the player data have loaded.
            if (selectedBag != null && mViewModel.gameData.value != null) {
                if (mViewModel.gameData.value!!.level < selectedBag!!.level.toInt()) {
                    Logger.toast("等级不足")
                } else {
                    when (selectedBag!!.status) {
                        "0" -> {
                            Logger.toast("等级不足")
                        }

                        "1" -> {
                            receiveLevelRb(selectedBag!!)
                        }

                        "2" -> {
                            Logger.toast("该红包已领取.")
                        }
                    }
                }
            }
        }

        mBind.ivLevelTx.setOnClickListener {
            context.startActivity(Intent(context, WithDrawLevelRbActivity::class.java))
        }

        mBind.ivKefu.setOnClickListener { openService() }
        mBind.tvKefu.setOnClickListener { openService() }
    }

    private fun observeViewModel() {
        // Each observer uses the activity as lifecycle owner, and every call of setViewModel adds
        // another set of observers.
        val activity = context as BaseActivity<*>
        mViewModel.redBagConfigResult.observe(activity) {
            activity.parseState(it,
                {
                    it?.let {
                        // Only bags of type 3 are kept, and setCurrRedBag then picks the big-card
                        // bag from the new list.
                        mLevelRbAdapter.setNewInstance(it.filter { it.type == "3" } as MutableList<RedBagConfigBean.RedBag>)
                        setCurrRedBag()
                    }
                }
            )
        }

        mViewModel.receiveRedBagResult.observe(activity) {
            activity.parseState(it,
                {
                    if (it) {
                        // A successful claim opens the same reward dialog that the receive button
                        // uses after its ad.
                        rewardDialog.show(true, false, mViewModel)
                    } else {
                        Logger.toast("领取失败！")
                    }
                },
                { }
            )
        }

        mViewModel.playerInfoResult.observe(activity) {
            activity.parseState(it,
                {
                },
                { }
            )
        }

        mViewModel.levelRbInfoResult.observe(activity) {
            activity.parseState(it,
                {
                },
                { }
            )
        }

        // Completes the free-bag path: receiveLevelRb stores the id and double flag and requests
        // the free bag, and on success receiveLevelRandomRb opens the open dialog.
        mViewModel.freeLevelRbResult.observe(activity) {
            activity.parseState(it,
                {
                    if (it) {
                        receiveLevelRandomRb()
                    } else {
                        Logger.toast("领取无门槛等级红包失败！")
                    }
                },
                { }
            )
        }
    }

    private fun openService() {
        val intent = Intent(context, CommonWebActivity::class.java).apply {
            putExtra("url", "https://support.example/kchat/YOUR_CHAT_ID")
            putExtra("title", "客服")
        }
        context.startActivity(intent)
    }

    private fun receiveLevelRb(redBag: RedBagConfigBean.RedBag) {
        // Bags of level 60 or more can be doubled. A money of "0" marks a bag with no fixed
        // amount, which goes through receiveFreeLevelRb instead of the open dialog.
        val canDouble = redBag.level.toInt() >= 60
        val isWdk = redBag.money == "0"
        if (isWdk) {
            //无门槛
            mViewModel.currLevelRandomRbIsCanDouble.value = canDouble
            mViewModel.currLevelRandomRbConfigId.value = redBag.id
            mViewModel.receiveFreeLevelRb()
        } else {
            //普通金额领取
            val shownMoney = if (canDouble) divideMoney(redBag.money.toDouble(), 2.0).toString() else redBag.money
            // The first callback claims through a video ad and the other two claim directly.
            mLevelRbOpenDialog.show(
                true, false, redBag.level.toInt() >= 60, shownMoney,
                { receive(true, redBag.id, redBag.money) },
                { receive(false, redBag.id, redBag.money) },
                { receive(false, redBag.id, redBag.money) }
            )
        }
    }

    //等级系统 随机红包
    private fun receiveLevelRandomRb() {
        // These must be set before freeLevelRbResult reports success; the id and double flag are
        // written by receiveLevelRb just before its request.
        val rbId = mViewModel.currLevelRandomRbConfigId.value!!
        val canDouble = mViewModel.currLevelRandomRbIsCanDouble.value!!
        val rbMoney = mViewModel.currLevelRandomRbMoney.value!!
        // Doubled to two decimals, so 1.25 becomes 2.50; the dialog shows the undoubled amount
        // while every callback passes the doubled one.
        val doubledMoney = multiplyMoney(rbMoney.toDouble(), 2.0).toString()
        mLevelRbOpenDialog.show(
            true, false, canDouble, rbMoney,
            { receive(true, rbId, doubledMoney) },
            { receive(false, rbId, doubledMoney) },
            { receive(false, rbId, doubledMoney) }
        )
    }

    /**
     * Rounds half up to two places, so 6 divided by 2 gives 3.00.
     */
    private fun divideMoney(num1: Double, num2: Double): BigDecimal {
        val decimal1 = BigDecimal(num1)
        val decimal2 = BigDecimal(num2)
        return decimal1.divide(decimal2).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Same two-place half-up rounding as divideMoney, applied to a product.
     */
    private fun multiplyMoney(num1: Double, num2: Double): BigDecimal {
        val decimal1 = BigDecimal(num1)
        val decimal2 = BigDecimal(num2)
        return decimal1.multiply(decimal2).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * receiveRedBag gets 1 for a video claim and 0 for a direct one; money is used only in the
     * video branch, where the second open dialog shows it.
     */
    private fun receive(isVideoReceive: Boolean = false, id: String, money: String) {
        if (isVideoReceive) {
            val activity = context as BaseActivity<*>
            activity.showLoadingDialog()
            AdUtils.initRewardVideoAd(
                activity,
                { activity.dismissDialog() },
                { activity.dismissDialog() },
                {
                    // After the ad, the dialog is shown again with doubling off, and only its
                    // second callback sends the claim.
                    mLevelRbOpenDialog.show(
                        true, true, false, money,
                        {},
                        { mViewModel.receiveRedBag(id, "1") },
                        {}
                    )
                }
            )
        } else {
            mViewModel.receiveRedBag(id, "0")
        }
    }

    //循环检测等级 找到当前红包
    private fun setCurrRedBag(index: Int = 0) {
        // Starting at index 0, it walks forward past bags with status 2 and stops at the first
        // other bag or at the last bag, so when every bag is claimed the last one stays selected.
        // For statuses 2, 2, 1 it ends at index 2, updating the scroll and label at each step.
        val thisAdapterData = mLevelRbAdapter.data
        if (thisAdapterData.isEmpty()) {
            return
        }
        val currentBag = thisAdapterData[index]
        selectedBag = thisAdapterData[index]
        mBind.rvLevelRb.smoothScrollToPosition(index)
        mBind.tvCurrRbLevel.text = currentBag.level + "级红包"
        if (thisAdapterData[index].status == "2" && index + 1 < thisAdapterData.size) {
            setCurrRedBag(index + 1)
        }
    }

    /**
     * Returns how many levels i is below selectedBag's level, or 0 when i is at or above it or no
     * bag is selected; level 40 with i of 35 gives 5.
     */
    private fun levelGap(i: Int): Int {
        var result = 0
        if (selectedBag != null && (i < selectedBag?.level?.toInt() ?: 0)) {
            result = (selectedBag?.level?.toInt() ?: 0) - i
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure children
        for (i in 0 until childCount) {
            // Each child is measured again with this view's own specs, so rootView receives the
            // full width and height constraints.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setViewModel(viewModel: SlideViewViewModel) {
        mViewModel = viewModel
        mBind.vm = viewModel
        observeViewModel()
    }

    fun reset() {
    }

    /**
     * Results come back through the observers registered in setViewModel, so that call must come
     * first.
     */
    fun refreshData() {
        mViewModel.loadRedBagConfig()
        mViewModel.loadPlayerInfo()
    }
}
