package com.welsarex.android_d.tools;

import android.content.Context;

import com.amap.api.location.AMapLocation;

public class GooleMapBzhiUtils {
    private static GooleMapBzhiUtils instance;

    public interface GetGooleMapListener {
        void onMapListener(String address, AMapLocation aMapLocation, boolean qbl);
    }

    public static GooleMapBzhiUtils getInstence() {
        if (instance == null) {
            instance = new GooleMapBzhiUtils();
        }
        return instance;
    }

    public void init(Context context, GetGooleMapListener listener) {
    }
}
