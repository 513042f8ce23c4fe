/*
 * Shows a loading indicator, asks PopupWindow-free runtime permissions through PermissionX, and
 * only when every listed permission is granted starts AdUtils.initNativeInteractionAd, whose two
 * callbacks both dismiss the indicator. The same sequence runs once from init and again on each
 * tap of startClick. On any denial, requestPermissions hides the indicator itself, because the ad
 * callbacks never run then.
 */
package com.fenvanor.gamesdk.ui.fragment

import android.Manifest
import android.graphics.Color

import com.fenvanor.base.base.BaseFragment
import com.fenvanor.base.ext.dismissLoading
import com.fenvanor.base.ext.showLoading
import com.fenvanor.base.view.CustomDialogFragment
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.ad.csj.AdUtils
import com.fenvanor.gamesdk.databinding.XxGameFragmentBinding
import com.permissionx.guolindev.PermissionX

import com.fenvanor.base.util.Logger

class XxGameFragment : BaseFragment<XxGameFragmentBinding>() {
    companion object factory {
        fun newInstance(): XxGameFragment {
            return XxGameFragment()
        }
    }

    override fun init() {
        showLoading("加载中...")
        // Ad init sits inside the permission callback, so it is attempted only after the whole
        // permission list is granted.
        requestPermissions {
            AdUtils.initNativeInteractionAd(requireActivity(), { dismissLoading() }, { dismissLoading() }) {}
        }

    }

    override fun setClickListener() {
        binding.startClick.setOnClickListener {
            showLoading("加载中...")
            requestPermissions {
                AdUtils.initNativeInteractionAd(requireActivity(), { dismissLoading() }, { dismissLoading() }) {}
            }
        }
    }

    override fun initObserver() {

    }

    override fun getLayoutId(): Int = R.layout.xx_game_fragment

    private fun requestPermissions(block: () -> Unit) {
        PermissionX.init(this)
            // 申请多个权限
            .permissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE
            )
            .setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"))
            .onExplainRequestReason { scope, deniedList ->
                val title = getString(R.string.app_name) + "需要您授予以下权限才能正常使用"
                // PermissionX calls this for permissions that were denied but can still be asked
                // again. The dialog title is the app name followed by the request text.
                scope.showRequestReasonDialog(CustomDialogFragment(title, deniedList))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(CustomDialogFragment("请在设置中允许以下权限", deniedList))
            }
            // 申请权限
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    Logger.log("已授予所有权限")
                    // block runs only when allGranted is true. A partial grant goes to the else
                    // branch, so the ad never starts.
                    block()
                } else {
                    // Without this, the loading shown by the caller would stay on screen, because
                    // the callbacks that dismiss it belong to block, which is skipped.
                    dismissLoading()
                    Logger.log("这些权限被拒绝: $deniedList")
                }
            }
    }
}
