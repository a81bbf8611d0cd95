package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for JPush (not served by any registry here; push needs the vendor's service): init
 * does nothing, clearAllNotifications clears the app's notifications.
 */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing in this stub, unlike JPush, which starts its push service.
     */
    public static void init(Context context) {
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
