/*
 * Builds the popup_introduce window with a title and body set through Build.setView, then wires
 * one OK button with no listener of its own. Both strings are read once in the constructor, so
 * setView has to come before builder().
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * A help text: its title and body, and a button that closes it.
 */
public class IntroducePopWindow extends BasePopupWindow {

    private IntroducePopWindow(Build build) {
        super(build.context, R.layout.popup_introduce, build.animStyle);
        ((TextView) find(R.id.introduce_title_txt)).setText(build.title);
        ((TextView) find(R.id.introduce_content_txt)).setText(build.content);
        clickThenDismiss(R.id.introduce_ok_click, null);
    }

    public static class Build {
        private final Context context;
        private String title;
        private String content;
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        /**
         * Takes the title and body together; if it is never called, both stay null when the
         * constructor writes them to the text views.
         */
        public Build setView(String title, String content) {
            this.title = title;
            this.content = content;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public IntroducePopWindow builder() {
            return new IntroducePopWindow(this);
        }
    }
}
