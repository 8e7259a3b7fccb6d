package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.VisitorApplyModel;
import com.rensatia.meilv.net.model.impl.ApplyVisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.ApplyVisitorActivity;

/**
 * Submits a visitor parking-space application and drives the activity's loading dialog around the
 * request.
 */
public class ApplVisitorPresent extends BasePresent<ApplyVisitorActivity> {

    private VisitorApplyModel visitorApplyModel = ApplyVisitorModelImpl.getInstance();

    /**
     * 申请停车位
     * CarParkId 停车场Id
     * AppointmentType预约停车位类型;1:月租,2:时租
     * StartTime预约开始时间
     * EndTime预约结束时间
     * Remark备注
     * CarCode车牌号
     *
     * @param carParkId
     * @param appointmentType
     * @param type
     * @param StartTime
     * @param EndTime
     * @param remarks
     * @param carCode
     */
    public void webApVisitAdd(String carParkId, int appointmentType
            , int type, String StartTime, String EndTime, String remarks, String carCode) {
        // The loading dialog opens before the request and each outcome closes it. A failure passes
        // the error message with false; a success closes it plainly and then reports applySuccess.
        getV().showLoadingDialog();

        // Arguments are forwarded unchanged and in order. No field is checked for empty values
        // here, unlike the other application presenters.
        addSubscription(visitorApplyModel.webApVisitAdd(carParkId, appointmentType, type, StartTime, EndTime, remarks, carCode)
                , new ApiSubscriber<BaseBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        getV().disarmLoadingDialog();
                        getV().applySuccess();
                    }
                });
    }
}
