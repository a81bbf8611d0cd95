/*
 * Wraps the private "user" preferences file in typed getters and setters; the static calls open it
 * through BaseApp.context, which must already be set, and each getter returns def when the key is
 * absent or was never saved.
 */
package com.welsarex.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsarex.android_d.app.BaseApp;

/**
 * The app's one preferences file. user(Context) and the static calls reach the same file.
 */
public class SharedUtil {
    private static final String NAME = "user";

    public static SharedPreferences user(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return user(BaseApp.context);
    }

    public static void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
