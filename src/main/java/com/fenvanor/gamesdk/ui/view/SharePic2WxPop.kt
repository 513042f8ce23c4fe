/*
 * Builds a full-screen PopupWindow that overlays a bitmap built from qrContent on a background
 * image, which is either a local drawable or a URL or file loaded with Coil. It also offers two
 * share actions and a save action. The constructor runs initView. For NET_IMG, initView first
 * converts the QR size and top offset from image coordinates into preview pixels, and only then
 * creates the bitmap, so qrCodeSize is ready. Share clicks pass the bg view to listener with 0 or
 * 1. Save renders bg to a bitmap and stores it in the album. showAtLocation dims the host activity
 * window and dismiss restores it.
 */
package com.fenvanor.gamesdk.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.fenvanor.base.appContext
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.PopShareFarmGameBinding

import d.r.a.k.a

import lib.core.common.image.AlbumUtils
import lib.core.common.image.BitmapUtils
import com.fenvanor.base.util.Logger
import common.base.game.callback.AdCallback

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

class SharePic2WxPop(
    activity: Activity,
    sharePicType: SharePicType,
    bgResId: Int,
    bgUrl: String,
    qc_point: List<Int>,
    qrSize: Int,
    qrContent: String,
    var listener: AdCallback?
) : PopupWindow() {

    enum class SharePicType {
        LOCAL_IMG,
        NET_IMG
    }

    private var mActivity: Activity? = activity
    private lateinit var mBinding: PopShareFarmGameBinding
    /**
     * Stays 0 unless the NET_IMG branch of initView sets it. For LOCAL_IMG, that 0 makes
     * createQrCode fall back to 100dp.
     */
    private var qrCodeSize = 0

    init {
        initView(sharePicType, bgResId, bgUrl, qc_point, qrSize, qrContent)
    }

    private fun createQrCode(context: Context, qrContent: String, imageSize: Int): Bitmap {
        val defaultSize: Int = AutoSizeUtils.dp2px(context, 100f)
        // Empty or whitespace-only content is replaced by a fixed placeholder text.
        val data : String = qrContent.ifBlank { "暂无数据" }
        // 0 means no size was computed. For example, where 100dp is 300px, the bitmap is 300x300.
        val size = when (imageSize) {
            0 -> defaultSize
            else -> imageSize
        }
        // The same size is passed for width and height, with H5GameSdk.appLogoBitmap as the last
        // argument.
        return a.a(
            data,
            size,
            size,
            H5GameSdk.appLogoBitmap
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(
        sharePicType: SharePicType,
        bgResId: Int,
        bgUrl: String,
        qc_point: List<Int>,
        qrSize: Int,
        qrContent: String
    ) {
        // 设置PopupWindow的View
        contentView = LayoutInflater.from(mActivity)
            .inflate(R.layout.pop_share_farm_game, null)
        //初始化界面
        mBinding = DataBindingUtil.bind<PopShareFarmGameBinding>(contentView)!!

        //自适应图片坐标
        if (sharePicType == SharePicType.NET_IMG) {
            // Index 0 is the screen width in pixels.
            val screenScale = ScreenUtils.getScreenSize(mActivity)[0]
            //根据预览大小计算出真实大小
            val width = (screenScale - AutoSizeUtils.dp2px(mActivity, 120f)) / 2 //预览图片允许的最高宽度
            //换算比例
            val scale =
                (qc_point[0] + qrSize.toFloat() / 2) / width
            //二维码图片大小适配
            mBinding.ivQrCode.layoutParams.run {
                // Continuing the example, 200 / 1.667 gives a QR view of 120px square.
                qrCodeSize = (qrSize.toFloat() / scale).toInt()
                height = qrCodeSize
                this.width = qrCodeSize
            }
            //二维码位置适配
            (mBinding.qrContainer.layoutParams as ConstraintLayout.LayoutParams).also {
                // A vertical bias of 0 pins qrContainer to the top of bg, so the top margin set
                // below is measured from bg's top edge.
                ConstraintSet().apply {
                    clone(mBinding.bg)
                    setVerticalBias(mBinding.qrContainer.id, 0f)
                    applyTo(mBinding.bg)
                }
                val offSet = AutoSizeUtils.dp2px(mActivity, 2f)
                // Only the top margin is set; horizontal margins are zeroed. With qc_point[1]=900
                // and scale 1.667, the margin is 540px minus twice the 2dp offset.
                it.setMargins(0, (qc_point[1].toFloat() / scale).toInt() - offSet * 2, 0, 0)
            }
        }
        //设置外部可触摸
        isOutsideTouchable = true
        // 设置非PopupWindow区域可触摸
        contentView.setOnTouchListener { v, event ->
            val top = contentView.findViewById<View>(R.id.cl_button)!!.top
            // The listener returns true, so it consumes every touch. An ACTION_UP above the top of
            // cl_button closes the popup, while touches on the button area do not.
            if (event.action == MotionEvent.ACTION_UP && event.y.toInt() < top) dismiss()
            true
        }
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置PopupWindow弹出窗体可点击
        isFocusable = true
        // 设置PopupWindow弹出窗体动画效果
        animationStyle = R.style.AnimBottom
        //点击微信好友
        mBinding.llWxFriend.setOnClickListener {
            // 0 is sent for the friend button and 1 for the timeline button. Passing bg gives the
            // listener the whole composed image view.
            listener?.onShare(mBinding.bg, 0)
            dismiss()
        }
        //点击微信朋友圈
        mBinding.llWxTimeline.setOnClickListener {
            listener?.onShare(mBinding.bg, 1)
            dismiss()
        }
        //点击保存相册
        mBinding.llSave.setOnClickListener {
            val bitmap: Bitmap? = BitmapUtils.viewToBitmap(mBinding.bg)
            val fileName = if (sharePicType == SharePicType.NET_IMG)
                // NET_IMG reuses the last path segment of bgUrl as the file name, so
                // "img/share.png" becomes "share.png".
                bgUrl.split(Regex("/")).last()
            else "share_app_${System.currentTimeMillis()}.jpg"
            if (bitmap != null)
                // Saving does not dismiss the popup, unlike the share buttons.
                AlbumUtils.saveBitmapToAlbum(mActivity!!, bitmap, fileName)
            else Logger.log("bitmap must not be null")
        }
        //加载背景
        when (sharePicType) {
            SharePicType.LOCAL_IMG -> {
                mBinding.ivBg.setImageResource(bgResId)
            }
            SharePicType.NET_IMG -> {
                val imageLoader: ImageLoader = Coil.imageLoader(appContext)
                val request = ImageRequest.Builder(mBinding.ivBg.context)
                    .data(
                        if (bgUrl.startsWith("http://") || bgUrl.startsWith("https://")) bgUrl
                        else File(
                            bgUrl
                        )
                    )
                    .target(mBinding.ivBg)
                    .allowHardware(false)
                    .build()
                // enqueue is asynchronous, so the QR image set below can appear before the
                // background finishes loading.
                imageLoader.enqueue(request)
            }
        }
        // 设置二维码
        mBinding.ivQrCode.setImageBitmap(createQrCode(mActivity!!, qrContent, qrCodeSize))
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        //activity是当前页面的Activity
        if (!mActivity!!.isFinishing) {
            val dialogWindow = mActivity!!.window
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // An alpha of 0.7 on the host window dims the page behind the popup; dismiss sets it
            // back to 1.0.
            lp.alpha = 0.7f
            dialogWindow.attributes = lp
        }
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * The button handlers and the outside-tap handler all call this, so they restore the host
     * window's alpha unless the activity is finishing.
     */
    override fun dismiss() {
        //关闭pop重新设置透明度
        if (!mActivity!!.isFinishing) {
            val dialogWindow = mActivity!!.window
            val lp = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.alpha = 1.0f
            dialogWindow.attributes = lp
        }
        super.dismiss()
    }
}
