/*
 * Backs the screen where a parking-space owner views one space and raises or lowers its lock.
 * onLoadMasterCarPlaceData stores the space id in carPlaceId, and the up and down requests and
 * status polls use that id. A raise or lower sends the command, then polls a success endpoint once
 * per second while a 31-tick countdown runs on the same Handler. A matching success bean stops
 * both chains and shows a result dialog; otherwise the countdown reaching zero shows a timeout
 * tip. The fields millis and count are shared by both flows, and detachV cancels every pending
 * runnable.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.RentDetailModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.RentDetailModelImpl;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlaceActivity;

public class MasterFindPlacePresenter extends BasePresent<MasterFindPlaceActivity> {

    private static final long CHECK_TIME = 3 * 1000;
    private static final long CHECK_TIME2 = 6 * 1000;
    /**
     * One-second interval used both for countdown ticks and for the delay between status polls.
     */
    private static final long CHECK_TIME_FIRST = 1 * 1000;


    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper, and every
     * runnable below runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Last successfully loaded space; the up and down failure paths reload the space using its id,
     * so a load must have succeeded before those paths run.
     */
    private MasterFindPlaceBean placeDataBean;

    private OperationCarPlaceModel mOperationCarPlaceModel;


    private RentDetailModel remindUserLeave;

    private MasterFindPlaceModel mMasterFindPlaceModel;

    public void onLoadMasterCarPlaceData(int carPlaceId) {
        // Stored before the request returns, so up and down commands target this id even if the
        // load fails.
        this.carPlaceId = carPlaceId;
        addSubscription(mMasterFindPlaceModel.onLoadMasterCarPlaceData(carPlaceId), new ApiSubscriber<MasterFindPlaceBean>() {
            @Override
            protected void onFail(NetError error) {
                // Exact class comparison, so a subclass of the activity does not get the no-space
                // state here.
                if (getV().getClass() == MasterFindPlaceActivity.class) {
                    getV().setUserNotCarPlace();
                }
            }

            @Override
            public void onNext(MasterFindPlaceBean masterFindPlaceBean) {
                placeDataBean = masterFindPlaceBean;
                getV().cancelstateProgress();
                getV().onLoadCarPlaceDataSuccess(masterFindPlaceBean);
            }
        });
    }

    /**
     * Remaining countdown ticks, shared by the raise and lower flows; polling only reschedules
     * while it is above zero.
     */
    private int millis;

    /**
     * Cancels only the lowering runnables, resets the poll counter and progress, sends the lower
     * command and restarts the countdown from the beginning.
     */
    public void downParking() {
        handler.removeCallbacks(downCallbacks);
        handler.removeCallbacks(millisRun);
        isCheck = true;
        count = 0;
        getV().setstateProgress();
        downParkingSpaces();
        // Starting at 31 with a zero-delay first tick, the first run leaves 30, and the 31st run,
        // about 30 seconds later, reaches 0 and shows the timeout tip.
        millis = 31;
        handler.postDelayed(millisRun, 0);
    }

    /**
     * Countdown for lowering: each run decrements millis and reposts itself one second later; at
     * zero it closes the loading and progress UI and shows the lowering tip.
     */
    Runnable millisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                handler.postDelayed(this, CHECK_TIME_FIRST);
            } else {
                getV().disarmLoadingDialog();
                getV().cancelstateProgress();
                getV().showDownTipsDialog();
            }
        }
    };
    /**
     * Same countdown as millisRun, but it ends with the raising tip dialog.
     */
    Runnable upTimer = new Runnable() {
        @Override
        public void run() {

            millis--;
            if (millis > 0) {

                handler.postDelayed(this, CHECK_TIME_FIRST);
            } else {
                getV().disarmLoadingDialog();
                getV().cancelstateProgress();
                getV().showUpTipsDialog();
            }
        }
    };


    /**
     * A successful send only starts polling one second later; the actual outcome comes from
     * checkDownStatue2.
     */
    public void downParkingSpaces() {
        XLog.e("下降车锁");
        addSubscription(mMasterFindPlaceModel.masterDownParkingSpaces(carPlaceId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
                // Reloads the space so the screen reflects its real state after a rejected
                // command.
                onLoadMasterCarPlaceData(placeDataBean.getId());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(downCallbacks, CHECK_TIME_FIRST);
            }
        });
    }

    /**
     * Each run counts one poll, and while millis is above zero it polls and reschedules itself, so
     * the chain ends on its own once the countdown runs out.
     */
    private Runnable downCallbacks = new Runnable() {
        @Override
        public void run() {
            count++;
            if (millis > 0) {
                checkDownStatue2();
                handler.postDelayed(this, CHECK_TIME_FIRST);
            }
        }
    };

    private void checkDownStatue2() {
        XLog.e("下降是否成功:" + count);
        addSubscription(mMasterFindPlaceModel.getMasterDownSuccess(carPlaceId), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                // Removing before reposting keeps a single pending run, because downCallbacks has
                // already queued its own next run.
                if (millis >= 0) {
                    handler.removeCallbacks(downCallbacks);
                    handler.postDelayed(downCallbacks, CHECK_TIME_FIRST);
                } else {
                    getV().showDialogForNotDown(false, error.getMessage());
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                }
            }

            @Override
            public void onNext(Object bean) {
                // Only a DownSuccessBean ends the flow; any other result leaves polling and the
                // countdown running until they time out.
                if (bean instanceof DownSuccessBean) {
                    getV().showDialogForNotDown(true, "");
                    handler.removeCallbacks(downCallbacks);
                    handler.removeCallbacks(millisRun);
                    count = 0;
                }
            }
        });
    }

    /**
     * 升起车位
     */

    public void upParking() {
        // Mirrors downParking for raising; only the raise runnables are cancelled, so a lowering
        // countdown that is still running keeps going.
        handler.removeCallbacks(upTimer);
        handler.removeCallbacks(upCallbacks);
        isCheck = true;
        count = 0;
        getV().setstateProgress();
        upParkingSpaces();
        millis = 31;
        handler.postDelayed(upTimer, 0);
    }

    /**
     * A successful send only schedules the first poll; the raise outcome comes from
     * checkUpStatue2.
     */
    public void upParkingSpaces() {
        XLog.e("上升车位");
        addSubscription(mMasterFindPlaceModel.masterUpParkingSpaces(carPlaceId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
                onLoadMasterCarPlaceData(placeDataBean.getId());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
            }
        });
    }

    /**
     * Sends the raise command alone, with no polling, countdown or UI feedback, and ignores both
     * success and failure.
     */
    public void uponly() {
        XLog.e("上升车位");
        addSubscription(mMasterFindPlaceModel.masterUpParkingSpaces(carPlaceId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }

    /**
     * Lowering counterpart of uponly, with the same fire-and-forget handling.
     */
    public void downonly(){
        XLog.e("下降车锁");
        addSubscription(mMasterFindPlaceModel.masterDownParkingSpaces(carPlaceId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }

    /**
     * Poll counter that is only logged; each flow resets it when it starts and when it ends.
     */
    private int count = 0;
    /**
     * Unlike downCallbacks, it increments count after scheduling, and it still does so on a run
     * where the countdown has already ended.
     */
    private Runnable upCallbacks = new Runnable() {
        @Override
        public void run() {
            if (millis > 0) {
                checkUpStatue2();
                handler.postDelayed(this, CHECK_TIME_FIRST);
            }
            count++;
        }
    };

    private void checkUpStatue2() {
        XLog.e("上升是否成功:" + count);
        addSubscription(mMasterFindPlaceModel.getMasterUpSuccess(carPlaceId), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                // Same single-pending-run reposting as in the lowering poll.
                if (millis >= 0) {
                    handler.removeCallbacks(upCallbacks);
                    handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
                } else {
                    getV().showDialogForNotUp(false, error.getMessage());
                    getV().disarmLoadingDialog();
                    getV().cancelstateProgress();
                    handler.removeCallbacks(upCallbacks);
                    count = 0;
                }
            }

            @Override
            public void onNext(Object iModel) {
                // Any successful response stops polling and the countdown, even one that is not an
                // UpSuccessBean; in that case the flow ends without a dialog.
                handler.removeCallbacks(upCallbacks);
                handler.removeCallbacks(upTimer);
                if (iModel instanceof UpSuccessBean) {
                    count = 0;
                    handler.removeCallbacks(upCallbacks);
                    handler.removeCallbacks(upTimer);
                    getV().disarmLoadingDialog();
                    getV().showDialogForNotUp(true, "");
                }
            }
        });
    }

    private boolean isCheck = false;

    /**
     * 车位id
     */
    private int carPlaceId = 0;

    /**
     * All three models come from getInstance factories rather than being created per presenter.
     */
    public MasterFindPlacePresenter() {
        mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();
        mMasterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
        remindUserLeave = RentDetailModelImpl.getInstance();
    }

    /**
     * Removing all four runnables stops timers and polls from calling getV() after the view has
     * detached.
     */
    @Override
    public void detachV() {
        super.detachV();
        if (handler != null) {
            handler.removeCallbacks(millisRun);
            handler.removeCallbacks(upTimer);
            handler.removeCallbacks(downCallbacks);
            handler.removeCallbacks(upCallbacks);
        }
    }

    /**
     * Failure always shows the same fixed text, not error.getMessage(), whatever the cause.
     */
    public void onUrgeLeave(int parkingSpacesId) {
        getV().showLoadingDialog();
        addSubscription(remindUserLeave.remindUserLeave(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog("催促用户离开过于频繁", false);
            }

            @Override
            public void onNext(BaseBean s) {
                getV().disarmLoadingDialog("催促成功", true);
            }
        });
    }

    /**
     * On success the view refetches its own data instead of the presenter updating it.
     */
    public void btContNotif(String code, Integer type) {
        addSubscription(mOperationCarPlaceModel.btContNotif(code, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                getV().initHttpData();
            }
        });
    }
}
