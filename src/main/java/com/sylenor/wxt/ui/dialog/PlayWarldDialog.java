/*
 * Dialog from the playwarlddialog layout with two display modes. show(GameVideoPopupBean) fills
 * the two count texts, and show(NativeUnifiedADData, String) loads an image into extra_img and
 * binds a native ad to ad_container so taps on that image count as ad clicks. Both modes hide
 * b_view. The close view posts ADDataDestroyBean on the default EventBus before dismissing, while
 * vedio_ok_click only dismisses. Fields declared lower in the class are still assigned in the
 * constructor, which Java allows regardless of declaration order.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.ADDataDestroyBean;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.imgloader.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayWarldDialog {
    Dialog dialog;
    private RelativeLayout iv_add;
    private Context context;
    private OnOkClickListener onOkClickListener;
    private TextView c_num_txt;
    private TextView v_num_txt;

    public PlayWarldDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.playwarlddialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        c_num_txt = dialog.findViewById(R.id.c_num_txt);
        v_num_txt = dialog.findViewById(R.id.v_num_txt);
        extra_img = dialog.findViewById(R.id.extra_img);
        ad_container = dialog.findViewById(R.id.ad_container);
        vedio_ok_click = dialog.findViewById(R.id.vedio_ok_click);
        b_view = dialog.findViewById(R.id.b_view);
        iv_add.setOnClickListener(v -> {
            // Posts an ADDataDestroyBean event for subscribers before closing; vedio_ok_click
            // closes without posting it.
            EventBus.getDefault().post(new ADDataDestroyBean());
            dismiss();
        });
        vedio_ok_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    public void show() {
        dialog.show();
    }

    public void show(GameVideoPopupBean vp_info) {
        // getCount feeds v_num_txt and getNum feeds c_num_txt; appending an empty string makes
        // setText receive text.
        v_num_txt.setText(vp_info.getCount() + "");
        c_num_txt.setText(vp_info.getNum() + "");

        // Hiding b_view here as well means both show overloads leave it gone.
        b_view.setVisibility(View.GONE);

        dialog.show();
    }

    ImageView extra_img;

    NativeAdContainer ad_container;


    ImageView vedio_ok_click;
    LinearLayout b_view;

    /**
     * key is passed to GlideImgManager.loadRoundImg as the image source, with a corner value of 8.
     */
    public void show(NativeUnifiedADData adData, String key) {
        b_view.setVisibility(View.GONE);
        extra_img.setVisibility(View.VISIBLE);
        GlideImgManager.loadRoundImg(context, key, extra_img, 8);

        // 可点击的控件区域

        List<View> clickViews = new ArrayList<>();
        // Only extra_img is registered, so only taps on that image are reported as ad clicks.
        clickViews.add(extra_img);

// 如果需要监听点击事件，设置NativeADEventListener
        adData.bindAdToView(context, ad_container, null, clickViews);

        // The listener only logs exposure, clicks, errors and status changes; nothing here
        // dismisses the dialog or notifies the caller.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d("onadloaded", "广告曝光");
            }

            @Override
            public void onADClicked() {
                Log.d("onadloaded", "广告被点击");
            }

            @Override
            public void onADError(AdError error) {
                Log.d("onadloaded", "错误回调 error code :" + error.getErrorCode()
                        + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Log.d("onadloaded", "广告状态变化");
            }
        });
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public PlayWarldDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;

    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
