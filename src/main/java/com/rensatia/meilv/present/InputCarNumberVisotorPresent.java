/*
 * Backs the visitor plate-entry screen: it loads earlier plates, submits and answers visitor
 * authorizations and fetches car place details. The plate list comes from InpuCarNumberModel and
 * the rest from VisitorModel. The two authorization methods show the loading dialog themselves and
 * dismiss it in both onFail and onNext. Submit and answer share onDefiniteRentError for failures,
 * but on success submit calls onDefiniteRentSuccess while answer calls ondeleteSuccess.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.model.InpuCarNumberModel;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.InpuCarNumberModelImpl;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.InputCarNumberVisitorActivity;

import java.util.List;

public class InputCarNumberVisotorPresent extends BasePresent<InputCarNumberVisitorActivity> {

    private InpuCarNumberModel mInpuCarNumberModel = InpuCarNumberModelImpl.getInstance();
    private VisitorModel visitorModel =VisitorModelImpl.getInstance();

    /**
     * Prefixes the token with "token " in the same way as the rent presenter. The failure handler
     * is empty, so the activity receives nothing when loading fails.
     */
    public void onLoadBeforeUseCarNumberData(String token) {
        String authorzation = "token " + token;
        addSubscription(mInpuCarNumberModel.onLoadBeforeUseCarNumberData(authorzation),
                new ApiSubscriber<List<BeforeUseCarNumber>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(List<BeforeUseCarNumber> beforeUseCarNumbers) {
                        getV().onLoadBeforeUseCarNumberDataSuccess(beforeUseCarNumbers);
                    }
                });
    }


    /**
     * 提交访客授权
     */
    public void owneraddorder( String carParkId, String carCode, String type,
                               String parkingSpacesId,String phone) {

        // The dialog is shown before subscribing, so it is up while the request runs. Every
        // argument, including type and phone, goes to the model as a string.
        getV().showLoadingDialog();
        addSubscription(visitorModel.owneraddorder(carParkId, carCode, type, parkingSpacesId,phone), new ApiSubscriber<VisitorAddSuccBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().onDefiniteRentError(error.getMessage());
            }

            @Override
            public void onNext(VisitorAddSuccBean rentDetailBean) {

                getV().disarmLoadingDialog();
                getV().onDefiniteRentSuccess(rentDetailBean);
            }
        });
    }   /**
     * 处理访客授权
     */
    public void owneranswer(String id,String status){
        // Passes the authorization id and the chosen status string. A VisitorAddSuccBean result
        // goes to ondeleteSuccess rather than onDefiniteRentSuccess.
        getV().showLoadingDialog();
        addSubscription(visitorModel.owneranswer(id,status), new ApiSubscriber<VisitorAddSuccBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().onDefiniteRentError(error.getMessage());
            }

            @Override
            public void onNext(VisitorAddSuccBean rentDetailBean) {

                getV().disarmLoadingDialog();
                getV().ondeleteSuccess(rentDetailBean);
            }
        });
    }


    public void getCarPlaceDetailData(int carParkId) {
        // Concatenating with "" turns the int car park id into a string, so 15 becomes "15". On
        // failure it shows a toast and then finishes the activity.
        addSubscription(visitorModel.getCarPlaceNoLockDetail(carParkId+""), new ApiSubscriber<CarPlaceNoLockBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
                getV().finish();
            }

            @Override
            public void onNext(CarPlaceNoLockBean bean) {
                getV().onLoadCarPlaceDetailSuccess(bean);
            }
        });
    }
}
