package com.sylenor.wxt.bean;

/**
 * The extras of a push notification opened through a phone maker's channel: the message id and the
 * channel (rom_type).
 */
public class JpushBean {
    private String msg_id;
    private int rom_type;

    public String getMsg_id() {
        return msg_id;
    }

    public int getRom_type() {
        return rom_type;
    }
}
