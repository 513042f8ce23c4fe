package com.sylenor.wxt.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the wxt pop-ups: a layout shown over the whole window of its activity, dimmed behind, closed by
 * back or by a tap outside it. The pop-ups are made by their Build, whose builder() gives the pop-up to
 * show with showPopupWindow().
 */
public class WxtPopupWindow extends PopupWindow {
    protected final Context context;

    public WxtPopupWindow(Context context, int layoutId, int animStyle) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
        if (animStyle != 0) {
            setAnimationStyle(animStyle);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) getContentView().findViewById(id);
    }

    /** The view with the id closes the pop-up, after running then (if any). */
    protected void onClick(int id, Runnable then) {
        find(id).setOnClickListener(v -> {
            dismiss();
            if (then != null) {
                then.run();
            }
        });
    }

    public void showPopupWindow() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        showAtLocation(((Activity) c).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
