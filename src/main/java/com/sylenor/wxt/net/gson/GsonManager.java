/*
 * newInstance returns the same holder on every call, so every caller shares one Gson created when
 * the class loads.
 */
package com.sylenor.wxt.net.gson;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonManager {
    private static final GsonManager INSTANCE = new GsonManager();
    private final Gson gson = new Gson();

    public static GsonManager newInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
