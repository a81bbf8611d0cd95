package com.welsarex.android_d.tools;

import android.view.View;

public class HighBzhiRecount {
    public static void assistActivity(View content) {
    }
}
