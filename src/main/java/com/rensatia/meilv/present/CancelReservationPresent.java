/*
 * Loads and settles a parking reservation through a ParkingModel created once per presenter. Both
 * methods send the same refreshParking request for an order id. getOredData shows the current
 * charge and the billed duration. cancelOrder runs behind a loading dialog and hands the returned
 * id and amount to the activity's payment step.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.ParkingRefreshBean;
import com.rensatia.meilv.net.model.ParkingModel;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.CancelReservationActivity;
import com.rensatia.meilv.utils.DateUtils;

public class CancelReservationPresent extends BasePresent<CancelReservationActivity> {

    private ParkingModel parkingModel;
    public CancelReservationPresent(){
        parkingModel = new ParkingModelImpl();
    }

    public void cancelOrder(int id){
        getV().showLoadingDialog();
        addSubscription(parkingModel.refreshParking(id), new ApiSubscriber<ParkingRefreshBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
            }

            @Override
            public void onNext(ParkingRefreshBean bean) {
                // The dialog is dismissed before toPay, so the payment step never starts while the
                // dialog is still showing.
                getV().disarmLoadingDialog();
                getV().toPay(bean.getId(),bean.getMoney());
            }
        });
    }

    public void getOredData(int id){
        addSubscription(parkingModel.refreshParking(id), new ApiSubscriber<ParkingRefreshBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(ParkingRefreshBean bean) {
                getV().setMoney(bean.getMoney()+"");
                // The duration runs from lockingTime, parsed as a long and paired with
                // System.currentTimeMillis, to the present moment. A non-numeric lockingTime makes
                // Long.parseLong throw here.
                getV().setShichan("计费时长："+ DateUtils.timeCalculate4(Long.parseLong(bean.getLockingTime()),System.currentTimeMillis()));
            }
        });
    }


}
