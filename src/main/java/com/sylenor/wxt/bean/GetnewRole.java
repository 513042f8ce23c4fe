package com.sylenor.wxt.bean;

/**
 * The new-player dividend: when its countdown ends (end, Unix seconds) and the money it brings.
 */
public class GetnewRole {
    private long end;
    private String money;

    public long getEnd() {
        return end;
    }

    public String getMoney() {
        return money;
    }
}
