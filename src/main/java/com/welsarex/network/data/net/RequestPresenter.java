/*
 * Turns a RequestView's slot into an OkHttp call: request, jsonrequest and requestFile each build
 * a body for the verb, and send adds the stored Authorization header, shows a progress dialog if
 * asked and enqueues on the shared client. Both callbacks post back to the main looper, where done
 * closes the dialog and drops the answer once the screen is gone, and deliver picks the hook from
 * the status and body.
 */
package com.welsarex.network.data.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.welsarex.network.SharedUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the screen's request slot to the server and brings the answer back on the main thread:
 * a 2xx body to success (parsed into classType()), an empty 2xx body to getNull, another status
 * with a body to fail, and no answer to error.
 */
public class RequestPresenter<T> {
    /**
     * One client shared by every presenter; tests poll its dispatcher to wait until all calls have
     * finished.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final RequestView<T> view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ProgressDialog dialog;

    public RequestPresenter(RequestView<T> view) {
        this.view = view;
    }

    /** hashMap as query for get, as form fields for the other verbs. */
    public void request() {
        String verb = view.reType();
        Map<String, String> map = view.requestMap();
        // Only the exact lowercase "get" takes the query path; any other verb string goes to
        // builder, which upper-cases it for OkHttp.
        if ("get".equals(verb)) {
            HttpUrl.Builder url = HttpUrl.get(HttpConfig.baseUrl() + view.requestUrl()).newBuilder();
            for (Map.Entry<String, String> e : map.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            send(new Request.Builder().url(url.build()).get());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Null values are sent as empty fields.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            send(builder(verb, form.build()));
        }
    }

    /** jsonObject as a JSON body; "jsonput" is a PUT. */
    public void jsonrequest() {
        // Stripping "json" turns "jsonpost" into "post" and "jsonput" into "put" before builder
        // upper-cases it.
        String verb = view.reType().replace("json", "");
        // String.valueOf sends the text "null" when requestJson returns null.
        send(builder(verb, RequestBody.create(JSON, String.valueOf(view.requestJson()))));
    }

    /** Multipart: hashMap's fields and the file getFile() under getKey(). */
    public void requestFile() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : view.requestMap().entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // getFile defaults to null and new File(null) throws, so a view that uses requestFile must
        // override getFile.
        File file = new File(view.getFile());
        body.addFormDataPart(view.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        send(builder(view.reType(), body.build()));
    }

    private Request.Builder builder(String verb, RequestBody body) {
        return new Request.Builder().url(HttpConfig.baseUrl() + view.requestUrl()).method(verb.toUpperCase(), body);
    }

    private void send(Request.Builder request) {
        // The header is the stored scheme and token joined by a space: "Bearer" and "abc" give
        // "Bearer abc"; after exitback both are empty and the header is a single space.
        request.header("Authorization", SharedUtil.getString("bearer", "") + " " + SharedUtil.getString("access_token", ""));
        Context context = view.requestContext();
        // The dialog needs a live context, so a view that wants loading but has no context simply
        // gets no dialog.
        if (view.Loading() && context != null) {
            dialog = ProgressDialog.show(context, null, view.getHint());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (done()) view.error(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read here on OkHttp's thread, since reading may block on the
                // network; only the code and the text cross to the main thread.
                String body = response.body() == null ? "" : response.body().string();
                main.post(() -> {
                    if (done()) deliver(code, body);
                });
            }
        });
    }

    /** Closes the progress dialog; false when the screen is gone. */
    private boolean done() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window went away with its activity
            }
        }
        dialog = null;
        return view.requestContext() != null;
    }

    @SuppressWarnings("unchecked")
    private void deliver(int code, String body) {
        T data;
        try {
            // Parsing comes before the status check so a failing status can still carry a parsed
            // bean to fail; a body that does not parse goes to error with Gson's message, whatever
            // the status.
            data = body.trim().isEmpty() ? null : (T) GSON.fromJson(body, view.classType());
        } catch (RuntimeException e) {
            view.error(String.valueOf(e.getMessage()));
            return;
        }
        // For example 201 with "" calls getNull(""), 200 with a JSON object calls success, 422
        // with a JSON object calls fail, and 500 with an empty body calls error("500").
        if (code >= 200 && code < 300) {
            if (body.trim().isEmpty()) {
                view.getNull(body);
            } else {
                view.success(data);
            }
        } else if (data != null) {
            view.fail(data);
        } else {
            view.error(String.valueOf(code));
        }
    }
}
