/*
 * Stand-in for SmartSwipe's DrawerConsumer (com.billy.android:smart-swipe, served by no registry): a
 * drawer view that slides in over the wrapped content from the left, with a scrim in the scrim colour
 * over the content behind it while it is open. It opens from code (open) or, where the left direction is
 * not locked, by a fling to the right; it closes from code (close) or by a fling to the left.
 */
package com.billy.android.swipe.consumer;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

public class DrawerConsumer extends SwipeConsumer {
    private static final long SLIDE_MS = 250;
    private View drawerView;
    private FrameLayout layer;
    private int scrimColor = 0x80000000;
    private int shadowColor = Color.BLACK;
    private boolean opened;

    @Override
    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        if (drawerView != null) {
            addLayer();
        }
    }

    /** The view shown as the drawer of the left (and right) side. */
    public DrawerConsumer setHorizontalDrawerView(View view) {
        drawerView = view;
        if (wrapper != null) {
            addLayer();
        }
        return this;
    }

    public View getDrawerView() {
        return drawerView;
    }

    public DrawerConsumer setScrimColor(int color) {
        scrimColor = color;
        if (layer != null) layer.setBackgroundColor(color);
        return this;
    }

    public DrawerConsumer setShadowColor(int color) {
        shadowColor = color;
        applyShadow();
        return this;
    }

    private void addLayer() {
        if (layer != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = new FrameLayout(wrapper.getContext());
        layer.setBackgroundColor(scrimColor);
        layer.setVisibility(View.GONE);
        // A tap on the scrim beside the drawer closes it.
        layer.setOnClickListener(v -> close(true));
        if (drawerView.getParent() != null) {
            ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        }
        layer.addView(drawerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyShadow();
        wrapper.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void applyShadow() {
        if (drawerView != null && Build.VERSION.SDK_INT >= 28) {
            drawerView.setOutlineSpotShadowColor(shadowColor);
            drawerView.setOutlineAmbientShadowColor(shadowColor);
        }
    }

    /** Opens the drawer of the direction (DIRECTION_LEFT), sliding it in when smooth. */
    public DrawerConsumer open(boolean smooth, int direction) {
        if (layer == null || (direction & DIRECTION_HORIZONTAL) == 0) {
            return this;
        }
        opened = true;
        layer.setVisibility(View.VISIBLE);
        layer.bringToFront();
        slide(smooth, 0);
        return this;
    }

    public DrawerConsumer close(boolean smooth) {
        if (layer == null || !opened) {
            return this;
        }
        opened = false;
        if (smooth) {
            settling = true;
            drawerView.animate().translationX(-Math.max(drawerView.getWidth(), 1)).setDuration(SLIDE_MS).withEndAction(() -> {
                settling = false;
                if (!opened) layer.setVisibility(View.GONE);
            }).start();
        } else {
            drawerView.setTranslationX(0);
            layer.setVisibility(View.GONE);
        }
        return this;
    }

    public DrawerConsumer close() {
        return close(false);
    }

    public boolean isOpened() {
        return opened;
    }

    private void slide(boolean smooth, float to) {
        drawerView.animate().cancel();
        if (!smooth) {
            drawerView.setTranslationX(to);
            return;
        }
        settling = true;
        drawerView.setTranslationX(-Math.max(drawerView.getWidth(), 1));
        drawerView.animate().translationX(to).setDuration(SLIDE_MS).withEndAction(() -> settling = false).start();
    }

    @Override
    protected boolean onHorizontalFling(boolean toRight) {
        if (settling && disableSwipeOnSettling) {
            return false;
        }
        if (toRight && !opened && !isLocked(DIRECTION_LEFT)) {
            open(true, DIRECTION_LEFT);
            return true;
        }
        if (!toRight && opened && !isLocked(DIRECTION_LEFT)) {
            close(true);
            return true;
        }
        return false;
    }
}
