/*
 * Sends member-order requests and plate lookups for HyAddActivity, using the MasterFindPlaceModel
 * and InpuCarNumberModel instances from getInstance(), and hands each result back through getV().
 * Each public method passes one model call to addSubscription together with an ApiSubscriber, so
 * results arrive later in onNext and errors in onFail. Both hyaddMemberOrder overloads send their
 * HyParkBean to getId, so the callback alone does not show which overload produced it.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.InpuCarNumberModel;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.InpuCarNumberModelImpl;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.HyAddActivity;

public class HyAddPrestent extends BasePresent<HyAddActivity> {
    private MasterFindPlaceModel masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    private InpuCarNumberModel mInpuCarNumberModel = InpuCarNumberModelImpl.getInstance();
    /**
     * Short form keyed by an id. Its onFail is empty, so on failure the activity gets no callback
     * and no message.
     */
    public void hyaddMemberOrder(String startdate,String enddate,int type,double money,int id){
        addSubscription(masterFindPlaceModel.hyaddMemberOrder(startdate, enddate, type, money, id), new ApiSubscriber<HyParkBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(HyParkBean datas) {
                getV().getId(datas);
            }
        });
    }
    /**
     * Full form carrying every member field. Unlike the short form, a failure here is shown as a
     * toast of the error message.
     */
    public void hyaddMemberOrder(String carParkId, String districtId, String cwbh,String hyname,
                                 String remarks,String startdate,String enddate,String phone,String carnumber1,int type,double
                                         money){
        addSubscription(masterFindPlaceModel.hyaddMemberOrder(carParkId,districtId,cwbh,hyname,remarks,startdate,enddate,
                phone,carnumber1,type,money), new ApiSubscriber<HyParkBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(HyParkBean datas) {



                getV().getId(datas);
            }
        });
    }

    /**
     * Looks up an order by plate within one car park. A WilOrderBean goes to findByCarCodeSuccess,
     * and a failure only produces a toast.
     */
    public void findByCarCode(String carCode, String carParkId) {
        addSubscription(mInpuCarNumberModel.findByCarCode(carCode, carParkId), new ApiSubscriber<WilOrderBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(WilOrderBean bean) {

                getV().findByCarCodeSuccess(bean);
            }
        });
    }

}
