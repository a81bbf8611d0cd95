package com.welsarex.network.data.net;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * What a screen hands the presenter: its request slot, its hooks and where answers go; the
 * screens override the hooks and answers they use.
 */
public interface RequestView<T> {
    /** null once the screen is gone; the answer is then dropped. */
    Context requestContext();

    String requestUrl();

    Map<String, String> requestMap();

    JSONObject requestJson();

    /**
     * The lowercase verb. "get" sends the map as a query; other verbs send a form, a JSON body or
     * a multipart body, depending on the call.
     */
    default String reType() {
        return "get";
    }

    /**
     * The Gson target type; with Object, the body comes back as maps and lists.
     */
    default Class classType() {
        return Object.class;
    }

    default String getFile() {
        return null;
    }

    default String getKey() {
        return "file";
    }

    default String getHint() {
        return "加载中";
    }

    default boolean Loading() {
        return true;
    }

    default void success(T data) {
    }

    default void fail(T data) {
    }

    default void error(String msg) {
    }

    default void getNull(String str) {
    }
}
