/*
 * Stand-in for AMap search's PoiSearch (the AMap search SDK is not served; its POI server cannot
 * be had). searchPOIAsyn() searches the place list shipped beside it (PlaceList): a place matches
 * when its name or address contains the keyword, its type contains one of the '|'-separated
 * categories (if any are given), and its city matches the query's city (empty city: the whole
 * country). Like the SDK it answers later on the main thread: the first page (20 places) with
 * code 1000, or a null result with code 1901 (invalid parameter) when keyword and category are
 * both empty.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;
    private static final int PAGE_SIZE = 20;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query.trim();
            this.ctgr = ctgr == null ? "" : ctgr.trim();
            this.city = city == null ? "" : city.trim();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final PoiResult result = query.query.isEmpty() && query.ctgr.isEmpty() ? null : search(query);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, result == null ? CODE_INVALID_PARAMETER : CODE_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (!cityMatches(q.city)) {
            return new PoiResult(pois);
        }
        for (String[] p : PlaceList.PLACES) {
            if (pois.size() == PAGE_SIZE) {
                break;
            }
            boolean keywordHit = p[1].contains(q.query) || p[2].contains(q.query);
            if (keywordHit && typeMatches(p[3], q.ctgr)) {
                LatLonPoint point = new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
                pois.add(new PoiItem(p[0], point, p[1], p[2]));
            }
        }
        return new PoiResult(pois);
    }

    // "北京" and "北京市" both name the list's city
    private static boolean cityMatches(String city) {
        return city.isEmpty() || PlaceList.CITY.startsWith(city) || city.startsWith(PlaceList.CITY);
    }

    private static boolean typeMatches(String type, String ctgr) {
        if (ctgr.isEmpty()) {
            return true;
        }
        for (String c : ctgr.split("\\|")) {
            if (!c.isEmpty() && type.contains(c)) {
                return true;
            }
        }
        return false;
    }
}
