package com.fenvanor.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment bound to the layout that getLayoutId names. Once its view exists it runs init,
 * initView, initObserver, observeLiveData, initData, setClickListener and initListeners in that
 * order. The binding is reached as binding or getBinding().
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    private var mBind: B? = null

    @get:JvmName("bindingValue")
    val binding: B get() = mBind!!

    fun getBinding(): B = mBind!!

    abstract fun getLayoutId(): Int

    open fun init() {}

    open fun initView() {}

    open fun initObserver() {}

    open fun observeLiveData() {}

    open fun initData() {}

    open fun setClickListener() {}

    open fun initListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBind = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        init()
        initView()
        initObserver()
        observeLiveData()
        initData()
        setClickListener()
        initListeners()
    }
}
