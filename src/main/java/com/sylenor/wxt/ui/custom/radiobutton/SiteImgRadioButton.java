package com.sylenor.wxt.ui.custom.radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab of the home screen's bottom bar: a radio button with its picture above its text (the layout's
 * drawableTop).
 */
public class SiteImgRadioButton extends AppCompatRadioButton {

    public SiteImgRadioButton(Context context) {
        super(context);
    }

    public SiteImgRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SiteImgRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
