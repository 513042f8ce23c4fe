/*
 * Builds the pop_group window, hands the image view to GlideImgManager with the Build's imageUrl,
 * and wires a close button and a confirm button. The Build collects the context, URL, animation
 * style and listener in any order, and reads them only when builder() runs the constructor.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The VIP QQ group's QR code (setImageUrl); the button (save it) runs the confirm listener.
 */
public class GroupPopupWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private GroupPopupWindow(Build build) {
        super(build.context, R.layout.pop_group, build.animStyle);
        // imageUrl stays null unless setImageUrl was called before builder(); the URL is passed on
        // as is, with no check here.
        GlideImgManager.loadImg(build.context, build.imageUrl, find(R.id.pop_img));
        clickThenDismiss(R.id.pop_close_click, null);
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private String imageUrl;
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context) {
            this.context = context;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Must come before builder(), because the URL is only read while the window is being
         * built.
         */
        public Build setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public GroupPopupWindow builder() {
            return new GroupPopupWindow(this);
        }
    }
}
