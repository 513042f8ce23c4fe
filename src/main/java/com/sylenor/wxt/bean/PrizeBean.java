package com.sylenor.wxt.bean;

/**
 * A lucky-draw prize: its id (the wheel's slot), its kind (wid 1: EXP) and amount (number).
 */
public class PrizeBean {
    private int id;
    private int wid;
    private String number;

    public int getId() {
        return id;
    }

    public int getWid() {
        return wid;
    }

    public String getNumber() {
        return number;
    }
}
