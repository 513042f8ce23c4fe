package com.fenvanor.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A screen bound to its layout. The subclass names the layout (getLayoutId, getLayoutID or
 * layoutId: the first that is not 0) and fills the hooks it needs; onCreate binds the layout and
 * then runs init, initView, initObserver, initData, setClickListener and initListener in that
 * order. The binding is reached as mBind, mBinding, vdb, binding or getBinding().
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var mBind: B

    val mBinding: B get() = mBind

    val vdb: B get() = mBind

    @get:JvmName("bindingValue")
    val binding: B get() = mBind

    fun getBinding(): B = mBind

    open fun getLayoutId(): Int = 0

    open fun getLayoutID(): Int = 0

    open fun layoutId(): Int = 0

    open fun init() {}

    open fun initView() {}

    open fun initObserver() {}

    open fun initData() {}

    open fun setClickListener() {}

    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getLayoutId().takeIf { it != 0 } ?: getLayoutID().takeIf { it != 0 } ?: layoutId()
        mBind = DataBindingUtil.setContentView(this, layout)
        mBind.lifecycleOwner = this
        init()
        initView()
        initObserver()
        initData()
        setClickListener()
        initListener()
    }
}
