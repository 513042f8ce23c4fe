/*
 * Stand-in for SmartSwipe's SmartSwipeWrapper (com.billy.android:smart-swipe, served by no registry): the
 * layout around a wrapped content that holds the consumers' views and hands them the horizontal flings
 * they may take.
 */
package com.billy.android.swipe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> consumers = new ArrayList<>();
    private final GestureDetector flings;

    public SmartSwipeWrapper(Context context) {
        super(context);
        flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                for (SwipeConsumer consumer : consumers) {
                    if (consumer.onHorizontalFling(velocityX > 0)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Adds the consumer and gives it back, so its settings can follow in one chain. */
    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumers.add(consumer);
        consumer.onAttachToWrapper(this);
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return flings.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }
}
