/*
 * Gets the device location and seeds RouteTask with a start point holding only the current city,
 * for SearchParkLocationActivity's place search.
 */
package com.rensatia.meilv.present;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.map.PositionEntity;
import com.rensatia.meilv.map.RouteTask;
import com.rensatia.meilv.ui.activity.parking.rentcar.SearchParkLocationActivity;

import io.reactivex.functions.Consumer;

public class SearchParkLocationPresent extends BasePresent<SearchParkLocationActivity> {

    public void reqPoiData() {
        LocationServer.getLocationInfo().subscribe(new Consumer<AMapLocation>() {
            @Override
            public void accept(AMapLocation aMapLocation) throws Exception {
                // Only the view is null-checked; the location's city is read directly.
                if (getV() != null) {
                    PositionEntity positionEntity = new PositionEntity();
                    // Only the city is set on the PositionEntity; no coordinates are stored.
                    positionEntity.setCity(aMapLocation.getCity());
                    // RouteTask is obtained through getInstance with the activity as argument
                    // before its start point is replaced.
                    RouteTask.getInstance(getV()).setStartPoint(positionEntity);
                }
            }
        });
    }
}
