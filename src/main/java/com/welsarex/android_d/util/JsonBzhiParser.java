package com.welsarex.android_d.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the recogniser's JSON: the dictated words, or a field of a translation.
 */
public class JsonBzhiParser {
    /** Joins the first candidate word of each entry in ws[].cw[].w. */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Only the first candidate of each cw array is kept; the later ones are
                // alternatives for the same word.
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // On malformed JSON, the words read so far are still returned, which may be an empty
            // string.
            e.printStackTrace();
        }
        return text.toString();
    }

    /** The field key ("src" or "dst") of trans_result; "" when it is missing. */
    public static String parseTransResult(String json, String key) {
        try {
            return new JSONObject(json).getJSONObject("trans_result").optString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
