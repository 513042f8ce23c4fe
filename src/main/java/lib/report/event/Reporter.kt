package lib.report.event

import android.util.Log
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.androidId
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.model.BaseResponse
import com.fenvanor.youqutao.oaid
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the app's attribution events to the server in the background, each with the device's
 * OAID, Android id and channel: 1 launch / activation, 2 a game level reached, 3 a paid order.
 */
object Reporter {

    fun get(): Reporter = this

    fun report(type: Int) {
        send(type, apiService.report(type, oaid(), androidId(), App.channel))
    }

    fun reportGameLevel(level: Int) {
        event(2, mapOf("level" to level.toString()))
    }

    /**
     * A paid order: id is the order's type, skuId its title, game the pay channel and totalPrice the
     * amount in yuan.
     */
    fun reportPayment(
        id: String?,
        skuId: String?,
        orderId: String?,
        quantity: Int,
        game: String,
        currency: String,
        purchaseSuccess: Boolean,
        totalPrice: Int
    ) {
        event(
            3, mapOf(
                "content_type" to id.orEmpty(),
                "content_name" to skuId.orEmpty(),
                "order_no" to orderId.orEmpty(),
                "num" to quantity.toString(),
                "pay_channel" to game,
                "currency" to currency,
                "is_success" to purchaseSuccess.toString(),
                "amount" to totalPrice.toString()
            )
        )
    }

    private fun event(type: Int, fields: Map<String, String>) {
        val all = mapOf(
            "type" to type.toString(), "oaid" to oaid(), "android_id" to androidId(), "channel" to App.channel
        ) + fields
        send(type, apiService.reportEvent(all))
    }

    private fun send(type: Int, call: Call<BaseResponse<Any>>) {
        call.enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                Log.i("report", "reported $type: ${response.code()}")
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                Log.w("report", "report $type failed: $t")
            }
        })
    }
}
