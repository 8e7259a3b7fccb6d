/*
 * Runs an AMap keyword search for places. When the asynchronous result arrives, it turns each hit
 * into a PositionEntity and replaces the adapter's list with them.
 */
package com.rensatia.meilv.map;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rensatia.meilv.ui.adapter.parking.search.SearchParkingPlaceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * poi 关键字搜索，结果放进搜索列表
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {
    private Context mContext;
    private SearchParkingPlaceAdapter mAdapter;

    public PoiSearchTask(Context context, SearchParkingPlaceAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    public void search(String keyWord, String city) {
        // The empty second argument sets no category, so only the keyword and city narrow the
        // search.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        // A new PoiSearch is built for each call. If searches overlap, each one still reports
        // back, and the one answering last sets the list.
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 搜索失败（如关键字为空）时清空列表
        List<PositionEntity> entities = new ArrayList<>();
        // 1000 is the AMap success code. The city of each built entity is left unset.
        if (resultCode == 1000 && poiResult != null) {
            for (PoiItem poiItem : poiResult.getPois()) {
                entities.add(new PositionEntity(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(),
                        poiItem.getTitle(), poiItem.getSnippet()));
            }
        }
        mAdapter.setPositionEntities(entities);
    }
}
