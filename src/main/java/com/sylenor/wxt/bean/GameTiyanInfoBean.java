package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The game trial info, unwrapped: the answer's code, the VIP and game pages, and the role.
 */
public class GameTiyanInfoBean {
    private int code;
    private String msg;
    private String vip_url;
    private String game_url;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVip_url() {
        return vip_url;
    }

    public String getGame_url() {
        return game_url;
    }

    public DataBean getData() {
        return data;
    }

    /** The role: level, area, name, balances, bonus states and the level rewards. */
    public static class DataBean {
        private int is_first_charge;
        private String balance;
        private String role_money;
        private int level;
        private int totallevel;
        private String is_bonus;
        private String is_bonus_60;
        private String actorname;
        private String qu_id;
        private String qu_name;
        private String headimg;
        private List<LeveInfoBean> leve_info;

        public int getIs_first_charge() {
            return is_first_charge;
        }

        public String getBalance() {
            return balance;
        }

        public String getRole_money() {
            return role_money;
        }

        public int getLevel() {
            return level;
        }

        public int getTotallevel() {
            return totallevel;
        }

        public String getIs_bonus() {
            return is_bonus;
        }

        public void setIs_bonus(String is_bonus) {
            this.is_bonus = is_bonus;
        }

        public String getIs_bonus_60() {
            return is_bonus_60;
        }

        public String getActorname() {
            return actorname;
        }

        public String getQu_id() {
            return qu_id;
        }

        public String getQu_name() {
            return qu_name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public List<LeveInfoBean> getLeve_info() {
            return leve_info;
        }

        /**
         * A level reward: its level, its state (type 0 not reached, 1 reached and waiting, 2 taken), about
         * how many minutes of play reach it (min) and its money.
         */
        public static class LeveInfoBean {
            private int level;
            private int type;
            private String min;
            private String money;

            public int getLevel() {
                return level;
            }

            public int getType() {
                return type;
            }

            public String getMin() {
                return min;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
