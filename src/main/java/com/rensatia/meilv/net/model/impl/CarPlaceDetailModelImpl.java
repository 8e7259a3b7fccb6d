/*
 * Retrieves car-park and parking-space details, space lists and space status from the shared API
 * service through one lazily created instance. Most methods only chain subscribeOn(io) and
 * observeOn(main) onto the service call, with no API transformer. changeParkingSpace and
 * virtualSpaceDetail instead compose XApi's scheduler and API transformers. CarPlaceStatus is the
 * only call that sets no observer thread. getRoadLockDetail maps onto the service's getroadSide
 * call and returns the same bean type as the no-lock detail.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.AddBean;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.SixPlaceBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarPlaceDetailModelImpl implements CarPlaceDetailModel {
    private CarPlaceDetailModelImpl() {
    }

    /**
     * Holds a plain reference to the shared instance. It is set on the first getInstance call and
     * kept for the life of the class.
     */
    private static CarPlaceDetailModel carPlaceDetailModelWeakReference = null;

    public static CarPlaceDetailModel getInstance() {
        if (carPlaceDetailModelWeakReference == null) {
            carPlaceDetailModelWeakReference = new CarPlaceDetailModelImpl();
        }
        return carPlaceDetailModelWeakReference;
    }

    @Override
    public Flowable<CarPlaceDetail> getCarPlaceDetail(String carParkId) {
        return HttpRequest.getApiService()
                .getCarPlaceDetailData(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<CarPlaceNoLockBean> getCarPlaceNoLockDetail(String carParkId) {
        return HttpRequest.getApiService()
                .getCarPlaceNoLockDetail(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<CarPlaceNoLockBean> getRoadLockDetail(String carParkId) {
        // Reads roadside detail through the service's getroadSide endpoint. The result uses
        // CarPlaceNoLockBean, the same type as getCarPlaceNoLockDetail, so callers can handle both
        // with one type.
        return HttpRequest.getApiService()
                .getroadSide(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<CarPlaceDetail>> getParkingSpacesList(String carParkId) {
        return HttpRequest.getApiService()
                .getParkingSpacesList(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<AddBean> CarPlaceStatus(String id) {
        // Only subscribeOn is set, so the AddBean is emitted on an io thread. A subscriber that
        // updates views must switch to the main thread itself.
        return HttpRequest.getApiService()
                .CarPlaceStatus(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<SixPlaceBean>> getSixPlace(String carParkId) {
        return HttpRequest.getApiService()
                .getSixPlace(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<CarPlaceDetail> ParkingSpacesDetailById(String parkingSpacesId) {
        return HttpRequest.getApiService()
                .ParkingSpacesDetailById(parkingSpacesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<RentDetailBean> changeParkingSpace(String type, String parkingSpacesId,String parkingOrderId) {
        // The three identifiers are passed in the order type, parkingSpacesId, parkingOrderId.
        // Because all three are Strings, a swapped order still compiles but sends the wrong
        // values.
        return HttpRequest.getApiService()
                .changeParkingSpace(type, parkingSpacesId,parkingOrderId)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.<RentDetailBean>getApiTransformer());
    }


    @Override
    public Flowable<CarPlaceDetail> virtualSpaceDetail(String carParkId) {
        // This call uses the XApi transformers. The list variant getVirtualSpacesList below
        // applies only the plain io/main thread switch, without an API transformer.
        return HttpRequest.getApiService()
                .virtualSpaceDetail(carParkId)
                .compose(XApi.<CarPlaceDetail>getScheduler())
                .compose(XApi.<CarPlaceDetail>getApiTransformer());
    }

    @Override
    public Flowable<List<CarPlaceDetail>> getVirtualSpacesList(String carParkId) {
        return HttpRequest.getApiService()
                .getVirtualSpacesList(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
