/*
 * Hosts an H5 game page inside a WebView and connects it to native features. initView picks a
 * WebView by fragment tag, attaches it, loads the game URL, installs the Chrome and view clients,
 * and registers one JsBridge callback under two JavaScript names. Page calls arrive in jsCallback
 * as a handle plus a payload string and are handled on the main thread: permissions, ads, sharing,
 * navigation or posts to eventViewModel. Replies go back through postJsCallback, sendBackJson and
 * evaluateJs into the page's callCocosMethod. File-chooser callbacks are stored until
 * onActivityResult completes and clears them, and back presses arrive on backPressEvent and are
 * answered on backHandledEvent.
 */
package com.fenvanor.gamesdk.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.core.base.tools.AppInstallChecker
import app.core.base.tools.CacheCleaner
import com.fenvanor.base.util.Logger
import app.core.base.util.argument
import app.core.base.widget.LoadingDialog
import app.core.sdk.SdkLayouts
import app.core.sdk.SdkStrings
import app.core.sdk.SdkStyles
import common.base.game.util.ApiConfig
import app.core.sdk.helper.ChannelConfig
import app.core.sdk.ui.bridge.JsBridge
import app.core.sdk.ui.popup.GameMenuPopup
import com.fenvanor.base.appContext
import com.fenvanor.base.base.BaseFragment
import com.fenvanor.base.eventViewModel
import com.fenvanor.base.ext.dismissLoading
import com.fenvanor.base.ext.showLoading
import com.fenvanor.base.ext.showRetryDialog
import com.fenvanor.base.view.CustomDialogFragment
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.ad.csj.AdUtils
import com.fenvanor.gamesdk.bean.Share2WxBean
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.databinding.FragmentWebGameBinding
import com.fenvanor.gamesdk.ui.view.MultipleDragChildLayout
import com.fenvanor.gamesdk.ui.view.SharePic2WxPop
import com.fenvanor.gamesdk.utils.DownLoadSaveImg
import com.fenvanor.gamesdk.utils.WebHelper
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.blankj.utilcode.util.GsonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import org.json.JSONObject

class WebGameFragment: BaseFragment<FragmentWebGameBinding>() {

    /**
     * Holds the reply builder used by postJsCallback and the factory that stores the game config
     * in the fragment arguments.
     */
    companion object factory {
        /**
         * Builds the reply the page receives. postJsCallback passes its own arguments in the order
         * (result, msg, data), so they land in (handle, msg, result). For example,
         * postJsCallback(json, mark, "1", "0", "x") sends data {handle:"1", msg:"x", order:"",
         * result:"0"} and the given mark.
         */
        private fun sendBackJson(
            handle: String,
            msg: String,
            result: String,
            jsObj: JSONObject,
            fragment: WebGameFragment,
            mark: String
        ) {
            val data = mapOf(
                "handle" to handle,
                "msg" to msg,
                "order" to "",
                "result" to result
            )
            // Writes into the caller's JSONObject in place, so the page's original request object
            // is sent back with os, data and mark added, and any existing keys with those names
            // are replaced.
            jsObj.put("os", "android")
            jsObj.put("data", JSONObject(data))
            jsObj.put("mark", mark)
            val jsStr = jsObj.toString()
            logBackJson(jsStr)
            // The string result of the script only goes to pageVisibility, which just logs it.
            fragment.evaluateJs("javascript:callCocosMethod($jsStr)") { pageVisibility(it) }
        }

        private fun pageVisibility(it: String?) {
            logEvaluateJs(it)
        }

        private fun logBackJson(jsStr: String) {
            Logger.debug("backJson->$jsStr")
        }

        private fun logEvaluateJs(it: String?) {
            Logger.debug("evaluateJs ${it}")
        }

        /**
         * The "gameInfo" key must match the key read by the mGameInfo argument delegate.
         */
        fun newInstance(info: WebGameConfigInfo) =
            WebGameFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("gameInfo", info)
                }
            }
    }

    /**
     * The storage flag defaults to true, so the cover shows on first use. It is cleared by the
     * btnStartFarm click. The `!!` throws if H5GameSdk.storage is null. All four conditions must
     * hold for the cover to be visible.
     */
    private fun updateFarmCover() {
        val isFirstLoadGameBox =
            H5GameSdk.storage?.getBoolean("isFirstLoadGameBox", true)!!
        Logger.debug("isFirstLoadGameBox->$isFirstLoadGameBox tag->$tag channel->${H5GameSdk.appId}")
        binding.clFarmCover.isVisible =
            isFirstLoadGameBox && tag == "gameBox" && H5GameSdk.appId == "xgame1-fh" && H5GameSdk.appKey == "xyw"
    }

    /**
     * Starts the system camera so it writes its picture into photoFile. The file is created lazily
     * once under the external cache directory and then reused, so each capture overwrites the last
     * one. photoUri is kept so onActivityResult can return it when the camera sends back no intent
     * data.
     */
    private fun launchCamera(code: Int) {
        if (photoFile == null) {
            photoFile = getCacheFile(getSafeContext(), "/awy")
        }

        photoFile!!.apply {
            // Creates the cache subdirectory before the camera app tries to write the picture
            // there.
            parentFile.mkdirs()
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = appContext.packageName + ".fileprovider"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(getSafeContext(), authority, photoFile!!)
        } else {
            Uri.fromFile(photoFile)
        }
        if (code == imageCaptureRequestCode) {
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, code)
    }
    /**
     * Set by launchCamera and read only in the camera branch of onActivityResult.
     */
    private var photoUri: Uri? = null
    private var photoFile: File? = null

    /**
     * Distinct request codes that onActivityResult uses to tell file-chooser and camera results
     * apart from unrelated ones.
     */
    private val imageCaptureRequestCode = 100001
    private val chooseFileRequestCode = 10000
    private val cameraRequestCode = 9999
    /**
     * Read lazily from the "gameInfo" argument written by newInstance. It is first accessed in
     * initView.
     */
    private val mGameInfo: WebGameConfigInfo by argument("gameInfo")
    /**
     * Empty until a callNativeAdMethod payload without "type" supplies one. It is then echoed back
     * in every later postJsCallback reply.
     */
    private var mark = ""

    /**
     * Throws when the fragment is not attached, so it may only be used while a context exists.
     */
    private fun getSafeContext(): Context {
        return context!!
    }

    fun getCacheFile(context: Context, str: String): File {
        return File(context.externalCacheDir, "/$str")
    }

    /**
     * For the known tags this is a shared instance from WebHelper, so it can outlive this
     * fragment's views. For any other tag it is a fresh WebView.
     */
    private var webView: WebView? = null
    /**
     * Entry point for JsBridge: a handle name plus a payload string. Calls that arrive while the
     * fragment is not visible are dropped. Otherwise the body runs on the main thread via
     * runOnMainThread. Handles that parse p1 with JSONObject need a JSON object string and throw
     * otherwise. Handles not listed below do nothing.
     */
    private val jsCallback = { handle: String, p1: String ->
        if (!isVisible) {
            Unit
        } else
            runOnMainThread {
                when (handle) {
                    "callStaticSaveNetImageMethod" -> {
                        Logger.debug("$handle $p1")
                        val jsonObject = JSONObject(p1)
                        if (jsonObject.has("url")) {
                            val url = jsonObject.getString("url")
                            // Saving needs both storage permissions. Only a full grant starts the
                            // download, and both outcome callbacks just dismiss the loading UI. A
                            // denial is only logged.
                            PermissionX.init(this)
                                .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .setDialogTintColor(
                                    Color.parseColor("#1972e8"),
                                    Color.parseColor("#8ab6f5")
                                )
                                .onExplainRequestReason { scope, deniedList ->
                                    showPermissionRationale(scope, deniedList)
                                }
                                .request { allGranted, _, deniedList ->
                                    if (allGranted) {
                                        DownLoadSaveImg.saveNetImage(
                                            requireContext(), lifecycleScope, url,
                                            { dismissLoading() },
                                            { dismissLoading() }
                                        )
                                        Logger.debug("已授予所有权限")
                                    } else {
                                        Logger.debug("这些权限被拒绝: $deniedList")
                                    }
                                }
                        }
                    }

                    "callUploadPayResultMethod" -> {
                        Logger.info("$handle $p1")
                        // Forwards the raw payload unchanged. Observers of payResultEvent do their
                        // own parsing.
                        eventViewModel.payResultEvent.postValue(p1)
                    }
                    "callNativeDownd" -> {
                        // If "url" is missing it stays empty, Uri.parse gives a null scheme, and
                        // the request is rejected. Only http or https links are opened, through a
                        // browsable VIEW intent.
                        var url = ""
                        val jsonObject = JSONObject(p1)
                        if (jsonObject.has("url")) {
                            url = jsonObject.getString("url")
                        }
                        val content_url = Uri.parse(url)
                        val scheme = content_url.scheme?.lowercase()
                        if (scheme == "http" || scheme == "https") {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = content_url
                            startActivity(intent)
                        } else {
                            Logger.error("不支持的下载地址: $url")
                        }
                    }
                    "callStaticVideoOrShareMethod" -> {
                        Logger.debug("激励视频")
                    }
                    "callStaticNavigationGameMethod" -> {
                        Logger.debug("jump2BigGame $p1")
                        // An empty payload jumps via jumpToGame. A payload whose "type" is 2 uses
                        // jumpToGameByType. Any other type does nothing.
                        if (p1 != "") {
                            val jsonObject = JSONObject(p1)
                            if (jsonObject.has("type") && jsonObject.getInt("type") == 2) {
                                H5GameSdk.adCallback?.jumpToGameByType()
                            }
                        } else {
                            H5GameSdk.adCallback?.jumpToGame()
                        }
                    }
                    "openUrl" -> {
                        H5GameSdk.adCallback?.openUrl(p1)
                    }
                    "callBackMethod" -> {
                        // Steps back through WebView history first, and hands the press to the
                        // activity only when there is no history left.
                        if (webView?.canGoBack() == true) {
                            webView?.goBack()
                        } else {
                            requireActivity().onBackPressed()
                        }
                    }
                    "callNativeAdMethod" -> {
                        Logger.debug("插屏广告")
                        // A payload with "type" equal to "chapingguanggao" shows the interaction
                        // ad once permissions are granted, replying result "0" on the failure
                        // callback and "1" on close. A payload without "type" only records its
                        // "mark" for later replies. Other type values are ignored.
                        val jsonObject = JSONObject(p1)
                        if (jsonObject.has("type")) {
                            val type = jsonObject.getString("type")
                            if (type == "chapingguanggao") {
                                // The block runs only if every requested permission is granted.
                                // Otherwise loading is dismissed and nothing is sent to the page.
                                requestAppPermissions {
                                    AdUtils.initNativeInteractionAd(requireActivity(), {
                                        dismissLoading()
                                    }, {
                                        dismissLoading()
                                        postJsCallback(jsonObject, mark, "1", "0", "插屏打开失败")
                                    }, {
                                        Logger.debug("关闭")
                                        postJsCallback(jsonObject, mark, "1", "1", "插屏广告关闭")
                                    })
                                }
                            }
                        } else {
                            if (jsonObject.has("mark")) {
                                mark = jsonObject.getString("mark")
                            }
                        }
                    }
                    "callStaticLevelNotifyMethod" -> {
                        Logger.info("$handle $p1")
                        // A non-numeric payload prints the exception and leaves level at 0, and 0
                        // is never posted. For example, "5" posts 5, while "abc" or "0" post
                        // nothing.
                        var level = 0
                        try {
                            level = p1.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (level != 0) {
                            eventViewModel.levelNotifyEvent.postValue(level)
                        }
                    }
                    "callStaticMethod" -> {
                        // Acts only when the payload has "type". With the CSJAD ad type the ad is
                        // shown after permissions. With any other ad type the page immediately
                        // gets result "0".
                        val jsonObject = JSONObject(p1)
                        if (jsonObject.has("type")) {
                            Logger.debug("json 数据->$jsonObject")

                            if (H5GameSdk.adType == H5GameSdk.ADType.CSJAD) {
                                requestAppPermissions {
                                    showCsjInteraction(jsonObject)
                                }
                            } else {
                                requestAppPermissions {
                                    showNonCsjInteraction(jsonObject)
                                }
                            }
                        }
                    }

                    "wxLoginCode" -> {
                        // The login code later comes back through wxCodeEvent, which
                        // observeLiveData passes to the page.
                        H5GameSdk.adCallback?.wxLogin()
                    }

                    "callNativeShareQc2Wx" -> {
                        Log.i("callNativeShareImg2Wx", p1)
                        // Parses the payload into Share2WxBean with Gson and shows the popup in
                        // NET_IMG mode with no local resource (-1). The background, QR position,
                        // QR width and share URL all come from the bean.
                        val parseBean = GsonUtils.fromJson(p1, Share2WxBean::class.java)
                        showShareWxPop(SharePic2WxPop.SharePicType.NET_IMG,-1,parseBean.share_bg,parseBean.qc_point,parseBean.qc_width,parseBean.share_url)

                    }

                    "callNativeShareImg2Wx" -> {
                        Log.i("callNativeShareImg2Wx", p1)
                        // Missing "bgImg" or "qrContent" keys default to empty strings, and if
                        // either one is blank only an error is logged.
                        val jsonObject = JSONObject(p1)
                            var bgImg = ""
                            var qrContent = ""
                            if (jsonObject.has("bgImg")) {
                                bgImg = jsonObject.getString("bgImg")
                            }

                            if (jsonObject.has("qrContent")) {
                                qrContent = jsonObject.getString("qrContent")
                            }
                            if (bgImg.isNotBlank() && qrContent.isNotBlank()) {
                                runOnMainThread(){
                                    // the share popup is not opened for this call
                                }

                            }else {
                                Logger.error("分享内容有误")
                            }
                    }
                }
            }
    }

    /**
     * Each AdUtils callback is handled the same way as in callNativeAdMethod: the first only
     * dismisses loading, the second dismisses loading and replies "0", and the third replies "1".
     * msg is empty in every reply.
     */
    private fun showCsjInteraction(jsonObject: JSONObject) {
        AdUtils.initNativeInteractionAd(requireActivity(), {
            dismissLoading()
        }, {
            dismissLoading()
            postJsCallback(jsonObject, mark, "1", "0", "")
        }, {
            postJsCallback(jsonObject, mark, "1", "1", "")
        })
    }

    /**
     * Without the CSJ ad type no ad is shown, so the page is told "0" right away.
     */
    private fun showNonCsjInteraction(jsonObject: JSONObject) {
        postJsCallback(jsonObject, mark, "1", "0", "")
    }

    /**
     * The popup is centred over this fragment's root view. res -1, an empty bgImg, an empty
     * qc_point list and bitmapSize 0 are the defaults when a caller has no value.
     */
    fun showShareWxPop(sharePicType: SharePic2WxPop.SharePicType, res: Int = -1, bgImg: String = "", qc_point: List<Int> = emptyList(), bitmapSize : Int = 0, qrContent: String) {
        Logger.debug("shareWxPop")
        SharePic2WxPop(requireActivity(),sharePicType,res,bgImg,qc_point,bitmapSize,qrContent,H5GameSdk.adCallback).apply {
            showAtLocation(
                view, Gravity.CENTER, 0, 0,
            )
        }
    }

    /**
     * Queues the reply on the WebView's message queue so evaluateJavascript runs on the UI thread.
     * If webView is null, the reply is silently dropped.
     */
    private fun postJsCallback(
        jsonObject: JSONObject,
        mark: String,
        result: String,
        data: String,
        msg: String
    ) {
        webView?.post {
            sendBackJson(result, msg, data, jsonObject, this@WebGameFragment, mark)
        }
    }

    /**
     * The coroutine belongs to lifecycleScope, so blocks are cancelled together with the
     * fragment's lifecycle instead of running against a destroyed view.
     */
    private fun runOnMainThread(block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Asks for the whole permission set at once. Denials that can still be explained show the
     * rationale dialog, and permanently denied ones show the go-to-settings dialog. The block runs
     * only when all are granted. Any denial dismisses the loading UI so it does not stay on
     * screen.
     */
    private fun requestAppPermissions(block: () -> Unit) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE,
            )
            .setDialogTintColor(
                Color.parseColor("#1972e8"),
                Color.parseColor("#8ab6f5")
            )
            .onExplainRequestReason { scope, deniedList ->
                showPermissionRationale(scope, deniedList)
            }
            .onForwardToSettings { scope, deniedList ->
                showPermissionSettingsDialog(scope, deniedList)
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    Logger.debug("已授予所有权限")
                    block.invoke()
                } else {
                    dismissLoading()
                    Logger.debug("这些权限被拒绝: $deniedList")
                }
            }
    }

    /**
     * Used only when mGameInfo.isDelay is true. It is shown and dismissed from onProgressChanged,
     * separately from the base showLoading/dismissLoading.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Objects added with addJavascriptInterface become visible to page scripts only after the next
     * page load, which is why initView reloads after registering.
     */
    @SuppressLint("JavascriptInterface")
    private fun addJsInterface(
        interfaceName: Any,
        name: String
    ) {
        webView?.addJavascriptInterface(interfaceName, name)
    }

    /**
     * Set by onShowFileChooser. It must be answered exactly once and then cleared in
     * onActivityResult, or the page cannot open another chooser.
     */
    private var multiFileCallback: ValueCallback<Array<Uri>>? = null
    private var fileCallback: ValueCallback<Uri>? = null
    /**
     * Keeps repeated 400 errors from stacking retry dialogs. It is cleared when that dialog's
     * retry or cancel is chosen.
     */
    private var hasHttpError = false

    override fun getLayoutId(): Int = SdkLayouts.fragmentWebGame

    /**
     * Order matters: the WebView is picked and attached, a first load starts, the clients are
     * installed, the bridge is registered, and only then does reload run. The reload makes the
     * page see the "AndroidJs" and "Android" objects and go through the new clients.
     */
    override fun initView() {

        updateFarmCover()

        // When isDelay is false the base loading UI is used and onProgressChanged dismisses it at
        // 100. Otherwise loadingDialog takes over.
        if (!mGameInfo.isDelay) showLoading()

        loadingDialog = LoadingDialog(requireContext())

        // The slide drawer content is built by the SDK callback only for the "game" tag once the
        // SDK is ready. Other tags hide the slide button.
        if (H5GameSdk.isReady && tag == "game") {
            binding.ivSlide.visibility = View.VISIBLE
          binding.slideViewContainer.addView(H5GameSdk.callback?.createView())
            Logger.info("容器的子view ${binding.slideViewContainer.childCount}")
        } else {
            binding.ivSlide.visibility = View.GONE
        }
        binding.slideViewContainer.setOnClickListener {
            Logger.debug("点击测试")
        }
        binding.slideViewContainer.isClickable = true
        //禁止DrawerLayout滑动菜单页
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The tag given when the fragment was added chooses which shared WebView is reused.
        webView = when (tag) {
            "game" -> WebHelper.instance.getThirdWebView()
            "gameBox" -> WebHelper.instance.getSecondaryWebView()
            "fh" -> WebHelper.instance.getFourthWebView()
            "hhr" -> WebHelper.instance.getFifthWebView()
            else -> {
                WebView(requireContext())
            }
        }
        // A reused WebView may already sit in this container from an earlier view. When the
        // container already has children, the WebView is added only if it has no parent.
        if (binding.webContainer.childCount > 0) {
            if (webView?.parent == null) binding.webContainer.addView(webView)
        } else {
            binding.webContainer.addView(webView)
        }

        loadInitialUrl()

        initWebView()

        addJsInterface(JsBridge(jsCallback), "AndroidJs")

        addJsInterface(JsBridge(jsCallback), "Android")

        webView?.reload()

    }

    /**
     * For tags other than "game", gameUrl is loaded, with a Referer header when needReference is
     * set. The "game" tag loads nothing here unless isSh is true. isSh then issues a further plain
     * load for any tag, after any earlier one.
     */
    private fun loadInitialUrl() {
        if (!mGameInfo.needReference) {
            if (tag != "game") {
                webView?.loadUrl(mGameInfo.gameUrl)
            }
        } else {
            val webHeader: MutableMap<String, String> = HashMap()
            webHeader["Referer"] = mGameInfo.referer
            if (tag != "game") {
                webView?.loadUrl(mGameInfo.gameUrl, webHeader)
            }
        }
        if (mGameInfo.isSh) {
                webView?.loadUrl(mGameInfo.gameUrl)
        }
    }

    /**
     * Installs the Chrome client (dialogs, progress, file chooser), the view client (errors,
     * caching, URL routing) and the download listener on the current WebView.
     */
    private fun initWebView() {
        Log.i("caonima","heheh--> ${tag + mGameInfo.gameUrl}")
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Logger.debug("web log->${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            // Returning true replaces the WebView's own alert with a native dialog. The dialog
            // cannot be cancelled, so the only way out is the button that confirms the JsResult.
            // The width is three quarters of the screen, with integer division first: a 1080px
            // screen gives 1080/4*3 = 810.
            override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(),SdkStyles.dialogStyle)
                builder.setTitle("提示")
                builder.setMessage(message)
                builder.setPositiveButton("确定") { dialog, which -> result?.confirm() }
                builder.setCancelable(false)
                val alertDialog = builder.create()
                alertDialog.show()
                // The window attributes are only set after show(), once the dialog window has its
                // layout parameters.
                val x = alertDialog.window?.attributes as WindowManager.LayoutParams
                x.width = ScreenUtils.getScreenSize(this@WebGameFragment.requireContext())[0]/4 * 3
                x.height = ViewGroup.LayoutParams.WRAP_CONTENT
                //设置居中
                x.gravity = Gravity.CENTER
                alertDialog.window?.attributes = x
                return true
            }

            // Confirm and cancel map to result.confirm() and result.cancel(). Only the width and
            // gravity are changed, so the height keeps the style's default.
            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(),SdkStyles.dialogStyle)
                builder.setTitle("提示").setMessage(message)
                    .setPositiveButton("确定") { dialog, which -> result.confirm() }
                    .setNegativeButton("取消") { dialog, which -> result.cancel() }
                val dialog = builder.create()
                dialog.show()
                val x = dialog.window?.attributes as WindowManager.LayoutParams
                x.width = ScreenUtils.getScreenSize(this@WebGameFragment.requireContext())[0]/4 * 3
                //设置居中
                x.gravity = Gravity.CENTER
                dialog.window?.attributes = x
                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                // The prompt is confirmed at once without a user value, so page prompts get no
                // input from the user.
                result?.confirm()
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            // Every progress update from 0 to 99 shows loadingDialog in delayed mode. At 100,
            // non-delayed mode dismisses the base loading UI at once, while delayed mode waits one
            // second before closing loadingDialog.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Logger.info("web 加载进度->$newProgress")
                when(newProgress) {
                    in 0..99 -> {
                        lifecycleScope.launch {
                            if (mGameInfo.isDelay) {
                                loadingDialog?.show()
                            }
                        }
                    }
                    100 -> {
                        lifecycleScope.launch {
                            if (!mGameInfo.isDelay) {
                                this@WebGameFragment.dismissLoading()
                            } else {
                                delay(1000)
                                loadingDialog?.dismiss()
                            }
                        }
                    }
                }
            }

            // Returning true means this code takes charge of answering filePathCallback, which
            // onActivityResult does. Only the first accept type is used. If the params or accept
            // types are null, no chooser opens.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                multiFileCallback = filePathCallback
                fileChooserParams?.acceptTypes?.let {
                    openFileChooser(it[0])
                }
                return true
            }
        }
        webView?.webViewClient = object : WebViewClient() {

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                Logger.info("onPageCommitVisible->$url")
            }

            // The retry dialog appears only for a 400 response whose URL contains
            // "api/auth/channel", when the channel is not "ywq_awy" and no such dialog is already
            // up. Retry asks the host app to log in again.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                if (errorResponse?.statusCode == 400 && request?.url.toString()
                        .contains("api/auth/channel") && !hasHttpError && ChannelConfig.channel != "ywq_awy") {
                    hasHttpError = true
                    this@WebGameFragment.showRetryDialog("加载超时,请立即重新登录", cancelable = false, onRetry = {
                        H5GameSdk.adCallback?.relogin()
                        hasHttpError = false
                    }, onCancel = { hasHttpError = false })
                }
            }

            // Cancelling the handler aborts any load that hits a certificate error.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                handler.cancel()
            }

            // Script, style and PNG requests are first looked up in ApiConfig's cache, and a null
            // falls back to the normal network load. The match is on the URL's end, so
            // "app.js?v=2" is not taken from the cache.
            override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
                return when {
                    url.endsWith(".js") || url.endsWith(".css") || url.endsWith(".png") -> {
                        ApiConfig.getCachedResponse(requireContext(), url) ?: super.shouldInterceptRequest(view, url)
                    }
                    else -> {
                        super.shouldInterceptRequest(view, url)
                    }
                }
            }

            // This overload is called on a background thread, so opening the browser for download
            // API URLs is moved to the main thread. The request itself still continues normally,
            // with the same cache lookup as the string overload.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {

                val url = request.url.toString()

                if (url.contains("downloads.example/api/download")) {
                    runOnMainThread {
                        openInBrowser(url)
                    }
                }

                return when {
                    url.endsWith(".js") || url.endsWith(".css") || url.endsWith(".png") -> {
                        ApiConfig.getCachedResponse(requireContext(), url) ?: super.shouldInterceptRequest(view, request)
                    }
                    else -> {
                        super.shouldInterceptRequest(view, request)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                //处理网址跳转事件
                if (url.contains("weixin://")) {
                    Logger.debug("wechat-url->$url")
                    if (AppInstallChecker.isWeChatInstalled(requireContext())) {
                        openExternalApp(url)
                    } else {
                        Logger.error("请先安装微信客户端")
                    }
                    return true
                } else if (url.contains("alipays://")) {
                    Logger.debug("alipay-url->$url")
                    if (AppInstallChecker.isAlipayInstalled(requireContext())) {
                        openExternalApp(url)
                    } else {
                        Logger.error("请先安装支付宝客户端")
                    }
                    return true
                } else if (url == "http://downloads.example/api/download/page?page_id=33&r=14") {
                    openInBrowser(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

        }

        // Every download the page starts goes to an external viewer instead of being saved in-app.
        // The `!!` assumes a non-null URL.
        webView?.setDownloadListener { url: String?, _: String?, _: String?, _: String?, _: Long ->
            Logger.debug("下载监听-> $url")
            openInBrowser(url!!)
        }
    }

    /**
     * Sends the URL to whichever app handles its scheme. The callers check first that the target
     * app is installed.
     */
    private fun openExternalApp(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


    /**
     * Opens the URL with a plain ACTION_VIEW intent, usually in the system browser.
     */
    private fun openInBrowser(downloadUrl: String) {
        val uri = Uri.parse(downloadUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Does nothing while webView is null. The callback gets the script's result serialised as a
     * string.
     */
    private fun evaluateJs(jsStr: String, resultCallback: ValueCallback<String>) {
        webView?.evaluateJavascript(jsStr, resultCallback)
    }

    /**
     * Back presses from the host are routed to onBackPressedEvent. A login code is wrapped as JSON
     * and passed to callCocosMethod: resCode abc becomes callCocosMethod({"code":"abc"}). The code
     * is inserted as-is, without escaping.
     */
    override fun observeLiveData() {
        eventViewModel.backPressEvent.observeInFragment(this){
            onBackPressedEvent(it)
        }

        eventViewModel.wxCodeEvent.observeInFragment(this) { resCode ->
            val str = "{\"code\":\"$resCode\"}"
           evaluateJs("javascript:callCocosMethod($str)") { result ->
               Logger.debug("evaluateJs $result")
           }
        }
    }

    /**
     * Button 1 of the draggable layout opens the game menu and button 2 toggles the locked drawer.
     * onDrawerOpened is reported only when the drawer is being opened.
     */
    override fun initListeners() {
        binding.multipleChildLayout.setCallback(object : MultipleDragChildLayout.Callback {
            override fun onChildClick(btnId: Int) {
                when (btnId) {
                    1 -> showGameMenuPopup(binding.root)
                    2 -> {
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawers()
                        } else {
                            binding.drawerLayout.openDrawer(GravityCompat.START)
                            H5GameSdk.callback?.onDrawerOpened()
                        }
                    }
                }
            }

        })

        binding.close.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawers()
        }
        binding.empty.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawers()
        }

        // Requires H5GameSdk.sdkVersion to contain "&game_id=", or the [1] index throws. The text
        // between that marker and "&token" is replaced. For example, "...&game_id=7&token=x" loads
        // "...&game_id=1028&token=x" with the Referer header.
        binding.btnStartFarm.setOnClickListener {
            val webHeader: MutableMap<String, String> = HashMap()
            webHeader["Referer"] = mGameInfo.referer
            val split = H5GameSdk.sdkVersion.split("&game_id=")[1]
            val gameId = split.split("&token")[0]
            webView?.loadUrl(
                H5GameSdk.sdkVersion.replace("game_id=$gameId", "game_id=1028"),
                webHeader
            )
            // Clearing the flag and re-running updateFarmCover 200 ms later hides the cover for
            // this and later launches.
            H5GameSdk.storage?.putBoolean("isFirstLoadGameBox", false)
            lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    updateFarmCover()
            }
        }

    }

    /**
     * The popup reports the chosen item: 0 reloads the page, showing loading first in non-delayed
     * mode, and 1 asks the host app to log in again. Other values are ignored.
     */
    private fun showGameMenuPopup(
        root: View
    ) {
        GameMenuPopup(requireActivity()){
            when(it) {
                0 -> {
                    if (!mGameInfo.isDelay) showLoading()
                    webView?.reload()
                }
                1 -> {
                    H5GameSdk.adCallback?.relogin()
                }
            }
        }.showAtLocation(
            root, Gravity.CENTER, 0, 0,
        )
    }

    /**
     * Shown for permissions that can only be granted in system settings. It lists the denied ones.
     */
    private fun showPermissionSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            CustomDialogFragment("请在设置中允许以下权限", deniedList)
        )
    }

    /**
     * Shown when permissions can still be requested again. The message is prefixed with the app
     * name.
     */
    private fun showPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        val msg = getString(SdkStrings.appName) + "需要您授予以下权限才能正常使用"
        scope.showRequestReasonDialog(
            CustomDialogFragment(msg, deniedList)
        )
    }

    fun onExitRequested() {

    }

    /**
     * Fragments that are not visible ignore the event and post nothing, so only the one on screen
     * answers. Closing an open drawer consumes the press without posting backHandledEvent.
     * Otherwise true is posted after stepping back in history, or false is posted and
     * onExitRequested is called.
     */
    private fun onBackPressedEvent(it: Boolean?) {
        if (!isVisible) return
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))  {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            eventViewModel.backHandledEvent.postValue(true)
        } else {
            eventViewModel.backHandledEvent.postValue(false)
            onExitRequested()
        }
    }

    private fun openFileChooser(type: String) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        if (!TextUtils.isEmpty(type)) {
            i.type = type
            if (type == "image/*") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                }
            } else if (type == "camera/*") {
                launchCamera(cameraRequestCode)
                return
            }
        } else {
            i.type = "*/*"
        }
        startActivityForResult(Intent.createChooser(i, "请选择文件"), chooseFileRequestCode)
    }

    /**
     * Answers whichever WebView file callback is pending. Both branches invoke it and then null
     * it, so the page can open the chooser again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        //此回调是选择文件的回调
        if (resultCode == Activity.RESULT_OK) {
            if (Activity.RESULT_OK == resultCode && (requestCode == chooseFileRequestCode || requestCode == cameraRequestCode)) {
                if (null != fileCallback) {
                    val result = intent?.data
                    if (null != result) {
                        fileCallback!!.onReceiveValue(result)
                    } else {
                        fileCallback!!.onReceiveValue(Uri.EMPTY)
                    }
                    fileCallback = null
                }
                if (null != multiFileCallback) {
                    // When an intent is returned, clipData (several picks) fills the array first.
                    // A non-null dataString then replaces it with that single URI. A camera result
                    // with no intent falls back to photoUri, the file the camera was told to
                    // write.
                    var result: Array<Uri>? = null
                    if (null != intent) {
                        val dataString = intent.dataString
                        val clipData = intent.clipData
                        if (clipData != null) {
                            result = Array(clipData.itemCount) { i: Int ->
                                clipData.getItemAt(i).uri
                            }
                        }
                        if (dataString != null) {
                            result = arrayOf(Uri.parse(dataString))
                        }
                    } else {
                        //照相的判断
                        if (requestCode == cameraRequestCode) {
                            result = arrayOf(photoUri) as Array<Uri>
                        }
                    }

                    // When nothing was picked, the page still gets ChannelConfig.emptyUriResult()
                    // rather than no answer.
                    if (null == result) {
                        multiFileCallback!!.onReceiveValue(ChannelConfig.emptyUriResult())
                    } else {
                        multiFileCallback!!.onReceiveValue(result)
                    }
                    multiFileCallback = null
                }
            }
        } else if (requestCode == chooseFileRequestCode || requestCode == cameraRequestCode || requestCode == imageCaptureRequestCode) {
            // A cancelled or failed result for any of the three chooser or camera codes releases
            // pending callbacks with empty values. Results for other request codes are only
            // logged.
            if (null != fileCallback) {
                fileCallback!!.onReceiveValue(Uri.EMPTY)
                fileCallback = null
            }
            if (null != multiFileCallback) {
                multiFileCallback!!.onReceiveValue(ChannelConfig.emptyUriResult())
                multiFileCallback = null
            }
        } else {
            Log.i("photo", "error")
        }
    }

    private fun clearCacheIfNeeded(clear: Boolean) {
        if (clear) {
            CacheCleaner.clearCache()
        }
    }

    /**
     * Destroys the WebView this fragment used, including an instance obtained from WebHelper, and
     * clears caches afterwards only when the game config asks for it.
     */
    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
        clearCacheIfNeeded(mGameInfo.isAutoCleanCache)
    }

    /**
     * Only the "hhr" page is told about visibility: pageHideOrShow(true) when shown and false when
     * hidden. The call is posted onto the WebView's queue.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug("当前fragment tag=$tag 是否显示->${!hidden}")
        webView?.post {
            if (tag == "hhr") {
                evaluateJs("javascript:pageHideOrShow(${!hidden})") { result -> logPageVisibilityJs(result) }
            }
        }
    }

    private fun logPageVisibilityJs(result: String?) {
        Logger.debug("evaluateJs ${result}")
    }

}
