package shared.core.widget.dialog.redbag.level

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.fenvanor.youqutao.databinding.DialogLevelRbOpenBinding

/**
 * The level red bag's open dialog. Before the video it offers "watch a video to double" (onVideo)
 * where canDouble, and "receive directly" (onDirect); after the video (afterVideo) only "receive",
 * which calls onDirect. Closing it with back or outside calls onClose.
 */
class LevelRbOpenDialog(context: Context) {

    private val binding = DialogLevelRbOpenBinding.inflate(LayoutInflater.from(context))

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(
        cancelable: Boolean,
        afterVideo: Boolean,
        canDouble: Boolean,
        money: String,
        onVideo: () -> Unit,
        onDirect: () -> Unit,
        onClose: () -> Unit
    ) {
        val offerVideo = canDouble && !afterVideo
        binding.tvTitle.text = if (afterVideo) "翻倍成功" else "等级红包"
        binding.tvMoney.text = money
        binding.ivFb.visibility = if (offerVideo) View.VISIBLE else View.GONE
        binding.tvDirectlyReceive.visibility = if (offerVideo) View.VISIBLE else View.GONE
        binding.tvReceive.text = if (offerVideo) "看视频翻倍领取" else "立即领取"
        binding.tvReceive.setOnClickListener {
            dialog.dismiss()
            if (offerVideo) onVideo() else onDirect()
        }
        binding.tvDirectlyReceive.setOnClickListener {
            dialog.dismiss()
            onDirect()
        }
        dialog.setCancelable(cancelable)
        dialog.setOnCancelListener { onClose() }
        dialog.show()
    }
}
