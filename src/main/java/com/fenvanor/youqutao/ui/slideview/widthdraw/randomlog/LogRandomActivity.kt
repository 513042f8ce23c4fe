/*
 * Shows a paged list of random withdrawal log records with pull-to-refresh and pull-up loading.
 * The current page lives in the view model's `page` value. Refresh sets it to 1 and load-more
 * increments it, and each then calls `loadLog`. The single result observer reads `page` again to
 * choose the list action: page 1 replaces the list, later pages are appended, and an empty later
 * page steps `page` back down.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.randomlog

import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.youqutao.databinding.ActivityLogRandomBinding
import com.fenvanor.youqutao.databinding.ItemRandomWithdrawLogBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.LogRandomRbWithdraw
import com.fenvanor.youqutao.net.state.ResultState
import com.sylenor.wxt.R
import common.core.ui.adapter.BindingAdapter
import common.core.ui.decoration.DividerDecoration
import com.fenvanor.base.util.Logger
import common.base.game.util.ScreenMetrics
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LogRandomActivity : BaseActivity<ActivityLogRandomBinding>() {
	
	val viewModel by viewModels<LogRandomViewModel>()
	
	private val logAdapter by lazy {
		BindingAdapter<LogRandomRbWithdraw.Data, ItemRandomWithdrawLogBinding>(R.layout.item_random_withdraw_log, arrayListOf(), 1)
	}
	
	override fun init() {
		ImmersionBar
			.with(this)
			.fitsSystemWindows(false)
			.transparentStatusBar()
			.statusBarDarkFont(true)
			.init()
		
		(getBinding().rlTitle.layoutParams as ConstraintLayout.LayoutParams?)?.run {
			// The status bar is made transparent and the content is not fitted to system windows,
			// so the title bar is pushed down by the status bar height to stay visible.
			setMargins(0, ImmersionBar.getStatusBarHeight(this@LogRandomActivity), 0, 0)
		}
		
		getBinding().refreshLayout
			.run {
				setEnableAutoLoadMore(false)
				// The initial load shows a loading indicator, but refresh and load-more set
				// showLoading to false, because the refresh layout draws its own header and
				// footer.
				setOnRefreshListener(::onRefresh)
				setOnLoadMoreListener(::onLoadMore)
			}
		
		// The first request starts when the activity reaches resumed; page is set to 1 here, which
		// load-more's non-null read depends on.
		lifecycleScope.launchWhenResumed {
			viewModel.showLoading.setValue(true)
			viewModel.page.setValue(1)
			viewModel.loadLog()
		}
		
		getBinding().rvLog.run {
			adapter = logAdapter
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			addItemDecoration(DividerDecoration(LinearLayoutManager.VERTICAL, Color.GRAY, ScreenMetrics.dpToPx(context, 1f)))
		}
	}
	
	override fun getLayoutId(): Int {
		return R.layout.activity_log_random
	}
	
	override fun initObserver() {
		viewModel.result.observe(this) { onResultState(it) }
	}
	
	override fun initListener() {
		getBinding().ivBack.setOnClickListener {
			onBackClicked()
		}
	}
	
	/**
	 * 返回按鈕
	 */
	private fun onBackClicked() = onBackPressed()
	
	/**
	 * 下拉刷新
	 */
	private fun onRefresh(refreshLayout: RefreshLayout) {
		// Resetting to page 1 makes the result handler replace the whole list instead of
		// appending.
		viewModel.page.setValue(1)
		viewModel.showLoading.setValue(false)
		viewModel.loadLog()
	}
	
	/**
	 * 上拉加载更多
	 */
	private fun onLoadMore(refreshLayout: RefreshLayout) {
		viewModel.showLoading.value = false
		// Assumes page already holds a value, set by the initial load or by a refresh.
		viewModel.page.value = viewModel.page.value!!
			.inc()
		viewModel.loadLog()
	}
	
	/**
	 * 网络请求结果处理
	 */
	private fun onResultState(state: ResultState<LogRandomRbWithdraw>) {
		
		parseState(state, {
			// Both finish calls are made because this one handler serves refresh and load-more
			// alike.
			getBinding().refreshLayout.finishRefresh()
			getBinding().refreshLayout.finishLoadMore()
			
			viewModel.page.value.also { pageNum ->
				if (pageNum == 1) {
					logAdapter.setNewInstance(it.data)
				} else {
					if (it.data.isEmpty()) {
						Logger.log("没有更多数据了")
						
						// Rolls back the page that returned nothing, e.g. an empty page 3 resets
						// page to 2, so the next load-more asks for page 3 again.
						viewModel.page.value = viewModel.page.value!!
							.dec()
					} else {
						logAdapter.addData(it.data)
					}
				}
			}
		}, {
			getBinding().refreshLayout.finishRefresh()
			getBinding().refreshLayout.finishLoadMore()
		})
	}
	
	
}
