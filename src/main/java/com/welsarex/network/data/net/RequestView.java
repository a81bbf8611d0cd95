package com.welsarex.network.data.net;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * What a screen hands the presenter: its request slot, its hooks and where answers go.
 */
public interface RequestView<T> {
    /** null once the screen is gone; the answer is then dropped. */
    Context requestContext();

    String requestUrl();

    Map<String, String> requestMap();

    JSONObject requestJson();

    String reType();

    Class classType();

    String getFile();

    String getKey();

    String getHint();

    boolean Loading();

    void success(T data);

    void fail(T data);

    void error(String msg);

    void getNull(String str);
}
