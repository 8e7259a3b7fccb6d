/*
 * Drives a parking-space lock for OperationCarLockActivity: it loads the current place record,
 * sends lower and raise commands through OperationCarPlaceModel, and polls the server until the
 * lock state is confirmed, reporting each outcome to the view. reqCarLockInfo must succeed first,
 * because every command reads the parking-space id and record id from the stored placeDataBean.
 * Lowering can run as a fixed RxJava chain started by downParking, or as a Handler loop started by
 * downParkingSpaces(); raising uses only the Handler loop. Both Handler loops share count and
 * isCheck: rounds run every CHECK_TIME while count is below 6 and every CHECK_TIME2 after that.
 * They stop on a success bean, an error of type 400, or a failed slow-phase check once count
 * reaches 14.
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
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.event.OperationCarLockEvent;
import com.rensatia.meilv.net.model.OperationCarPlaceModel;
import com.rensatia.meilv.net.model.impl.OperationCarPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.OperationCarLockActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OperationCarLockPresent2 extends BasePresent<OperationCarLockActivity> {

    private OperationCarPlaceModel mOperationCarPlaceModel = OperationCarPlaceModelImpl.getInstance();
    /**
     * Created on the thread that constructs the presenter, so downCallbacks and upCallbacks run on
     * that thread's looper.
     */
    private Handler handler = new Handler();

    private static final long CHECK_TIME_FIRST = 5 * 1000;
    private static final long CHECK_TIME = 5 * 1000;
    /**
     * Delay between slow-phase rounds, used once count reaches 6.
     */
    private static final long CHECK_TIME2 = 10 * 1000;
    private OperationCarPlaceDataBean placeDataBean;
    /**
     * Kept so that checkDownStatue can complete the chain's final subscriber directly when
     * lowering is confirmed.
     */
    private FlowableSubscriber subscriber;
    /**
     * Static, so it holds the subscription of the most recent downParking chain across all
     * presenter instances, and cancel from any instance cancels that one.
     */
    private static Subscription subscription;
    /**
     * Poll round counter shared by the down and up loops. It is reset to 0 when downParking or
     * upParking starts and when a status check stops polling.
     */
    private int count = 0;
    /**
     * Set only by upParking. While true, the first failed fast-phase check at count 4 in either
     * loop triggers a lock-state query and a restart of that loop, and then clears the flag, so
     * this happens at most once per raise.
     */
    private boolean isCheck = false;

    /**
     * Loads the place record that the lock commands need. On success it is stored and passed to
     * the view; on failure the view's onNotOperationOrderState is called.
     */
    public void reqCarLockInfo() {
        addSubscription(mOperationCarPlaceModel.onOperationCarPlace(), new ApiSubscriber<OperationCarPlaceDataBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().onNotOperationOrderState();
            }

            @Override
            public void onNext(OperationCarPlaceDataBean operationCarPlaceDataBean) {
                // Stored before the view is notified, so commands the view starts from this
                // callback already see the record.
                placeDataBean = operationCarPlaceDataBean;
                getV().onLoadOperationCarPlaceDataSuccess(operationCarPlaceDataBean);

            }
        });
    }


    /**
     * flowable实现降落
     */
    public void downParking() {
        // Cancels any earlier chain first. placeDataBean must already be loaded, because the
        // compose calls below read its id while the chain is assembled, before any request is
        // sent.
        cancel();
        getV().showLoadingDialog();
        count = 0;

        // Reaching onNext counts as one round. At round 6 the loading dialog is dismissed. A
        // success flag or round 26 triggers onComplete, which shows the success dialog;
        // checkDownStatue calls onComplete itself when the lowering is confirmed.
        subscriber = new FlowableSubscriber<OperationCarLockEvent>() {

            @Override
            public void onSubscribe(Subscription s) {
                subscription = s;
                // Unbounded demand means the DROP backpressure strategy never discards the seed
                // event.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(OperationCarLockEvent o) {
                count++;
                // The chain emits only when its last status check fails, so reaching this point
                // means no check confirmed the lowering.
                if (o.isIsdownSuccess() || count >= 26) {
                    onComplete();
                } else {
                    if (count == 6) {
                        getV().disarmLoadingDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed lowering command or lock-state query ends the chain here and shows its
                // message.
                getV().disarmLoadingDialog(t.getMessage(), false);
            }

            @Override
            public void onComplete() {
                getV().showDialogForNotDown(true, "");
                getV().disarmLoadingDialog();
            }
        };
        // Emits one seed event and never completes. Each flatMap stage emits only after its own
        // network call returns, so the stages run strictly one after another, with no delay
        // between them.
        Flowable.create(new FlowableOnSubscribe<OperationCarLockEvent>() {
            @Override
            public void subscribe(FlowableEmitter<OperationCarLockEvent> e) throws Exception {
                e.onNext(new OperationCarLockEvent());
            }
        }, BackpressureStrategy.DROP)
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        // Stage 1 sends the lowering command; the three stages below then check
                        // the result back to back.
                        return downParkingSpaces(operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return checkDownStatue(operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return checkDownStatue(operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return checkDownStatue(operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        // If all three of those checks fail, the lock state is queried, the
                        // lowering command is sent again, and the result is checked once more.
                        return getQueryLockStateForDewn(placeDataBean.getParkingSpacesId(), operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return downParkingSpaces(operationCarLockEvent);
                    }
                })
                .flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        // Nine pollingCheckDown rounds of query then check follow this stage,
                        // giving at most 13 status checks before the final subscriber's onNext.
                        return checkDownStatue(operationCarLockEvent);
                    }
                })
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .compose(pollingCheckDown(placeDataBean.getParkingSpacesId()))
                .subscribe(subscriber);
    }

    /**
     * Wraps one polling round: a lock-state query followed by a down-status check, both reading
     * their ids from placeDataBean when the stage runs.
     */
    private FlowableTransformer pollingCheckDown(final int parkingSpacesId) {
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) {
                return upstream.flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return getQueryLockStateForDewn(placeDataBean.getParkingSpacesId(), operationCarLockEvent);
                    }
                }).flatMap(new Function<OperationCarLockEvent, Publisher<OperationCarLockEvent>>() {
                    @Override
                    public Publisher<OperationCarLockEvent> apply(OperationCarLockEvent operationCarLockEvent) throws Exception {
                        return checkDownStatue(operationCarLockEvent);
                    }
                });
            }
        };
    }


    /**
     * Cancels only the flowable chain's final subscription; Handler-based polling is stopped
     * separately through removeCallbacks.
     */
    public void cancel() {
        if (null != subscription) {
            subscription.cancel();
        }
    }


    /**
     * Forwards the same event with its flag cleared once the query succeeds. On failure the chain
     * ends through onError.
     */
    private Publisher<OperationCarLockEvent> getQueryLockStateForDewn(final int parkingSpacesId, OperationCarLockEvent event) {
        final OperationCarLockEvent finalEvent = event;
        return new Publisher<OperationCarLockEvent>() {
            @Override
            public void subscribe(final Subscriber<? super OperationCarLockEvent> s) {
                addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        s.onError(error);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The response body is not inspected; a successful call alone moves the
                        // chain on.
                        finalEvent.setIsdownSuccess(false);
                        s.onNext(finalEvent);
                    }
                });
            }
        };
    }


    /**
     * Builds a fresh event instead of reusing the argument. A failed request means the lock is not
     * lowered yet, so the event is emitted and the chain continues. Any successful response other
     * than a DownSuccessBean neither emits nor completes, so the chain waits at this stage.
     */
    private Publisher<OperationCarLockEvent> checkDownStatue(OperationCarLockEvent operationCarLockEvent) {
        final OperationCarLockEvent event = new OperationCarLockEvent();
        return new Publisher<OperationCarLockEvent>() {
            @Override
            public void subscribe(final Subscriber<? super OperationCarLockEvent> s) {
                addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {
                    @Override
                    protected void onFail(NetError error) {
                        event.setIsdownSuccess(false);
                        s.onNext(event);
                    }

                    @Override
                    public void onNext(Object bean) {
                        if (bean instanceof DownSuccessBean) {
                            // A confirmed lowering goes straight to the outer subscriber, whose
                            // onComplete shows the success dialog, and completes this inner
                            // publisher without emitting, so no later stage is started.
                            subscriber.onComplete();
                            s.onComplete();
                        }
                    }
                });
            }
        };
    }

    /**
     * 下降车位后
     */
    public Publisher<OperationCarLockEvent> downParkingSpaces(final OperationCarLockEvent operationCarLockEvent) {
        // Chain stage that sends the lowering command and forwards the given event with its flag
        // cleared; a failure goes to the final subscriber's onError.
        return new Publisher<OperationCarLockEvent>() {
            @Override
            public void subscribe(final Subscriber<? super OperationCarLockEvent> s) {
                addSubscription(mOperationCarPlaceModel.downParkingSpaces(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        s.onError(error);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        operationCarLockEvent.setIsdownSuccess(false);
                        s.onNext(operationCarLockEvent);
                    }
                });
            }
        };
    }


    /**
     * 下降车位
     */
    public void downParkingSpaces() {
        // Starts the Handler-based lowering loop, whose first round runs CHECK_TIME after a
        // successful command. It does not reset count, so when checkDownStatue calls it at count 5
        // the loop carries on from the current count.
        addSubscription(mOperationCarPlaceModel.downParkingSpaces(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
                // Reloads the place record so the view gets fresh place data after the failed
                // command.
                reqCarLockInfo();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(downCallbacks, CHECK_TIME);
            }
        });
    }

    // Polls every CHECK_TIME for the first six rounds, then every CHECK_TIME2
    private Runnable downCallbacks = new Runnable() {
        @Override
        public void run() {
            if (count < 6) {
                // The next round is posted before the check is sent, so a response handler that
                // calls removeCallbacks cancels it.
                handler.postDelayed(this, CHECK_TIME);
                checkDownStatue();
            } else if (count >= 6) {
                handler.postDelayed(this, CHECK_TIME2);
                getQueryLockStateForDewn2(placeDataBean.getParkingSpacesId());
            }
            // count rises once per round after the request is dispatched, so the response handlers
            // compare against whatever value count holds when they run.
            count++;
        }
    };


    /**
     * Restarts the down loop after CHECK_TIME when the query succeeds. On failure polling stays
     * stopped and the error is shown.
     */
    private void getQueryLockStateForDewn(int parkingSpacesId) {
        XLog.e("查询下降状态:" + count);
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // count is not reset, so the resumed loop continues from the round that triggered
                // the query.
                handler.postDelayed(downCallbacks, CHECK_TIME);
            }
        });
    }


    /**
     * Slow-phase round: queries the lock state, then checks the result. A failed query is ignored
     * because the next round is already posted.
     */
    private void getQueryLockStateForDewn2(int parkingSpacesId) {
        XLog.e("查询下降状态:" + count);
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                checkDownStatue2();
            }
        });
    }

    /**
     * Slow-phase check. A DownSuccessBean stops polling and shows success; any other outcome
     * leaves the next round scheduled unless one of the failure branches below ends polling.
     */
    private void checkDownStatue2() {
        XLog.e("下降是否成功:" + count);
        addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                // An error of type 400 is treated as final: the failure dialog shows its message
                // and polling stops.
                if (error.getType() == 400) {
                    getV().showDialogForNotDown(false, error.getMessage());
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                } else if (count >= 14) {
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                }
            }

            @Override
            public void onNext(Object bean) {
                if (bean instanceof DownSuccessBean) {
                    reqCarLockInfo();
                    getV().disarmLoadingDialog();
                    getV().showDialogForNotDown(true, "");
                    handler.removeCallbacks(downCallbacks);
                    count = 0;
                }
            }
        });

    }


    /**
     * Fast-phase check for counts 0 to 5. A success bean ends polling. Failures are ignored except
     * at the two counts handled below, and any other successful response is ignored as well.
     */
    private void checkDownStatue() {
        XLog.e("下降是否成功:" + count);
        addSubscription(mOperationCarPlaceModel.getDownSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {

                // Second-round recovery: queries the lock state and restarts the loop from that
                // query's success, clearing isCheck so it cannot repeat.
                if (count == 4 && isCheck) {
                    XLog.e("第二轮查询下降状态");
                    getQueryLockStateForDewn(placeDataBean.getParkingSpacesId());
                    handler.removeCallbacks(downCallbacks);
                    isCheck = false;
                } else if (count == 5) {
                    downParkingSpaces();
                    handler.removeCallbacks(downCallbacks);
                }
            }

            @Override
            public void onNext(Object bean) {
                if (bean instanceof DownSuccessBean) {
                    reqCarLockInfo();
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(downCallbacks);
                    getV().showDialogForNotDown(true, "");
                    count = 0;
                }
            }
        });

    }


    /**
     * 上升车位
     */
    public void upParking() {
        // Arms the one-time second-round query used by the fast-phase checks.
        isCheck = true;
        getV().showLoadingDialog();
        count = 0;
        upParkingSpaces();
    }


    /**
     * Sends the raise command and starts upCallbacks CHECK_TIME later. checkUpStatue also calls it
     * at count 5 to resend the command, without resetting count.
     */
    public void upParkingSpaces() {
        XLog.e("上升车位:" + count);
        addSubscription(mOperationCarPlaceModel.upParkingSpaces(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
                reqCarLockInfo();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(upCallbacks, CHECK_TIME);
            }
        });
    }

    /**
     * Same schedule as downCallbacks: checkUpStatue every CHECK_TIME while count is below 6, then
     * a query followed by checkUpStatue2 every CHECK_TIME2.
     */
    private Runnable upCallbacks = new Runnable() {
        @Override
        public void run() {
            if (count < 6) {
                handler.postDelayed(this, CHECK_TIME);
                checkUpStatue();
            } else if (count >= 6) {
                handler.postDelayed(this, CHECK_TIME2);
                getQueryLockStateForUp2(placeDataBean.getParkingSpacesId());
            }
            count++;
        }
    };

    /**
     * Success restarts the up loop after CHECK_TIME with count unchanged; failure leaves polling
     * stopped and shows the error.
     */
    private void getQueryLockStateForUp(int parkingSpacesId) {
        XLog.e("查询上升状态:" + count);
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                handler.postDelayed(upCallbacks, CHECK_TIME);
            }
        });
    }


    /**
     * Fast-phase raise check, mirroring checkDownStatue, including its count 4 and count 5
     * branches.
     */
    private void checkUpStatue() {
        XLog.e("上升是否成功:" + count);
        addSubscription(mOperationCarPlaceModel.getUpSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                if (count == 4 && isCheck) {
                    XLog.e("第二轮上升查询");
                    getQueryLockStateForUp(placeDataBean.getParkingSpacesId());
                    handler.removeCallbacks(upCallbacks);
                    isCheck = false;
                } else if (count == 5) {
                    upParkingSpaces();
                    handler.removeCallbacks(upCallbacks);
                }
            }

            @Override
            public void onNext(Object iModel) {
                // Confirmed raise: polling stops, and the view receives the bean's id, money, and
                // start and end use times before the success dialog is shown.
                if (iModel instanceof UpSuccessBean) {
                    count = 0;
                    handler.removeCallbacks(upCallbacks);
                    getV().disarmLoadingDialog();
                    getV().setIsRisingLock(false);
                    UpSuccessBean upSuccessBean = (UpSuccessBean) iModel;
                    getV().DeclineSuccess(upSuccessBean.getId(), upSuccessBean.getMoney(), upSuccessBean.getStartUseTime(), upSuccessBean.getEndUseTime());
                    getV().showDialogForNotUp(true, "");
                }
            }
        });
    }




    /**
     * Slow-phase raise round; a failed query is ignored because the next round is already posted.
     */
    private void getQueryLockStateForUp2(int parkingSpacesId) {
        XLog.e("查询上升状态:" + count);
        addSubscription(mOperationCarPlaceModel.getQueryLockState(parkingSpacesId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                checkUpStatue2();
            }
        });
    }


    /**
     * Slow-phase raise check; success is handled exactly as in checkUpStatue.
     */
    private void checkUpStatue2() {
        XLog.e("上升是否成功:" + count);
        addSubscription(mOperationCarPlaceModel.getUpSuccess(placeDataBean.getParkingSpacesId(), placeDataBean.getId()), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                // Type 400 is final for raising too. Otherwise polling stops quietly once count
                // reaches 14.
                if (error.getType() == 400) {
                    getV().showDialogForNotUp(false, error.getMessage());
                    getV().disarmLoadingDialog();
                    handler.removeCallbacks(upCallbacks);
                    count = 0;
                } else if (count >= 14) {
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
                    getV().disarmLoadingDialog();
                    getV().setIsRisingLock(false);
                    UpSuccessBean upSuccessBean = (UpSuccessBean) iModel;
                    getV().DeclineSuccess(upSuccessBean.getId(), upSuccessBean.getMoney(), upSuccessBean.getStartUseTime(), upSuccessBean.getEndUseTime());
                    getV().showDialogForNotUp(true, "");
                }
            }
        });
    }



    @Override
    public void detachV() {
        super.detachV();
        if (handler != null) {
            handler.removeCallbacks(downCallbacks);
            handler.removeCallbacks(upCallbacks);
        }
    }
}
