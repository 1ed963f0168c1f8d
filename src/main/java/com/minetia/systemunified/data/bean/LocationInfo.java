/*
 * Holds one picked place as an address, two coordinates and an AMapLocation. All four are set
 * independently, so nothing keeps the coordinates in step with the stored AMapLocation.
 */
package com.minetia.systemunified.data.bean;

import com.amap.api.location.AMapLocation;

/**
 * A place picked on the map (LocationMapActivity, MapAdapter).
 */
public class LocationInfo {

    private String address;
    private double latitude;
    /**
     * Defaults to 0.0 when unset, as latitude does. Since 0.0 is a valid coordinate, it cannot
     * mark a missing value.
     */
    private double lonTitude;
    private AMapLocation aMapLocation;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }

    public void setLonTitude(double lonTitude) {
        this.lonTitude = lonTitude;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }
}
