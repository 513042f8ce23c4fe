/*
 * Stand-in for JPush's notification (cn.jpush.android.api.NotificationMessage), which no registry serves:
 * the extras the notification was sent with, as JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
