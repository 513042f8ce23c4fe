/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry serves: no
 * statistics are sent; the events the app reports are kept in order so that they can be read back.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    /** Called before the app kills its process; no session is kept here, so there is nothing to save. */
    public static void onKillProcess(Context context) {
    }

    public static List<String> getEvents() {
        return events;
    }
}
