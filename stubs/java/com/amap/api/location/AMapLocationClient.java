// Stand-in for AMap location AMapLocationClient (the location device): reports once, on the main
// thread, the position given by the system property "amap.location" ("latitude,longitude") as an
// AMapLocation with error code 0, its address taken from the nearest shipped place (PlaceList) when
// one lies within 2 km; without the property it reports an AMapLocation with a non-zero error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.io.IOException;

public class AMapLocationClient {

    private static final String POSITION_PROPERTY = "amap.location";
    private static final int ERROR_NO_POSITION = 1;
    private static final double ADDRESS_RANGE = 2000;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Drops the listener: a fix still pending reaches nobody. */
    public void onDestroy() {
        listener = null;
    }

    /** 只定位一次（调用方都设了 setOnceLocation(true)） */
    public void startLocation() {
        // Posts a single fix whatever the option says: onceLocation and interval are ignored here,
        // whereas the AMap client keeps reporting at the interval until stopped when onceLocation
        // is false.
        final AMapLocation location = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String value = System.getProperty(POSITION_PROPERTY);
        String[] parts = value == null ? new String[0] : value.split(",");
        double latitude;
        double longitude;
        try {
            if (parts.length != 2) {
                throw new NumberFormatException();
            }
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position: set -D" + POSITION_PROPERTY + "=latitude,longitude");
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (option.isNeedAddress()) {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        PlaceList list;
        try {
            list = PlaceList.get();
        } catch (IOException e) {
            return;
        }
        PlaceList.Place nearest = null;
        double best = ADDRESS_RANGE;
        for (PlaceList.Place place : list.places) {
            double d = PlaceList.distance(location.getLatitude(), location.getLongitude(),
                    place.point.getLatitude(), place.point.getLongitude());
            if (d <= best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest != null) {
            location.setRegion(list.country, list.province, list.city, nearest.district, nearest.snippet,
                    list.cityCode, nearest.adCode);
            location.setAddress(list.province + list.city + nearest.district + nearest.snippet + "(" + nearest.title + "附近)");
        }
    }
}
