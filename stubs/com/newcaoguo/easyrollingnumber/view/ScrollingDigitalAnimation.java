/*
 * Stand-in for EasyRollingNumber's ScrollingDigitalAnimation, which no registry serves: a text view that
 * rolls its number up from 0 to the number given, over the duration set, keeping the number's decimals;
 * text that is no number is shown as it is.
 */
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

public class ScrollingDigitalAnimation extends AppCompatTextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) animator.setDuration(duration);
    }

    public void setNumberString(String number) {
        if (animator != null) animator.cancel();
        BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        int scale = Math.max(target.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(target.multiply(BigDecimal.valueOf((float) a.getAnimatedValue()))
                .setScale(scale, BigDecimal.ROUND_DOWN).toPlainString()));
        animator.start();
    }
}
