package com.welsarex.android_d.util;

import android.content.Context;

public class FucBzhiUtil {
    public static byte[] readAudioFile(Context context, String filename) {
        return null;
    }
}
