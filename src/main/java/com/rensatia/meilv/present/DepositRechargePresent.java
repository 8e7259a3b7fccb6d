/*
 * Handles deposit refunds for the parking account. onReturnDeposit asks for a refund and MyDeposit
 * shows the current deposit. upParking starts a poll of findBkDeposit. The poll repeats through
 * the Callbacks runnable about once a second while the millisRun countdown in millis stays above
 * zero. It ends on a result code of "0" or when the countdown runs out. Both runnables share one
 * main-thread Handler, and detachV removes them.
 */
package com.rensatia.meilv.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.model.DepositRechargeModel;
import com.rensatia.meilv.net.model.impl.DepositRechargeModelImpl;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRechargeActivity;

public class DepositRechargePresent extends BasePresent<DepositRechargeActivity> {
    private DepositRechargeModel mDepositRechargeModel;

    private Handler handler = new Handler();
    /**
     * Query arguments saved by upParking so that each Callbacks run can repeat the same query.
     */
    private String num1, appid1, secret1;
    /**
     * Seconds left in the poll window. Callbacks and findBkDeposit reschedule only while it is
     * above zero, and a successful query sets it to 0.
     */
    private int millis = 30;
    /**
     * Runs one more query, then queues itself again one second later while the countdown lasts.
     */
    private Runnable Callbacks = new Runnable() {
        @Override
        public void run() {
            findBkDeposit(num1, appid1, secret1);
            if (millis > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Counts millis down by one each second and stops queuing itself at zero.
     */
    Runnable millisRun = new Runnable() {
        @Override
        public void run() {
            millis--;
            if (millis > 0)
                handler.postDelayed(this, 1000);
        }
    };

    public DepositRechargePresent() {

        mDepositRechargeModel = DepositRechargeModelImpl.getInstance();
    }

    /*退回押金*/
    public void onReturnDeposit() {
        getV().showLoadingDialog();
        addSubscription(mDepositRechargeModel.onReturnDeposit(), new ApiSubscriber<RechargeBaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(RechargeBaseBean baseBean) {
                // "0" means the refund is done. Otherwise a result of "wait" means the request was
                // accepted and payment is pending; any other result is reported as a failure.
                if (baseBean.getResCode() != null && baseBean.getResCode().equals("0")) {
                    getV().disarmLoadingDialog("退回押金成功", true);
                    getV().onReturnDepositSuccess();
                } else {
                    if ("wait".equals(baseBean.getResult())) {
                        getV().onReturnDepositSuccessshow("申请成功,到账时间以微信平台为准!");
                        getV().onReturnDepositSuccess();
                    } else {
                        getV().disarmLoadingDialog("退回押金失败", false);
                    }

                }


            }
        });
    }

    /*我的押金*/
    public void MyDeposit() {
        // Shows the current deposit amount; a failed request is ignored.
        addSubscription(mDepositRechargeModel.MyDeposit(), new ApiSubscriber<DepositBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(DepositBean depositBean) {
                getV().setMoney(depositBean.getDeposit());
            }
        });
    }

    /**
     * Each call shows the loading dialog. Result code "0" ends the poll and reports success. Any
     * other code removes a queued Callbacks run before posting a new one, so only one stays
     * pending. Once millis reaches zero, both runnables are removed and a timeout is shown.
     */
    public void findBkDeposit(String num, String appid, String secret) {
        getV().showLoadingDialog();
        addSubscription(mDepositRechargeModel.findBkDeposit(num, appid, secret),
                new ApiSubscriber<RechargeBaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(RechargeBaseBean baseBean) {
                        if (baseBean.getResCode().equals("0")) {
                            millis = 0;
                            getV().disarmLoadingDialog("退回押金成功", true);
                            getV().onReturnDepositSuccess();
                            handler.removeCallbacks(Callbacks);
                            handler.removeCallbacks(millisRun);
                        } else {
                            if (millis > 0) {
                                handler.removeCallbacks(Callbacks);
                                handler.postDelayed(Callbacks, 1000);
                            } else {
                                handler.removeCallbacks(Callbacks);
                                handler.removeCallbacks(millisRun);
                                getV().disarmLoadingDialog("查询超时", true);
                            }
                        }

                    }
                });
    }

    public void upParking(String num, String appid, String secret) {
        // Clears any earlier poll, so calling this again restarts the window instead of running
        // two polls.
        handler.removeCallbacks(Callbacks);
        handler.removeCallbacks(millisRun);
        // kept for the polling retries in Callbacks
        num1 = num;
        appid1 = appid;
        secret1 = secret;
        findBkDeposit(num, appid, secret);
        // Set to 31 because millisRun is posted with no delay and drops it to 30 at once, which
        // leaves about 30 one-second ticks.
        millis = 31;
        handler.postDelayed(millisRun, 0);
    }

    @Override
    public void detachV() {
        super.detachV();
        // Drops pending poll and countdown runs so none fires after the view is detached.
        handler.removeCallbacks(Callbacks);
        handler.removeCallbacks(millisRun);
    }
}
