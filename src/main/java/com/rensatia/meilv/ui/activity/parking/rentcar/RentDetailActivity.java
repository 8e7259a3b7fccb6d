/*
 * Shows one parking-space rental order: plate, space, address, entry and exit times, duration,
 * cost, prices and remaining rental time, with buttons that depend on the order status. initData
 * reads the intent once, and every onResume asks the presenter for a location and fresh detail.
 * The presenter's success callbacks feed onShowDataIntoView, which fills the views and starts two
 * Handler runnables: a one-second duration ticker that also requests the running cost, and a
 * one-minute countdown to the rental end. A separate findtarget lookup sets haveroom and can open
 * a chooser between map navigation and RoomNavigationActivity by itself at most once. Both
 * runnables are removed in onDestroy.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.present.RentDetailPresent;
import com.rensatia.meilv.ui.activity.parking.roomNavigation.RoomNavigationActivity;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.dialog.NavDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 租/停
 */
public class RentDetailActivity extends BaseActivity<RentDetailPresent> {

    /**
     * Tick of the duration ticker in milliseconds; each run adds exactly this to mUsedTime, so the
     * shown duration advances one second per run.
     */
    private static final long REFRESH_USED_TIME = 1000;
    /**
     * Period of the remaining-time countdown; each run of mEndTimeRunnable subtracts this from
     * mDistanceEndTime, which is why the countdown only ever shows whole minutes.
     */
    private static final long DELAY_MILLIS = 60000;//1分钟刷新一次
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;//车牌号码
    @BindView(R.id.tv_car_place_number)
    TextView mTvCarPlaceNumber;//车位号码
    @BindView(R.id.tv_car_address)
    TextView mTvCarAddress;//车位地址
    @BindView(R.id.tv_car_starttime)
    TextView mTvCarStartTime;//入场时间
    @BindView(R.id.tv_car_endtime)
    TextView mTvCarEndTime;//离场时间
    @BindView(R.id.tv_car_stop_time)
    TextView mTvCarStopTime;
    @BindView(R.id.tv_car_cost)
    TextView mTvCarCost;
    @BindView(R.id.tv_tv_car_price_value)
    TextView mTvTvCarPriceValue;//停车单价
    @BindView(R.id.tv_car_usage_criteria1)
    TextView mTvCarUsageCriteria1;//使用准则
    @BindView(R.id.tv_car_usage_criteri2)
    TextView mTvCarUsageCriteri2;
    @BindView(R.id.iv_only_operation_lock)
    TextView mIvOnlyOperationLock;//只显示操作锁
    @BindView(R.id.iv_operation_lock)
    ImageView mIvOperationLock;//预定,
    @BindView(R.id.iv_cancel_rent)
    ImageView mIvCancelRent;//预定取消
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;//已完成,已取消,去支付
    @BindView(R.id.tv_userable_time)
    TextView mTvUserableTime;
    @BindView(R.id.rl_navigation)
    TextView mRlNavigation;//导航
    @BindView(R.id.tv_userable_time_value)
    TextView mTvUserableTimeValue;
    @BindView(R.id.ll_car_endtime)
    LinearLayout mLlCarEndTime;//是否显示离场时间
    @BindView(R.id.ll_attribute_unit1)
    LinearLayout mLlAttributeUnit1;
    private String mParkOrderId;//停车单号
    private RentDetailBean mRentDetailBean;//获取详情的data
    private long startUsedTime; //开始进入时间
    private int mUserIdentity;//user身份
    private double parkMoney;// 预定停车单价
    /**
     * Elapsed parking time in ms, seeded in onRefreshTime as now minus entry time and then
     * advanced by the ticker.
     */
    private long mUsedTime;//已租时间
    /**
     * Remaining ms until the rental end, measured from the server's system time in the bean rather
     * than the device clock, then reduced by a minute per countdown run; it can go negative once
     * overdue.
     */
    private long mDistanceEndTime;//距离结束时间
    private double parkOutTimeMoney;// 预定停车超时单价
    private String mCarParkId;//车场ID
    private RentDetailBean mPreRentBean;//传递过来的bean
    private int mPreKOrdStatue;
    private Long ordeEndTime;//租车结束时间
    private Long systemInDayTime;//系统时间
    private Long endInDayTime;//结束时间
    private int parkingSpacesId;
    private boolean isPlay;//是否提示支付
    /**
     * Lets the findtarget callbacks open the navigation chooser by themselves; it starts true and
     * is cleared by showBottomList and by every handled order status except 1, so the automatic
     * chooser appears at most once.
     */
    private boolean isshow = true;


    //监听相关点击事件事件
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {

                case R.id.iv_only_operation_lock:  //只显示操作锁时的点击事件
                case R.id.iv_operation_lock://显示锁和取消时的点击事件
                    //跳转到开关锁页面
                    intent = new Intent(RentDetailActivity.this, OperationCarLockActivity.class);
                    // The empty-string prefix turns a null id into the text "null" rather than a
                    // null extra.
                    intent.putExtra("park_order_id", "" + mParkOrderId);
                    intent.putExtra("car_park_id", "" + mCarParkId);
                    startActivity(intent);
                    break;
                case R.id.iv_cancel_rent://取消预定点击事件
                    onCancelRent();
                    break;
                case R.id.tv_order_state://去支付/已完成
                    // isPlay is true only for status 4, as set in onShowOrderState.
                    if (isPlay) {
                        // The passed-in bean (the booking) only serves until the detail has loaded.
                        if (mRentDetailBean == null) {
                            PayOrderActivity.toPayOrderActivity(RentDetailActivity.this, mPreRentBean.getId(), mPreRentBean.getAmount());
                        } else {
                            // Besides id and amount this passes parkDate, the duration text built
                            // in onShowDataIntoView, the unit price as text and the two usage-rule
                            // lines joined into one string.
                            PayOrderActivity.toPayOrderActivity(RentDetailActivity.this, mRentDetailBean.getId(), mRentDetailBean.getAmount(), parkDate, mRentDetailBean.getUnitPrice() + "", mTvCarUsageCriteria1.getText().toString() + mTvCarUsageCriteri2.getText().toString());
                        }

                    }
                    // Checked after the payment branch and independently of it; for a completed
                    // order, whose label status 6 sets to this text, tapping the label just closes
                    // the screen.
                    if (mTvOrderState.getText().equals("已完成")) {

                        finish();
                    }
                    break;
                case R.id.rl_navigation://导航
                    // The listener is removed to absorb repeated taps. It is restored once the
                    // chooser is shown, when no navigation starts, and by initEvent on resume.
                    mRlNavigation.setOnClickListener(null);
                    if (haveroom) {
                        showBottomList();
                        mRlNavigation.setOnClickListener(this);
                    } else {
                        LatLng lat = null;
                        if (mRentDetailBean != null) {
                            lat = new LatLng(mRentDetailBean.getLatitude(), mRentDetailBean.getLongitude());
                        } else if (mPreRentBean == null) {
                            // Neither bean is available yet, so there is no destination.
                            mRlNavigation.setOnClickListener(this);
                            break;
                        } else {
                            // Falls back to the bean from the intent.
                            lat = new LatLng(mPreRentBean.getLatitude(), mPreRentBean.getLongitude());

                        }
                        // openNavigation below takes a start and an end point and restores this
                        // listener when the end has a zero coordinate.
                        getP().getAddressInfoAndOpenNavigation(lat);
                    }
                    break;
            }
        }
    };

    /**
     * Prefers the passed-in bean's space id over the loaded detail's; does nothing when neither
     * bean exists.
     */
    private void onUrgeToLeave() {
        if (mPreRentBean != null) {
            getP().onUrgeToLeave(mPreRentBean.getParkingSpacesId());
        } else if (mRentDetailBean != null) {
            getP().onUrgeToLeave(mRentDetailBean.getParkingSpacesId());
        }
    }

    /**
     * Asks for confirmation first; only the confirm button sends the cancel request, and
     * onCancelRentSuccess closes the screen.
     */
    private void onCancelRent() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("确定取消订单?");
        sweetAlertDialog.setCancelText("返回");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Uses the passed-in bean's id when present, otherwise the loaded detail's; with
                // neither, the dialog just closes.
                if (mPreRentBean != null) {
                    getP().onCancelRent(mPreRentBean.getId());
                } else if (mRentDetailBean != null) {
                    getP().onCancelRent(mRentDetailBean.getId());
                }
            }
        });
        sweetAlertDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_detail;
    }

    @Override
    public RentDetailPresent newP() {
        return new RentDetailPresent();
    }

    /**
     * Views get their initial hidden state before the intent is read; initRentDetailData in
     * onResume depends on the fields initIntent sets.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initIntent();

    }

    /**
     * Runs on every resume, so returning from the lock, payment or navigation screens reloads the
     * detail and reattaches all click listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRentDetailData();
        initEvent();

    }

    /**
     * Reads the order id, space id, the optional passed-in bean and a status code; a missing int
     * extra gives 0, so the owner path in initRentDetailData needs the status extra to be exactly
     * 5.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mParkOrderId = intent.getStringExtra("park_order_id");
            parkingSpacesId = intent.getIntExtra("parkingSpacesId", 0);
            mPreRentBean = (RentDetailBean) intent.getSerializableExtra("rend_detail_data");
            mPreKOrdStatue = intent.getIntExtra("renant_order_state", 0);
            if (mPreRentBean != null) {
                // The room lookup starts here only when a bean was passed; otherwise it waits for
                // onLoadRentDetailDataSuccess.
                getP().findtarget(mParkOrderId);
            }

        }

        // Read with a default of -1 and cast to int, so the stored value has to be an Integer.
        mUserIdentity = (int) SPUtil.get(this, "user_identity", -1);
    }

    /**
     * 初始化View
     */
    private void initView() {

        mTopView.setViewVisible(1, false);
        mTopView.setTitle(R.string.txt_rent_detail);

        mLlAttributeUnit1.setVisibility(View.GONE);

        // The exit-time row stays hidden until onShowDataIntoView finds both entry and exit times
        // on an order not in status 1, 2 or 5.
        mLlCarEndTime.setVisibility(View.GONE);
    }

    /**
     * 初始化监听
     */
    private void initEvent() {
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
        mIvCancelRent.setOnClickListener(mOnClickListener);
        mIvOperationLock.setOnClickListener(mOnClickListener);
        mIvOnlyOperationLock.setOnClickListener(mOnClickListener);
        mRlNavigation.setOnClickListener(mOnClickListener);
        mTvOrderState.setOnClickListener(mOnClickListener);

    }

    private String location;
    /**
     * Formatted parking duration from onShowDataIntoView, reused as an extra for the payment
     * screen.
     */
    String parkDate;

    public void initLocationData(String location) {
        this.location = location;
    }


    /**
     * 顶部点击监听事件
     */
    ParkTopView.TopViewClickListener mTopViewClickListener = new ParkTopView.TopViewClickListener() {

        @Override
        public void leftClick() {
            RentDetailActivity.this.finish();
        }

        @Override
        public void rightClick() {
        }

    };

    /**
     * Created while the activity is constructed on the main thread, so it posts to the UI looper;
     * handleMessage adds nothing, and the Handler only schedules the two runnables.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    //相对超时时间
    private long mUsedTimeOutTime = 0;
    /**
     * Duration ticker: it reposts itself every second until removed, so each place that starts it
     * first removes any pending copy.
     */
    Runnable mUsedTimeRunnble = new Runnable() {
        @Override
        public void run() {
            mUsedTime = mUsedTime + REFRESH_USED_TIME;
            String usedTimeHour = DateUtils.getTimeForHms(mUsedTime);
            // ordeEndTime is the rental end from the bean, compared with the device clock;
            // onShowDataIntoView sets it before anything starts the ticker.
            if (System.currentTimeMillis() > ordeEndTime) {
                // Past the end, the overtime counter grows by a minute per tick, but is replaced
                // by the absolute remaining distance when that is under a minute.
                mUsedTimeOutTime = mUsedTimeOutTime + DELAY_MILLIS;
                if (Math.abs(mDistanceEndTime) < DELAY_MILLIS) {
                    mUsedTimeOutTime = Math.abs(mDistanceEndTime);
                }
                mTvCarStopTime.setText("停车时长：" + usedTimeHour + " (已超时)");
                mTvCarStopTime.setTextColor(getResources().getColor(R.color.red_btn_bg));
            } else {
                mTvCarStopTime.setText("停车时长：" + usedTimeHour);
            }
            // Requests the running cost on every tick from entry time, both prices, the rental end
            // and now.
            getP().onCalculParkingCost(startUsedTime, parkMoney, parkOutTimeMoney, ordeEndTime, System.currentTimeMillis());

            //重复执行
            mHandler.postDelayed(this, REFRESH_USED_TIME);
        }
    };

    //计算时间2
    Runnable mEndTimeRunnable = new Runnable() {
        // Countdown step: takes a minute off the remaining time and redraws;
        // carPlaceUseableCountDown schedules the next step unless the rental is already over.
        @Override
        public void run() {
            mDistanceEndTime = mDistanceEndTime - DELAY_MILLIS;
            //每1分钟更新一次
            carPlaceUseableCountDown();
        }
    };


    /**
     * 请求租车详情数据
     */
    private void initRentDetailData() {
        //发送定位的一次性请求
        getP().reqLocationData();
        // A passed-in bean is drawn at once so the screen has content while the full detail loads;
        // the loaded detail then redraws over it.
        if (mPreRentBean != null) {
            onShowDataIntoView(mPreRentBean);
            getP().onLoadRentDetailData(mParkOrderId);//一进到界面，加载预定详情的数据
        } else if (mPreKOrdStatue == 5) {
            getP().onLoadMasterRentDetail(parkingSpacesId);//车主查看车位当前出租详情
        } else {
            getP().onLoadRentDetailData(mParkOrderId);//一进到界面，加载预定详情的数据
        }
    }


    /**
     * 显示数据内容到View
     *
     * @param bean RentDetailBean  json数据对象
     */
    private void onShowDataIntoView(RentDetailBean bean) {
        // ordeEndTime is set first because the ticker and countdown started later in this method
        // compare against it.
        mCarParkId = bean.getCarParkId();
        //租用结束时间
        ordeEndTime = bean.getDate();
        //车牌号码
        mTvCarNumber.setText(bean.getCarCode());
        //车位号码
        mTvCarPlaceNumber.setText("" + bean.getName());
        //入场时间
        String parkTime = "";
        //未停入
        if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 5 || bean.getStartUseTime() == null || bean.getEndUseTime() == null) {

            // Statuses 1, 2, 5, or an order missing either timestamp: duration runs from entry to
            // now, or both texts read not parked when there is no entry time.
            if (bean.getStartUseTime() != null) {
                parkDate = DateUtils.timeCalculate4(bean.getStartUseTime(), System.currentTimeMillis());
                parkTime = DateUtils.getCurrentTime(bean.getStartUseTime());

            } else {
                parkTime = parkDate = "未停入";
            }

        } else {
            // Both timestamps present on any other status: duration is entry to exit, and the
            // hidden exit-time row is shown.
            parkDate = DateUtils.timeCalculate4(bean.getStartUseTime(), bean.getEndUseTime());
            parkTime = DateUtils.getCurrentTime(bean.getStartUseTime());
            mLlCarEndTime.setVisibility(View.VISIBLE);
            mTvCarEndTime.setText(DateUtils.getCurrentTime(bean.getEndUseTime()));
        }

        mTvCarAddress.setText(bean.getAddress());
        mTvCarStartTime.setText(parkTime);

        //停车时长
        mTvCarStopTime.setText("停 车 时 长：" + parkDate);
        //停车费用
        mTvCarCost.setText("停 车 费 用：" + bean.getAmount() + "元");
        //显示订单状态图标按钮
        mHandler.removeCallbacks(mUsedTimeRunnble);
        // The old ticker is removed just above, so a redraw after a reload never leaves two
        // running; statuses 2 and 5 restart it through onRefreshTime.
        switch (bean.getStatus()) {
            default:
                break;
            case 2:
                //判断是否显示  时间
                onRefreshTime(bean);
                break;

            case 5:
                //判断是否显示  时间
                onRefreshTime(bean);
                break;

            case 6:
                isshow = false;
                mRlNavigation.setVisibility(View.GONE);
                mTvOrderState.setText("已完成");
                mTvOrderState.setVisibility(View.VISIBLE);
                mIvOnlyOperationLock.setVisibility(View.GONE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                break;
        }

        // 预约停车单价
        parkMoney = bean.getUnitPrice();
        // 预约停车超时单价
        parkOutTimeMoney = bean.getOverTimePrice();

        // The prices above and the entry time here are assigned after onRefreshTime posted the
        // ticker; that works because a posted runnable only runs after this method returns to the
        // main looper.
        if (bean.getStartUseTime() != null) {
            //进入 开始时间
            startUsedTime = bean.getStartUseTime();
        }
        //显示停车单价
        mTvTvCarPriceValue.setText(parkMoney + "元/小时");
        //使用准则,超时罚款,超时违规
        mTvCarUsageCriteria1.setText("使用准则：超时罚款" + parkOutTimeMoney + "元/小时");
        mTvCarUsageCriteri2.setText(",超时违规" + bean.getSystemParkingTimeout() + "次自动封禁");
        //订单状态
        onShowOrderState(bean);
        //可停结束时间
        String systemTimeStr = DataUtils.timestampToString(bean.getSystemTime(), "H:mm:ss");
        String endTimeStr = DataUtils.timestampToString(bean.getDate(), "H:mm:ss");
        // The full timestamps are compared, so the date is kept.
        onCanculEndTime(bean.getSystemTime(), bean.getDate());
    }

    /**
     * Sets up the live duration for statuses 2 and 5. With no entry time it shows not parked and
     * zero cost and starts nothing; with entry but no exit it seeds mUsedTime and starts the
     * ticker, e.g. entry at 10:00 and now 10:30 gives 1,800,000 ms.
     */
    private void onRefreshTime(RentDetailBean bean) {
        mHandler.removeMessages(0);
        Long startUseTime = bean.getStartUseTime();
        systemInDayTime = System.currentTimeMillis();
        endInDayTime = bean.getEndTime();

        if (startUseTime == null || startUseTime == 0) {
            mTvCarStopTime.setText("停车时长：未停入");
            mTvCarCost.setText("停车费用：0元");
            return;
        }
        // An order that already has an exit time keeps the static duration drawn by
        // onShowDataIntoView.
        if (bean.getEndUseTime() == null) {
            mUsedTime = systemInDayTime - startUseTime;
            //只保留一个计时任务
            mHandler.removeCallbacks(mUsedTimeRunnble);
            mHandler.post(mUsedTimeRunnble);
        }


    }


    /**
     * 计算结束时间
     */
    private void onCanculEndTime(Long systemInDayTime, Long endInDayTime) {
        //算距离的时间差
        mDistanceEndTime = endInDayTime - systemInDayTime;
        // Overdue means the device clock is past the rental end; the text turns red and no
        // countdown is scheduled.
        if (System.currentTimeMillis() > ordeEndTime) {
            mTvUserableTimeValue.setText("已超过租用时间");
            mTvUserableTimeValue.setTextColor(getResources().getColor(R.color.txt_red));

        } else {
            //倒计时内部会重复执行
            carPlaceUseableCountDown();
        }
    }

    /**
     * 计算已消费停车费回调
     */
    public void onCalculParkingCostSuccess(String content) {
        // Overwrites the static amount drawn by onShowDataIntoView with the given text.
        mTvCarCost.setText("停车费用：" + content);
    }


    /**
     * 倒计时逻辑
     */
    private void carPlaceUseableCountDown() {
        // Once the device clock passes the rental end, the countdown stops rescheduling itself and
        // only shows the over-time text.
        if (System.currentTimeMillis() > ordeEndTime) {
            mTvUserableTimeValue.setText("已超过租用时间");
        } else {
            // Whole hours, then the leftover minutes padded to two digits: 5,430,000 ms gives 1
            // hour and 90 % 60 = 30 minutes, shown as 1小时30分.
            String timeStr = mDistanceEndTime / 3600000 + "小时" + String.format("%02d分", mDistanceEndTime / 60000 % 60);
            mTvUserableTimeValue.setText(timeStr);
            //只保留一个倒计时任务
            mHandler.removeCallbacks(mEndTimeRunnable);
            mHandler.postDelayed(mEndTimeRunnable, DELAY_MILLIS);
        }

    }


    /**
     * 订单状态
     */
    private void onShowOrderState(RentDetailBean bean) {
        // Sets button visibility per status and decides isPlay; statuses not handled leave the
        // views as they were.
        int status = bean.getStatus();
        // Reset on every redraw, so only a status-4 order can open payment.
        isPlay = false;
        switch (status) {
            case 1://预定
                // 显示开关锁的图标
                mIvOperationLock.setVisibility(View.VISIBLE);
                // 显示取消按钮
                mIvCancelRent.setVisibility(View.VISIBLE);
                break;
            // Statuses 2 and 5 are handled alike, showing only the standalone lock button.
            case 2:
                isshow = false;

                //只显示开关锁
                mIvOnlyOperationLock.setVisibility(View.VISIBLE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                break;
            // Cancelled: only the status label remains, and the navigation button is hidden.
            case 3:
                isshow = false;

                //已取消
                mTvOrderState.setText("已取消");

                mTvOrderState.setVisibility(View.VISIBLE);
                mRlNavigation.setVisibility(View.GONE);
                mRlNavigation.setVisibility(View.GONE);
                mIvOnlyOperationLock.setVisibility(View.GONE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                break;
            case 4://停车未支付
                isshow = false;

                mRlNavigation.setVisibility(View.GONE);
                mIvOnlyOperationLock.setVisibility(View.GONE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                mTvOrderState.setVisibility(View.VISIBLE);
                // The label doubles as the pay button through isPlay in the click handler.
                mTvOrderState.setText("去支付");
                isPlay = true;
                break;
            case 5:
                isshow = false;

                mIvOnlyOperationLock.setVisibility(View.VISIBLE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                break;
            case 6: //已完成
                isshow = false;
                mRlNavigation.setVisibility(View.GONE);
                mTvOrderState.setText("已完成");
                mTvOrderState.setVisibility(View.VISIBLE);
                mIvOnlyOperationLock.setVisibility(View.GONE);
                mIvOperationLock.setVisibility(View.GONE);
                mIvCancelRent.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 租车详情数据请求成功(该结点为停车单详情)
     */
    public void onLoadRentDetailDataSuccess(RentDetailBean rentDetailBean) {
        //保存记录停车单详情DATA
        this.mRentDetailBean = rentDetailBean;
        //更新页面
        onShowDataIntoView(rentDetailBean);
        // The room lookup is repeated after each load; once isshow is cleared, it only updates
        // haveroom.
        getP().findtarget(mParkOrderId);
    }

    /**
     * 取消预定回调(成功后关闭界面)
     */
    public void onCancelRentSuccess() {
        finish();
    }

    /**
     * 车主租车详情数据请求成功
     *
     * @param rentDetailBean RentDetailBean
     */
    public void onLoadMasterRentDetailSuccess(RentDetailBean rentDetailBean) {
        // Unlike the order load, no room lookup follows here, so haveroom keeps its previous
        // value.
        this.mRentDetailBean = rentDetailBean;
        onShowDataIntoView(rentDetailBean);
    }


    /**
     * Set by the findtarget callbacks; passed to NavDialog.Builder and decides whether the
     * navigation button opens the chooser or goes straight to map navigation.
     */
    boolean haveroom = false; //判断是否有房间信息;

    List<String> models = new ArrayList<>();

    //显示超时取消的对话框
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showOverTimeDialog();
        }
    };

    /**
     * Any non-null reply counts as having room data.
     */
    public void findtargetSuccess(BaseBean bean) {
        if (bean == null) {
            haveroom = false;
        } else {
            haveroom = true;
        }
        if (isshow) {
            showBottomList();
        }
    }

    /**
     * A failed lookup is treated like an empty one: no room data, and the chooser still opens if
     * it is still pending.
     */
    public void findtargetfail(boolean b) {
        haveroom = false;
        if (isshow) {
            showBottomList();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭所有未执行完成的操作
        if (mHandler != null) {
            // Removing the runnables stops the self-reposting ticker and countdown from touching
            // views after the screen is gone.
            mHandler.removeMessages(0);
            mHandler.removeCallbacks(mEndTimeRunnable);
            mHandler.removeCallbacks(mUsedTimeRunnble);
        }
    }

    public void openNavigation(LatLng startLatLng, LatLng endLatLng) {

        // A zero latitude or longitude counts as no location: navigation is skipped, and the click
        // listener removed by the navigation button is restored.
        if (endLatLng.latitude == 0 || endLatLng.longitude == 0) {
            mRlNavigation.setOnClickListener(mOnClickListener);
        } else {
            // NaviActivity.toNaviActivity is given single-point start and end lists.
            ArrayList<NaviLatLng> sList = new ArrayList<>();
            sList.add(new NaviLatLng(startLatLng.latitude, startLatLng.longitude));
            //新建路径终点
            ArrayList<NaviLatLng> eList = new ArrayList<>();
            eList.add(new NaviLatLng(endLatLng.latitude, endLatLng.longitude));
            NaviActivity.toNaviActivity(this, sList, eList);
        }
    }


    /**
     * Opens the map app on a reverse-geocode view of the point, naming loc1 as the source. It
     * returns silently on a null argument, launches or toasts depending on the install check, and
     * only prints any exception.
     */
    public void startNative_Gaode(Context context, String loc1, LatLng latLng) {
        if (loc1 == null || latLng == null) {
            return;
        }
        try {
            Intent inten1 = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://viewReGeo?sourceApplication=" + loc1 + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=" + 1));
            inten1.setPackage("com.autonavi.minimap");
            inten1.addCategory("android.intent.category.DEFAULT");
            if (isInstallByread("com.autonavi.minimap")) {
                context.startActivity(inten1);// 启动高德地图
                Log.e("GasStation", "高德地图客户端已经安装");
            } else {
                toastShow("没有安装高德地图客户端");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Treats an app as installed when its private data directory exists under /data/data.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes the screen only when both the request and result codes match these values; every
        // result still reaches super.
        if (requestCode == 4444 && resultCode == 8848) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 预定的车位已超过可停用时间
     */
    private void showOverTimeDialog() {
        // A confirm-only dialog whose confirm button closes this screen.
        ParkingDialog dialog = new ParkingDialog(this, 4);
        dialog.showCancelButton(false);
        dialog.setCustomImage(R.mipmap.popup_fail_normal);
        dialog.setTitleText("操作失败");
        dialog.setContentText("非常抱歉，该车位超过可租用时间，订单自动取消。");
        dialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
            @Override
            public void onClick(ParkingDialog sweetAlertDialog) {
                finish();
            }
        });
        dialog.show();
    }

    NavDialog.Builder mDialog;

    /**
     * Builds and shows the chooser with the current haveroom, then clears isshow so the findtarget
     * callbacks never open it again.
     */
    public void showBottomList() {
        //准备数据
        mDialog = new NavDialog.Builder(this, haveroom);
        mDialog.create().show();

        mDialog.setOnItemClickListener(new NavDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(int tag) {
                switch (tag) {
                    case 0:
                        // Item 0 starts map navigation from the loaded detail's coordinates, or
                        // from the passed-in bean's when no detail has loaded.
                        LatLng lat = null;
                        if (mRentDetailBean != null) {
                            lat = new LatLng(mRentDetailBean.getLatitude(), mRentDetailBean.getLongitude());
                        } else {
                            lat = new LatLng(mPreRentBean.getLatitude(), mPreRentBean.getLongitude());

                        }
                        getP().getAddressInfoAndOpenNavigation(lat);

                        break;
                    // Item 1 opens RoomNavigationActivity with the car-park and order ids.
                    case 1:
                        Intent intent;
                        intent = new Intent(RentDetailActivity.this, RoomNavigationActivity.class);
                        intent.putExtra("carParkId", mCarParkId);
                        intent.putExtra("mParkOrderId", mParkOrderId);
                        startActivity(intent);
                        break;
                }

            }
        });
        isshow = false;

    }

    String carParkId;
}
