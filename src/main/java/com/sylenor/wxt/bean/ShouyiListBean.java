package com.sylenor.wxt.bean;

/**
 * A row of the earnings ticker: who earned what; seleted marks the row the ticker stops on.
 */
public class ShouyiListBean {
    private String nickname;
    private String content;
    private String money;
    private boolean seleted;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
