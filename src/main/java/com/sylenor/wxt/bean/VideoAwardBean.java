package com.sylenor.wxt.bean;

/**
 * The draws a watched video added.
 */
public class VideoAwardBean {
    private int num;

    public int getNum() {
        return num;
    }
}
