package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (AMap's SDK is served by no registry here). The stand-in map
 * draws neither zoom controls nor a location button, so both switches have nothing to change.
 */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
