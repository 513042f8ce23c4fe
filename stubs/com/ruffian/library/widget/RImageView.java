/*
 * Stand-in for RImageView of RWidgetHelper (com.ruffian.library.widget), which no registry serves.
 * The app's layouts give it none of its custom attributes, so it is the plain ImageView it extends,
 * inflated from XML.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {

  public RImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
