package com.sylenor.wxt.ui.popupwindow.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The lucky wheel: the draws left, a start button (startDraw), a button for more draws (addNum) and the
 * record (showRecord). The page keeps the Build: setQuanNum shows a new count, setStartAnimation turns the
 * wheel to the prize's angle and then tells the page playLuckDrawFinished. Start is refused while the
 * wheel turns.
 */
public class LuckDrawPopWindow extends BasePopupWindow {
    /** How long the wheel turns to a prize. */
    public static final long TURN_MS = 3000;

    private LuckDrawPopWindow(Build build) {
        super(build.context, R.layout.pop_luck_draw, build.animStyle);
        clickThenDismiss(R.id.pop_close_click, null);
        find(R.id.pop_start_click).setOnClickListener(v -> {
            if (!build.turning && build.listener != null) {
                build.listener.startDraw();
            }
        });
        find(R.id.pop_add_click).setOnClickListener(v -> {
            if (build.listener != null) build.listener.addNum();
        });
        find(R.id.pop_record_click).setOnClickListener(v -> {
            if (build.listener != null) build.listener.showRecord();
        });
    }

    public static class Build {
        private final Context context;
        private int quanNum;
        private int animStyle;
        private OnOkClickListener listener;
        private LuckDrawPopWindow window;
        private boolean turning;

        public interface OnOkClickListener {
            void addNum();

            void startDraw();

            void showRecord();
        }

        public Build(Context context, int quanNum) {
            this.context = context;
            this.quanNum = quanNum;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Build setOnOkClickListener(OnOkClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void setQuanNum(int quanNum) {
            this.quanNum = quanNum;
            showNum();
        }

        private void showNum() {
            if (window != null) {
                ((TextView) window.find(R.id.pop_num_txt)).setText("剩余抽奖次数：" + quanNum);
            }
        }

        /** Turns the wheel to drawValue degrees (full turns included), then tells the page the draw is over. */
        public void setStartAnimation(int drawValue, GameBonusContract view) {
            if (window == null) {
                return;
            }
            View wheel = window.find(R.id.pop_wheel_img);
            turning = true;
            ObjectAnimator turn = ObjectAnimator.ofFloat(wheel, View.ROTATION, wheel.getRotation() % 360, drawValue);
            turn.setDuration(TURN_MS);
            turn.setInterpolator(new DecelerateInterpolator());
            turn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    turning = false;
                    view.playLuckDrawFinished();
                }
            });
            turn.start();
        }

        public LuckDrawPopWindow builder() {
            window = new LuckDrawPopWindow(this);
            showNum();
            return window;
        }
    }
}
