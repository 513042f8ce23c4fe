package com.sylenor.wxt.bean;

/**
 * The online service's unread messages.
 */
public class MessageBean {
    private int count;

    public int getCount() {
        return count;
    }
}
