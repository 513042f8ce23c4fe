package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The first-charge and new-user gifts: the lines of each gift, whether the user has charged (is_recharge 1)
 * and whether the new-user activity runs (is_activity 1).
 */
public class ChargeGiftBean {
    private List<String> first;
    private List<String> limit;
    private int is_recharge;
    private int is_activity;

    public List<String> getFirst() {
        return first;
    }

    public List<String> getLimit() {
        return limit;
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    public int getIs_activity() {
        return is_activity;
    }
}
