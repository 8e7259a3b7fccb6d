/*
 * Screen where a renter operates a parking-space lock. It asks OperationCarLockPresent for the
 * order detail and the lock status, and the public methods below take the results and redraw the
 * screen. The status picks a layout: locked (lower the lock, cancel or settle) or in use (raise
 * the lock, end parking). The order detail supplies the start time for the once-a-second
 * parked-time ticker and the deadline after which cancel gives way to settle. While the lock
 * moves, a spinner shows and input and Back are blocked until cancelstateProgress runs. A
 * successful raise leads to PayOrderActivity, and a successful payment result closes this screen.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.present.OperationCarLockPresent;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.LockDialog;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.dialog.CircleProgress;

/**
 * 操作车锁(租户): 降锁停车, 升锁结束停车并去支付, 取消租用, 预约超时结算, 拨打客服.
 * 进入时带 park_order_id (String); AutoDown = 1 表示换锁成功后自动降锁.
 */
public class OperationCarLockActivity extends BaseActivity<OperationCarLockPresent> {

    ParkTopView mTopView;
    TextView mTvCarPlaceState;//车位当前状态
    LinearLayout llDeclineLock;//未停入时的操作(降锁,取消租用,超时结算)
    TextView rlDeclineLock;//降锁
    TextView rlRiseLock;//升锁
    TextView tvCancelRent;//取消租用
    TextView tvStmnocrol;//预约超时结算
    ImageView ivCarLockState;
    ImageView ivCarBlackState;
    RelativeLayout rlEndPark;//停车中的操作
    TextView tvEndPark;//结束停车
    TextView tv_parkedTime;//已停时长
    CircleProgressBar customProgress7;
    CircleProgress customProgress8;//升降中的转圈
    RelativeLayout llLockbg;
    TextView tvCall;//客服电话

    /**
     * Delay in milliseconds between ticks of mUsedTimeRunnble, so the parked time updates once per
     * second.
     */
    private static final long REFRESH_USED_TIME = 1000;
    /**
     * Only the first entry is used. It is shown in tvCall, and the dial intent reads it back from
     * there.
     */
    private String[] phone = {"400-0000000"};
    private String mParkOrderId;//停车单号
    /**
     * Read from the AutoDown extra, which defaults to 0. It is reset to 0 as soon as the automatic
     * lowering is sent, so that happens at most once per screen.
     */
    private int autoDown;//1:自动降锁
    /**
     * Latest lock status. It stays null until the first status arrives, and the cancel and settle
     * handlers check for that.
     */
    private OperationCarPlaceDataBean placeDataBean;
    private RentDetailBean mRentDetailBean;
    /**
     * 升锁成功后由 DeclineSuccess 填入, 确认成功对话框时去支付
     */
    private int orderId;
    private double payMoney;
    /**
     * Start of use in the same milliseconds as System.currentTimeMillis. Null or 0 means the car
     * has not parked yet. Both onLoadRentDetailDataSuccess and DeclineSuccess overwrite it.
     */
    private Long startUseTime;
    private Long endUseTime;
    /**
     * 1 allows leaving through both the top-bar back button and the system Back key.
     * setstateProgress sets it to 0 while the lock moves.
     */
    private int setback = 1;//0:升降中,不可返回
    private Animation animationUp;
    private Animation animationdown;
    /**
     * This Handler is created together with the activity on the main thread, so the ticker it runs
     * touches views on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_car_lock;
    }

    @Override
    public OperationCarLockPresent newP() {
        return new OperationCarLockPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mParkOrderId = intent.getStringExtra("park_order_id");
        autoDown = intent.getIntExtra("AutoDown", 0);
        initView();
        // Only the order detail is requested here. The lock status comes from onStart instead, so
        // it is refreshed every time the screen returns.
        getP().onLoadRentDetailData(mParkOrderId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 每次回到界面都重新获取车锁信息
        getP().reqCarLockInfo();
    }

    private void initView() {
        mTopView.setViewVisible(1, false);
        mTopView.setTitle(R.string.txt_operation_car_lock);
        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                // The title-bar back button is ignored while the lock moves, matching
                // onBackPressed.
                if (setback == 1) {
                    finish();
                }
            }

            @Override
            public void rightClick() {
            }
        });
        tvCall.setText(phone[0]);
        // All operation areas start hidden. The first lock status then shows the right ones
        // through locking or using.
        customProgress8.setVisibility(View.GONE);
        customProgress7.setVisibility(View.GONE);
        llDeclineLock.setVisibility(View.GONE);
        rlRiseLock.setVisibility(View.GONE);
        rlEndPark.setVisibility(View.GONE);
        animationdown = AnimationUtils.loadAnimation(this, R.anim.view_trun_down);
        animationUp = AnimationUtils.loadAnimation(this, R.anim.view_trun_up);
    }

    /**
     * 六个可点击的控件(见 OperationCarLockActivity_ViewBinding)
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_decline_lock://降锁
                // The selected state works as the enable flag. locking selects only the lower
                // button and using selects only the raise button, so a tap on the disarmed one
                // does nothing.
                if (rlDeclineLock.isSelected()) {
                    // The turning animation keeps running until stateUp or stateDown clears it
                    // when the result arrives.
                    ivCarBlackState.startAnimation(animationdown);
                    getP().downParking();
                }
                break;
            case R.id.rl_rise_lock://升锁
                if (rlRiseLock.isSelected()) {
                    ivCarBlackState.startAnimation(animationUp);
                    getP().upParking();
                }
                break;
            // Ending parking sends the same upParking request as the raise button, but only after
            // a confirmation. The payment step follows from showDialogForNotUp.
            case R.id.tv_end_park://结束停车 = 升锁后结算
                showConfirmDialog("确定结束停车?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        ivCarBlackState.startAnimation(animationUp);
                        getP().upParking();
                    }
                });
                break;
            case R.id.tv_cancel_rent://取消租用
                showConfirmDialog("确定取消订单?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // The lock status id is preferred and the order detail id is the fallback.
                        // If neither is loaded yet, confirming does nothing.
                        if (placeDataBean != null) {
                            getP().onCancelRent(placeDataBean.getId());
                        } else if (mRentDetailBean != null) {
                            getP().onCancelRent(mRentDetailBean.getId());
                        }
                    }
                });
                break;
            case R.id.tv_stmnocrol://预约超时结算
                // Settling needs the lock status to be loaded. Until then the tap is ignored and
                // no dialog appears.
                if (placeDataBean == null) {
                    break;
                }
                showConfirmDialog("预约已超时,确定结算订单?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        showLoadingDialog();
                        getP().stmnocrol();
                    }
                });
                break;
            case R.id.tv_call:
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                Intent intentcall = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + tvCall.getText().toString()));
                intentcall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentcall);
                break;
        }
    }

    private void showConfirmDialog(String text, SweetAlertDialog.OnSweetClickListener listener) {
        // The cancel button only closes the dialog. The caller's confirm listener has to dismiss
        // it itself, and each caller above does so.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setContentText(text);
        dialog.setCancelText("返回");
        dialog.setConfirmClickListener(listener);
        dialog.show();
    }

    /**
     * 车锁信息: 1 已预定(锁升起,可降锁), 2 使用中, 5 使用中(已超时)
     */
    public void onLoadOperationCarPlaceDataSuccess(OperationCarPlaceDataBean bean) {
        this.placeDataBean = bean;
        // Any status other than 1, 2 or 5 leaves the layout unchanged. For example, status 1
        // arriving with autoDown 1 draws the locked layout and then sends one downParking.
        switch (bean.getStatus()) {
            case 1:
                locking();
                // 换锁成功后进入, 自动降锁一次
                if (autoDown == 1) {
                    // autoDown is cleared before the request, so a later status 1 does not lower
                    // the lock again. A later status 1 can arrive, for example, from the refetch
                    // in onStart.
                    autoDown = 0;
                    getP().downParking();
                }
                break;
            case 2:
                using();
                break;
            case 5:
                using();
                // Status 5 reuses the in-use layout and only replaces the label text. The text
                // keeps the red colour that using set.
                mTvCarPlaceState.setText("车位当前状态:使用中(已超时)");
                break;
        }
    }

    /**
     * 没有可操作的订单
     */
    public void onNotOperationOrderState() {
        // Only the action areas are hidden. The lock images and the parked-time text keep their
        // last state.
        mTvCarPlaceState.setText("当前没有可操作的车锁");
        llDeclineLock.setVisibility(View.GONE);
        rlRiseLock.setVisibility(View.GONE);
        rlEndPark.setVisibility(View.GONE);
    }

    /**
     * 已预定, 锁未下降
     */
    private void locking() {
        stateUp();
        mTvCarPlaceState.setTextColor(getResources().getColor(R.color.main_black_color));
        mTvCarPlaceState.setText("车位当前状态:锁定");
        llDeclineLock.setVisibility(View.VISIBLE);
        // Selecting the lower button arms it for onViewClicked, and deselecting the raise button
        // disarms that one.
        rlDeclineLock.setSelected(true);
        rlRiseLock.setSelected(false);
        rlRiseLock.setVisibility(View.GONE);
        rlEndPark.setVisibility(View.GONE);
        // Whether cancel or settle is offered depends on the order deadline. It is redone when a
        // later order detail arrives.
        showCancelOrSettle();
    }

    /**
     * 停车中, 锁已下降
     */
    private void using() {
        stateDown();
        mTvCarPlaceState.setTextColor(getResources().getColor(R.color.txt_red));
        mTvCarPlaceState.setText("车位当前状态:使用中");
        llDeclineLock.setVisibility(View.GONE);
        rlDeclineLock.setSelected(false);
        rlRiseLock.setSelected(true);
        rlRiseLock.setVisibility(View.VISIBLE);
        rlEndPark.setVisibility(View.VISIBLE);
        // 刚降锁停入: 重新取停车单, 开始计已停时长
        if (startUseTime == null || startUseTime == 0) {
            getP().onLoadRentDetailData(mParkOrderId);
        }
    }

    /**
     * 超过租用时间后不能再取消, 只能结算
     */
    private void showCancelOrSettle() {
        // Overtime is true only when the detail is loaded, has a date, and that date has passed.
        // For example, date 1,000,000 with now 1,000,500 hides cancel and shows settle. A detail
        // that is not loaded yet keeps cancel visible.
        boolean overTime = mRentDetailBean != null && mRentDetailBean.getDate() != null
                && System.currentTimeMillis() > mRentDetailBean.getDate();
        tvCancelRent.setVisibility(overTime ? View.GONE : View.VISIBLE);
        tvStmnocrol.setVisibility(overTime ? View.VISIBLE : View.GONE);
    }

    private void stateUp() {
        // Clearing the animation started on tap lets the new image show at rest.
        ivCarBlackState.clearAnimation();
        ivCarBlackState.setImageResource(R.mipmap.lock_black_up);
        ivCarLockState.setImageResource(R.mipmap.lock_up);
    }

    private void stateDown() {
        ivCarBlackState.clearAnimation();
        ivCarBlackState.setImageResource(R.mipmap.lock_black_down);
        ivCarLockState.setImageResource(R.mipmap.lock_down);
    }

    /**
     * 停车单详情: 用来计时已停时长和判断是否超时
     */
    public void onLoadRentDetailDataSuccess(RentDetailBean rentDetailBean) {
        this.mRentDetailBean = rentDetailBean;
        startUseTime = rentDetailBean.getStartUseTime();
        // The ticker is removed before any repost, so repeated detail loads never leave two copies
        // running. Each copy would otherwise keep posting itself again.
        mHandler.removeCallbacks(mUsedTimeRunnble);
        if (startUseTime == null || startUseTime == 0) {
            tv_parkedTime.setText("停车时长：未停入");
        } else {
            mHandler.post(mUsedTimeRunnble);
        }
        // The deadline in this detail may change the cancel or settle choice, so it is re-applied
        // while the status is locked.
        if (placeDataBean != null && placeDataBean.getStatus() == 1) {
            showCancelOrSettle();
        }
    }

    Runnable mUsedTimeRunnble = new Runnable() {
        @Override
        public void run() {
            // The elapsed time is worked out from startUseTime on every tick rather than counted
            // up, so late ticks cause no drift. For example, 3,725,000 ms since the start is
            // passed to DateUtils.getTimeForHms.
            tv_parkedTime.setText("停车时长：" + DateUtils.getTimeForHms(System.currentTimeMillis() - startUseTime));
            // The ticker reposts itself. It stops only through removeCallbacks in
            // onLoadRentDetailDataSuccess, DeclineSuccess or onDestroy.
            mHandler.postDelayed(this, REFRESH_USED_TIME);
        }
    };

    /**
     * 取消租用成功
     */
    public void onCancelRentSuccess() {
        finish();
    }

    /**
     * 换锁成功, 重新获取车锁信息
     */
    public void changeSuccess() {
        getP().reqCarLockInfo();
    }

    /**
     * 升降中: 显示转圈, 锁住按钮和返回
     */
    public void setstateProgress() {
        // The spinner replaces the lock image while the lock moves.
        customProgress8.setVisibility(View.VISIBLE);
        ivCarLockState.setVisibility(View.GONE);
        rlRiseLock.setClickable(false);
        rlDeclineLock.setClickable(false);
        tvEndPark.setClickable(false);
        // Blocks both the title-bar back button and the system Back key until cancelstateProgress
        // sets this back to 1.
        setback = 0;
    }

    public void cancelstateProgress() {
        customProgress8.setVisibility(View.GONE);
        ivCarLockState.setVisibility(View.VISIBLE);
        rlRiseLock.setClickable(true);
        rlDeclineLock.setClickable(true);
        tvEndPark.setClickable(true);
        setback = 1;
    }

    /**
     * 设置是否上升  true 上升 false 下降
     */
    public void setIsRisingLock(boolean isRisingLock) {
        // Only the selected state changes. onViewClicked checks that state before sending
        // upParking.
        rlRiseLock.setSelected(isRisingLock);
    }

    /**
     * 升锁完成(结算), 记下去支付用的订单数据
     */
    public void DeclineSuccess(int orderId, double payMoney, Long startUseTime, Long endUseTime) {
        // toPay reads these values when the success dialog is confirmed, so they must arrive
        // before the user confirms.
        this.orderId = orderId;
        this.payMoney = payMoney;
        this.startUseTime = startUseTime;
        this.endUseTime = endUseTime;
        // Parking has ended, so the ticker stops and the parked-time text keeps its last value.
        mHandler.removeCallbacks(mUsedTimeRunnble);
    }

    /**
     * 显示下降结果
     */
    public void showDialogForNotDown(final boolean isDown, final String msg) {
        // runOnUiThread lets a background thread call this method. On the UI thread it runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelstateProgress();
                LockDialog errorDialog = new LockDialog(OperationCarLockActivity.this).showCancelButton(false);
                if (isDown) {
                    // Only the images switch to the lowered state here. The buttons change to the
                    // in-use layout when a later status reaches using.
                    stateDown();
                    errorDialog.setTitleColor(R.color.colorAccent);
                    errorDialog.setTitleText("下降成功");
                    errorDialog.setCustomImage(R.mipmap.dialog_success);
                    errorDialog.setContentText("请规范停好您的爱车");
                } else {
                    stateUp();
                    errorDialog.setTitleColor(R.color.txt_red);
                    errorDialog.setTitleText("下降失败");
                    errorDialog.setCustomImage(R.mipmap.dialog_error);
                    errorDialog.setContentText(msg);
                }
                errorDialog.show();
            }
        });
    }

    /**
     * 显示上升结果; 成功后确认去支付
     */
    public void showDialogForNotUp(final boolean isEnd, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final LockDialog errorDialog = new LockDialog(OperationCarLockActivity.this).showCancelButton(false);
                if (isEnd) {
                    // Confirming this dialog is the only path to toPay.
                    stateUp();
                    errorDialog.setTitleColor(R.color.colorAccent);
                    errorDialog.setTitleText("上升成功");
                    errorDialog.setCustomImage(R.mipmap.dialog_success);
                    errorDialog.setContentText("请尽快开走您的爱车哟");
                    errorDialog.setConfirmClickListener(new LockDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(LockDialog sweetAlertDialog) {
                            toPay();
                            errorDialog.dismiss();
                        }
                    });
                } else {
                    // A failed raise puts the lowered images back, since the car is still parked.
                    stateDown();
                    errorDialog.setTitleColor(R.color.txt_red);
                    errorDialog.setTitleText("上升失败");
                    errorDialog.setCustomImage(R.mipmap.dialog_error);
                    errorDialog.setContentText(msg);
                }
                errorDialog.show();
            }
        });
    }

    private void toPay() {
        // usedTime stays empty when either time is missing, and the empty text is passed on to the
        // pay screen.
        String usedTime = "";
        if (startUseTime != null && endUseTime != null) {
            usedTime = DateUtils.timeCalculate4(startUseTime, endUseTime);
        }
        // When the order detail is loaded, the unit price and the overtime rule are passed as
        // text. Without it, only the order id and the amount are sent.
        if (mRentDetailBean != null) {
            PayOrderActivity.toPayOrderActivity(this, orderId, payMoney, usedTime, mRentDetailBean.getUnitPrice() + "",
                    "使用准则：超时罚款" + mRentDetailBean.getOverTimePrice() + "元/小时");
        } else {
            PayOrderActivity.toPayOrderActivity(this, orderId, payMoney);
        }
    }

    /**
     * 降锁约30秒没有成功
     */
    public void showDownTipsDialog() {
        // The status is fetched again so the layout follows the lock's real position. Meanwhile
        // the images are reset to the raised state.
        getP().reqCarLockInfo();
        stateUp();
        LockDialog errorDialog = new LockDialog(this).showCancelButton(false);
        errorDialog.setTitleColor(R.color.txt_red);
        errorDialog.setTitleText("下降失败");
        errorDialog.setCustomImage(R.mipmap.dialog_error);
        errorDialog.setContentText("当前信号较弱，若车锁未成功下降请再尝试！");
        errorDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付成功后关闭界面
        if (requestCode == PayOrderActivity.PAY_REQUESTCODE && resultCode == PayOrderActivity.PAY_RESULT_OK) {
            // The screen closes only when PayOrderActivity reports success for its own request
            // code. Any other result keeps it open.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // 升降中不可返回
        if (setback == 1)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker must be removed here. Otherwise it keeps reposting itself and updating views
        // of a destroyed activity.
        mHandler.removeCallbacks(mUsedTimeRunnble);
        if (animationdown != null)
            animationdown.cancel();
        if (animationUp != null)
            animationUp.cancel();
    }
}
