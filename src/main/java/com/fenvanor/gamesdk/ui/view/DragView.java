/*
 * Makes a ConstraintLayout draggable by touch: it moves its own bounds with layout() and keeps
 * them inside the screen area below the status bar. onMeasure stores the view's measured size and
 * the screen size in public fields, and onTouchEvent reads them, so the clamping is only right
 * once a measure pass has run. ACTION_DOWN records the touch point, and each ACTION_MOVE shifts
 * the view by the finger's offset from that point.
 */
package com.fenvanor.gamesdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.base.game.util.ScreenMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public class DragView extends ConstraintLayout {
    /**
     * Set once a move passes the 10dp threshold and reset on each ACTION_DOWN, so later moves in
     * the same gesture skip the threshold.
     */
    public boolean isDragging;
    public float downX,downY;
    public int screenWidth,screenHeight;
    public int chilWidth,chilHeight;
    public Context context;

    public int getStatusBarHeight() {
        // Resolves the platform status bar height dimen by name at run time.
        @SuppressLint("InternalInsetResource") int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取悬浮窗的测量宽度和高度
        chilWidth = getMeasuredWidth();
        chilHeight = getMeasuredHeight();
        // 获取屏幕的宽度和高度
        screenWidth = ScreenUtils.getScreenSize(context)[0];
        // This is the usable height. For example, a 2340px screen with a 60px status bar gives
        // 2280.
        screenHeight = ScreenUtils.getScreenSize(context)[1]-getStatusBarHeight();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("kid","ACTION_MOVE");
                // getX is relative to this view, and the view is moved to follow the finger, so
                // the offset from the fixed down point is the movement since the last layout.
                float offsetX = event.getX() - downX;
                float offsetY = event.getY() - downY;
                // 如果移动距离大于一定值，则开始拖动
                int dpToPx = ScreenMetrics.INSTANCE.dpToPx(context,10);
                // Until a drag has begun, moves within 10dp on both axes leave the view in place.
                if (isDragging || Math.abs(offsetX) > dpToPx|| Math.abs(offsetY) > dpToPx) {
                    Log.e("kid1",""+Math.abs(offsetX));
                    isDragging = true;
                    // 移动View
                    int left = (int) (getLeft() + offsetX);
                    int right = left + chilWidth;
                    int top = (int) (getTop() + offsetY);
                    int bottom = top + chilHeight;

                    // 控制View不超出屏幕边界
                    if (left < 0) {
                        left = 0;
                        right = left + chilWidth;
                    } else if (right > screenWidth) {
                        right = screenWidth;
                        left = right - chilWidth;
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + chilHeight;
                    } else if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = bottom - chilHeight;
                    }

                    layout(left, top, right, bottom);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return true;
    }

    /**
     * Keeps the context for the ScreenUtils and dpToPx calls in onMeasure and onTouchEvent.
     */
    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
