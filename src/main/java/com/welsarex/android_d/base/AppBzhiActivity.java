package com.welsarex.android_d.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welsarex.android_d.app.PerCallBack;
import com.welsarex.network.data.net.RequestPresenter;
import com.welsarex.network.data.net.RequestView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the app's screens: sets the content view, binds the views, and holds one request slot
 * (Url, diffType, hashMap, jsonObject) that presenter sends.
 */
public abstract class AppBzhiActivity<T, E> extends FragmentActivity implements RequestView<T> {
    public String Url = "";
    public int diffType = 0;
    public HashMap<String, String> hashMap = new HashMap<>();
    public JSONObject jsonObject = new JSONObject();
    public RequestPresenter<T> presenter;

    protected abstract int provideContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        presenter = new RequestPresenter<>(this);
        initView();
    }

    public void Jumstart(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void Jumstart(Intent intent) {
        startActivity(intent);
    }

    /** Asks for the camera, then yes() or no(). */
    @SuppressLint("CheckResult")
    public void toinitPerCamera(PerCallBack perCallBack) {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                perCallBack.yes();
            } else {
                perCallBack.no();
            }
        });
    }

    @Override
    public Context requestContext() {
        return this;
    }

    @Override
    public String requestUrl() {
        return Url;
    }

    @Override
    public Map<String, String> requestMap() {
        return hashMap;
    }

    @Override
    public JSONObject requestJson() {
        return jsonObject;
    }
}
