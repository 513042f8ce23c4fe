package com.sylenor.wxt.bean;

/**
 * The user's withdrawal terms: whether a withdrawal was made before, and the two fee rates.
 */
public class BlanceBean {
    private int is_first_tixian;
    private String common_rate;
    private String vip_rate;

    public int getIs_first_tixian() {
        return is_first_tixian;
    }

    public String getCommon_rate() {
        return common_rate;
    }

    public String getVip_rate() {
        return vip_rate;
    }
}
