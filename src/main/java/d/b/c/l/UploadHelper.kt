package d.b.c.l

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvanor.youqutao.androidId
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.model.BaseResponse
import app.core.sdk.helper.ChannelConfig
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uploads the device's info with its OAID to the server, then tells the callback on the main thread,
 * whether the upload went through or not, so the launch goes on either way.
 */
class UploadHelper(private val context: Context) {

    fun start(callback: OaidCallback, deviceInfo: Any?) {
        val oaid = if (DeviceID.supportedOAID(context)) DeviceIdentifier.getOAID(context) else null
        val info = hashMapOf(
            "oaid" to (oaid ?: ""),
            "android_id" to androidId(),
            "channel" to ChannelConfig.channel,
            "device" to deviceInfo
        )
        val main = Handler(Looper.getMainLooper())
        apiService.uploadDevice(info).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                Log.i("upload", "device info uploaded: ${response.code()}")
                main.post { callback.onIdsValid(oaid) }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                Log.w("upload", "device info not uploaded: $t")
                main.post { callback.onIdsValid(oaid) }
            }
        })
    }
}
