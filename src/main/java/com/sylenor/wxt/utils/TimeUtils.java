/*
 * Keeps one lazily created registry of named RxJava subscriptions, so callers can stop a single
 * one by its key or all of them at once. Each live entry is disposed before it leaves the map.
 */
package com.sylenor.wxt.utils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TimeUtils {

    private static TimeUtils _instance;

    /**
     * Holds one Disposable per key, and addTimekey overwrites any earlier entry under the same
     * key.
     */
    private HashMap<String, Disposable> maps = new HashMap<>();

    private TimeUtils() {

    }

    public static TimeUtils getInstance() {
        if (_instance == null) {
            _instance = new TimeUtils();
        }
        return _instance;

    }

    public void addTimekey(String key, Disposable time) {
        maps.put(key, time);
    }

    /**
     * A key that is absent does nothing, and a null or already disposed entry is just removed.
     */
    public void removeKeyTime(String key) {
        if (maps.get(key) != null && !maps.get(key).isDisposed()) {
            maps.get(key).dispose();
        }
        maps.remove(key);
    }


    public void clearALL() {
        for (String key : maps.keySet()) {
            if (maps.get(key) != null && !maps.get(key).isDisposed()) {
                maps.get(key).dispose();
            }
        }
        // The map is emptied after the loop, so the key set is not changed while it is being
        // iterated.
        maps.clear();
    }

    /**
     * Returns true while the key is registered, even if its Disposable was disposed somewhere
     * else.
     */
    public boolean isKey(String key) {
        return maps.containsKey(key);
    }
}
