// Stand-in for AMap maps AMap (the map renderer's controller): keeps the camera, the markers and the
// my-location dot of its MapView, activates the LocationSource when my-location is enabled, and passes
// taps on the map to the OnMapClickListener.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    LatLng cameraTarget;
    float zoom = 10;
    LatLng myLocation;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    OnMapClickListener onMapClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            // 蓝点移到新位置，地图以它为中心
            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            cameraTarget = myLocation;
            mapView.invalidate();
        }
    };

    AMap(MapView mapView, LatLng center) {
        this.mapView = mapView;
        this.cameraTarget = center;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationEnabled && locationSource != null) {
            myLocationEnabled = true;
            locationSource.activate(myLocationListener);
        } else if (!enabled && myLocationEnabled) {
            myLocationEnabled = false;
            if (locationSource != null) {
                locationSource.deactivate();
            }
            myLocation = null;
            mapView.invalidate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        mapView.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        mapView.invalidate();
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    /**
     * Returns nothing here, while the AMap SDK returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        mapView.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
