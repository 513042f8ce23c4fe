/*
 * Builds the pop_scraping_card_success window, writing a prize text and a drawable resource id
 * from the Build, and wires a close button and a confirm button. The Build collects the text,
 * image, animation style and listener in any order. All are read once when builder() runs the
 * constructor, so later calls on the Build do not change a built window.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * A lucky-draw prize: its text and picture (setWindowData); the button runs the confirm listener.
 */
public class ScrapingCardSuccessPopupWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private ScrapingCardSuccessPopupWindow(Build build) {
        super(build.context, R.layout.pop_scraping_card_success, build.animStyle);
        ((TextView) find(R.id.pop_text_txt)).setText(build.text);
        ((ImageView) find(R.id.pop_img)).setImageResource(build.imageRes);
        clickThenDismiss(R.id.pop_close_click, null);
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private String text;
        private int imageRes;
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context) {
            this.context = context;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets the text and image together; imageRes is an Android resource id handed to
         * setImageResource.
         */
        public Build setWindowData(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
            return this;
        }

        /**
         * In this Build the setter is named setWindowAnimStyle, not setPopupWindowAnimStyle as in
         * the other builders.
         */
        public Build setWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public ScrapingCardSuccessPopupWindow builder() {
            return new ScrapingCardSuccessPopupWindow(this);
        }
    }
}
