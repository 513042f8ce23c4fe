package com.sylenor.wxt.bean;

/**
 * The QQ groups to join: the VIP one and the common one. A group is joined by opening android_value
 * followed by android_key.
 */
public class QqGroupBean {
    private GroupBean vip;
    private GroupBean common;

    public GroupBean getVip() {
        return vip;
    }

    public GroupBean getCommon() {
        return common;
    }

    public static class GroupBean {
        private String android_key;
        private String android_value;

        public String getAndroid_key() {
            return android_key;
        }

        public String getAndroid_value() {
            return android_value;
        }
    }
}
