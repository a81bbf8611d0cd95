package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition (AMap's SDK is served by no registry here): the map's
 * centre and zoom.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
