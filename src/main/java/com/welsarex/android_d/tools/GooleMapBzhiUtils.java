package com.welsarex.android_d.tools;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/**
 * Finds where the phone is through AMap's location client and hands the first fix, with its
 * address, to the listener; the client stops after it.
 */
public class GooleMapBzhiUtils {
    private static GooleMapBzhiUtils instance;

    public interface GetGooleMapListener {
        void onMapListener(String address, AMapLocation aMapLocation, boolean qbl);
    }

    /**
     * Created on the first call; every caller then shares the one instance.
     */
    public static GooleMapBzhiUtils getInstence() {
        if (instance == null) {
            instance = new GooleMapBzhiUtils();
        }
        return instance;
    }

    public void init(Context context, GetGooleMapListener listener) {
        // The application context keeps the client from holding an Activity. Each init builds a
        // new client.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationListener(location -> {
            // The client is destroyed before the listener runs, so only the first fix is
            // delivered. qbl is always true here.
            client.onDestroy();
            listener.onMapListener(location.getAddress(), location, true);
        });
        client.startLocation();
    }
}
