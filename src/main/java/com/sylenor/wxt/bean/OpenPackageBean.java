package com.sylenor.wxt.bean;

/**
 * An opened red envelope: the gold it cost, the coupons and the money it brought.
 */
public class OpenPackageBean {
    private double coin;
    private double coupon;
    private double money;

    public double getCoin() {
        return coin;
    }

    public double getCoupon() {
        return coupon;
    }

    public double getMoney() {
        return money;
    }
}
