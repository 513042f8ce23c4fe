package com.sylenor.wxt.bean;

import java.util.List;

/**
 * The limited EXP-bottle offer: the user's game area (qu_id), the game's address, whether the lucky-draw
 * (is_show_wheel) and red-packet (is_show_bag) entries are flagged (1), and the bottles on sale.
 */
public class LimitBuyBean {
    private String qu_id;
    private String game_website;
    private int is_show_wheel;
    private int is_show_bag;
    private List<GoodsBean> list;

    public String getQu_id() {
        return qu_id;
    }

    public String getGame_website() {
        return game_website;
    }

    public int getIs_show_wheel() {
        return is_show_wheel;
    }

    public int getIs_show_bag() {
        return is_show_bag;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    /**
     * A bottle on sale: its product id, name, price in yuan and how many the user may still buy.
     */
    public static class GoodsBean {
        private int id;
        private String name;
        private String price;
        private int num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
