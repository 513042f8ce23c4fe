package lib.report.event

import android.util.Log

/**
 * The app's conversion reports for ad attribution: activation, the game level reached and paid
 * orders. No attribution SDK is on hand here, so each event is written to the log under the tag
 * "report", one line per event.
 */
object Reporter {
    private const val TAG = "report"

    fun get(): Reporter = this

    /** Activation and launch reports; 1 is the first start. */
    fun report(type: Int) {
        Log.i(TAG, "active type=$type")
    }

    fun reportGameLevel(level: Int) {
        Log.i(TAG, "update_level level=$level")
    }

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
        Log.i(
            TAG,
            "purchase type=$id name=$skuId order=$orderId num=$quantity channel=$game currency=$currency success=$purchaseSuccess amount=$totalPrice"
        )
    }
}
