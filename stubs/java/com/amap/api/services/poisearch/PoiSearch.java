// Stand-in for AMap PoiSearch (the map search server): searches the shipped place list (PlaceList)
// by keyword (in title, address or business area; empty matches all) and, with a bound, by distance
// from its centre (nearest first), and answers one page through the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int SUCCESS = 1000;

    private final Query query;
    private final PlaceList placeList;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
        try {
            this.placeList = PlaceList.get();
        } catch (IOException e) {
            throw new AMapException(e.getMessage());
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs at once on the calling thread, and only the answer is posted to the main
     * thread; the AMap SDK searches in the background. The code passed on is always SUCCESS
     * (1000), never an error code.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        final List<PlaceList.Place> found = new ArrayList<>();
        for (PlaceList.Place place : placeList.places) {
            if (!keyword.isEmpty() && !place.title.contains(keyword) && !place.snippet.contains(keyword)
                    && !place.businessArea.contains(keyword)) {
                continue;
            }
            if (bound != null && distance(place) > bound.radius) {
                continue;
            }
            found.add(place);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PlaceList.Place>() {
                @Override
                public int compare(PlaceList.Place a, PlaceList.Place b) {
                    return Double.compare(distance(a), distance(b));
                }
            });
        }
        // 页码从 0 起
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            PlaceList.Place place = found.get(i);
            page.add(new PoiItem(place.title, place.snippet, place.businessArea, place.point));
        }
        return page;
    }

    private double distance(PlaceList.Place place) {
        return PlaceList.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                place.point.getLatitude(), place.point.getLongitude());
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /** 类别与城市不作筛选（调用方都传空串） */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** radius 单位：米 */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
