/*
 * Stand-in for RConstraintLayout of RWidgetHelper (com.ruffian.library.widget), which no registry serves.
 * The app's layouts give it none of its custom attributes, so it is the plain ConstraintLayout it extends,
 * inflated from XML.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RConstraintLayout extends ConstraintLayout {

  public RConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
