/*
 * Stand-in for the Kuaishou ad SDK's entry KsAdSDK, which no registry serves: hands out the ad loader.
 */
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
