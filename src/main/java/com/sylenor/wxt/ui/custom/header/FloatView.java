/*
 * Implements a draggable floating button: the layout adds one XiaoxiaView child, places it once
 * after the first layout pass, and moves it by animating its translation with zero-length
 * animators. Touches on that child drag it, pull it back inside the side and vertical margins on
 * release, and treat a release without movement as a tap that posts an EventBus event chosen by
 * type. A status field tracks closed, opening, opened and closing, plus the short-lived moving and
 * moved states, and reports changes to an OnSuspendListener. Open and close requests finish only
 * when the animation-end callback runs.
 */
package com.sylenor.wxt.ui.custom.header;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.Layout_Imager;
import com.sylenor.wxt.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FloatView extends RelativeLayout implements View.OnTouchListener {
    //展开按钮状态：收回、弹起、收回中、弹起中、移动中、移动结束
    public static final int SUSPEND_BUTTON_CLOSED = 0;
    public static final int SUSPEND_BUTTON_OPENED = 1;
    public static final int SUSPEND_BUTTON_CLOSING = 2;
    public static final int SUSPEND_BUTTON_OPENING = 3;
    public static final int SUSPEND_BUTTON_MOVING = 4;
    public static final int SUSPEND_BUTTON_MOVED = 5;

    /**
     * Plain tag value kept for callers through getMark and setMark; nothing in this class reads
     * it.
     */
    private int mark;

    public XiaoxiaView imageMain;
    private float mScreenWidth;
    private float mScreenHeight;

    /**
     * Count read from the styleable and clamped to 3..6, so the division that gives mDegree never
     * divides by zero.
     */
    private int mNumber;
    private int mDegree;
    /**
     * Top and bottom band that release snapping keeps the button out of; capped at half the
     * smaller screen side.
     */
    private float mMarginY;
    /**
     * Vertical translation used for the first placement in onGlobalLayout, capped the same way as
     * mMarginY.
     */
    private float mMarginY_init;

    private float mDistance;
    private float mImageSize;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public interface OnSuspendListener {
        void onButtonStatusChanged(int status);

        void onChildButtonClick(int pos);
    }

    /**
     * Selects both the child's look (XiaoxiaView.setUi) and the event clickItem posts: 0 or 1,
     * other values post nothing.
     */
    private int type = 0;

    private boolean suspendedInLeft = true;
    /**
     * Only CLOSED lets dragging and movePosition act; MOVING and MOVED are set and reset to CLOSED
     * within one touch event.
     */
    private int suspendedStatus = SUSPEND_BUTTON_CLOSED;
    private boolean isInit = false;

    private OnSuspendListener listener = null;

    /**
     * Vertical position as a percent (0..100) that onGlobalLayout passes to movePosition when
     * initPos is true.
     */
    private int mStayPosY;

    private boolean initPos = false;

    private int mResMainOpen;
    private int mResMainClose;

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        Log.i("usermagtasklaile", "mScreenWidth--> " + mScreenWidth + " mScreenHeight--> " + mScreenHeight);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FloatView, 0, 0);
        try {
            // Read from styleable index 12 with default 6; out-of-range values are clamped rather
            // than rejected.
            mNumber = a.getInteger(12, 6);
            if (mNumber < 3) {
                mNumber = 3;
            }
            if (mNumber > 6) {
                mNumber = 6;
            }
            // Integer division spreads 180 degrees over mNumber slots: 6 gives 36, 4 gives 60, 3
            // gives 90.
            mDegree = 180 / (mNumber - 1);

            float minSize = Math.min(mScreenWidth, mScreenHeight);
            //keep mMarginY in range (0, minSize/2]
            mMarginY = a.getDimension(11, mScreenHeight / 3);
            if (mMarginY > minSize / 2) {
                mMarginY = minSize / 2;
            }
            mMarginY_init = a.getDimension(10, mScreenHeight / 3);
            if (mMarginY_init > minSize / 2) {
                mMarginY_init = minSize / 2;
            }

            //keep mDistance in range (0, mMarginY]
            mDistance = a.getDimension(0, mMarginY);
            if (mDistance > mMarginY) {
                mDistance = mMarginY;
            }

            //keep mImageSize in range (0, mDistance]
            mImageSize = a.getDimension(9, mDistance / 2);
            if (mImageSize > mDistance) {
                mImageSize = mDistance;
            }

            mResMainClose = a.getResourceId(7, R.mipmap.suspend_main_close);
            mResMainOpen = a.getResourceId(8, R.mipmap.suspend_main_open);
            this.type = a.getInteger(13, 0);
            // Runs while the TypedArray is still open, but it reads only fields already set above
            // and the type parameter.
            initPostion(this.type);
        } finally {
            a.recycle();
        }
    }

    /**
     * Creates and adds the child, sets this view as its touch listener, and defers placement until
     * the child has a measured width.
     */
    public void initPostion(final int type) {
        //添加显示我们的悬浮按钮
        imageMain = new XiaoxiaView(getContext());
        XiaoxiaView img = imageMain;
        img.setUi(type);
        img.setPadding(0, 0, 0, 0);
        addView(imageMain);
        imageMain.setOnTouchListener(this);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float x = mScreenWidth - imageMain.getWidth();
                Log.i("animations", "endX--> " + x + " mMarginY_init--> " + mMarginY_init);
                // Type 0 docks the child against the right edge (screen width minus its width);
                // other types offset it by its own width.
                float toX = type != 0 ? imageMain.getWidth() : x;
                moveAnimSingle(imageMain, 0, 0, toX, mMarginY_init, 0, false);//初始化
                // Removing the listener makes this placement run only once; later layouts leave
                // the position to touch handling.
                imageMain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The status is forced to CLOSED here, so touch dragging works after placement
                // whatever it held before.
                suspendedStatus = SUSPEND_BUTTON_CLOSED;
                isInit = true;
                if (initPos == true) {
                    movePosition(!suspendedInLeft, mStayPosY);
                }
            }
        };
        imageMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    };

    /**
     * Places the child at a side and at a percent height, only while CLOSED; the parameter shadows
     * the field of the same name.
     */
    private void movePosition(boolean suspendedInLeft, int posY) {
        if (suspendedStatus == SUSPEND_BUTTON_CLOSED) {
            // True selects the right edge (screen width minus mImageSize), false the left edge at
            // 0.
            float toX = suspendedInLeft ? (mScreenWidth - mImageSize) : 0;
            posY = posY <= 100 ? posY : 100;
            // Maps 0..100 into the free band between the margins; example with height 1920, margin
            // 540, size 270: 540 + 570 * 0.5 = 825 for posY 50.
            float toY = mMarginY + (mScreenHeight - 2 * mMarginY - mImageSize) * (posY / 100.0F);
            moveAnimSingle(imageMain, 0, 0, toX, toY, 0, false);//初始化
        }
    }

    private void moveAnimInitAll(List items, float fromX, float fromY, float toX, float toY, long delay) {
        for (int i = 0; i < items.size(); i++) {
            // Centers each item on the main button by offsetting half the size difference; every
            // item must be an ImageView or the cast throws.
            float diffX = (imageMain.getWidth() - ((ImageView) items.get(i)).getWidth()) / 2;
            float diffY = (imageMain.getHeight() - ((ImageView) items.get(i)).getHeight()) / 2;
            moveAnimSingle(items.get(i), fromX, fromY, toX + diffX, toY + diffY, delay, false);//初始化
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void moveAnimSingle(Object view, float fromX, float fromY, float toX, float toY, long delay, final boolean updateStatus) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(delay);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animationg) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only open and close requests pass true, so drag and placement moves never change
                // the status.
                if (!updateStatus) {
                    return;
                }
                switch (suspendedStatus) {
                    case SUSPEND_BUTTON_CLOSING:
                        suspendedStatus = SUSPEND_BUTTON_CLOSED;
                        if (listener != null) {
                            listener.onButtonStatusChanged(suspendedStatus);
                        }
                        break;
                    case SUSPEND_BUTTON_OPENING:
                        suspendedStatus = SUSPEND_BUTTON_OPENED;
                        if (listener != null) {
                            listener.onButtonStatusChanged(suspendedStatus);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    //触摸监听
    public boolean onTouch(View v, MotionEvent event) {
        // The child's current position on screen; drag deltas from raw coordinates are added to
        // it.
        float parentX = v.getX();
        float parentY = v.getY();
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                ///增加点击功能
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds the raw finger delta since the previous event, then lastX and
                // lastY advance below.
                float newX = parentX + (rawX - lastX);
                float newY = parentY + (rawY - lastY);
                if (suspendedStatus == SUSPEND_BUTTON_CLOSED) {
                    moveAnimSingle(imageMain, parentX, parentY, newX, newY, 0, false);
                    //增加点击功能
                    if (Math.abs(lastX - downX) > 1 || Math.abs(lastY - downY) > 1) {
                        suspendedStatus = SUSPEND_BUTTON_MOVING;
                        if (listener != null) {
                            listener.onButtonStatusChanged(suspendedStatus);
                        }
                        // Reset right away so the next event still passes the CLOSED check.
                        suspendedStatus = SUSPEND_BUTTON_CLOSED;
                    }
                }
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                float posX = parentX + v.getWidth() / 2;
                suspendedInLeft = posX < mScreenWidth / 2.0 ? true : false;
                //对吸附在左边或者右边的处理
                float toX = parentX < v.getWidth() ? 0 : (parentX > mScreenWidth - v.getWidth() ? (mScreenWidth - v.getWidth()) : parentX);
                //吸附在上下
                float toY = parentY < mMarginY ? mMarginY : (parentY + v.getHeight() > mScreenHeight - mMarginY ? (mScreenHeight - v.getHeight() - mMarginY) : parentY);
                if (suspendedStatus == SUSPEND_BUTTON_CLOSED) {
                    moveAnimSingle(imageMain, parentX, parentY, toX, toY, 0, false);
                    //增加点击功能
                    if (Math.abs(lastX - downX) > 1 || Math.abs(lastY - downY) > 1) {
                        suspendedStatus = SUSPEND_BUTTON_MOVED;
                        if (listener != null) {
                            listener.onButtonStatusChanged(suspendedStatus);
                        }
                        suspendedStatus = SUSPEND_BUTTON_CLOSED;
                    }
                }
                ///增加点击功能
                if (Math.abs(lastX - downX) < 1 && Math.abs(lastY - downY) < 1) {
                    clickItem();
                }
                break;
        }
        // return true，事件不向下传递
        return true;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * Empty marker type posted on the EventBus for taps when type is 0.
     */
    public static class ClickItem {
    }

    private void clickItem() {
        if (type == 0) {
            EventBus.getDefault().post(new ClickItem());
        } else if (type == 1) {
            EventBus.getDefault().post(new Layout_Imager());
        }
    }

    /**
     * call out the suspend button, moving it to SUSPEND_BUTTON_OPENING status
     */
    public void openSuspendButton() {
        // Ignored unless CLOSED and visible. It sets OPENING and notifies the listener; the
        // zero-length animation in place then ends in OPENED (onAnimationEnd).
        if (suspendedStatus == SUSPEND_BUTTON_CLOSED && imageMain.getVisibility() == View.VISIBLE) {
            suspendedStatus = SUSPEND_BUTTON_OPENING;
            if (listener != null) {
                listener.onButtonStatusChanged(suspendedStatus);
            }
            moveAnimSingle(imageMain, imageMain.getTranslationX(), imageMain.getTranslationY(), imageMain.getTranslationX(), imageMain.getTranslationY(), 0, true);
            ToastUtils.info("openSuspendButton");
        }
    }

    /**
     * call in the suspend button, moving it to SUSPEND_BUTTON_CLOSING status
     */
    public void closeSuspendButton() {
        // Ignored unless OPENED and visible. It sets CLOSING and notifies the listener; the
        // zero-length animation in place then ends in CLOSED.
        if (suspendedStatus == SUSPEND_BUTTON_OPENED && imageMain.getVisibility() == View.VISIBLE) {
            suspendedStatus = SUSPEND_BUTTON_CLOSING;
            if (listener != null) {
                listener.onButtonStatusChanged(suspendedStatus);
            }
            moveAnimSingle(imageMain, imageMain.getTranslationX(), imageMain.getTranslationY(), imageMain.getTranslationX(), imageMain.getTranslationY(), 0, true);
            ToastUtils.info("closeSuspendButton");
        }
    }

    /**
     * resets the main button padding
     */
    private void closeAnim() {
        // Width and height are read but not used; only the padding reset has an effect.
        int width = imageMain.getWidth();
        int height = imageMain.getHeight();
        imageMain.setPadding(0, 0, 0, 0);
    }

    /**
     * adds padding around the main button
     */
    private void openAnim() {
        int width = imageMain.getWidth();
        int height = imageMain.getHeight();
        // Padding values are in pixels, not density-independent units.
        imageMain.setPadding(8, 8, 8, 8);
    }
}
