/*
 * Each screen subclass supplies a layout id and initView. onCreate sets the layout, binds
 * ButterKnife fields and builds the presenter, and only then calls initView, so initView can use
 * both views and presenter. A request is made by filling Url, hashMap or jsonObject and calling
 * presenter.request(), which reads them back through the RequestView getters at the end. The class
 * also has helpers for starting screens, asking for the camera permission and picking an image.
 */
package com.welsarex.android_d.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileIOUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welsarex.android_d.app.PerCallBack;
import com.welsarex.network.data.net.RequestPresenter;
import com.welsarex.network.data.net.RequestView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the app's screens: sets the content view, binds the views, and holds one request slot
 * (Url, diffType, hashMap, jsonObject) that presenter sends.
 */
public abstract class AppBzhiActivity<T, E> extends FragmentActivity implements RequestView<T> {
    /**
     * Path of the next request, such as "companies". It is kept between requests, so each request
     * sets it first.
     */
    public String Url = "";
    public int diffType = 0;
    /**
     * Form fields of the request. Entries stay until they are overwritten, so a later request from
     * the same screen also carries earlier keys.
     */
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
        // Created before initView so that initView can send a request at once, as the search
        // screen does on opening.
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

    protected static final int PICK_IMAGE = 1;

    /** Opens the image picker; its answer comes to onActivityResult with PICK_IMAGE. */
    protected void openPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /** The picked file's path, or a copy of picked content in the cache. */
    protected String pickedPath(Uri uri) {
        // A file: URI already names a path on disk, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as content:, are copied into the cache under a name stamped with the
        // current milliseconds, so picks made at different moments do not overwrite each other.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            // Gives null when the stream can't be opened or the write fails, so callers must check
            // for null.
            return FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(uri)) ? file.getPath() : null;
        } catch (FileNotFoundException e) {
            return null;
        }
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
