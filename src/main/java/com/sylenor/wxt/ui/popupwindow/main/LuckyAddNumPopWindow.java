/*
 * Builds the pop_lucky_add_num window and binds its three buttons, the close one included, to the
 * Build's AddNumClickListener. The listener is read once in the constructor. Without one, every
 * button is registered with a null action, so none of the callbacks runs.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * More lucky-wheel draws: by watching a video (onSeeVideo) or by inviting a friend (onInvateFriend);
 * closing it tells close. Each choice closes the pop-up.
 */
public class LuckyAddNumPopWindow extends BasePopupWindow {

    private LuckyAddNumPopWindow(Build build) {
        super(build.context, R.layout.pop_lucky_add_num, build.animStyle);
        Build.AddNumClickListener l = build.listener;
        clickThenDismiss(R.id.pop_video_click, l == null ? null : l::onSeeVideo);
        clickThenDismiss(R.id.pop_invite_click, l == null ? null : l::onInvateFriend);
        // Unlike most sibling windows, the close button reports to the listener too, so the page
        // learns when the user backs out without choosing.
        clickThenDismiss(R.id.pop_close_click, l == null ? null : l::close);
    }

    public static class Build {
        private final Context context;
        private int animStyle;
        private AddNumClickListener listener;

        /**
         * Declared inside Build, so callers refer to it as Build.AddNumClickListener.
         */
        public interface AddNumClickListener {
            void onSeeVideo();

            void onInvateFriend();

            void close();
        }

        public Build(Context context) {
            this.context = context;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Build setOnAddNumClickListener(AddNumClickListener listener) {
            this.listener = listener;
            return this;
        }

        public LuckyAddNumPopWindow builder() {
            return new LuckyAddNumPopWindow(this);
        }
    }
}
