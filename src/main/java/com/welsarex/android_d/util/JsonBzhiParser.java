package com.welsarex.android_d.util;

public class JsonBzhiParser {
    public static String parseIatResult(String json) {
        return "";
    }

    public static String parseTransResult(String json, String key) {
        return "";
    }
}
