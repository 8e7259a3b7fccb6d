/*
 * Drives a tenant's parking-lock screen: it loads the current parking place, sends lower or raise
 * commands, and polls the server until the lock reports success, a hard failure, or the retry
 * budget runs out. One Handler runs three timers: a per-second countdown shown in the loading
 * dialog, and one polling runnable each for lowering and raising. Lowering and raising share the
 * same count, isCheck and millis fields. So each operation's entry method resets them before
 * starting. onLoadOperationCarPlaceData must have delivered placeDataBean before any lock command,
 * because every command and status check reads its ids. detachV cancels all timers.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.ui.fragment.operation.tenant.TenantOperationPlaceFragment;

/**
 * Each network call goes through addSubscription with an ApiSubscriber, and every UI effect is
 * routed through getV() to the fragment.
 */
public class TenantOperationPlacePresenter extends BasePresent<TenantOperationPlaceFragment> {

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the presenter,
     * so every runnable below runs on that thread.
     */
    private Handler handler = new Handler();

    private static final long CHECK_TIME_FIRST = 3 * 1000;//首次查询下降状态或者上升状态的延时
    private static final long CHECK_TIME = 3 * 1000;//查询时间

    private static final long CHECK_TIME2 = 6 * 1000;//查询时间

    /**
     * Poll round counter, incremented after each polling tick. Status responses compare it to 7, 9
     * and 23 to decide when to re-query, resend the command or give up.
     */
    private int count = 0;

    /**
     * Seconds left on the loading dialog. The entry methods set it to 31 so that the first tick
     * shows "30秒".
     */
    private int millis;//正在上升或下降的计时器

    /**
     * Allows the one-time lock-state re-query at round 7. It is set true when an operation starts
     * and cleared once that re-query has run.
     */
    private boolean isCheck = false;

    /**
     * Filled only by a successful onLoadOperationCarPlaceData. Until then, any lock command or
     * status check would dereference null.
     */
    private OperationCarPlaceDataBean placeDataBean;//车位详情

    /**
     * Counts down once per second. With millis = 31, it shows 30 down to 1 and then, about 30 s
     * later, closes the loading dialog and calls showDownTipsDialog. Both lowering and raising
     * start this same runnable.
     */
    Runnable millisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                getV().setLoadingTips(millis + "秒");
                handler.postDelayed(this, 1000);
            } else {
                getV().disarmLoadingDialog();
                getV().showDownTipsDialog();
            }
        }
    };

    /**
     * 下降的定时器
     * 前10次 每3秒 查询下降是否成功
     * 之后 每6秒 查询车锁状态 再查询下降是否成功
     */
    private Runnable downCallbacks = new Runnable() {
        // The tick reschedules itself before the async check, so polling continues even if a
        // response never arrives. Ticks run every 3 s while count < 10 and every 6 s after that.
        // count is incremented after the request is sent, so a tick sent with count 6 is judged as
        // 7 if its reply arrives within the 3 s gap.
        @Override
        public void run() {
            if (count < 10) {
                handler.postDelayed(this, CHECK_TIME);
                checkDownStatue();
            } else if (count >= 10) {
                handler.postDelayed(this, CHECK_TIME2);
                getQueryLockStateForDewn2(placeDataBean.getParkingSpacesId());
            }
            count++;

        }
    };

    //上升的定时器   同上
    private Runnable upCallbacks = new Runnable() {

        @Override
        public void run() {
            if (count < 10) {
                handler.postDelayed(this, CHECK_TIME);
                checkUpStatue();
            } else if (count >= 10) {
                handler.postDelayed(this, CHECK_TIME2);
                getQueryLockStateForUp2(placeDataBean.getParkingSpacesId());
            }
            count++;

        }
    };


    /**
     * On failure the fragment is told there is no operating order. On success the bean is cached
     * for the lock commands and passed on for display.
     */
    public void onLoadOperationCarPlaceData() {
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


    //下降车位锁
    public void downParking() {
        // Pending countdown or down-polling ticks are cancelled first, so repeated taps do not
        // stack duplicate timers.
        handler.removeCallbacks(downCallbacks);
        handler.removeCallbacks(millisRun);
        isCheck = true;
        count = 0;
        getV().showLoadingDialog();
        downParkingSpaces();
        millis = 31;
        handler.postDelayed(millisRun, 0);
    }

    //下降车位锁
    public void downParkingSpaces() {

        XLog.e("下降车锁");
        // Sending the lower command again when checkDownStatue hits round 9 also restarts polling
        // through onNext. A failed send stops the countdown and shows the error message. It then
        // reloads the place data.
        addSubscription(mOperationCarPlaceModel.downParkingSpaces(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<BaseBean>() {

            @Override
            protected void onFail(NetError error) {
                handler.removeCallbacks(millisRun);
                getV().disarmLoadingDialog(error.getMessage(), false);
                onLoadOperationCarPlaceData();
            }

            @Override
            public void onNext(BaseBean iModel) {
                // The first status check waits 3 s after the command is accepted. Polling resumes
                // at whatever count currently holds.
                handler.postDelayed(downCallbacks, CHECK_TIME_FIRST);

            }

        });
    }

    //查询下降状态
    private void getQueryLockStateForDewn(int parkingSpacesId) {
        XLog.e("查询下降状态");
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // Success and failure both resume polling 3 s later. The result of this lock-state
                // query is ignored.
                handler.postDelayed(downCallbacks, CHECK_TIME);
            }

            @Override
            public void onNext(BaseBean iModel) {
                handler.postDelayed(downCallbacks, CHECK_TIME);
            }
        });
    }

    //查询下降状态
    private void getQueryLockStateForDewn2(int parkingSpacesId) {
        XLog.e("查询下降状态");
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean iModel) {
                // In the slow 6 s phase, the lock state is queried first and the success check
                // follows only if that query succeeds.
                checkDownStatue2();

            }
        });
    }

    private void checkDownStatue2() {
        XLog.e("下降是否成功");
        addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {

            @Override
            protected void onFail(NetError error) {
                // An error of type 400 ends lowering with the failure dialog. When count is 23,
                // the attempt is dropped quietly, after about 13 slow rounds from count 10 to 22,
                // each 6 s apart.
                if (error.getType() == 400) {
                    getV().showDialogForNotDown(false, error.getMessage());
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                } else if (count == 23) {
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                }

            }

            @Override
            public void onNext(Object iModel) {
                // Any reply other than a DownSuccessBean is treated as still in progress, and the
                // next tick checks again.
                if (iModel instanceof DownSuccessBean) {
                    onLoadOperationCarPlaceData();
                    getV().disarmLoadingDialog();
                    getV().showDialogForNotDown(true, "");
                    handler.removeCallbacks(downCallbacks);
                    handler.removeCallbacks(millisRun);
                    count = 0;
                }
            }
        });
    }

    //请求下降是否成功
    private void checkDownStatue() {
        XLog.e("下降是否成功");
        addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {

            @Override
            protected void onFail(NetError error) {
                // In the fast phase, an error of type 400 stops both the polling and the countdown
                // timers.
                if (error.getType() == 400) {
                    getV().showDialogForNotDown(false, error.getMessage());
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    handler.removeCallbacks(millisRun);
                    count = 0;
                } else if (count == 7 && isCheck) {
                    XLog.e("第二轮查询下降状态");
                    getQueryLockStateForDewn(placeDataBean.getParkingSpacesId());
                    handler.removeCallbacks(downCallbacks);
                    isCheck = false;
                } else if (count == 9) {
                    downParkingSpaces();
                    handler.removeCallbacks(downCallbacks);
                }

            }

            @Override
            public void onNext(Object iModel) {
                if (iModel instanceof DownSuccessBean) {
                    onLoadOperationCarPlaceData();
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    handler.removeCallbacks(millisRun);
                    getV().showDialogForNotDown(true, "");
                    count = 0;
                }
            }
        });
    }


    //上升车位锁
    public void upParking() {
        // Same reset as downParking, but it cancels upCallbacks. A down-polling tick that is still
        // pending is left in place.
        handler.removeCallbacks(upCallbacks);
        handler.removeCallbacks(millisRun);
        isCheck = true;
        count = 0;
        getV().showLoadingDialog();
        upParkingSpaces();
        millis = 31;
        handler.postDelayed(millisRun, 0);
    }

    //上升车位锁
    public void upParkingSpaces() {
        XLog.e("上升车位");
        addSubscription(mOperationCarPlaceModel.upParkingSpaces(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                handler.removeCallbacks(millisRun);
                getV().disarmLoadingDialog(error.getMessage(), false);
                onLoadOperationCarPlaceData();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Polling for the raise starts 3 s after the command is accepted. It follows the
                // same round rules as lowering.
                handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
            }
        });
    }

    //查询上升状态
    private void getQueryLockStateForUp(int parkingSpacesId) {
        XLog.e("查询上升状态");
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // Uses CHECK_TIME_FIRST, but since both constants are 3 s, the timing matches the
                // lowering path.
                handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
            }

            @Override
            public void onNext(BaseBean iModel) {
                handler.postDelayed(upCallbacks, CHECK_TIME_FIRST);
            }
        });
    }

    //查询上升状态
    private void getQueryLockStateForUp2(int parkingSpacesId) {
        XLog.e("查询上升状态");
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            // As with lowering, a failure is ignored because upCallbacks keeps ticking on its own.
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean iModel) {
                checkUpStatue2();
            }
        });
    }

    //请求上升是否成功
    private void checkUpStatue() {
        XLog.e("上升是否成功");
        addSubscription(mOperationCarPlaceModel.getUpSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()),
                new ApiSubscriber<Object>() {

                    @Override
                    protected void onFail(NetError error) {
                        // Same round rules as checkDownStatue: 400 ends the attempt, 7 triggers a
                        // one-time lock-state re-query, and 9 resends the raise command.
                        if (error.getType() == 400) {
                            getV().showDialogForNotUp(false, error.getMessage());
                            getV().disarmLoadingDialog();
                            handler.removeCallbacks(upCallbacks);
                            handler.removeCallbacks(millisRun);
                            count = 0;
                        } else if (count == 7 && isCheck) {
                            XLog.e("第二轮上升查询");
                            getQueryLockStateForUp(placeDataBean.getParkingSpacesId());
                            handler.removeCallbacks(upCallbacks);
                            isCheck = false;
                        } else if (count == 9) {
                            upParkingSpaces();
                            handler.removeCallbacks(upCallbacks);
                        }
                    }

                    @Override
                    public void onNext(Object iModel) {
                        // On success all timers stop. The fragment then receives the id and money
                        // carried by the UpSuccessBean before the success dialog is shown.
                        if (iModel instanceof UpSuccessBean) {
                            count = 0;
                            handler.removeCallbacks(upCallbacks);
                            handler.removeCallbacks(millisRun);
                            getV().disarmLoadingDialog();
                            getV().setIsRisingLock(false);
                            UpSuccessBean upSuccessBean = (UpSuccessBean) iModel;
                            getV().DeclineSuccess(upSuccessBean.getId(), upSuccessBean.getMoney());
                            getV().showDialogForNotUp(true, "");
                        }
                    }
                });
    }

    private void checkUpStatue2() {
        XLog.e("上升是否成功");
        addSubscription(mOperationCarPlaceModel.getUpSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()),
                new ApiSubscriber<Object>() {

                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 400) {
                            getV().showDialogForNotUp(false, error.getMessage());
                            getV().disarmLoadingDialog();
                            handler.removeCallbacks(upCallbacks);
                            count = 0;
                        } else if (count == 23) {
                            getV().disarmLoadingDialog();
                            handler.removeCallbacks(upCallbacks);
                            count = 0;
                        }

                    }

                    @Override
                    public void onNext(Object iModel) {
                        if (iModel instanceof UpSuccessBean) {
                            count = 0;
                            handler.removeCallbacks(upCallbacks);
                            handler.removeCallbacks(millisRun);
                            getV().disarmLoadingDialog();
                            getV().setIsRisingLock(false);
                            UpSuccessBean upSuccessBean = (UpSuccessBean) iModel;
                            getV().DeclineSuccess(upSuccessBean.getId(), upSuccessBean.getMoney());
                            getV().showDialogForNotUp(true, "");
                        }
                    }
                });
    }


    @Override
    public void detachV() {
        // Removing all three runnables stops any pending tick from calling getV() after the view
        // is detached.
        super.detachV();
        if (handler != null) {
            handler.removeCallbacks(millisRun);
            handler.removeCallbacks(downCallbacks);
            handler.removeCallbacks(upCallbacks);
        }
    }

    /**
     * Both models come from their getInstance singletons, so every presenter instance shares them.
     */
    private MessageModel messageModel = MessageModelImpl.getInstance();
    private OperationCarPlaceModel mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();


    public void reqMessage() {
        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(NewsBean newsBean) {
                // Any nonzero flag is treated as having news, and only 0 means none. A failure
                // leaves the indicator unchanged.
                if (newsBean.getFlag() != 0) {
                    getV().News(true);
                } else {
                    getV().News(false);
                }
            }
        });
    }


}
