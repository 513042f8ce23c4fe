package com.sylenor.wxt.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The frame of the wxt popup windows: a layout over the whole screen, dimmed, with its card in the middle
 * (the layout's root is the dim, its child the card). showPopupWindow lets a tap on the dim close it;
 * showPopupWindow2 is closed only by the card's own buttons.
 */
public abstract class BasePopupWindow {
    protected final Context context;
    protected final View contentView;
    protected final PopupWindow popupWindow;

    protected BasePopupWindow(Context context, int layoutId, int animStyle) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        if (animStyle != 0) {
            popupWindow.setAnimationStyle(animStyle);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Runs the action, if any, and closes the window. */
    protected void clickThenDismiss(int id, Runnable action) {
        find(id).setOnClickListener(v -> {
            dismiss();
            if (action != null) action.run();
        });
    }

    public void showPopupWindow() {
        contentView.setOnClickListener(v -> dismiss());
        show();
    }

    public void showPopupWindow2() {
        contentView.setOnClickListener(null);
        show();
    }

    private void show() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
