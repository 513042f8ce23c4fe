package com.sylenor.wxt.bean;

/**
 * A level bonus's texts: the money, the next level and the level reached.
 */
public class Level60WardBean {
    private String word_one;
    private String word_two;
    private String word_three;

    public String getWord_one() {
        return word_one;
    }

    public String getWord_two() {
        return word_two;
    }

    public String getWord_three() {
        return word_three;
    }
}
