package com.sylenor.wxt.bean;

/**
 * A level tier's trial reward: the money it brought.
 */
public class NewStartTiyanBean {
    private String tiyan_money;

    public String getTiyan_money() {
        return tiyan_money;
    }
}
