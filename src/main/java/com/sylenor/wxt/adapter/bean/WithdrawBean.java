package com.sylenor.wxt.adapter.bean;

/**
 * A cell of a withdraw-amount grid: the amount and whether it is the chosen one.
 */
public class WithdrawBean {
    private String money;
    private boolean selected;

    public WithdrawBean(String money, boolean selected) {
        this.money = money;
        this.selected = selected;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
