/*
 * Tabs fill the same request fields as the screens and call presenter.request(). The presenter is
 * built when the fragment object is constructed and reads those fields through the getters at the
 * end. Subclasses override onRefresh and onLoadMore, which do nothing here. A subclass registers a
 * getTextChange to hear the edits of any EditText that has mTextChange attached.
 */
package com.welsarex.android_d.base;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.welsarex.network.data.net.RequestPresenter;
import com.welsarex.network.data.net.RequestView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the tabs: the same request slot as AppBzhiActivity, the refresh hooks that Help wires
 * to the pull-to-refresh layout, and a TextWatcher that hands each change to getTextChange.
 */
public abstract class BaseBzhiFragment<T, E> extends Fragment implements RequestView<T> {
    public String Url = "";
    public int diffType = 0;
    public HashMap<String, String> hashMap = new HashMap<>();
    public JSONObject jsonObject = new JSONObject();
    public RequestPresenter<T> presenter = new RequestPresenter<>(this);
    /**
     * Null until setTextChange is called; edits made before then are dropped.
     */
    private getTextChange textChange;

    public interface getTextChange {
        void TxtChange(Editable s);
    }

    public void setTextChange(getTextChange textChange) {
        this.textChange = textChange;
    }

    public TextWatcher mTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textChange != null) {
                textChange.TxtChange(s);
            }
        }
    };

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void Jumstart(Class<?> cls) {
        // Uses getActivity() as the Intent's context, so it must be called while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void Jumstart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context requestContext() {
        // Gives a context only while the fragment is added to an activity, and null otherwise.
        return isAdded() ? getActivity() : null;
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
