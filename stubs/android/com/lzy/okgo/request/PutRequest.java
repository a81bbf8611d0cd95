package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's PUT request with an empty body, sent through OkHttp.
 */
public class PutRequest<T> {
    private final String url;
    private Object tag;
    private HttpHeaders headers = new HttpHeaders();

    public PutRequest(String url) {
        this.url = url;
    }

    public PutRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PutRequest<T> headers(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        Request.Builder request = new Request.Builder().url(url).tag(tag).put(RequestBody.create(null, new byte[0]));
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the callback gets a Response with code 0, a null body and
                // no exception, while OkGo's own error Response carries the exception that caused
                // it.
                main.post(() -> callback.onError(new Response<>(0, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable ignored) {
                    // an answer that is not T comes back with a null body
                }
                Response<T> answer = new Response<>(response.code(), body);
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError(answer);
                    }
                });
            }
        });
    }
}
