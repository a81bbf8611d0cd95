package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (AMap's SDK is served by no registry here): receives
 * each fix of AMapLocationClient.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
