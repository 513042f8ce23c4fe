/*
 * Builds the popup_play_game_oprate window from a PopupBean, which must be non-null because the
 * constructor reads its title, content and id. The confirm button's label depends on the bean's
 * id, yet both labels lead to the same onConfirm, so the listener has to tell sharing from
 * charging itself.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * An operation popup of the play page: its title, text and award, and a button to take it up (share
 * or charge, as the popup says).
 */
public class PlayGameOpratePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    private PlayGameOpratePopWindow(Build build) {
        super(build.context, R.layout.popup_play_game_oprate, build.animStyle);
        ((TextView) find(R.id.oprate_title_txt)).setText(build.bean.getTitle());
        ((TextView) find(R.id.oprate_content_txt)).setText(build.bean.getContent());
        TextView confirm = find(R.id.oprate_confirm_click);
        // Only id 1 gives 去分享; every other id, including 0 and 2, gives 去充值.
        confirm.setText(build.bean.getId() == 1 ? "去分享" : "去充值");
        // Registering by this id reaches the same view as confirm above, so the label and the
        // click belong to one button.
        clickThenDismiss(R.id.oprate_confirm_click, build.listener == null ? null : build.listener::onConfirm);
        clickThenDismiss(R.id.oprate_close_click, null);
    }

    public static class Build {
        private final Context context;
        private final PopupBean bean;
        private ConfirmClickListener listener;
        private int animStyle;

        public Build(Context context, PopupBean bean) {
            this.context = context;
            this.bean = bean;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public PlayGameOpratePopWindow builder() {
            return new PlayGameOpratePopWindow(this);
        }
    }
}
