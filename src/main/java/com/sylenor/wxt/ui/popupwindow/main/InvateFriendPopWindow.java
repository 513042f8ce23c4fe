/*
 * Builds the popup_invate_friend window, showing the Build's lines one per row and wiring a
 * confirm button and a close button. Unlike its siblings, the constructor is public and takes a
 * PopupWindow.OnDismissListener. builder() passes null for it, so a dismiss listener is set only
 * by calling the constructor directly.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

import java.util.List;

/**
 * Invites to invite friends: the gift's lines (none before they are loaded) and a button to invite.
 * Built with a dismiss listener, that hears it close.
 */
public class InvateFriendPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    public InvateFriendPopWindow(Build build, PopupWindow.OnDismissListener onDismissListener) {
        // The lines are joined with newlines, so ["A", "B"] becomes "A\nB" on two rows, while a
        // null or empty list leaves the text empty.
        super(build.context, R.layout.popup_invate_friend, build.animStyle);
        ((TextView) find(R.id.invate_lines_txt)).setText(build.lines == null ? "" : TextUtils.join("\n", build.lines));
        clickThenDismiss(R.id.invate_confirm_click, build.listener == null ? null : build.listener::onConfirm);
        clickThenDismiss(R.id.invate_close_click, null);
        // Called after the buttons are wired, with the caller's listener as given, including the
        // null from builder().
        setOnDismissListener(onDismissListener);
    }

    public static class Build {
        private final Context context;
        private final List<String> lines;
        private ConfirmClickListener listener;
        private int animStyle;

        public Build(Context context, List<String> lines) {
            this.context = context;
            this.lines = lines;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public InvateFriendPopWindow builder() {
            return new InvateFriendPopWindow(this, null);
        }
    }
}
