/*
 * Wraps the parking-space owner and member API calls as RxJava Flowables, served through one
 * lazily created shared instance from getInstance. Each method takes the service from HttpRequest
 * and passes its arguments either directly or packed into a RequestBodyParam body under fixed
 * keys. It then composes XApi's scheduler transformer and, for most calls, XApi's API transformer.
 * The four up/down success calls map their typed beans to Object before the scheduler, so all four
 * return the same Flowable<Object> type. No state is kept between calls apart from the singleton
 * field.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.net.bean.MasterCarNumBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.bean.SpacesFormsBean;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.bean.VipParkBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public class MasterFindPlaceModelImpl implements MasterFindPlaceModel {

    /**
     * Holds the shared instance; it stays null until the first getInstance call creates it.
     */
    private static MasterFindPlaceModel masterFindPlaceModel;

    /**
     * Private, so instances are only made through getInstance.
     */
    private MasterFindPlaceModelImpl() {

    }

    /**
     * Checks the field once without locking for the usual case, then again inside the class lock,
     * so two threads racing on the first call do not both construct an instance.
     */
    public static MasterFindPlaceModel getInstance() {
        if (masterFindPlaceModel == null) {
            synchronized (MasterFindPlaceModelImpl.class) {
                if (masterFindPlaceModel == null) {
                    masterFindPlaceModel = new MasterFindPlaceModelImpl();
                }
            }
        }
        return masterFindPlaceModel;
    }

    /**
     * Unlike most calls in this class, only the scheduler transformer is composed here, with no
     * getApiTransformer step, and the stream carries the whole list.
     */
    @Override
    public Flowable<List<MasterFindPlaceBean>> onLoadMasterCarPlaceDatas() {
        return HttpRequest.getApiService()
                .onLoadMasterPlaces()
                .compose(XApi.<List<MasterFindPlaceBean>>getScheduler());
    }

    /**
     * Passes id and cwtype straight to the service call and returns the car-number bean through
     * both transformers.
     */
    @Override
    public Flowable<MasterCarNumBean> getCarNumber(int id, int cwtype) {
        return HttpRequest.getApiService()
                .getCarNumber(id, cwtype)
                .compose(XApi.<MasterCarNumBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Packs the three car numbers, the type and the id into one request body; the cwtype argument
     * is sent under the key "cwType", and these keys are the names the request carries.
     */
    @Override
    public Flowable<BaseBean> updateParkingTime2(int id, int cwtype, String carnumber1, String carnumber2, String carnumber3) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("carnumber1", carnumber1);
        params.addParam("carnumber2", carnumber2);
        params.addParam("carnumber3", carnumber3);
        params.addParam("cwType", cwtype);
        params.addParam("id", id);
        return HttpRequest.getApiService()
                .updateParkingTime2(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Builds the body the same way from dayInWeek, startTime, endTime, cwType and id; the times go
     * out as the strings given, with no parsing or checking here.
     */
    @Override
    public Flowable<UpDateParkingTimeBean> updateParkingTime(int dayInWeek, int cwtype, int id, String startTime, String endTime) {

        RequestBodyParam params = new RequestBodyParam();
        params.addParam("dayInWeek", dayInWeek);
        params.addParam("startTime", startTime);
        params.addParam("endTime", endTime);
        params.addParam("cwType", cwtype);
        params.addParam("id", id);
        return HttpRequest.getApiService()
                .updateParkingTime(params)
                .compose(XApi.<UpDateParkingTimeBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * This overload and the next one both call onLoadMasterPlace; this one adds the type argument,
     * the other sends only the id.
     */
    @Override
    public Flowable<MasterFindPlaceBean> onLoadMasterCarPlaceData(int id, int type) {
        return HttpRequest.getApiService()
                .onLoadMasterPlace(id, type)
                .compose(XApi.<MasterFindPlaceBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<MasterFindPlaceBean> onLoadMasterCarPlaceData(int id) {

        return HttpRequest.getApiService()
                .onLoadMasterPlace(id)
                .compose(XApi.<MasterFindPlaceBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Like the list load above, this composes only the scheduler transformer and no API
     * transformer.
     */
    @Override
    public Flowable<List<VipParkBean>> myParkingSpaces() {
        return HttpRequest.getApiService()
                .myParkingSpaces()
                .compose(XApi.<List<VipParkBean>>getScheduler());
    }

    /**
     * The four up/down calls that follow each pass the boxed parkingSpacesId straight to their own
     * service method and share the same two transformers.
     */
    @Override
    public Flowable<BaseBean> masterUpParkingSpaces(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .masterUpParkingSpaces(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> memberUpParkingSpaces(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .memberUpParkingSpaces(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> masterDownParkingSpaces(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .masterDownParkingSpaces(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> memberDownParkingSpaces(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .memberDownParkingSpaces(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * The identity map returns the same DownSuccessBean and only widens the stream to Object, so
     * XApi.<Object>getScheduler() fits the declared return type; no API transformer follows.
     */
    @Override
    public Flowable<Object> getMasterDownSuccess(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .getMasterDownSuccess(parkingSpacesId)
                .map(new Function<DownSuccessBean, Object>() {
                    @Override
                    public DownSuccessBean apply(DownSuccessBean success) throws Exception {
                        return success;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Same identity widening as the master variant, for the member down-success call.
     */
    @Override
    public Flowable<Object> getMemberDownSuccess(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .getMemberDownSuccess(parkingSpacesId)
                .map(new Function<DownSuccessBean, Object>() {
                    @Override
                    public Object apply(DownSuccessBean downSuccessBean) throws Exception {
                        return downSuccessBean;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Widens the UpSuccessBean stream to Object in the same way; the result is not unwrapped or
     * checked here.
     */
    @Override
    public Flowable<Object> getMasterUpSuccess(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .getMasterUpSuccess(parkingSpacesId)
                .map(new Function<UpSuccessBean, Object>() {
                    @Override
                    public Object apply(UpSuccessBean upSuccessBean) throws Exception {
                        return upSuccessBean;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Member counterpart of the up-success call, using the same identity map to Object.
     */
    @Override
    public Flowable<Object> getMemberUpSuccess(Integer parkingSpacesId) {
        return HttpRequest.getApiService()
                .getMemberUpSuccess(parkingSpacesId)
                .map(new Function<UpSuccessBean, Object>() {
                    @Override
                    public Object apply(UpSuccessBean upSuccessBean) throws Exception {
                        return upSuccessBean;
                    }
                })
                .compose(XApi.<Object>getScheduler());
    }

    /**
     * Takes a primitive int, whereas the same-named call in OperationCarPlaceModelImpl takes a
     * boxed Integer.
     */
    @Override
    public Flowable<BaseBean> getQueryLockState(int parkingSpacesId) {
        return HttpRequest.getApiService()
                .getQueryLockState(parkingSpacesId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Sends address, name and phone as a request body and returns the form bean through both
     * transformers.
     */
    @Override
    public Flowable<SpacesFormsBean> parkingSpacesForms(String address, String name, String phone) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("address", address);
        params.addParam("name", name);
        params.addParam("phone", phone);
        return HttpRequest.getApiService()
                .parkingSpacesForms(params)
                .compose(XApi.<SpacesFormsBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }


    /**
     * Passes both string ids directly as arguments rather than in a body.
     */
    @Override
    public Flowable<HyParkBean> hyfindMember(String carParkId, String carCode) {
        return HttpRequest.getApiService()
                .hyfindMember(carParkId, carCode)
                .compose(XApi.<HyParkBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Passes memberId directly and returns the card bean through both transformers.
     */
    @Override
    public Flowable<HycardBean> findstandard(String memberId) {
        return HttpRequest.getApiService()
                .findstandard(memberId)
                .compose(XApi.<HycardBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Both hyaddMemberOrder overloads call the same service method; this one sends only startdate,
     * enddate, type, money and id, with money as a double.
     */
    @Override
    public Flowable<HyParkBean> hyaddMemberOrder(String startdate, String enddate, int type, double money, int id) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("startdate", startdate);
        params.addParam("enddate", enddate);
        params.addParam("type", type);
        params.addParam("money", money);
        params.addParam("id", id);
        return HttpRequest.getApiService()
                .hyaddMemberOrder(params)
                .compose(XApi.<HyParkBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * This overload sends eleven keys, identifying the record by carParkId, districtId and cwbh
     * instead of an id.
     */
    @Override
    public Flowable<HyParkBean> hyaddMemberOrder(String carParkId, String districtId, String cwbh,
                                                 String hyname, String remarks, String startdate,
                                                 String enddate, String phone, String carnumber1,
                                                 int type, double money) {
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("carParkId", carParkId);
        params.addParam("districtId", districtId);
        params.addParam("cwbh", cwbh);
        params.addParam("hyname", hyname);
        params.addParam("remarks", remarks);
        params.addParam("startdate", startdate);
        params.addParam("enddate", enddate);
        params.addParam("phone", phone);
        params.addParam("carnumber1", carnumber1);
        params.addParam("type", type);
        params.addParam("money", money);

        return HttpRequest.getApiService()
                .hyaddMemberOrder(params)
                .compose(XApi.<HyParkBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Passes the string id directly and returns a plain BaseBean.
     */
    @Override
    public Flowable<BaseBean> findMemberOrder(String id) {
        return HttpRequest.getApiService()
                .findMemberOrder(id)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }

    /**
     * Passes busId and type directly and returns the payment bean through both transformers.
     */
    @Override
    public Flowable<PayBean> appPayMemberOrder(Integer busId, Integer type) {
        return HttpRequest.getApiService()
                .appPayMemberOrder(busId, type)
                .compose(XApi.<PayBean>getScheduler())
                .compose(XApi.getApiTransformer());
    }
}
