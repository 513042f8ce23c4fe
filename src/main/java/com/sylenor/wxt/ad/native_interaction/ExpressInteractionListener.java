package com.sylenor.wxt.ad.native_interaction;

import android.view.View;

/**
 * Told when an ad of a dialog is clicked: the ad's view (or null) and its kind.
 */
public interface ExpressInteractionListener {
    void onAdClicked(View view, int type);
}
