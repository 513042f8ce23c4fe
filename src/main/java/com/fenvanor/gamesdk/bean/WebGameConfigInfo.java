package com.fenvanor.gamesdk.bean;

import java.io.Serializable;

/**
 * What a web game tab loads: the address, the Referer to send with it (when needReference), whether
 * the page shows its own loading (delay), whether it loads in review mode (sh), and whether the
 * cached web files are dropped when the tab closes (autoCleanCache).
 */
public class WebGameConfigInfo implements Serializable {
    public String gameUrl = "";
    public String referer = "";
    public boolean delay;
    public boolean sh;
    public boolean autoCleanCache;
    public boolean needReference;

    public boolean isDelay() {
        return delay;
    }

    public boolean isSh() {
        return sh;
    }

    public boolean isAutoCleanCache() {
        return autoCleanCache;
    }
}
