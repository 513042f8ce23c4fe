/*
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup), which no registry serves, with the members
 * the app calls: show(), dismiss(), and onCreate() (run once, on the first show). The popup fills a dialog window
 * over a dimmed background; the builder (XPopup.Builder) says whether the back key and a touch outside the popup
 * dismiss it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    /** Set by the builder before the popup shows. */
    public void setDismissRules(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, when the popup first shows: the content is inflated by then. */
    protected void onCreate() {
    }

    /** Shows the popup. */
    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setCancelable(dismissOnBackPressed);
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
