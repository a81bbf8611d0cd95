package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek's SDK entry (not served by any registry here): holds the app id it was
 * created with.
 */
public class SpeechUtility {
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
