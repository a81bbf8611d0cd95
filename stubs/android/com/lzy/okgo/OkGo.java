package com.lzy.okgo;

import com.lzy.okgo.request.PutRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (not served by any registry here): only the PUT request that the app makes,
 * handed on to OkHttp.
 */
public class OkGo {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }
}
