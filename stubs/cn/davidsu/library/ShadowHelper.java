/*
 * Stand-in for the cn.davidsu shadow helper's ShadowHelper, which no registry serves: gives a view the
 * shadowed background its ShadowConfig describes (a shadow layer is drawn in software).
 */
package cn.davidsu.library;

import android.view.View;

public class ShadowHelper {

    public static void setShadowBgForView(View view, ShadowConfig.Builder config) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(config.builder());
    }
}
