package com.welsarex.network.data.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

/**
 * OkGo callback that parses the answer's body with Gson into the given class.
 */
public abstract class StartCallback<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public StartCallback(Class<T> clazz, Activity activity, String hint, boolean loading) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The whole body is parsed into clazz; anything thrown here goes back to OkGo through the
        // throws clause.
        return new Gson().fromJson(response.body().string(), clazz);
    }
}
