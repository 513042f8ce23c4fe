/*
 * Stand-in for SmartSwipe's SwipeConsumer (com.billy.android:smart-swipe, served by no registry): what a
 * consumer of swipes on a wrapper shares: its wrapper and which directions a swipe may move it in.
 */
package com.billy.android.swipe;

public abstract class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;
    public static final int DIRECTION_HORIZONTAL = DIRECTION_LEFT | DIRECTION_RIGHT;

    protected SmartSwipeWrapper wrapper;
    /** The directions in which a swipe is refused. */
    protected int lockedDirections;
    protected boolean disableSwipeOnSettling;
    protected boolean settling;

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SwipeConsumer unlockAllDirections() {
        lockedDirections = 0;
        return this;
    }

    public SwipeConsumer lockHorizontal() {
        lockedDirections |= DIRECTION_HORIZONTAL;
        return this;
    }

    public boolean isLocked(int direction) {
        return (lockedDirections & direction) != 0;
    }

    /** With true, no swipe is taken while the consumer is still moving to a state it was sent to. */
    public SwipeConsumer setDisableSwipeOnSettling(boolean disable) {
        disableSwipeOnSettling = disable;
        return this;
    }

    /** A horizontal fling on the wrapper (toRight: from left to right); true when this consumer took it. */
    protected boolean onHorizontalFling(boolean toRight) {
        return false;
    }
}
