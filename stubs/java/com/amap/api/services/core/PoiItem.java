// Stand-in for AMap search PoiItem: one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final String businessArea;
    private final LatLonPoint latLonPoint;

    /**
     * Takes no place id, unlike the SDK constructor (id, point, title, snippet).
     */
    public PoiItem(String title, String snippet, String businessArea, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.businessArea = businessArea;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
