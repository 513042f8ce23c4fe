package com.sylenor.wxt.bean;

/**
 * An operation popup of the play page: id 1 a share gift, 2 a charge gift; its title and text, and the
 * award it brings (award_type 1 gold, 2 EXP, 3 cash; award_num).
 */
public class PopupBean {
    private int id;
    private String title;
    private String content;
    private int award_type;
    private String award_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAward_type() {
        return award_type;
    }

    public String getAward_num() {
        return award_num;
    }
}
