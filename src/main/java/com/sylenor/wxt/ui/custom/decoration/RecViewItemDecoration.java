package com.sylenor.wxt.ui.custom.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider line between the rows of a list, across (VERTICAL) or down (HORIZONTAL) the list.
 */
public class RecViewItemDecoration extends DividerItemDecoration {

    public RecViewItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
