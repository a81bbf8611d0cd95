package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (AMap's SDK is served by no registry here, nor its location
 * service): a fix from Android's LocationManager, with the address that Android's Geocoder found
 * for it ("" when none).
 */
public class AMapLocation extends Location {
    private final String address;

    public AMapLocation(Location location, String address) {
        super(location);
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
