/*
 * Serves HyOpenAddActivity with the same member-order submission and plate lookup as the
 * add-member presenter, using MasterFindPlaceModel and InpuCarNumberModel instances from
 * getInstance(). Each call is registered through addSubscription. onNext forwards the bean to the
 * activity, and onFail shows the error message as a toast.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.HyModel;
import com.rensatia.meilv.net.model.InpuCarNumberModel;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.HyModelImpl;
import com.rensatia.meilv.net.model.impl.InpuCarNumberModelImpl;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.HyOpenAddActivity;

public class HyOpenAddPrestent extends BasePresent<HyOpenAddActivity> {
    private HyModel hyModel = HyModelImpl.getInstance();
    private InpuCarNumberModel mInpuCarNumberModel = InpuCarNumberModelImpl.getInstance();
    private MasterFindPlaceModel masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();

        /**
         * Every member field is sent as a string except the int type and the double money. The
         * HyParkBean result goes to getId.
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
     * Plate lookup scoped to one car park. The WilOrderBean result goes to findByCarCodeSuccess,
     * and failures never reach that callback.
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
