package com.sylenor.wxt.bean;

/**
 * The lucky wheel: the draws left (quan_num) and whether this is the first draw (is_first_wheel 1).
 */
public class WheelListBean {
    private int quan_num;
    private int is_first_wheel;

    public int getQuan_num() {
        return quan_num;
    }

    public int getIs_first_wheel() {
        return is_first_wheel;
    }
}
