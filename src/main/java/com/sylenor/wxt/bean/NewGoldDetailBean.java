package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The gold records: each with its time (seconds) and text.
 */
public class NewGoldDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A gold record. */
    public static class ListBean {
        private long time;
        private String msg;

        public long getTime() {
            return time;
        }

        public String getMsg() {
            return msg;
        }
    }
}
