package com.sylenor.wxt.event;

import android.graphics.Bitmap;

/**
 * The EventBus message of the wxt screens: a type, and a text or a picture where the type carries one.
 */
public class MessageEvent {
    private int type;
    private String message;
    private Bitmap bitmap;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
