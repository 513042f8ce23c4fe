package com.sylenor.wxt.adapter.bean;

/**
 * The new-player dividend's state (is_new_role): 0 no game role yet, 1 a role and the dividend not started,
 * 2 the dividend claimed (or not offered), 3 counting down to end (Unix seconds).
 */
public class NewRoleFhBean {
    private int is_new_role;
    private long end;

    public int getIs_new_role() {
        return is_new_role;
    }

    public long getEnd() {
        return end;
    }
}
