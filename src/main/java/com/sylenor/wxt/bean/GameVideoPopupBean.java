package com.sylenor.wxt.bean;

/**
 * The counters shown after a reward video.
 */
public class GameVideoPopupBean {
    private int count;
    private int num;

    public int getCount() {
        return count;
    }

    public int getNum() {
        return num;
    }
}
