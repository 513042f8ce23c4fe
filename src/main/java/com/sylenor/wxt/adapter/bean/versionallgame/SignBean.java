/*
 * Holds a single int, sign_type, which SignAdapter returns as each row's view type.
 */
package com.sylenor.wxt.adapter.bean.versionallgame;

public class SignBean {


    private int sign_type;

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
