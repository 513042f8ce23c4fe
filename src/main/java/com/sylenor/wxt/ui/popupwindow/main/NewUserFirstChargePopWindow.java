/*
 * Builds the pop_new_user_first_charge window and wires a close button plus three buttons bound to
 * the Build's ConfirmClickListener. Its Build only takes a context and a listener.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * After a new player's first tier reward: the first-charge privileges. Go to charge
 * (confrimToToCharge), the game link (getGame) and the VIP group (intoGroup); each choice closes it.
 */
public class NewUserFirstChargePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confrimToToCharge();

        void getGame();

        void intoGroup();
    }

    private NewUserFirstChargePopWindow(Build build) {
        // The animation style is passed as the literal 0, since this Build has no setter for one.
        super(build.context, R.layout.pop_new_user_first_charge, 0);
        // Read once here: each method reference below is bound to this listener instance, and a
        // null listener leaves all three buttons with a null action.
        ConfirmClickListener l = build.listener;
        clickThenDismiss(R.id.pop_close_click, null);
        clickThenDismiss(R.id.pop_confirm_click, l == null ? null : l::confrimToToCharge);
        clickThenDismiss(R.id.pop_game_click, l == null ? null : l::getGame);
        clickThenDismiss(R.id.pop_group_click, l == null ? null : l::intoGroup);
    }

    public static class Build {
        private final Context context;
        private ConfirmClickListener listener;

        public Build(Context context) {
            this.context = context;
        }

        public Build setOnClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NewUserFirstChargePopWindow builder() {
            return new NewUserFirstChargePopWindow(this);
        }
    }
}
