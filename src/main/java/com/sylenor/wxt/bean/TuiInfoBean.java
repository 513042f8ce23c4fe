package com.sylenor.wxt.bean;

/**
 * The promotion earnings: friends invited, charge and upgrade rewards (total and today), the amounts added
 * since the last look (charge_add, upgrade_add), whether the first charge is done, the game link of the
 * first-charge privilege, and the inviter (up_info; id 0: none).
 */
public class TuiInfoBean {
    private String friends;
    private String charge_total;
    private String charge_today;
    private String upgrade_total;
    private String upgrade_today;
    private double charge_add;
    private double upgrade_add;
    private int is_first_charge;
    private String game_url;
    private UpInfoBean up_info;

    public String getFriends() {
        return friends;
    }

    public String getCharge_total() {
        return charge_total;
    }

    public String getCharge_today() {
        return charge_today;
    }

    public String getUpgrade_total() {
        return upgrade_total;
    }

    public String getUpgrade_today() {
        return upgrade_today;
    }

    public double getCharge_add() {
        return charge_add;
    }

    public double getUpgrade_add() {
        return upgrade_add;
    }

    public int getIs_first_charge() {
        return is_first_charge;
    }

    public String getGame_url() {
        return game_url;
    }

    public UpInfoBean getUp_info() {
        return up_info;
    }

    /**
     * The inviter: their team's earnings, how many they invited, avatar and id.
     */
    public static class UpInfoBean {
        private String team_money;
        private int invite_num;
        private String headimg;
        private int id;

        public String getTeam_money() {
            return team_money;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }
    }
}
