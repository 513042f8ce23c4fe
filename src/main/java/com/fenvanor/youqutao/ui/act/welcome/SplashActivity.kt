/*
 * Decides the launch path from the bundled assets config.json and, once allowed, stores the device
 * OAID and moves on to WelcomeActivity. onCreate registers on EventBus and passes the file to
 * handleConfig, which fills the App fields. When dltype is 1, handleConfig shows a CenterPopView
 * that back presses and outside taps cannot dismiss, and waits for a Boolean in onMessageEvent;
 * otherwise it goes straight on as if true had arrived. Going on means saving the OAID and
 * starting UploadHelper, or, without OAID support, checkOaidAndNavigate. Each route into
 * WelcomeActivity reports event 1 and finishes this screen after a delay. Without
 * SUPPORT_DY_UPLOAD, those routes first re-read config.json through applyConfig.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.fenvanor.base.ext.getAppDeviceInfo
import com.fenvanor.youqutao.App
import com.fenvanor.base.appContext
import com.fenvanor.youqutao.saveOaid
import com.fenvanor.youqutao.ui.dilaog.CenterPopView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylenor.wxt.R

import app.core.sdk.helper.ChannelConfig
import d.b.c.AppConfig
import d.b.c.l.ConfigLoader
import d.b.c.l.OaidCallback
import d.b.c.l.OaidManager
import d.b.c.l.UploadHelper
import lib.report.event.Reporter
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

class SplashActivity : AppCompatActivity(), OaidCallback {


    /**
     * OaidCallback entry point: records the OAID, then navigates. With SUPPORT_DY_UPLOAD it waits
     * 2000 ms; otherwise it goes through applyConfig and its 200 ms wait.
     */
    override fun onIdsValid(idSupplier: String?) {
        Log.i("oaid", "successs $idSupplier")

        // A non-null supplier value is saved as is; on null, getOAID is used only when supportedOAID holds.
        if (idSupplier != null) {
            saveOaid(idSupplier)
            OaidManager.get().oaid = idSupplier
        } else {
            if (DeviceID.supportedOAID(appContext)) {
                val oaid = DeviceIdentifier.getOAID(appContext)
                saveOaid(oaid)
                OaidManager.get().oaid = DeviceIdentifier.getOAID(appContext)
            } else {
                Log.i("oaid", "error--->oaid")
            }
        }


        // Runs whatever idSupplier was, so when supportedOAID holds, OaidManager ends up with getOAID's
        // value.
        if (DeviceID.supportedOAID(appContext)) {
            val oaid = DeviceIdentifier.getOAID(appContext)
            Log.i("oaid", oaid)
            OaidManager.get().oaid = DeviceIdentifier.getOAID(appContext)
        } else {
            Log.i("oaid", "error--->oaid")
        }

        Log.i("oaid", "error--->oaid:---> ${OaidManager.get().oaid}")




        //读取assets中的Config文件中数据
        if (AppConfig.SUPPORT_DY_UPLOAD) {
            // lifecycleScope cancels this launch if the activity is destroyed during the delay,
            // and WelcomeActivity then does not open.
            lifecycleScope.launch(context = Dispatchers.Main) {
                delay(2000)
                val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)

                startActivity(intent)
                Reporter.get().report(1);
                finish()
            }

        }else{
            assets.open("config.json").bufferedReader().use { reader ->
                val json = reader.readText()


                applyConfig(json)
            }

        }

    }


    /**
     * Re-parses config.json into App like handleConfig, but skips dltype, may override the version
     * name and then navigates. Example: with "versionameopen":"0", App.versionName ends as the
     * fixed literal whatever "versioname" held; with "1" the file's value stays.
     */
    fun applyConfig(json: String) {
        Log.i("assets", json)
        val loader = ConfigLoader()

        val type = object : TypeToken<HashMap<String, String>>() {}.type

        // A parse failure is caught and gives null, but the !! reads below then throw
        // NullPointerException, so unreadable JSON still stops here.
        val config: HashMap<String, String>? =
            try {

                Gson().fromJson<HashMap<String, String>>(json, type)
            } catch (e: Exception) {

                println("try exception," + e.message)
                null
            }


        // Each key below must exist. isrepalcegameurl and dygs must also hold integer text such as
        // "1", or toInt throws NumberFormatException.
        App.dChannel = config?.get("dChannel")!!
        App.channel = config?.get("channel")!!
        App.awyChannel = config?.get("awyChannel")!!

        App.versionName = config?.get("versioname")!!
        App.versionNameOpen = config?.get("versionameopen")!!


        App.hostD = config?.get("host_d")!!
        App.hostUrl = config?.get("hosturl")!!
        App.gameUrl = config?.get("gameurl")!!
        App.isReplaceGameUrl = config?.get("isrepalcegameurl")!!.toString().toInt()
        App.dyGs = config?.get("dygs")!!.toString().toInt()


        Log.i("versiontag", "versionname---> ${App.versionName} ---> 40.0.2")


        if (App.versionNameOpen != "1") {
            App.versionName = "40.0.2"
        }


        Log.i("chinanlassets", App.channel)




        lifecycleScope.launch(context = Dispatchers.Main) {
            delay(200)


            val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)

            startActivity(intent)
            Reporter.get().report(1);
            finish()

        }
    }


    override fun finish() {
        super.finish()
        EventBus.getDefault().unregister(this)
    }

    /** Also when destroyed without finish, e.g. on a configuration change. */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 检查 OAID 并跳转到 WelcomeActivity
     */
    fun checkOaidAndNavigate() {
        // The OAID is saved only when supportedOAID holds; navigation follows either way.
        if (DeviceID.supportedOAID(appContext)) {
            val oaid = DeviceIdentifier.getOAID(appContext)
            saveOaid(oaid)
        } else {
            Log.i("oaid", "error--->oaid")
        }

        // Same branch as in onIdsValid, but it waits only 200 ms before opening WelcomeActivity.
        if (AppConfig.SUPPORT_DY_UPLOAD) {
            lifecycleScope.launch(context = Dispatchers.Main) {
                delay(200)
                val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)

                startActivity(intent)
                Reporter.get().report(1);
                finish()
            }

        }else{
            assets.open("config.json").bufferedReader().use { reader ->
                val json = reader.readText()


                applyConfig(json)
            }

        }

    }


    /**
     * Called from onCreate with the raw asset text. It sets the same App fields as applyConfig
     * plus dlType, then either shows the popup or continues directly.
     */
    fun handleConfig(json: String) {
        Log.i("assets", json)
        val loader = ConfigLoader()

        val type = object : TypeToken<HashMap<String, String>>() {}.type

        val config: HashMap<String, String>? =
            try {

                Gson().fromJson<HashMap<String, String>>(json, type)
            } catch (e: Exception) {

                println("try exception," + e.message)
                null
            }


        App.dChannel = config?.get("dChannel")!!
        App.channel = config?.get("channel")!!
        App.awyChannel = config?.get("awyChannel")!!

        App.versionName = config?.get("versioname")!!
        App.versionNameOpen = config?.get("versionameopen")!!


        App.hostD = config?.get("host_d")!!
        App.hostUrl = config?.get("hosturl")!!
        App.gameUrl = config?.get("gameurl")!!
        App.isReplaceGameUrl = config?.get("isrepalcegameurl")!!.toString().toInt()
        App.dyGs = config?.get("dygs")!!.toString().toInt()

        // Example: "dltype":"1" shows the popup and waits for onMessageEvent; "0" or any other
        // integer continues at once; non-numeric text throws.
        App.dlType = config?.get("dltype")!!.toString().toInt()

        //为1时显示弹窗
        if (App.dlType == 1) {
            // Back presses and outside taps cannot dismiss this popup; in this class only
            // onMessageEvent moves on from here.
            com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CenterPopView(this))
                .show()
        } else {
            // Same sequence as onMessageEvent(true). Without supportedOAID, checkOaidAndNavigate only logs
            // and then navigates.
            ChannelConfig.channel = "wxt"
            if (DeviceID.supportedOAID(appContext)) {
                val oaid = DeviceIdentifier.getOAID(appContext)
                saveOaid(oaid)

                startUpload()
            } else {
                checkOaidAndNavigate()
            }
        }
    }

    /**
     * Builds a new UploadHelper on each call and starts it with this activity and
     * getAppDeviceInfo.
     */
    fun startUpload() {
        val helper = UploadHelper(this)
        helper.start(this, getAppDeviceInfo(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_common2)

        // Registered before handleConfig, so a Boolean posted while the popup is up reaches
        // onMessageEvent; finish and onDestroy both unregister.
        EventBus.getDefault().register(this)



        // config.json must exist in assets; use closes the reader even if handleConfig throws.
        assets.open("config.json").bufferedReader().use { reader ->
            val json = reader.readText()
            handleConfig(json)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(agreed: Boolean?) {
        // Only true continues; false or null closes the splash without navigating.
        if (agreed == true) {
            ChannelConfig.channel = "wxt"
            if (DeviceID.supportedOAID(appContext)) {
                val oaid = DeviceIdentifier.getOAID(appContext)
                saveOaid(oaid)
                startUpload()
            } else {
                checkOaidAndNavigate()
            }
        } else {
            finish()
        }
    }
}
