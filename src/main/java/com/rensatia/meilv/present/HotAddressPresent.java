/*
 * Fetches hot addresses near the user for the map fragment and draws a marker at the current
 * location. The first request, while longitude is still 0, waits for a LocationServer fix. It
 * stores the coordinates, centres the view's map on them and then requests the list. Later
 * requests skip the fix and reuse the stored coordinates.
 */
package com.rensatia.meilv.present;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.HotAdminListBean;
import com.rensatia.meilv.net.model.ShopModel;
import com.rensatia.meilv.net.model.impl.ShopModelImpl;
import com.rensatia.meilv.ui.fragment.circle.hot.HotAddressFragmentV4;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class HotAddressPresent extends BasePresent<HotAddressFragmentV4> {
    /**
     * Both coordinates start at 0.0. A longitude of 0 means "no fix yet", so a fix exactly on
     * longitude 0 would make every call fetch location again.
     */
    private Double longitude = 0.0;
    private Double latitude = 0.0;
    private ShopModel shopModel = ShopModelImpl.getInstance();

    public void ReqHotAddressData() {
        if (longitude == 0) {
            LocationServer.getLocationInfo()
                    .map(new Function<AMapLocation, Flowable<HotAdminListBean>>() {
                        @Override
                        public Flowable<HotAdminListBean> apply(AMapLocation aMapLocation) throws Exception {
                            longitude = aMapLocation.getLongitude();
                            latitude = aMapLocation.getLatitude();
                            if (getV() != null) {
                                // setMap takes longitude first. onCurrentMarker takes latitude
                                // first.
                                getV().setMap(longitude, latitude);
                            }

                            return shopModel.hotAdminList(longitude, latitude);
                        }
                    }).subscribe(new Consumer<Flowable<HotAdminListBean>>() {
                @Override
                public void accept(Flowable<HotAdminListBean> hotAdminListBeanFlowable) throws Exception {
                    // The view is null-checked before the request is subscribed, so nothing is
                    // sent once the view has gone.
                    if (getV() != null) {
                        addSubscription(hotAdminListBeanFlowable, new ApiSubscriber<HotAdminListBean>() {
                            @Override
                            protected void onFail(NetError error) {
                            }

                            @Override
                            public void onNext(HotAdminListBean hotAdminListBean) {
                                getV().getDataSucess(hotAdminListBean);
                            }
                        });
                    }
                }


            });

        } else {

            // Cached-coordinate path. Failures are ignored in both paths, so the view gets no
            // callback when a request fails.
            addSubscription(shopModel.hotAdminList(longitude, latitude), new ApiSubscriber<HotAdminListBean>() {
                @Override
                protected void onFail(NetError error) {

                }

                @Override
                public void onNext(HotAdminListBean hotAdminListBean) {
                    getV().getDataSucess(hotAdminListBean);
                }
            });
        }
    }

    /**
     * Builds a non-draggable marker at latitude, longitude (in that order) with the
     * hot_location_normal icon. It adds the marker to aMap and returns it so the caller can keep
     * or remove it.
     */
    public Marker onCurrentMarker(double latitude, double longitude, AMap aMap) {
//发出当前位置的标记
        //设置当前位置
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);
        // The icon is decoded from the view's resources on every call, so the view must be
        // attached.
        Bitmap bitmap = BitmapFactory.decodeResource(getV().getResources(), R.mipmap.hot_location_normal);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return aMap.addMarker(markerOption);
    }
}
