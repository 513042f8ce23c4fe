package com.sylenor.wxt.bean;

/**
 * Whether a bonus is waiting: its message (empty: none) and amount.
 */
public class IsBonusBean {
    private String msg;
    private String money;

    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }
}
