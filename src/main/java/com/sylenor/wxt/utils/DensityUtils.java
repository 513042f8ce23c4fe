package com.sylenor.wxt.utils;

import android.view.View;
import android.view.ViewGroup;

import com.sylenor.wxt.app.BaseApplication;

/**
 * Sizes in dp and the margins of a view.
 */
public class DensityUtils {

    public static int dip2px(float dp) {
        float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Sets the view's margins in pixels; a view whose layout params take no margins is left as it is. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
