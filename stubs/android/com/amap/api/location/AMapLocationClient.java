/*
 * Fixes come from Android's LocationManager; where no location permission is granted,
 * startLocation returns without calling the listener, unlike AMap's client, which reports the
 * failure to the listener as a location carrying an error code.
 */
package com.amap.api.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMap's location client (AMap's SDK is served by no registry here, nor its location
 * service): takes its fixes from Android's LocationManager, the freshest last known fix first and
 * then each update of the enabled providers, until stopLocation. Without a location permission
 * it finds nothing.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final LocationListener updates = this::deliver;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        started = true;
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            Location fix = last;
            new Handler(Looper.getMainLooper()).post(() -> deliver(fix));
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (started && listener != null) {
            listener.onLocationChanged(new AMapLocation(location, address(location)));
        }
    }

    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address for this fix
        }
        return "";
    }
}
