/*
 * Wraps the visitor, parking and rental endpoints of the shared API service in Flowables. These
 * cover car-park lookup, contacts and their car numbers, visit orders and the rental list. Most
 * methods either pass their arguments straight to the service or gather them by key into a
 * RequestBodyParam, then compose XApi's scheduler and API transformer. The three list-returning
 * methods apply only the scheduler. getCarPlaceNoLockDetail sets its threads directly with
 * subscribeOn and observeOn, so neither of these kinds passes through the API transformer. A
 * single lazily created instance is handed out through getInstance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VisitorModelImpl implements VisitorModel {

    /**
     * Shared instance typed as the interface; it is set by the first getInstance call.
     */
    private static VisitorModel visitorModel;
    /**
     * Creates the object on the first call and returns the same one afterwards.
     */
    public static VisitorModel getInstance() {
        if (visitorModel == null) {
            visitorModel = new VisitorModelImpl();
        }
        return visitorModel;
    }

    /**
     * 获取地址文字显示
     * @param key
     * @return
     */
    @Override
    public Flowable<List<CarParkBean>> getcarparklist(String key) {
        // Only the scheduler is applied, because the result is a bare list rather than a bean, so
        // the API transformer used by the other methods is skipped here.
        return HttpRequest.getApiService().getcarparklist(key)
                .compose(XApi.<List<CarParkBean>>getScheduler());
    }

    /**
     * 选着小区车位给联系人添加车位信息
     * @param carParkId
     * @param ownerName
     * @param ownerType
     * @param villageName
     * @param fullAddress
     * @param carnumber1
     * @param carnumber2
     * @param carnumber3
     * @return
     */
    @Override
    public Flowable<BaseBean> addowner(String carParkId, String ownerName, int ownerType, String villageName, String fullAddress, String carnumber1, String carnumber2, String carnumber3) {
        // ownerType is the one int value; the three car numbers are always added, with no empty
        // check, even if only one is filled in.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("carParkId", carParkId);
        params.addParam("ownerName", ownerName);
        params.addParam("ownerType", ownerType);
        params.addParam("villageName", villageName);
        params.addParam("fullAddress", fullAddress);
        params.addParam("carnumber1", carnumber1);
        params.addParam("carnumber2", carnumber2);
        params.addParam("carnumber3", carnumber3);
        return HttpRequest.getApiService().addowner(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * 设置联系人车位l
     * @param id
     * @param carnumber1
     * @param carnumber2
     * @param carnumber3
     * @return
     */
    @Override
    public Flowable<VisitorListBean> ownersetCarnum(String id, String carnumber1, String carnumber2, String carnumber3) {
        // The id and the three car numbers are passed as separate service arguments instead of
        // being collected in a RequestBodyParam.
        return HttpRequest.getApiService().ownersetCarnum(id, carnumber1, carnumber2, carnumber3)
                .compose(XApi.<VisitorListBean>getScheduler())
                .compose(XApi.<VisitorListBean>getApiTransformer()) ;
    }

    /**
     * 联系人列表
     * @return
     */
    @Override
    public Flowable<List<VisitorListBean>> findownerlist() {
        // Like getcarparklist, this bare list result gets only the scheduler.
        return HttpRequest.getApiService().findownerlist()
                .compose(XApi.<List<VisitorListBean>>getScheduler());
    }

    /**
     * 预约联系人
     * @param carParkId
     * @param carCode
     * @param type
     * @param parkingSpacesId
     * @param phone
     * @return
     */
    @Override
    public Flowable<VisitorAddSuccBean> owneraddorder(String carParkId, String carCode, String type, String parkingSpacesId, String phone) {
        // All five values, including type, are sent as strings under the keys below.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("carParkId", carParkId);
        params.addParam("carCode", carCode);
        params.addParam("type", type);
        params.addParam("parkingSpacesId", parkingSpacesId);
        params.addParam("phone", phone);
        return HttpRequest.getApiService().owneraddorder(params)
                .compose(XApi.<VisitorAddSuccBean>getScheduler())
                .compose(XApi.<VisitorAddSuccBean>getApiTransformer());
    }

    /**
     * 车主接单
     * @param id
     * @param status
     * @return
     */
    @Override
    public Flowable<VisitorAddSuccBean> owneranswer(String id, String status) {
        // Id and status go directly to the service; the result type is the same VisitorAddSuccBean
        // that owneraddorder returns.
        return HttpRequest.getApiService().owneranswer(id, status)
                .compose(XApi.<VisitorAddSuccBean>getScheduler())
                .compose(XApi.<VisitorAddSuccBean>getApiTransformer());
    }

    /**
     * 车主询问此次预约信息是否OK
     * @param id
     * @return
     */
    @Override
    public Flowable<VisitorAddSuccBean> ownerselect(String id) {
        // Same result type and pipeline as owneranswer, but only the id is sent.
        return HttpRequest.getApiService().ownerselect(id)
                .compose(XApi.<VisitorAddSuccBean>getScheduler())
                .compose(XApi.<VisitorAddSuccBean>getApiTransformer());
    }

    /**
     * 访客订单详情
     * @param type
     * @return
     */
    @Override
    public Flowable<VisitorOrderBean> orderlist(String type) {
        return HttpRequest.getApiService().orderlist(type)
                .compose(XApi.<VisitorOrderBean>getScheduler())
                .compose(XApi.<VisitorOrderBean>getApiTransformer());
    }

    /**
     * 租车列表
     * @return
     */
    @Override
    public Flowable<List<RentalListBean>> findrentallist() {
        // As with the other list endpoints, only the scheduler is composed.
        return HttpRequest.getApiService().findrentallist()
                .compose(XApi.<List<RentalListBean>>getScheduler());
    }

    /**
     * 获取无闸杆车位详情
     * @param carParkId
     * @return
     */
    @Override
    public Flowable<CarPlaceNoLockBean> getCarPlaceNoLockDetail(String carParkId) {
        // The threads are set here directly instead of through XApi's scheduler, and no API
        // transformer follows, so the bean reaches the main thread without that check.
        return HttpRequest.getApiService().getCarPlaceNoLockDetail(carParkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
