/*
 * Shows a share sheet whose cover-flow pager holds one image loaded from a URL, and sends that
 * image through WXShare when either of two share targets is tapped. show(String) rebuilds the page
 * list and clears the cached bitmap. On the first tap after that, sharImager takes the bitmap from
 * the first page's drawable, caches it, and reuses it for later taps. startTime is public and
 * records when the latest share was sent.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.ui.custom.viewpager.CoverFlowViewPager;
import com.sylenor.wxt.wxapi.WXShare;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SharDialog {
    GameBonusContract view;
    private Context context;
    private OnOkClickListener onOkClickListener;
    Dialog dialog;
    ImageView iv_close, ds_erweima, ds_iv_wechar, ds_iv_friend;
    CoverFlowViewPager share_them_vp;
    RelativeLayout ds_cl_share;
    TextView ds_tv_wechar, ds_tv_friend;
    View ds_view_wechar, ds_view_friend;

    public SharDialog(Context context, GameBonusContract view) {
        this.view = view;
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.shardilog);
        iv_close = dialog.findViewById(R.id.iv_close);
        share_them_vp = dialog.findViewById(R.id.share_them_vp);
        ds_erweima = dialog.findViewById(R.id.ds_erweima);
        ds_cl_share = dialog.findViewById(R.id.ds_cl_share);
        ds_iv_wechar = dialog.findViewById(R.id.ds_iv_wechar);
        ds_tv_wechar = dialog.findViewById(R.id.ds_tv_wechar);
        ds_iv_friend = dialog.findViewById(R.id.ds_iv_friend);
        ds_tv_friend = dialog.findViewById(R.id.ds_tv_friend);

        ds_view_wechar = dialog.findViewById(R.id.ds_view_wechar);
        ds_view_friend = dialog.findViewById(R.id.ds_view_friend);

        iv_close.setOnClickListener(v -> dismiss());
        ds_view_wechar.setOnClickListener(v -> sharImager(1));
        ds_view_friend.setOnClickListener(v -> sharImager(2));

    }

    /**
     * Filled on the first successful share and reset by show(String), so a newly loaded image
     * replaces the old one.
     */
    Bitmap bitmap = null;
    /**
     * Pages handed to share_them_vp; the drawable of index 0 is the image that gets shared.
     */
    List<View> views = new ArrayList<>();

    /**
     * form 1 passes false and form 2 passes true to shareImgMessage. Any other value sends nothing
     * and leaves startTime unchanged. If there are no pages, or the first page does not yet hold a
     * BitmapDrawable, the method returns without sending.
     */
    private void sharImager(int form) {
        if (bitmap == null) {
            // Nothing is sent until the code image has loaded.
            if (views.isEmpty() || !(((ImageView) views.get(0)).getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            bitmap = ((BitmapDrawable) (((ImageView) views.get(0)).getDrawable())).getBitmap();
        }
        if (form == 1) {
            startTime = new Date();
            WXShare.getInstance().shareImgMessage(false, bitmap);
        } else if (form == 2) {
            startTime = new Date();
            WXShare.getInstance().shareImgMessage(true, bitmap);
        }
    }

    /**
     * Set just before each share call and null until the first one.
     */
    public Date startTime;

    public void show() {
        dialog.show();
    }

    public void show(String erweima) {
        views.clear();
        bitmap = null;
        // The loop runs exactly once, so the pager always gets a single page.
        for (int i = 0; i < 1; i++) {
            ImageView iv = new ImageView(context);
            GlideImgManager.loadRoundImg(context, erweima, iv, 5);
            views.add(iv);
        }
        share_them_vp.setViewList(views);
        // Page changes need no handling because there is only one page.
        share_them_vp.setOnPageSelectListener(index -> {
        });
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public SharDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
