package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The games the user played (list) and the recommended ones (tuijian).
 */
public class GameNewBean {
    private List<ListBean> list;
    private List<ListBean> tuijian;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getTuijian() {
        return tuijian;
    }

    /** A game the user played, with the time (seconds) they last entered it. */
    public static class ListBean extends GameListBean {
        private int login_time;
        private String tuijian_img;

        public int getLogin_time() {
            return login_time;
        }

        public String getTuijian_img() {
            return tuijian_img;
        }
    }
}
