package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's answer: the status and the converted body.
 */
public class Response<T> {
    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
