package com.sylenor.wxt.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A view's repeating pulse (grows a little and back), kept by key until clearAll.
 */
public class AnimateUtils {
    private final Map<String, ObjectAnimator> animators = new HashMap<>();

    /** After delay ms the view pulses once every duration ms; a key already running is replaced. */
    public void startAnimations(long delay, long duration, View view, String key) {
        ObjectAnimator old = animators.remove(key);
        if (old != null) old.cancel();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        animator.addUpdateListener(a -> view.setScaleY(view.getScaleX()));
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animators.put(key, animator);
        animator.start();
    }

    public void clearAll() {
        for (ObjectAnimator animator : animators.values()) animator.cancel();
        animators.clear();
    }
}
