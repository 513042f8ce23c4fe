/*
 * Holds the parsed list of featured Taobao goods, read from the result_list key, where each good
 * has a title and an id.
 */
package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The featured Taobao goods.
 */
public class TaoBaoHomeBean {
    private List<ResultListBean> result_list;

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    /** A featured Taobao good. */
    public static class ResultListBean {
        /**
         * The id is a long here, while a self-run good's id is an int.
         */
        private long id;
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
