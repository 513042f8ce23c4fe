/*
 * The image is loaded through GlideImgManager into the card as soon as the window is built. The
 * save button does not fetch the URL again. It copies what the ImageView is drawing at that moment
 * into a bitmap and posts it on the default EventBus, where subscribers pick it up by its
 * "get_bitmap" text.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows an image (the group's QR code). Its save button posts the image as a MessageEvent "get_bitmap"
 * (the promotion page saves it to a file).
 */
public class ImagePopupWindow extends BasePopupWindow {

    private ImagePopupWindow(Build build) {
        super(build.context, R.layout.popup_image, build.animStyle);
        ImageView image = find(R.id.popup_image_img);
        GlideImgManager.loadImg(context, build.imageUrl, image);
        // clickThenDismiss closes the window before it runs this snapshot.
        clickThenDismiss(R.id.popup_image_save_click, () -> {
            // A view that has not been laid out reports 0 width or height, which
            // Bitmap.createBitmap rejects, so each side is at least 1 px.
            int width = Math.max(image.getWidth(), 1);
            int height = Math.max(image.getHeight(), 1);
            // The copy holds whatever the view shows at that moment, so a save pressed before the
            // image has finished loading captures a placeholder or an empty view.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            image.draw(new Canvas(bitmap));
            MessageEvent event = new MessageEvent(0, "get_bitmap");
            event.setBitmap(bitmap);
            EventBus.getDefault().post(event);
        });
        // The close button only closes the window.
        clickThenDismiss(R.id.popup_image_close_click, null);
    }

    public static class Build {
        private final Context context;
        private String imageUrl;
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        public Build setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public ImagePopupWindow builder() {
            return new ImagePopupWindow(this);
        }
    }
}
