package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The super actors and their bonuses.
 */
public class SuperActorsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A super actor: avatar, real name, id card, bonus and server area. */
    public static class ListBean {
        private String headimg;
        private String truename;
        private String idcard;
        private String bonus;
        private String qu_id;

        public String getHeadimg() {
            return headimg;
        }

        public String getTruename() {
            return truename;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBonus() {
            return bonus;
        }

        public String getQu_id() {
            return qu_id;
        }
    }
}
