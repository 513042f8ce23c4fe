/*
 * Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), which no registry serves. Push
 * does not reach this app here: the stand-in keeps what the app hands it (the alias, the badge number,
 * the reported message ids) so that it can be read back. Its broadcasts' actions and extras are named
 * here (JPushMessageReceiver reads them).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static int badgeNumber;
    private static final List<String> reportedMessages = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Records that the pushed message was opened (the vendor channel is not reported here). */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        reportedMessages.add(msgId);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** A negative number clears the badge, as 0. */
    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAlias() {
        return alias;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    public static List<String> getReportedMessages() {
        return reportedMessages;
    }
}
