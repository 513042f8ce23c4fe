/*
 * Build only collects values; the private constructor reads them once to fill the text and wire
 * both buttons. Dimming, placement and showing come from BasePopupWindow.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * Asks the user to follow the official account: its name (the content) and a button that hands the
 * name to the copy listener.
 */
public class CopyNoPublicPopupWindow extends BasePopupWindow {

    public interface OnCopyListener {
        void onCopy(String text);
    }

    private CopyNoPublicPopupWindow(Build build) {
        super(build.context, R.layout.popup_copy_no_public, build.animStyle);
        ((TextView) find(R.id.copy_content_txt)).setText(build.content);
        // The window closes first and then onCopy receives the same content string shown in the
        // text; this is null if setContent was never called. build.listener is read at click time,
        // and a null listener makes the button only close the window.
        clickThenDismiss(R.id.copy_click, () -> {
            if (build.listener != null) build.listener.onCopy(build.content);
        });
        // The close button has no action and only closes the window.
        clickThenDismiss(R.id.copy_close_click, null);
    }

    public static class Build {
        private final Context context;
        private String content;
        private OnCopyListener listener;
        /**
         * The default of 0 leaves the platform animation in place, because the base class sets a
         * style only when the value is non-zero.
         */
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        public Build setContent(String content) {
            this.content = content;
            return this;
        }

        public Build setOnCopyListener(OnCopyListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * Each call makes a new window from the builder's current fields.
         */
        public CopyNoPublicPopupWindow builder() {
            return new CopyNoPublicPopupWindow(this);
        }
    }
}
