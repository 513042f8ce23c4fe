package com.sylenor.wxt.utils;

import com.sylenor.wxt.app.BaseApplication;

import java.io.File;

/**
 * The app's cache: the games' web pages and pictures kept on the device.
 */
public class CacheDataUtils {

    /** Deletes everything in the app's cache folders. */
    public static void clearAllCache() {
        delete(BaseApplication.getAppContext().getCacheDir());
        delete(BaseApplication.getAppContext().getExternalCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) delete(file);
            file.delete();
        }
    }
}
