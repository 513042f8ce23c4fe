/*
 * Holds the partner page's values for reading only. There are no setters, so only reflection can
 * fill the fields. Every amount, seat count and limit is a string, so callers parse it before
 * comparing. my_partner is the one int.
 */
package com.sylenor.wxt.bean;

/**
 * The partner page: rules, bonus pool, seats and bonuses of the two tiers, the user's partner state (my_partner 0 none, 1 common, else high), top-up so far and the tier limits.
 */
public class PartnerInfoBean {
    private String rule_url;
    private String total_money;
    private String active_time;
    /**
     * Seats left in each tier, as text.
     */
    private String high_left;
    private String common_left;
    private String high_bonus;
    private String common_bonus;
    /**
     * An int, so an unfilled value reads 0, the no-partner state.
     */
    private int my_partner;
    private String my_partner_code;
    /**
     * The top-up so far, compared with common_limit and high_limit to see how near the user is to
     * each tier.
     */
    private String my_charge;
    private String common_limit;
    private String high_limit;
    private String headimg;
    private String nickname;
    private String my_bonus;

    public String getRule_url() {
        return rule_url;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getActive_time() {
        return active_time;
    }

    public String getHigh_left() {
        return high_left;
    }

    public String getCommon_left() {
        return common_left;
    }

    public String getHigh_bonus() {
        return high_bonus;
    }

    public String getCommon_bonus() {
        return common_bonus;
    }

    public int getMy_partner() {
        return my_partner;
    }

    public String getMy_partner_code() {
        return my_partner_code;
    }

    public String getMy_charge() {
        return my_charge;
    }

    public String getCommon_limit() {
        return common_limit;
    }

    public String getHigh_limit() {
        return high_limit;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Null when it was never filled, like every string field here.
     */
    public String getMy_bonus() {
        return my_bonus;
    }
}
