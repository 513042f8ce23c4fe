/*
 * Plain data holder pairing a nested AwardBean, which carries a background string and a double
 * money amount, with a double user_money and an int tixian_money. Every field is read and written
 * only through its getter and setter, with no checks or derived values.
 */
package com.sylenor.wxt.adapter.bean;

public class NewOpenRed {

    private AwardBean award;
    private double user_money;
    private int tixian_money;

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public int getTixian_money() {
        return tixian_money;
    }

    public void setTixian_money(int tixian_money) {
        this.tixian_money = tixian_money;
    }

    public static class AwardBean {

        private String background;
        private double money;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
