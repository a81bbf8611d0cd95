package com.welsarex.android_d.activity;

import com.welsarex.android_d.activity.web.NewWebActivity;

/**
 * Shows the page whose address comes as the extra "Url" (the agreement pages).
 */
public class LabesHtmlBzhiActivity extends NewWebActivity {

    /**
     * Must match the extra the login screen puts for the agreement page.
     */
    @Override
    protected String urlKey() {
        return "Url";
    }
}
