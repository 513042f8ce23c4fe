/*
 * Sets up app-wide services once per process: the instance initializer registers
 * SmartRefreshLayout defaults, attachBaseContext installs MultiDex, and onCreate stores the static
 * instance, tracks activities, creates an app-scoped ViewModelStore with its EventViewModel,
 * builds Gson, and starts MMKV and AutoSize. The class is also the ViewModelStoreOwner for
 * app-level view models and Coil's image loader factory. The companion fields and the store are
 * lateinit, so reading them before onCreate throws.
 */
package com.fenvanor.base

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import coil.util.CoilUtils

import com.fenvanor.base.ext.ActivityStack
import com.fenvanor.base.viewmodel.EventViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

open class BaseApplication : Application(), ViewModelStoreOwner ,ImageLoaderFactory{
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private lateinit var mAppViewModelStore: ViewModelStore

    // Default header and footer for every SmartRefreshLayout
    init {
        // This runs when the instance is constructed, before onCreate, so the creators are in
        // place before any activity inflates a refresh layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.refresh_header_primary, android.R.color.white)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    companion object {
        lateinit var instance: BaseApplication
        lateinit var eventInstance: EventViewModel
        /**
         * The MapTypeAdapter is registered for Map<String, *>, so maps parsed with that type go
         * through the adapter.
         */
        lateinit var gson: Gson
    }
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .availableMemoryPercentage(0.25)
            .bitmapPoolPercentage(0.25)
            .allowHardware(false)
            .crossfade(200)
            .okHttpClient(object :  Function0<OkHttpClient>{
                // Coil calls this to build its client. The per-host limit is raised to the overall
                // limit (OkHttp defaults are 5 and 64), so up to 64 images from one host can load
                // at once, using Coil's default disk cache.
                override fun invoke(): OkHttpClient {
                    val dispatcher = Dispatcher()
                    dispatcher.maxRequestsPerHost = dispatcher.maxRequests
                    return okhttp3.OkHttpClient.Builder().cache(CoilUtils.createDefaultCache(this@BaseApplication)).dispatcher(dispatcher).build()
                }
            })
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This must run before onCreate, so classes in secondary dex files can load on older
        // platforms.
        MultiDex.install(this)
    }

    fun getViewModelFactory(): ViewModelProvider.Factory {
        // The factory is created on the first call and reused afterwards.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(
                this
            )
        }
        return viewModelFactory!!
    }

    /**
     * Each call builds a new provider over the same store and factory, so get() returns the same
     * ViewModel for a given class.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(
            this,
            getViewModelFactory()
        )
    }

    fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance()
            .setLog(false)
            .setUseDeviceSize(true)
            .setCustomFragment(true)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any, activity: Activity) {
                }

                override fun onAdaptAfter(target: Any, activity: Activity) {
                }
            })
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityStack)
        // The store must exist before the provider is used on the next line, since the provider
        // reads it through getViewModelStore.
        mAppViewModelStore = ViewModelStore()
        eventInstance = getAppViewModelProvider().get(EventViewModel::class.java)

        gson = GsonBuilder().registerTypeAdapter(MapTypeToken().type, MapTypeAdapter()).create()
        MMKV.initialize(this)
        initAutoSize()
    }
}
