package com.welsarex.android_d.app;

import android.app.Application;

/**
 * The application; context is the one that Utils.init and the static SharedUtil calls use.
 */
public class BaseApp extends Application {
    public static Application context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the application starts. Reading it earlier gives null.
        context = this;
    }
}
