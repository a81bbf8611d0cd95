package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    }

    public void moveCamera(CameraUpdate update) {
    }
}
