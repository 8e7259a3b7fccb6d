/*
 * Wraps the calls a renting user makes on an operated parking space: loading its data,
 * notifications, lock up and down, settlement, lock-state query and switching spaces. The instance
 * comes from getInstance and holds no other state. Up and down send parkingSpacesId and
 * parkingOrderId in a request body, while the success polls, settlement and the other calls pass
 * them as direct arguments.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class OperationCarPlaceModelImpl implements OperationCarPlaceModel {

    /**
     * Created by the first getInstance call; the class declares no constructor, so the default
     * public one also allows direct construction.
     */
    private static OperationCarPlaceModel mOperationCarPlaceModel;

    /**
     * Single unlocked null check, as in MessageModelImpl.
     */
    public static OperationCarPlaceModel getInstance() {
        if (mOperationCarPlaceModel == null) {
            mOperationCarPlaceModel = new OperationCarPlaceModelImpl();
        }
        return mOperationCarPlaceModel;
    }

    @Override
    public Flowable<OperationCarPlaceDataBean> onOperationCarPlace() {
        return HttpRequest.getApiService()
                .onOperationCarPlace()
                .compose(XApi.<OperationCarPlaceDataBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Passes the code string and the type directly and returns a BaseBean.
     */
    @Override
    public Flowable<BaseBean> btContNotif(String code, Integer type) {
        return HttpRequest.getApiService()
                .btContNotif(code, type)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * The identity map widens the DownSuccessBean stream to Object so the Object-typed scheduler
     * fits; no API transformer is applied to this poll.
     */
    @Override
    public Flowable<Object> getDownSuccess(Integer parkingSpacesId, Integer parkingOrderId) {
        return HttpRequest.getApiService()
                .getDownSuccess(parkingSpacesId, parkingOrderId)
                .map(new Function<DownSuccessBean, Object>() {
                    @Override
                    public Object apply(DownSuccessBean downSuccessBean) throws Exception {
                        return downSuccessBean;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Same identity widening for the up-success poll, keyed by both the space id and the order id.
     */
    @Override
    public Flowable<Object> getUpSuccess(Integer parkingSpacesId, Integer parkingOrderId) {
        return HttpRequest.getApiService()
                .getUpSuccess(parkingSpacesId, parkingOrderId)
                .map(new Function<UpSuccessBean, Object>() {
                    @Override
                    public Object apply(UpSuccessBean upSuccessBean) throws Exception {
                        return upSuccessBean;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Puts both ids in the body under "parkingSpacesId" and "parkingOrderId"; downParkingSpaces
     * below builds the identical body for its own service call.
     */
    @Override
    public Flowable<BaseBean> upParkingSpaces(Integer parkingSpacesId, Integer parkingOrderId) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("parkingSpacesId", parkingSpacesId);
        params.addParam("parkingOrderId", parkingOrderId);
        return HttpRequest.getApiService()
                .upParkingSpaces(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }


    /**
     * Returns Flowable<Object> like the success polls, but with no map step, and it also composes
     * the API transformer.
     */
    @Override
    public Flowable<Object> settlement(Integer parkingSpacesId, Integer parkingOrderId) {
        return HttpRequest.getApiService()
                .settlement(parkingSpacesId, parkingOrderId)
                .compose(XApi.<Object>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Same shape as settlement, but calls stmnocrol with the same two ids.
     */
    @Override
    public Flowable<Object> stmnocrol(Integer parkingSpacesId, Integer parkingOrderId) {
        return HttpRequest.getApiService()
                .stmnocrol(parkingSpacesId, parkingOrderId)
                .compose(XApi.<Object>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Mirrors upParkingSpaces with the same two body keys, sent to downParkingSpaces.
     */
    @Override
    public Flowable<BaseBean> downParkingSpaces(Integer parkingSpacesId, Integer parkingOrderId) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("parkingSpacesId", parkingSpacesId);
        params.addParam("parkingOrderId", parkingOrderId);
        return HttpRequest.getApiService()
                .downParkingSpaces(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Boxed Integer version of the lock-state query; the value is passed through as given.
     */
    @Override
    public Flowable<BaseBean> getQueryLockState(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .getQueryLockState(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * All three arguments are strings, passed in the order type, parkingSpacesId, parkingOrderId,
     * and the result is a rent-detail bean.
     */
    @Override
    public Flowable<RentDetailBean> changeParkingSpace(String type, String parkingSpacesId, String parkingOrderId) {
        return HttpRequest.getApiService()
                .changeParkingSpace(type, parkingSpacesId, parkingOrderId)
                .compose(XApi.<RentDetailBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

}
