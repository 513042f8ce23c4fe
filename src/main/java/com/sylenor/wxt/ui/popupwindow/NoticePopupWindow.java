/*
 * Unlike the other pop-ups, the constructor here is public and takes the dismiss listener
 * directly. builder() passes null for it, so a caller who needs the listener either calls the
 * constructor or calls setOnDismissListener afterwards.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * The server's notice: its text and an OK button. The listener hears that it was closed.
 */
public class NoticePopupWindow extends BasePopupWindow {

    public NoticePopupWindow(Build build, PopupWindow.OnDismissListener onDismissListener) {
        super(build.context, R.layout.popup_notice, build.animStyle);
        ((TextView) find(R.id.notice_content_txt)).setText(build.content);
        // The OK button only closes the window.
        clickThenDismiss(R.id.notice_ok_click, null);
        // PopupWindow calls this listener on every dismissal, including a tap on the dim when the
        // window was shown with showPopupWindow. Passing null leaves no listener.
        setOnDismissListener(onDismissListener);
    }

    public static class Build {
        private final Context context;
        private String content;
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        public Build setContent(String content) {
            this.content = content;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public NoticePopupWindow builder() {
            // This path always starts with no dismiss listener.
            return new NoticePopupWindow(this, null);
        }
    }
}
