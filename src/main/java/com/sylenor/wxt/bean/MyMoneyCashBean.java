/*
 * Holds the money page's values for reading only. Its fields are private, with no setters or
 * constructor, so only reflection can fill them; any field left unfilled keeps its Java default.
 * Nearly every amount and count is a string, so callers parse it before doing arithmetic. is_vip
 * is the one int and rule the one list.
 */
package com.sylenor.wxt.bean;

import com.sylenor.wxt.adapter.bean.versionallgame.RuleDetailsBean;
import java.util.ArrayList;

/**
 * The user's money page: balance, gold, red-packet opens left and their limit, level and the next level's text, the gold an open costs, the official-account and group pictures, recruits, and the level rules.
 */
public class MyMoneyCashBean {
    private String money;
    private String cash;
    private String today_add;
    private String new_gold;
    /**
     * The red-packet opens left, kept as text beside their limit in new_open_limit.
     */
    private String new_open_shengyu;
    private String new_open_limit;
    private String open_limit;
    private String limit;
    private String gold_limit;
    private String level;
    private String next_text;
    private String gzh_img;
    private String qun_img;
    /**
     * An int, so it reads 0 when it was never filled.
     */
    private int is_vip;
    private String children_num;
    private String grandchildren_num;
    private String total_use;
    private String total_yesterday;
    private String unopen_card;
    private String up_nickname;
    /**
     * Null when it was never filled, so callers check it before iterating.
     */
    private ArrayList<RuleDetailsBean> rule;

    public String getMoney() {
        return money;
    }

    public String getCash() {
        return cash;
    }

    public String getToday_add() {
        return today_add;
    }

    public String getNew_gold() {
        return new_gold;
    }

    public String getNew_open_shengyu() {
        return new_open_shengyu;
    }

    public String getNew_open_limit() {
        return new_open_limit;
    }

    public String getOpen_limit() {
        return open_limit;
    }

    public String getLimit() {
        return limit;
    }

    public String getGold_limit() {
        return gold_limit;
    }

    public String getLevel() {
        return level;
    }

    public String getNext_text() {
        return next_text;
    }

    public String getGzh_img() {
        return gzh_img;
    }

    public String getQun_img() {
        return qun_img;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getChildren_num() {
        return children_num;
    }

    public String getGrandchildren_num() {
        return grandchildren_num;
    }

    public String getTotal_use() {
        return total_use;
    }

    public String getTotal_yesterday() {
        return total_yesterday;
    }

    public String getUnopen_card() {
        return unopen_card;
    }

    public String getUp_nickname() {
        return up_nickname;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by this
     * bean.
     */
    public ArrayList<RuleDetailsBean> getRule() {
        return rule;
    }
}
