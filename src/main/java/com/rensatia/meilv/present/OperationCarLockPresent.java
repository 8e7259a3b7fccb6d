/*
 * Drives a parking-space lock screen. It loads the user's place data, sends a lower or raise
 * command to the lock, then polls the server about once a second until the change is confirmed or
 * a shared 30-second countdown runs out. Results go back to the attached OperationCarLockActivity
 * through getV(). A successful reqCarLockInfo stores placeDataBean, and every lock, status and
 * settlement request reads its ids, so that call must finish first. Lowering and raising share the
 * millis and count fields and the one Handler, and detachV clears every pending runnable; cancel,
 * detail, reset and notification calls are single requests that only report to the view.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.RentDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.OperationCarLockActivity;

public class OperationCarLockPresent extends BasePresent<OperationCarLockActivity> {

    /**
     * The place model comes from a shared getInstance() call, while the rent model is built new
     * for each presenter.
     */
    private OperationCarPlaceModel mOperationCarPlaceModel;
    private RentDetailModel mRentDetailModel;
    private OperationCarPlaceDataBean placeDataBean;
    /**
     * Seconds left in the current lower or raise attempt. downParking or upParking sets it to 31,
     * the countdown runnables decrease it once a second, and the polling runnables read it to
     * decide whether to keep checking.
     */
    private int millis;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * the presenter, and every countdown and polling runnable runs there.
     */
    private Handler handler = new Handler();
    //网络请求次数
    private int count = 0;
    private int showed = 0;
    private boolean isCheck = false;

    private static final long CHECK_TIME = 3000; //间隔3秒
    private static final long CHECK_TIME_FIRST = 1000; //间隔1秒
    private static final long CHECK_TIME2 = 6000; //间隔6秒
    public OperationCarLockPresent() {
        mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();
        mRentDetailModel = new RentDetailModelImpl();
    }
    /**
     * @Description  获取用户端车辆信息
     */
    public void reqCarLockInfo() {
        // On failure the view is told there is no operation order. On success the bean is kept in
        // placeDataBean before the view gets it, so later lock calls use the latest ids.
        addSubscription(mOperationCarPlaceModel.onOperationCarPlace(), new ApiSubscriber<OperationCarPlaceDataBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().onNotOperationOrderState();
            }

            @Override
            public void onNext(OperationCarPlaceDataBean operationCarPlaceDataBean) {
                placeDataBean = operationCarPlaceDataBean;
                getV().onLoadOperationCarPlaceDataSuccess(operationCarPlaceDataBean);
            }
        });
    }
    /**
     * @Description  取消租用
     */
    public void onCancelRent(int parkingOrderId) {
        addSubscription(mRentDetailModel.onCancelRentDetailData(parkingOrderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                getV().toastShow("取消租用成功");
                getV().onCancelRentSuccess();
            }
        });
    }
    /**
     * @Description 加载租用详情数据
     */
    public void onLoadRentDetailData(String parkingOrderId) {
        addSubscription(mRentDetailModel.getRentDetailData(parkingOrderId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(RentDetailBean rentDetailBean) {
                getV().onLoadRentDetailDataSuccess(rentDetailBean);
            }
        });
    }
    /**
     * 下降操作，约30秒内轮询下降状态，超时后显示提示对话框
     */
    public void downParking() {
        // Pending poll and countdown runnables from an earlier press are removed first, so a
        // repeated press does not leave two countdowns decreasing millis at once.
        handler.removeCallbacks(downCallbacks);
        handler.removeCallbacks(downmillisRun);
        isCheck = true;
        count = 0;
        getV().setstateProgress();
        downParkingSpaces();
        // It starts at 31 and the first tick runs at 0 ms, which makes it 30. Each later tick
        // removes one, and the 31st tick, about 30 seconds in, brings it to 0 and ends the
        // attempt.
        millis = 31;
        handler.postDelayed(downmillisRun, 0);
    }
    /**
     * Countdown for lowering. While time remains it reschedules itself; at 0 it hides the progress
     * and shows the lowering-timeout tips dialog instead of rescheduling.
     */
    Runnable downmillisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis>0){
                handler.postDelayed(this, 1000);
            } else {
                getV().cancelstateProgress();
                getV().showDownTipsDialog();
            }
        }
    };
    //发送操作后等待1秒开始检测状态
    public void downParkingSpaces(){
        XLog.e("下降车锁:"+count);
        // On failure the progress is hidden and the place data is reloaded to refresh the shown
        // state. On success the first status check is posted 1 second later, while the countdown
        // keeps running on its own.
        addSubscription(mOperationCarPlaceModel.downParkingSpaces(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
                getV().cancelstateProgress();
                reqCarLockInfo();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(downCallbacks, CHECK_TIME_FIRST); // 开始 Runnable

            }
        });
    }
    /**
     * Sends the same lower command as downParkingSpaces but ignores both outcomes and starts no
     * polling or countdown.
     */
    public void downonly(){
        XLog.e("下降车锁:"+count);
        addSubscription(mOperationCarPlaceModel.downParkingSpaces(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }
/**
 * Status poll for lowering. It counts the attempt, and while millis is above 0 it asks the server
 * and schedules itself again in 1 second; once millis reaches 0 it stops rescheduling.
 */
private Runnable downCallbacks = new Runnable() {
    @Override
    public void run() {
        count++;
        if (millis>0){
            checkDownStatue2();
            handler.postDelayed(this, 1000); // 间隔1秒
        }
    }
};
    public void checkDownStatue2(){
        XLog.e("下降是否成功:"+count);
        addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                // A failed check while time remains replaces any pending poll with one set 1
                // second later. Removing first keeps a single poll queued, since run() has usually
                // already scheduled one.
                if (millis>=0){
                    handler.removeCallbacks(downCallbacks);
                    handler.postDelayed(downCallbacks, 1000); // 开始 Runnable
                }else {
                    getV().showDialogForNotDown(false,error.getMessage());
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                }
            }
            @Override
            public void onNext(Object bean) {
                // Only a DownSuccessBean ends the attempt: it shows success, reloads the place
                // data and stops both the poll and the countdown. Any other response leaves
                // polling running.
                if (bean instanceof DownSuccessBean){
                    getV().showDialogForNotDown(true,"");
                    reqCarLockInfo();
                    handler.removeCallbacks(downCallbacks);
                    handler.removeCallbacks(downmillisRun);
                    count = 0;
                }
            }
        });
    }
    /**
     * @Description  上升操作，约30秒内未上升成功自动转为结算操作
     */
    public void upParking() {
        handler.removeCallbacks(upCallbacks);
        handler.removeCallbacks(upmillisRun);
        isCheck = true;
        count = 0;
        getV().setstateProgress();
        upParkingSpaces();
        millis = 31;
        handler.postDelayed(upmillisRun, 0);
    }
    /**
     * Countdown for raising. Unlike lowering, reaching 0 settles the order through settlement()
     * instead of showing a dialog.
     */
    Runnable upmillisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis>0){
                handler.postDelayed(this, 1000);
            } else {
                getV().cancelstateProgress();
                settlement();
            }
        }
    };
    //发送操作后等待1秒开始检测状态
    public void upParkingSpaces(){
        XLog.e("上升车位:"+count);
        // Same flow as downParkingSpaces, but with the raise command, and it starts upCallbacks
        // after the 1-second delay.
        addSubscription(mOperationCarPlaceModel.upParkingSpaces(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
                getV().cancelstateProgress();
                reqCarLockInfo();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(upCallbacks, CHECK_TIME_FIRST); // 开始 Runnable
            }
        });
    }
    /**
     * Sends the raise command alone, with no polling, countdown or result handling.
     */
    public void uponly(){
        XLog.e("上升车位:"+count);
        addSubscription(mOperationCarPlaceModel.upParkingSpaces(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }
            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }
    private Runnable upCallbacks = new Runnable() {
        @Override
        public void run() {
            if (millis>0){
                checkUpStatue2();
                handler.postDelayed(this, 1000); // 间隔1秒
            }
            // Here count is increased after the check, so the log in checkUpStatue2 shows the
            // number of earlier polls, whereas the lowering poll increases it first.
            count++;
        }
    };
    public void checkUpStatue2(){
        XLog.e("上升是否成功:"+count);
        addSubscription(mOperationCarPlaceModel.getUpSuccess(placeDataBean.getParkingSpacesId(),placeDataBean.getId()),new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                if (millis>=0){
                    handler.removeCallbacks(upCallbacks);
                    handler.postDelayed(upCallbacks, 1000); // 开始 Runnable
                }else {
                    getV().showDialogForNotUp(false,error.getMessage());
                    getV().disarmLoadingDialog();
                    getV().cancelstateProgress();
                    handler.removeCallbacks(upCallbacks);
                    count = 0;
                }
            }
            @Override
            public void onNext(Object iModel) {
                // Callbacks are removed before the type check. Any successful response, whether or
                // not it is an UpSuccessBean, therefore cancels the pending poll and the
                // countdown.
                handler.removeCallbacks(upCallbacks);
                handler.removeCallbacks(upmillisRun);
                if (iModel instanceof UpSuccessBean){
                    count = 0;
                    getV().cancelstateProgress();
                    getV().setIsRisingLock(false);
                    UpSuccessBean bean = (UpSuccessBean)iModel;
                    // The settled order's id, money and use period go to the view before the
                    // success dialog is shown.
                    getV().DeclineSuccess(bean.getId(),bean.getMoney(),bean.getStartUseTime(),bean.getEndUseTime());
                    getV().showDialogForNotUp(true,"");
                }
            }
        });
    }
//    重置预约车锁
    public void changeParkingSpace(String type,String parkingSpacesId,String parkingOrderId) {
        addSubscription(mOperationCarPlaceModel.changeParkingSpace(type,parkingSpacesId,parkingOrderId), new ApiSubscriber<RentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(RentDetailBean s) {
                getV().changeSuccess();
            }
        });
    }


    /**
     * @Description 结算
     */
    private void settlement(){
        XLog.e("超时 结算订单:"+count);
        // Reached from upmillisRun when the raise countdown hits 0. It settles using the same
        // place ids as the lock commands.
        addSubscription(mOperationCarPlaceModel.settlement(placeDataBean.getParkingSpacesId(),placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
                getV().cancelstateProgress();
            }

            @Override
            public void onNext(Object iModel) {
                handler.removeCallbacks(upCallbacks);
                handler.removeCallbacks(upmillisRun);
                // The view is finished on every successful response. When the response is an
                // UpSuccessBean, its details are still passed to the view afterwards.
                getV().finish();
                if (iModel instanceof UpSuccessBean){
                    getV().cancelstateProgress();
                    getV().setIsRisingLock(false);
                    XLog.e("超时结算订单:"+"onNext");
                    getV().cancelstateProgress();
                    getV().setIsRisingLock(false);
                    UpSuccessBean bean = (UpSuccessBean)iModel;
                    getV().DeclineSuccess(bean.getId(),bean.getMoney(),bean.getStartUseTime(),bean.getEndUseTime());
                    getV().showDialogForNotUp(true,"");
                }
            }
        });
    }

    /**
     * Settles through the stmnocrol endpoint with the same place ids. Its success handling matches
     * settlement apart from setIsRisingLock.
     */
    public void stmnocrol(){
        XLog.e("预约超时 结算订单:"+count);
        addSubscription(mOperationCarPlaceModel.stmnocrol(placeDataBean.getParkingSpacesId(),placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
                getV().cancelstateProgress();
            }
            @Override
            public void onNext(Object iModel) {
                handler.removeCallbacks(upCallbacks);
                handler.removeCallbacks(upmillisRun);
                getV().finish();
                if (iModel instanceof UpSuccessBean){
                    XLog.e("预约超时:"+"onNext");
                    getV().cancelstateProgress();
                    UpSuccessBean bean = (UpSuccessBean)iModel;
                    getV().DeclineSuccess(bean.getId(),bean.getMoney(),bean.getStartUseTime(),bean.getEndUseTime());
                    getV().showDialogForNotUp(true,"");
                }
            }
        });
    }
    /**
     * 解绑视图时移除所有待执行的轮询任务
     */
    @Override
    public void detachV() {
        // super.detachV runs first. Then all four runnables are removed, so no queued countdown or
        // poll calls getV() after the view is gone.
        super.detachV();
        if (handler!=null) {
            handler.removeCallbacks(upmillisRun);
            handler.removeCallbacks(downmillisRun);
            handler.removeCallbacks(downCallbacks);
            handler.removeCallbacks(upCallbacks);
        }
    }
    /**
     * Sends code and type. Success is ignored, and only a failure is shown as a toast.
     */
    public void btContNotif(String code, Integer type) {
        addSubscription(mOperationCarPlaceModel.btContNotif(code,type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }
            @Override
            public void onNext(BaseBean s) {
            }
        });
    }
}
