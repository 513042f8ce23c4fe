package d.b.a.h

import android.util.Log
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.androidId
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.model.BaseResponse
import com.fenvanor.youqutao.oaid
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reports app events (1: launch / activation) to the server for attribution, in the background. */
class ReportManager private constructor() {

    fun report(type: Int) {
        apiService.report(type, oaid(), androidId(), App.channel).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                Log.i("report", "reported $type: ${response.code()}")
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                Log.w("report", "report $type failed: $t")
            }
        })
    }

    companion object {
        private val instance = ReportManager()

        fun get() = instance
    }
}
