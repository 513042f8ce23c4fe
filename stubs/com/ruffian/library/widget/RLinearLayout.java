/*
 * Stand-in for RLinearLayout of RWidgetHelper (com.ruffian.library.widget), which no registry serves.
 * The app's layouts give it none of its custom attributes, so it is the plain LinearLayout it extends,
 * inflated from XML.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {

  public RLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
