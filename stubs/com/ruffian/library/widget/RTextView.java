/*
 * Stand-in for RTextView of RWidgetHelper (com.ruffian.library.widget), which no registry serves.
 * The app's layouts give it none of its custom attributes, so it is the plain TextView it extends,
 * inflated from XML.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

  public RTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
