/*
 * Shows a loading indicator and asks for seven permissions through PermissionX, running a callback
 * only if all of them are granted. On init the callback starts the AdUtils native interaction ad,
 * whose first two callbacks close the loading indicator. The start button asks again with a
 * callback that only closes it. If any permission is denied, the indicator is closed and the
 * denied names are logged. Explanation and go-to-settings prompts both use CustomDialogFragment to
 * list the denied permissions.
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
import com.fenvanor.gamesdk.databinding.DtcfGameFragmentBinding

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class DtcfGameFragment : BaseFragment<DtcfGameFragmentBinding>() {

    override fun getLayoutId() = R.layout.dtcf_game_fragment

    override fun init() {
        // The indicator stays up until one of the first two ad callbacks or a denial in
        // onPermissionResult closes it.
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
     * PermissionX calls this when denied permissions can still be asked for again; the dialog
     * names the app and lists them.
     */
    private fun showRationale(scope: ExplainScope, deniedList: List<String>) {
        val message = getString(R.string.app_name) + "需要您授予以下权限才能正常使用"
        scope.showRequestReasonDialog(CustomDialogFragment(message, deniedList))
    }

    /**
     * PermissionX calls this for permissions that can no longer be requested in-app, so the user
     * is sent to system settings instead.
     */
    private fun showSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(CustomDialogFragment("请在设置中允许以下权限", deniedList))
    }

    /**
     * block runs only when every requested permission is granted. On any denial it is skipped and
     * loading is closed here, so the screen is not left behind the indicator.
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
     * The request goes out each time this is called, and the result is always passed to
     * onPermissionResult together with the block the caller gave.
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
     * newInstance builds the fragment with no arguments.
     */
    companion object factory {
        fun newInstance(): DtcfGameFragment {
            return DtcfGameFragment()
        }
    }

}
