package com.sylenor.wxt.adapter.bean;

/**
 * A row of the about page: its title and the value shown at its end (null: none).
 */
public class AboutSuperManBean {
    private String title;
    private String value;

    public AboutSuperManBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
