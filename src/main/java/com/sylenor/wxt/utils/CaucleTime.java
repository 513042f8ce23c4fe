package com.sylenor.wxt.utils;

import java.util.Locale;

/**
 * A countdown to an end time given in seconds (a Unix time, as the server sends it).
 */
public class CaucleTime {
    private long gotime;

    public void setGotime(String end) {
        gotime = Long.parseLong(end.trim());
    }

    private long left() {
        return gotime - System.currentTimeMillis() / 1000;
    }

    /** True while the end time is still ahead. */
    public boolean isTime() {
        return left() > 0;
    }

    /** The time left as "HH:mm:ss", "00:00:00" once it has passed. */
    public String caulTime() {
        long s = Math.max(0, left());
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
