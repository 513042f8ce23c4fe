/*
 * Carries one recommended game as it was parsed. Its id and links are Strings, and four int flags
 * cover showing, the wheel and payment. All of it is read through getters only.
 */
package com.sylenor.wxt.bean;

/**
 * A recommended game.
 */
public class TuijianBean {
    /**
     * The id is kept as a String, so compare it with equals, not ==.
     */
    private String id;
    private String img;
    private String name;
    private String url;
    private int is_show_wheel;
    private String wheel_url;
    private String bg_url;
    private int is_show;
    private int is_pay;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_show_wheel() {
        return is_show_wheel;
    }

    public String getWheel_url() {
        return wheel_url;
    }

    public String getBg_url() {
        return bg_url;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_pay() {
        return is_pay;
    }
}
