/*
 * Holds the parsed list of self-run goods; each entry has only an int id and a title, and neither
 * class has setters.
 */
package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The self-run goods.
 */
public class SelfEmployedBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A self-run good. */
    public static class ListBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
