/*
 * Shows a dialog holding a single feed ad from the KsAdSDK. show displays the kscoinnodialog
 * layout, then posts to main_l so the ad request runs after layout and can use the measured width.
 * requestAd shows a loading dialog, asks the SDK load manager for one feed ad, and on success puts
 * its view into feed_container; the error, empty and success paths each close the loading dialog.
 * Ad clicks are forwarded to the caller's ExpressInteractionListener, and a dislike dismisses this
 * dialog.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.sylenor.wxt.R;
import com.sylenor.wxt.ad.native_interaction.ExpressInteractionListener;
import com.sylenor.wxt.ui.dialog.adapter.FeedListAdapter;

import java.util.List;

public class KsAdNoDialog {
    Dialog dialog;
    private Context context;
    /**
     * Built in the constructor and rebuilt in requestAd when its inner dialog is gone.
     */
    private LoadingDialog loadingDialog;
    FrameLayout feed_container;
    private FeedListAdapter mFeedListAdapter;
    private List<KsFeedAd> mFeedList;
    LinearLayout main_l;
    public KsAdNoDialog(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog.Build(context).setLoadingText(R.string.loading).build();
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.kscoinnodialog);
        feed_container = dialog.findViewById(R.id.feed_container);
        main_l = dialog.findViewById(R.id.main_l);

    }

    public void show(ExpressInteractionListener listener) {
        dialog.show();
        // Posting defers the request until main_l has been laid out; read right after show, its
        // measured width would still be 0.
        main_l.post(new Runnable() {
            @Override
            public void run() {
                Log.i("hahlaile-->width ", main_l.getMeasuredWidth() + "");
                requestAd(main_l.getMeasuredWidth(), listener);
            }
        });
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void requestAd(int width, ExpressInteractionListener listener) {
        // Recreates the loading dialog when getmDialog returns null, so showLoadingDialog2 below
        // has a dialog to show.
        if (loadingDialog.getmDialog() == null) {
            loadingDialog = new LoadingDialog.Build(context).setLoadingText(R.string.loading).build();
        }
        loadingDialog.showLoadingDialog2();
        // Requests exactly one ad sized to main_l's width, so the returned feed view fits the
        // dialog content.
        KsScene scene = new KsScene.Builder(Long.parseLong("0000000000")).
                width(width)
                .adNum(1) //请求信息流广告数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismissLoadingDialog();
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty result is handled like an error: only the loading dialog closes,
                // and the container keeps whatever it already held.
                if (list == null || list.isEmpty()) {
                    loadingDialog.dismissLoadingDialog();
                    return;
                }
                KsFeedAd ks_ad = list.get(0);
                // Video ads start muted and do not auto-play on mobile data.
                ks_ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(false).build());
                ks_ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // Forwards the click to the caller's listener with no view and the fixed
                        // value 1.
                        listener.onAdClicked(null, 1);
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onDislikeClicked() {
                        // 此广告不再接收，通常在点击不喜欢并选择关闭后触发
                        dismiss();

                    }
                });

                View view = ks_ad.getFeedView(context);
                // The view is added only when it has no parent, because adding a view that already
                // has one throws IllegalStateException; removeAllViews first clears any earlier
                // ad.
                if (view != null && view.getParent() == null) {
                    feed_container.removeAllViews();
                    feed_container.addView(view);
                }
                loadingDialog.dismissLoadingDialog();
            }
        });
    }
}
