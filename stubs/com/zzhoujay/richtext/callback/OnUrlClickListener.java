/*
 * Stand-in for RichText's link-click listener (com.zzhoujay.richtext), which no registry serves: told the URL
 * of a tapped link; true means the tap was handled.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
