package com.sylenor.wxt.bean;

import java.util.List;

/**
 * What the user may withdraw of one kind: the balance (money), whether the first recharge was made
 * (is_first_charge 1), the bound Alipay account (alicode, empty: none), whether WeChat is bound
 * (is_wx 1), and the amounts offered in the quick and the common grid (as texts).
 */
public class RedBagWithdrawInfoBean {
    private int is_first_charge;
    private String money;
    private String alicode;
    private int is_wx;
    private List<Object> fast_money;
    private List<Object> common_money;

    public int getIs_first_charge() {
        return is_first_charge;
    }

    public String getMoney() {
        return money;
    }

    public String getAlicode() {
        return alicode;
    }

    public int getIs_wx() {
        return is_wx;
    }

    public List<Object> getFast_money() {
        return fast_money;
    }

    public List<Object> getCommon_money() {
        return common_money;
    }
}
