/*
 * Shows a paged list of level withdrawal log entries in a pull-to-refresh RecyclerView backed by
 * LogLevelViewModel. Refresh and load-more gestures set the view model's page number and then call
 * loadLogs. The activity observes logResult and passes each result to handleResult. There, page 1
 * replaces the adapter's list, an empty later page moves the page number back by one, and any
 * other page is appended. The page LiveData is the shared state, so it must be set before loadLogs
 * runs and must be non-null whenever a gesture or result reads it.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.levellog

import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.youqutao.databinding.ActivityLogLevelBinding
import com.fenvanor.youqutao.databinding.ItemLevelWithdrawLogBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.LogLevelRbWithdrawBean
import com.fenvanor.youqutao.net.state.ResultState
import com.sylenor.wxt.R
import common.core.ui.adapter.BindingAdapter
import common.core.ui.decoration.DividerDecoration
import com.fenvanor.base.util.Logger
import common.base.game.util.ScreenMetrics
import com.gyf.immersionbar.ImmersionBar

class LogLevelActivity : BaseActivity<ActivityLogLevelBinding>() {
    private val viewModel: LogLevelViewModel by viewModels()
    private lateinit var mLogAdapter: BindingAdapter<LogLevelRbWithdrawBean.Data, ItemLevelWithdrawLogBinding>

    /**
     * Both the success and failure callbacks stop the refresh and load-more indicators, so neither
     * gesture stays spinning; failure leaves the list and the page number untouched.
     */
    private fun handleResult(result: ResultState<LogLevelRbWithdrawBean>) {
        parseState(result, {
            with(mBinding) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            when {
                viewModel.page().value == 1 -> mLogAdapter.setNewInstance(it.data)
                // Example: on page 3, an empty list shows a no-more-data message and sets page
                // back to 2, so the next load-more asks for page 3 again.
                it.data.isEmpty() -> {
                    Logger.show("没有更多数据了")
                    viewModel.page().value = viewModel.page().value!!.minus(1)
                }
                else -> mLogAdapter.addData(it.data)
            }
        }, {
            with(mBinding) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    override fun init() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

        (mBinding.rlTitle.layoutParams as ConstraintLayout.LayoutParams?)?.setMargins(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        with(mBinding.refreshLayout) {
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                viewModel.page().value = 1
                viewModel.showLoading().value = false
                viewModel.loadLogs()
            }
            setOnLoadMoreListener {
                viewModel.showLoading().value = false
                // The page is set before loadLogs so that handleResult, reading it later, can tell
                // a first page from one to append; page 2 becomes 3 here.
                viewModel.page().value = viewModel.page().value!!.plus(1)
                viewModel.loadLogs()
            }
        }

        // The first load waits until the activity is resumed and turns the loading flag on, unlike
        // the pull-triggered loads.
        lifecycleScope.launchWhenResumed {
            viewModel.showLoading().value = true
            viewModel.page().value = 1
            viewModel.loadLogs()
        }
        val inDataList = ArrayList<LogLevelRbWithdrawBean.Data>()
        // mLogAdapter is lateinit, so it must be assigned before any result reaches handleResult.
        mLogAdapter = BindingAdapter(
            R.layout.item_level_withdraw_log,
            inDataList,
            1
        )

        with(mBinding.rvLog) {
            adapter = mLogAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerDecoration(
                    RecyclerView.VERTICAL,
                    Color.GRAY,
                    ScreenMetrics.dpToPx(context, 1F)
                )
            )
        }
    }

    override fun initObserver() {
        viewModel.logResult().observe(this, ::handleResult)
    }

    override fun getLayoutId(): Int = R.layout.activity_log_level

    override fun initListener() {
        mBinding.ivBack.setOnClickListener { onBackPressed() }
    }
}
