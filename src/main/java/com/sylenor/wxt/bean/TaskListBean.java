package com.sylenor.wxt.bean;

/**
 * A task that earns gold: type 1 sign in, 2 watch a video, 3 follow the official account, 4 join the group,
 * 5 play a game, 6 invite a friend, 7 search; its title, reward text, status (2: done today) and image
 * (the group's QR code for type 4).
 */
public class TaskListBean {
    private int type;
    private String title;
    private String reward;
    private int status;
    private String img_url;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getImg_url() {
        return img_url;
    }
}
