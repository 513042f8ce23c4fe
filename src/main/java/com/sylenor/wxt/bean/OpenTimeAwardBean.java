package com.sylenor.wxt.bean;

/**
 * The timed reward: the money it brought.
 */
public class OpenTimeAwardBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
