package com.sylenor.wxt.adapter.bean;

/**
 * A bonus ranking row: role name, server area and money.
 */
public class FenhongBean {
    private String actorname;
    private String qu_id;
    private String money;

    public String getActorname() {
        return actorname;
    }

    public String getQu_id() {
        return qu_id;
    }

    public String getMoney() {
        return money;
    }
}
