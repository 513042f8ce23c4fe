/*
 * Stand-in for REditText of RWidgetHelper (com.ruffian.library.widget), which no registry serves.
 * The app's layouts give it none of its custom attributes, so it is the plain EditText it extends,
 * inflated from XML.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class REditText extends EditText {

  public REditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
