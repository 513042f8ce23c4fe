package com.sylenor.wxt.adapter.bean.versionallgame;

/**
 * A red-packet level rule: recruits needed (children, grandchildren), the level and its benefit.
 */
public class RuleDetailsBean {
    private String children;
    private String grandchildren;
    private String level;
    private String text;

    public String getChildren() {
        return children;
    }

    public String getGrandchildren() {
        return grandchildren;
    }

    public String getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
