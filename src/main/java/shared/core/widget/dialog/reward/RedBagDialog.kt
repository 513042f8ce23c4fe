package shared.core.widget.dialog.reward

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.fenvanor.base.util.Logger
import com.fenvanor.youqutao.databinding.DialogReceiveRedBagBinding
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel
import com.fenvanor.youqutao.ui.slideview.widthdraw.level.WithDrawLevelRbActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.random.WithDrawRandomRedBagActivity

/**
 * The red bag the player gets: the level red bag the panel has just received (vm.receivedMoney),
 * or else a random red bag, which it receives on showing. A refused random bag closes it with the
 * server's reason. Its withdraw button opens the withdraw screen of that kind of bag.
 */
class RedBagDialog(private val context: Context) {

    private val binding = DialogReceiveRedBagBinding.inflate(LayoutInflater.from(context))

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(cancelable: Boolean, canceledOnTouchOutside: Boolean, vm: SlideViewViewModel) {
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val levelMoney = vm.receivedMoney.value
        vm.receivedMoney.value = null
        binding.tvWithdraw.setOnClickListener {
            dialog.dismiss()
            val screen = if (levelMoney != null) WithDrawLevelRbActivity::class.java else WithDrawRandomRedBagActivity::class.java
            context.startActivity(Intent(context, screen))
        }
        if (levelMoney != null) {
            binding.tvMoney.text = levelMoney
        } else {
            binding.tvMoney.text = ""
            vm.receiveRandomRedBag().invokeOnCompletion {
                when (val state = vm.randomRbResult.value) {
                    is ResultState.Success -> binding.tvMoney.text = state.data.addMoney
                    is ResultState.Error -> {
                        dialog.dismiss()
                        Logger.toast(state.error.errorMsg)
                    }
                    else -> {}
                }
            }
        }
        dialog.show()
    }
}
