package com.sylenor.wxt.bean;

/**
 * The user's profile: whether the notification reward was had (is_one) and its amount, Taobao binding, WeChat, game account, avatar, gold and game site.
 */
public class PersonalInfoBean {
    private String is_one;
    private String one_money;
    private int is_taobao;
    private String wechat;
    private String accountname;
    private String headimg;
    private String gold;
    private String gamewebsite;

    public String getIs_one() {
        return is_one;
    }

    public String getOne_money() {
        return one_money;
    }

    public int getIs_taobao() {
        return is_taobao;
    }

    public String getWechat() {
        return wechat;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getGold() {
        return gold;
    }

    public String getGamewebsite() {
        return gamewebsite;
    }
}
