/*
 * Loads the circle feed near the user. On Android 6 and later the listed permissions are requested
 * first; if they are refused, the hosting activity is finished. The first load gets a location fix
 * and keeps its coordinates, and later pages reuse them. like and cancelLike send the change and,
 * once it succeeds, update the TextView's count in place.
 */
package com.rensatia.meilv.present;

import android.Manifest;
import android.os.Build;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.model.impl.CircleModelImpl;
import com.rensatia.meilv.net.model.impl.LikesModelImpl;
import com.rensatia.meilv.ui.fragment.circle.dynamic.DynamicFragmentV4;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class DynamicPresent extends BasePresent<DynamicFragmentV4> {

    private LocationServer locationServer;
    /**
     * Zero means no fix yet; reqCircleInfo checks latitude against 0 to decide whether to locate
     * first.
     */
    private double longitude=0;
    private double latitude=0;

    private LikesModel likesModel=LikesModelImpl.getInstance();
    private CircleModel circleModel=CircleModelImpl.getInstance();

    public void reqCircleData(Integer type, Integer page, Integer size){

        // Below API 23 permissions are granted at install, so the feed is requested directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions permissions=new RxPermissions(getV().getActivity());
            permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted) {
                    reqCircleInfo(type,page,size);
                } else {
                    getV().getActivity().finish();
                    getV().showTs("没有当前定位权限");
                }
            });
        }else{
            reqCircleInfo(type,page,size);
        }
    }



    private void reqCircleInfo(Integer type, Integer page, Integer size){
        // First-load path: the location is mapped to the feed request, and the coordinates are
        // stored for later pages. The request is subscribed once the inner Flowable arrives.
        if(latitude==0){
            locationServer.getLocationInfo().map(new Function<AMapLocation, Flowable<IndexCircleInfoListBean>>() {
                @Override
                public Flowable<IndexCircleInfoListBean> apply(AMapLocation aMapLocation) throws Exception {
                    longitude=aMapLocation.getLongitude();
                    latitude=aMapLocation.getLatitude();
                    return circleModel.indexCircleInfoList(aMapLocation.getLongitude(),aMapLocation.getLatitude(),type,page,size);

                }
            }).subscribe(new Consumer<Flowable<IndexCircleInfoListBean>>() {
                @Override
                public void accept(Flowable<IndexCircleInfoListBean> indexCircleInfoListBeanFlowable) throws Exception {

                    // If the view was detached before the fix arrived, the feed request is not
                    // made.
                    if(getV()!=null)
                    addSubscription(indexCircleInfoListBeanFlowable,
                            new ApiSubscriber<IndexCircleInfoListBean>() {
                                @Override
                                protected void onFail(NetError error) {

                                }

                                @Override
                                public void onNext(IndexCircleInfoListBean bean) {
                                    dispenseData(bean,page);
                                }
                            });
                }
            });
            return;
        }

        // Coordinates are already known, so the feed is requested without locating again.
        addSubscription(circleModel.indexCircleInfoList(longitude,latitude,type,page,size),
                new ApiSubscriber<IndexCircleInfoListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IndexCircleInfoListBean bean) {
                        dispenseData(bean,page);
                    }
                });
    }

    /**
     * Passes the page along so the view receives the data and its page number together.
     */
    private void dispenseData(IndexCircleInfoListBean data,int page) {
        getV().setData(data,page);
    }

    /**
     * Also releases the location service when the view detaches.
     */
    @Override
    public void detachV() {
        super.detachV();
        locationServer.release();
    }

    /**
     * Sends a like with type 1. On success the view is marked selected and its number goes up by
     * one, so "12" becomes "13"; a failure leaves it unchanged.
     */
    public void like(TextView tvDynamicLike, int id) {
        addSubscription(likesModel.like(id, 1),
                new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        tvDynamicLike.setSelected(true);
                        tvDynamicLike.setText((Integer.parseInt(tvDynamicLike.getText().toString()) + 1) +"");
                    }
                });
    }

    public void cancelLike(TextView tvDynamicLike, int id) {
        addSubscription(likesModel.cancelLike(id, 1),
                new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        tvDynamicLike.setSelected(false);
                        // The count is read back from the displayed text, so the label must hold a
                        // plain integer.
                        int likes = Integer.parseInt(tvDynamicLike.getText().toString());
                        // The count never drops below zero: "0" stays "0", while "5" becomes "4".
                        tvDynamicLike.setText(likes == 0 ? 0 + "" : (likes - 1) + "");
                    }
                });
    }
}
