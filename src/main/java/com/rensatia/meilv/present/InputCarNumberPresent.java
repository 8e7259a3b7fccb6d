/*
 * Drives the plate-entry screen InputCarNumberActivity2: it loads previously used plates, looks up
 * orders by plate and submits rental requests, routing each result to a matching activity
 * callback. The rental calls that take a carParkId dismiss the loading dialog in both onNext and
 * onFail but never show it themselves. Two rental variants report through onDefiniteRentSuccess
 * with different bean types, RentDetailBean and CareteOrderBean, so the activity needs a method
 * for each.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.InpuCarNumberModel;
import com.rensatia.meilv.net.model.impl.InpuCarNumberModelImpl;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;

import java.util.List;

public class InputCarNumberPresent extends BasePresent<InputCarNumberActivity2> {

    private InpuCarNumberModel mInpuCarNumberModel = InpuCarNumberModelImpl.getInstance();

    /**
     * Prefixes the raw token with "token " before passing it to the model, so a token abc123
     * becomes "token abc123". On failure it shows a toast first and then calls onRentFail.
     */
    public void onLoadBeforeUseCarNumberData(String token) {
        String authorzation = "token " + token;
        addSubscription(mInpuCarNumberModel.
                        onLoadBeforeUseCarNumberData(authorzation),
                new ApiSubscriber<List<BeforeUseCarNumber>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().toastShow(error.getMessage());
                        getV().onRentFail();
                    }

                    @Override
                    public void onNext(List<BeforeUseCarNumber> beforeUseCarNumbers) {
                        getV().onLoadBeforeUseCarNumberDataSuccess(beforeUseCarNumbers);
                    }
                });
    }

    /**
     * Rents by plate and car park id. In both branches the dialog is dismissed before the result
     * callback runs, so that callback never runs while the loading dialog is still up.
     */
    public void onDefiniteRent(String carCode, String carParkId) {
        addSubscription(mInpuCarNumberModel.
                onDefiniteRent(carCode, carParkId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().onDefiniteRentError(error.getMessage());
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().disarmLoadingDialog();
                getV().onDefiniteRentSuccess(rentDetailBean);
            }
        });
    }

    /**
     * This overload builds a new ParkingModelImpl per call instead of using the shared model. It
     * does not touch the loading dialog; a failure goes to onDefiniteRentError.
     */
    public void onDefiniteRent(String carCode, int carPlaceId, int userId) {
        // carPlaceId and userId are ints here, unlike the string ids of the other overload, and
        // the result arrives as a CareteOrderBean.
        addSubscription(new ParkingModelImpl()
                .careteParkingOrder(carCode, carPlaceId, userId), new ApiSubscriber<CareteOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().onDefiniteRentError(error.getMessage());
                    }

                    @Override
                    public void onNext(CareteOrderBean careteOrderBean) {
                        getV().onDefiniteRentSuccess(careteOrderBean);
                    }
                });
    }

    /**
     * Same plate lookup as in the member-order presenters. A failure only shows a toast, so
     * findByCarCodeSuccess is called only with a received bean.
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

    /**
     * Mirrors the car-park onDefiniteRent but calls definiteRentVir and reports success through
     * definiteRentVirSuccess, so the activity can tell the two results apart. Both share
     * onDefiniteRentError for errors.
     */
    public void definiteRentVir(String carCode, String carParkId) {
        addSubscription(mInpuCarNumberModel.definiteRentVir(carCode, carParkId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().onDefiniteRentError(error.getMessage());
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().disarmLoadingDialog();
                getV().definiteRentVirSuccess(rentDetailBean);
            }
        });
    }
}
