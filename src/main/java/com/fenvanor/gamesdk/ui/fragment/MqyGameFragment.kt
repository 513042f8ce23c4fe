/*
 * On init it shows loading, asks for seven permissions through PermissionX and, only when all are
 * granted, starts the AdUtils native interaction ad, whose first two callbacks close the loading
 * indicator. The start button repeats the request with a callback that only closes the indicator.
 * Any denial closes the indicator and logs the denied permissions. Explanation and settings
 * prompts show the denied list in a CustomDialogFragment.
 */
package com.fenvanor.gamesdk.ui.fragment

import android.Manifest
import android.graphics.Color
import android.view.View

import com.fenvanor.base.base.BaseFragment
import com.fenvanor.base.ext.dismissLoading
import com.fenvanor.base.ext.showLoading
import com.fenvanor.base.util.Logger
import com.fenvanor.base.view.CustomDialogFragment
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.ad.csj.AdUtils
import com.fenvanor.gamesdk.databinding.MqyGameFragmentBinding

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class MqyGameFragment : BaseFragment<MqyGameFragmentBinding>() {

    override fun getLayoutId() = R.layout.mqy_game_fragment

    override fun init() {
        // Loading is closed later by the first or second ad callback, or by onPermissionResult
        // when something is denied.
        showLoading("加载中...")


        requestAppPermissions {

            AdUtils.initNativeInteractionAd(
                requireActivity(),
                { dismissLoading() },
                { dismissLoading() },
                {}
            )
        }


    }

    override fun setClickListener() {
        getBinding().startClick.setOnClickListener {
            onStartClick(it)
        }
    }

    private fun onStartClick(view: View) {
        showLoading("加载中...")

        requestAppPermissions { dismissLoading() }
    }

    /**
     * Shown when PermissionX finds denied permissions that may still be requested, naming the app
     * and listing them.
     */
    private fun showRationale(scope: ExplainScope, deniedList: List<String>) {
        val message = getString(R.string.app_name) + "需要您授予以下权限才能正常使用"
        scope.showRequestReasonDialog(CustomDialogFragment(message, deniedList))
    }

    /**
     * Used for permissions the user can only grant from system settings.
     */
    private fun showSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(CustomDialogFragment("请在设置中允许以下权限", deniedList))
    }

    /**
     * The caller's block runs only if allGranted is true; on any denial loading is closed here
     * instead.
     */
    private fun onPermissionResult(
        block: () -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            Logger.debug("已授予所有权限")
            block()
        } else {
            dismissLoading()

            Logger.debug("这些权限被拒绝: $deniedList")
        }
    }

    override fun initData() {

    }

    /**
     * Any caller's block waits on this request, so init and the start button both depend on the
     * outcome passed to onPermissionResult.
     */
    fun requestAppPermissions(block: () -> Unit) {
        PermissionX.init(this)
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
                showRationale(scope, deniedList)
            }
            .onForwardToSettings { scope, deniedList ->
                showSettingsRationale(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(
                    block
                    , allGranted,
                    grantedList,
                    deniedList
                )

            }
    }


    /**
     * The companion object is declared with no members.
     */
    companion object

}
