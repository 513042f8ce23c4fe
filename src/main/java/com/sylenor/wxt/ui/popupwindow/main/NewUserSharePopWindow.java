/*
 * Builds the pop_new_user_share window with a close button and a confirm button; only confirm
 * reaches the Build's listener, which the constructor reads once.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * After the first lucky draw: share with friends; the button runs the confirm listener.
 */
public class NewUserSharePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private NewUserSharePopWindow(Build build) {
        super(build.context, R.layout.pop_new_user_share, build.animStyle);
        clickThenDismiss(R.id.pop_close_click, null);
        // build.listener::confirm would throw on a null listener at this point, which is why the
        // null case is checked first and passes a null action instead.
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context) {
            this.context = context;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NewUserSharePopWindow builder() {
            return new NewUserSharePopWindow(this);
        }
    }
}
