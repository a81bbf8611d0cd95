package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map controller (AMap's SDK is served by no registry here): holds the
 * camera of its MapView, moves it on moveCamera and by drags, and tells the camera listener. The map
 * is a plain equirectangular plane of 256 * 2^zoom pixels round the world.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener listener;
    CameraPosition position = new CameraPosition(new LatLng(39.908823, 116.397470), 10);

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the camera; a change of centre or zoom is reported as a finished change. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition old = position;
        position = update.position;
        view.invalidate();
        if (old.zoom != position.zoom || old.target.latitude != position.target.latitude
                || old.target.longitude != position.target.longitude) {
            changeFinished();
        }
    }

    /**
     * Linear in latitude too, unlike AMap's Mercator map, where a degree of latitude spans more
     * pixels away from the equator.
     */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, position.zoom) / 360;
    }

    /** Drags the map by dx, dy pixels: the centre moves the other way. */
    void panBy(float dx, float dy) {
        double lat = Math.max(-85, Math.min(85, position.target.latitude + dy / pixelsPerDegree()));
        double lng = position.target.longitude - dx / pixelsPerDegree();
        lng = ((lng + 180) % 360 + 360) % 360 - 180;
        position = new CameraPosition(new LatLng(lat, lng), position.zoom);
        view.invalidate();
        if (listener != null) {
            listener.onCameraChange(position);
        }
    }

    void changeFinished() {
        if (listener != null) {
            listener.onCameraChangeFinish(position);
        }
    }
}
