/*
 * Fragment with a start button that opens MqtCenGameActivity and a video button that switches its
 * own icon between on and off each time it is tapped.
 */
package com.fenvanor.gamesdk.ui.fragment

import android.content.Intent
import android.view.View

import com.fenvanor.base.base.BaseFragment
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.FragmentMqtGameBinding
import com.fenvanor.gamesdk.ui.activity.MqtCenGameActivity

class MqtGameFragment : BaseFragment<FragmentMqtGameBinding>() {

    override fun getLayoutId() = R.layout.fragment_mqt_game

    override fun init() {
    }

    override fun setClickListener() {
        getBinding().startClick.setOnClickListener {
            onCenterClick(it)

        }
        getBinding().vedioAction.setOnClickListener {
            onVideoToggleClick(it)

        }
    }

    private fun onCenterClick(view: View) {
        startActivity(Intent(context, MqtCenGameActivity::class.java))

    }

    /**
     * 1 means the on icon is shown and 0 the off icon; each tap flips the value and sets the
     * matching drawable.
     */
    var videoState = 1
    private fun onVideoToggleClick(view: View) {
        if (videoState == 1) {
            videoState = 0
            getBinding().vedioAction.setImageResource(R.drawable.video_action_off)
        } else {
            videoState = 1
            getBinding().vedioAction.setImageResource(R.drawable.video_action_on)
        }
    }

    override fun initData() {
    }

    companion object factory {
        fun newInstance(): MqtGameFragment {
            return MqtGameFragment()
        }
    }

}
