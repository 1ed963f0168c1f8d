// Part of the AMap stand-in (no counterpart in the SDK): the small place list that plays the map
// server, read from places.json beside this class on the class path (stubs/resources), with its
// default position (the area's centre) and the distance between two points.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    private static final double EARTH_RADIUS = 6371000;
    private static PlaceList instance;

    public final LatLonPoint center;
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final List<Place> places;

    public static final class Place {
        public final String title;
        public final String snippet;
        public final String district;
        public final String adCode;
        public final String businessArea;
        public final LatLonPoint point;

        Place(JSONObject o) throws JSONException {
            title = o.getString("title");
            snippet = o.getString("snippet");
            district = o.getString("district");
            adCode = o.getString("adCode");
            businessArea = o.getString("businessArea");
            point = new LatLonPoint(o.getDouble("latitude"), o.getDouble("longitude"));
        }
    }

    private PlaceList(JSONObject o) throws JSONException {
        JSONObject c = o.getJSONObject("center");
        center = new LatLonPoint(c.getDouble("latitude"), c.getDouble("longitude"));
        country = o.getString("country");
        province = o.getString("province");
        city = o.getString("city");
        cityCode = o.getString("cityCode");
        List<Place> list = new ArrayList<>();
        JSONArray array = o.getJSONArray("places");
        for (int i = 0; i < array.length(); i++) {
            list.add(new Place(array.getJSONObject(i)));
        }
        places = Collections.unmodifiableList(list);
    }

    public static synchronized PlaceList get() throws IOException {
        if (instance == null) {
            InputStream in = PlaceList.class.getResourceAsStream("places.json");
            if (in == null) {
                throw new IOException("places.json is not on the class path");
            }
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                instance = new PlaceList(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
            } catch (JSONException e) {
                throw new IOException("places.json: " + e.getMessage(), e);
            }
        }
        return instance;
    }

    /** 两点间的球面距离（米） */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
