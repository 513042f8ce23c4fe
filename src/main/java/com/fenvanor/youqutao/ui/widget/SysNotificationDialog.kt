/*
 * Modal notice dialog with a title, HTML-formatted content and an optional OK button. Each `show`
 * call inflates a new layout, binds the arguments and sets the window to centre with a 0.7 dim
 * before showing. The dismiss callback passed to `show` is stored and run from the overridden
 * `dismiss`.
 */
package com.fenvanor.youqutao.ui.widget

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenvanor.youqutao.databinding.DialogSysNotificationBinding
import com.sylenor.wxt.R

/**
 *  系统公告
 */

class SysNotificationDialog(context: Context) : Dialog(context, R.style.Custom_Progress) {
	
	private lateinit var bind: DialogSysNotificationBinding
	
	/**
	 * Holds the callback from the latest show call; until show is called it does nothing.
	 */
	private var dismissCallBack: () -> Unit = {}

	
	/**
	 * 展示窗口
	 */
	fun show(
		cancelable: Boolean = true,
		title: String = "公告",
		content: String = "",
		showOkButton: Boolean = false,
		okCallBack: () -> Unit = {},
		dismissCallBack: () -> Unit = {}
	) {
		this.dismissCallBack = dismissCallBack
		
		// A new binding is inflated on every show call, so repeat calls replace the previous
		// content view.
		bind = DataBindingUtil.inflate(
			layoutInflater,
			R.layout.dialog_sys_notification,
			null,
			false
		)
		setTitle("")
		setContentView(bind.root)
		
		// 绑定数据
		bind.tvTitle.text = title
		// Content is parsed as HTML, so markup in the string is rendered rather than shown
		// literally.
		bind.tvContent.text = Html.fromHtml(content)
		
		bind.tvOk.run {
			setVisibility(if (showOkButton) View.VISIBLE else View.GONE)
			// The OK button only runs okCallBack; it does not close the dialog on its own.
			setOnClickListener { onOkClick(okCallBack, it) }
		}
		
		// 设置窗体属性
		setCancelable(cancelable)
		// Touches outside never close the dialog, even when cancelable is true; that flag only
		// controls the back key.
		setCanceledOnTouchOutside(false)
		window!!.attributes.gravity = Gravity.CENTER
		val lp = window!!.getAttributes()
		lp.dimAmount = 0.7f // 设置黑暗度
		window!!.setAttributes(lp)
		
		// 显示会话框
		show()
	}
	
	private fun onOkClick(okCallBack: () -> Unit, view: View) {
		okCallBack()
	}
	
	override fun dismiss() {
		super.dismiss()
		// Runs after the dialog has closed, for every path that ends in dismiss.
		this.dismissCallBack()
	}
}
