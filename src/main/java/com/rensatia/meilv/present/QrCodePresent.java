/*
 * Presenter behind the QR-scan activity: each public method starts one network request through a
 * model and turns its outcome into a call on the view, such as closing it, opening another screen
 * with the scanned value, or showing a detail dialog. Requests are registered with
 * addSubscription, and the view is fetched through getV() inside each callback. Where a method
 * shows the loading dialog, it dismisses it on both success and failure.
 */
package com.rensatia.meilv.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.AddBean;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.EnterBean;
import com.rensatia.meilv.net.model.CarPlaceDetailModel;
import com.rensatia.meilv.net.model.ParkingModel;
import com.rensatia.meilv.net.model.impl.CarPlaceDetailModelImpl;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;

/**
 * 描述：扫码页面扫描之后
 */


public class QrCodePresent extends BasePresent<QrCodeActivity> {
    /**
     * Taken from the shared getInstance, unlike parkingModel, which is created anew for each
     * presenter.
     */
    private CarPlaceDetailModel mCarPlaceDetailModel = CarPlaceDetailModelImpl.getInstance();
    private ParkingModel parkingModel = new ParkingModelImpl();

    public void ParkEnter(String NFCCode) {
        // Success and failure both close the view, and the returned EnterBean is never read.
        addSubscription(parkingModel.enter(NFCCode), new ApiSubscriber<EnterBean>() {

            @Override
            protected void onFail(NetError error) {
                getV().finish();
            }

            @Override
            public void onNext(EnterBean enterBean) {

                getV().finish();
            }
        });
    }

    public void checkCarPark(String carParkId) {
        getV().showLoadingDialog();
        addSubscription(mCarPlaceDetailModel.ParkingSpacesDetailById(carParkId), new ApiSubscriber<CarPlaceDetail>() {

            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                // A failed lookup still moves on, passing the raw id to toSixActivity.
                getV().toSixActivity(carParkId);
            }

            @Override
            public void onNext(CarPlaceDetail bean) {
                getV().disarmLoadingDialog();
                // The dialog gets the code from the response, not the id that was passed in.
                getV().showSpacesDetailDialog(bean.getCode());
            }
        });
    }


    public void CarPlaceStatus(String code) {
        addSubscription(mCarPlaceDetailModel.CarPlaceStatus(code), new ApiSubscriber<AddBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toSixActivity(code);
            }

            @Override
            public void onNext(AddBean addBean) {
                // An isOrder of 1 sends the code to toSixActivity, the same outcome as a failed
                // request; any other value shows the detail dialog with the scanned code.
                if (addBean.getIsOrder() == 1) {
                    getV().toSixActivity(code);
                } else {
                    Log.e("code",code);
                    getV().showSpacesDetailDialog(code);
                }
            }
        });
    }


    public void getCarPlaceDetailData(String carParkId) {

        getV().showLoadingDialog();
        // Concatenating with an empty string turns a null id into the text "null" instead of
        // throwing.
        addSubscription(mCarPlaceDetailModel.getCarPlaceDetail("" + carParkId), new ApiSubscriber<CarPlaceDetail>() {

            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(CarPlaceDetail bean) {
                // Success only hides the dialog; nothing from the bean reaches the view.
                getV().disarmLoadingDialog();
            }
        });
    }
}
