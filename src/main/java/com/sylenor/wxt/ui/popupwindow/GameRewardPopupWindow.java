/*
 * The amount comes from the Build constructor, while the animation style and listener are optional
 * setters. The constructor fills in the amount and wires two buttons: one only closes the window,
 * the other closes it and then runs confirm.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * Asks a player without a game role to create one, for the reward it brings (role money): the button
 * runs the confirm listener.
 */
public class GameRewardPopupWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private GameRewardPopupWindow(Build build) {
        super(build.context, R.layout.pop_game_reward, build.animStyle);
        ((TextView) find(R.id.pop_money_txt)).setText(build.roleMoney + "元");
        clickThenDismiss(R.id.pop_close_click, null);
        // The null check and the method reference are both evaluated here, at construction. A
        // listener set on Build after builder() is therefore ignored, and with no listener the
        // button only closes the window.
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String roleMoney;
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context, String roleMoney) {
            this.context = context;
            this.roleMoney = roleMoney;
        }

        /**
         * 0, the default, keeps the platform animation.
         */
        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public GameRewardPopupWindow builder() {
            return new GameRewardPopupWindow(this);
        }
    }
}
