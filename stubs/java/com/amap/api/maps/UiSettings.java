// Stand-in for AMap maps UiSettings: the map's controls (kept; this plain map draws no controls).
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    /**
     * The flag is only recorded and no button is drawn. In the AMap SDK it shows the my-location
     * button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
