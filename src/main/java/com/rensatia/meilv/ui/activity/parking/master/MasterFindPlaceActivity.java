/*
 * Shows the details of one parking space and lets the user lower or raise its Bluetooth parking
 * lock. Each onStart asks the presenter for the space. The success callback fills in the address,
 * code, prices, time window and occupancy state. While no lock is connected, it then turns
 * Bluetooth on, asks for location permission and scans for a device named "ML" plus the space's
 * lock code. The matched device is connected through a GATT held in BleUtils statics, and the
 * static isruning flag records that link and decides whether the lock buttons write commands over
 * BLE directly or go through the presenter. Lock notifications are parsed and passed to the
 * presenter, and the public dialog and progress methods show results and block back navigation
 * while an operation runs.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterFindPlacePresenter;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.BleUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.HexUtil;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.LockDialog;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.dialog.CircleProgress;

import io.reactivex.functions.Consumer;

/**
 * Screen for one parking space, driven by a MasterFindPlacePresenter created in newP and reached
 * through getP().
 */
public class MasterFindPlaceActivity extends BaseActivity<MasterFindPlacePresenter> {
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView mTvPlaceRentalGuide;
    /**
     * The two BLE status labels are static so that the static LongTimeTask, which holds no
     * reference to the activity, can switch them once services are discovered; tvBleState is shown
     * while scanning and tvBleState1 once the lock is ready.
     */
    private static TextView tvBleState;
    private static TextView tvBleState1;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.rl_car_place_info)
    RelativeLayout mRlCarPlaceInfo;
    @BindView(R.id.iv_urge_to_leave)
    ImageView mIvUrgeToLeave;
    @BindView(R.id.rl_decline_lock)
    TextView mRlDeclineLock;
    @BindView(R.id.rl_rise_lock)
    TextView mRlRiseLock;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout mRlNotSettingCarplace;
    @BindView(R.id.sv_setting_carplace)
    ScrollView mSvSettingCarplace;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.tv_location_txt)
    TextView mTvLocationTxt;
    @BindView(R.id.tv_location_value)
    TextView mTvLocationValue;
    @BindView(R.id.tv_car_place_number_txt)
    TextView mTvCarPlaceNumberTxt;
    @BindView(R.id.tv_car_place_number_value)
    TextView mTvCarPlaceNumberValue;
    @BindView(R.id.tv_car_place_usertime_txt)
    TextView mTvCarPlaceUsertimeTxt;
    @BindView(R.id.tv_car_place_usertime_value)
    TextView mTvCarPlaceUsertimeValue;
    @BindView(R.id.tv_car_place_price_txt)
    TextView mTvCarPlacePriceTxt;
    @BindView(R.id.tv_car_place_price_value)
    TextView mTvCarPlacePriceValue;
    @BindView(R.id.tv_timeout_price_txt)
    TextView mTvTimeoutPriceTxt;
    @BindView(R.id.tv_timeout_price_value)
    TextView mTvTimeoutPriceValue;
    @BindView(R.id.tv_car_place_state)
    TextView mTvCarPlaceState;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_car_lock_state)
    ImageView ivCarLockState;
    @BindView(R.id.iv_car_black_up)
    ImageView ivCarBlackState;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView mIvParkingspacesNonactivated;
    @BindView(R.id.titele_back)
    LinearLayout mTitleBack;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.custom_progress8)
    CircleProgress customProgress8;
    @BindView(R.id.ll_lockbg)
    RelativeLayout llLockbg;

    /**
     * 车位ID
     */
    private int carPlaceId;
    /**
     * 车位信息实体
     */
    private MasterFindPlaceBean masterFindPlaceBean;
    /**
     * Drives the progressWheel shown until the space data arrives.
     */
    private ProgressHelper mProgressHelper;
    private SelectedMenuWidget selectedMenuWidget;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    /**
     * Number list handed to SelectedMenuWidget, which openPark shows.
     */
    private String[] phone = {"400-0000000"};
    @BindView(R.id.title_layout_tv_action)
    TextView mIvSeeState;
    Animation animationUp;
    Animation animationdown;
    //车位状态是否是从我发布的车位跳转
    String isfrom = "";
    /**
     * 1 lets the back key work; setstateProgress sets it to 0 so onBackPressed is ignored until
     * cancelstateProgress restores it.
     */
    private int setback = 1;

    /**
     * Static, so it is shared by every instance of this screen: true from a successful GATT
     * connection until a failed state change or onDestroy. While true, the lock buttons send BLE
     * commands themselves and later data loads skip the Bluetooth setup in doble.
     */
    public static boolean isruning = false;


    /**
     * Starts this screen with the space id under the CARPLACEID string key and the origin under
     * "from"; initView and onShowCarPlaceState call equals on that origin, so it must not be null.
     */
    public static void toMasterFindPlaceActivity(Activity activity, int count, String isfrom) {
        activity.startActivity(new Intent(activity, MasterFindPlaceActivity.class)
                .putExtra(activity.getString(R.string.CARPLACEID), count).putExtra("from", isfrom));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_find_place;
    }

    @Override
    public MasterFindPlacePresenter newP() {
        return new MasterFindPlacePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to -1 when no id was passed; that value is still sent to the presenter on
        // load.
        carPlaceId = getIntent().getIntExtra(getString(R.string.CARPLACEID), -1);
        isfrom = getIntent().getStringExtra("from");
        // The edit action is hidden from the start, although initEvent still wires its click.
        tvEditInfo.setVisibility(View.GONE);
        // Looked up by hand rather than bound, because these must be static and ButterKnife binds
        // instance fields.
        tvBleState = (TextView) findViewById(R.id.tv_ble_state);
        tvBleState1 = (TextView) findViewById(R.id.tv_ble_state1);
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart, not only in initData, means the state is fresh each time the
        // screen returns to the foreground, and it restarts the Bluetooth scan that onStop
        // stopped, through onLoadCarPlaceDataSuccess.
        initHttpData();
    }


    private void initView() {

        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        mProgressHelper = new ProgressHelper(this);
        mProgressHelper.setProgressWheel(((ProgressWheel) findViewById(R.id.progressWheel)));
        // "master" means the owner opened the screen from the list of spaces they published; any
        // other origin gets the member title.
        if (isfrom.equals("master")) {
            tvTitle.setText(R.string.txt_my_car_place);
        } else {
            tvTitle.setText("会员车位");
        }
        mIvSeeState.setText("当前出租详情");
    }

    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    private void initEvent() {
        mIvSeeState.setOnClickListener(mOnClickListener);
        // Stays hidden until onShowCarPlaceState shows it, which also ensures masterFindPlaceBean
        // is loaded before its click can read it.
        mIvSeeState.setVisibility(View.GONE);
        mIvUrgeToLeave.setOnClickListener(mOnClickListener);
        mRlDeclineLock.setOnClickListener(mOnClickListener);
        mRlRiseLock.setOnClickListener(mOnClickListener);
        tvEditInfo.setOnClickListener(mOnClickListener);
        tvOpen.setOnClickListener(mOnClickListener);
        mTvCall.setOnClickListener(mOnClickListener);
        // Rotation animations played on ivCarBlackState while a lock command is pending; stateUp
        // and stateDown clear them when the final image is set.
        animationdown = AnimationUtils.loadAnimation(MasterFindPlaceActivity.this, R.anim.view_trun_down);
        animationUp = AnimationUtils.loadAnimation(MasterFindPlaceActivity.this, R.anim.view_trun_up);
        mTvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParkRuleActivity.toParkRuleActivity(MasterFindPlaceActivity.this);
            }
        });

    }


    /**
     * 开放车位
     */
    private void openPark() {
        // Shows the menu anchored to the window's root view at offset 0,0.
        selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
    }

    public void initHttpData() {
        //用户获取车位详情
        getP().onLoadMasterCarPlaceData(carPlaceId);
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_edit_info://编辑车位
                    finish();
                    break;
                case R.id.iv_urge_to_leave://催促驶离
                    onUrgeLeave();
                    break;
                case R.id.rl_decline_lock://控制下降按钮
                    // Four ticks gives three writes: downCallbacks first runs after one second,
                    // decrements to 3 and writes, then 2 and writes, then 1 and writes, and at 0
                    // stops posting, so commands go out at about 1, 2 and 3 seconds.
                    downmillis = 4;
                    // With a live BLE link the command goes straight to the lock and the presenter
                    // is told through downonly; without one the presenter handles the whole
                    // lowering through downParking.
                    if (isruning) {
                        // Removing any pending run first keeps repeated taps from starting a
                        // second chain of writes in parallel.
                        handler.removeCallbacks(downCallbacks);
                        handler.postDelayed(downCallbacks, 1000);
                        getP().downonly();
                    } else {
                        getP().downParking();
                    }

                    ivCarBlackState.startAnimation(animationdown);
                    break;
                case R.id.rl_rise_lock://控制上升按钮
                    // Same three-write schedule as the lower button, through upCallbacks.
                    upmillis = 4;
                    ivCarBlackState.startAnimation(animationUp);
                    if (isruning) {
                        handler.removeCallbacks(upCallbacks);
                        handler.postDelayed(upCallbacks, 1000);
                        getP().uponly();
                    } else {
                        getP().upParking();
                    }

                    break;
                case R.id.tv_open:

                    openPark();
                    break;
                case R.id.title_layout_tv_action://查看使用详情
                    // Stores identity 1 before opening the rental details so that screen can read
                    // which role is viewing.
                    SPUtil.put(MasterFindPlaceActivity.this, "user_identity", 1);
                    Intent intent = new Intent(context, RentDetailActivity.class);
                    intent.putExtra("renant_order_state", 5);
                    // Only reachable once data has loaded, because the button is visible only
                    // after onShowCarPlaceState shows it.
                    intent.putExtra("parkingSpacesId", masterFindPlaceBean.getId());
                    startActivity(intent);

                    break;
                case R.id.tv_call:
                    // Dials whatever number the call text view currently shows, opening the dialer
                    // without placing the call.
                    Intent intentcall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvCall.getText().toString()));
                    intentcall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentcall);
                    break;

            }

        }
    };

    /**
     * 催促驶离
     */
    private void onUrgeLeave() {
        // The urge button is visible only after a load with the overtime flag set, so the bean is
        // present here.
        getP().onUrgeLeave(masterFindPlaceBean.getId());

    }

    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean bean) {
        // Kept for later clicks, for the Bluetooth name match and for the onActivityResult check.
        masterFindPlaceBean = bean;
        progressWheel.setVisibility(View.GONE);
        mRlNotSettingCarplace.setVisibility(View.GONE);
        mSvSettingCarplace.setVisibility(View.VISIBLE);
        //展示车位状态
        onShowCarPlaceState(masterFindPlaceBean);
        // Must run after onShowCarPlaceState: in the overtime case it replaces the state text that
        // was just set with the overtime text and colour.
        onIsTimeOut(masterFindPlaceBean);
        onStartTimeAEndTime(masterFindPlaceBean);

        mTvLocationValue.setText(bean.getAddress());

        mTvCarPlaceNumberValue.setText(bean.getCode());
        mTvCarPlacePriceValue.setText(bean.getUnitPrice() + "元/小时");
        mTvTimeoutPriceValue.setText(bean.getOverTimePrice() + "元/小时");
        // Skips the Bluetooth setup when a lock link from this or an earlier instance is already
        // up.
        if(!isruning) {
            doble();
        }

    }

    /**
     * 设置车位可用时间段
     */
    private void onStartTimeAEndTime(MasterFindPlaceBean bean) {

        // 1, 2 and 3 select the every-day, weekday and weekend labels; any other value leaves the
        // prefix empty, so only the time range shows.
        int dayInWeek = bean.getDayInWeek();
        StringBuffer sb = new StringBuffer();
        switch (dayInWeek) {
            case 1:
                sb.append("每天");
                break;
            case 2:
                sb.append("工作日");
                break;
            case 3:
                sb.append("周末");
                break;
        }
        // The server sends the start and end as numeric strings; a non-numeric or null value makes
        // Long.parseLong throw NumberFormatException, so the time line and the rest of
        // onLoadCarPlaceDataSuccess are not reached.
        Long startTime = Long.parseLong(bean.getStartTime());
        Long endTime = Long.parseLong(bean.getEndTime());

        mTvCarPlaceUsertimeValue.setText(sb.toString() + " " + DateUtils
                .getTimeForHm(startTime) + "-" + DateUtils.getTimeForHm(endTime));

    }

    /**
     * 给用户展示是否超时
     *
     * @param bean
     */
    private void onIsTimeOut(MasterFindPlaceBean bean) {
        // Only the value 1 counts as overtime; every other value hides the urge button and
        // restores the normal text colour.
        if (bean.getIsOverTime() == 1) {
            //超时
            mIvUrgeToLeave.setVisibility(View.VISIBLE);
            mTvCarPlaceState.setText("车位当前状态：占用超时");
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.red_btn_bg));
        } else {
            mIvUrgeToLeave.setVisibility(View.GONE);
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.main_black_color));
        }
    }


    private void stateUp() {

        // The animation is cleared before the image changes, so the final lock picture is not left
        // mid-rotation.
        ivCarBlackState.clearAnimation();
        ivCarBlackState.setImageResource(R.mipmap.lock_black_up);
        ivCarLockState.setImageResource(R.mipmap.lock_up);
    }

    private void stateDown() {
        ivCarBlackState.clearAnimation();
        ivCarBlackState.setImageResource(R.mipmap.lock_black_down);
        ivCarLockState.setImageResource(R.mipmap.lock_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag makes the next instance scan and connect again after its data
        // loads.
        isruning=false;
        // A newer screen may already have set the statics to its own views.
        if (tvBleState == findViewById(R.id.tv_ble_state)) {
            tvBleState = null;
            tvBleState1 = null;
        }
        // The GATT lives in a static shared through BleUtils. It is disconnected and closed here
        // so that the link doesn't outlive the screen.
        if(BleUtils.mBluetoothGatt!=null){
            BleUtils.mBluetoothGatt.disconnect();
            BleUtils.mBluetoothGatt.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the enable-Bluetooth request started in doble; when the user accepts,
        // the setup is retried, but only once data has loaded and no link is up.
        if (requestCode == 0 && resultCode == RESULT_OK && masterFindPlaceBean != null && !isruning) {
            doble();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Scanning is stopped whenever the screen is hidden; onStart reloads data, and the success
        // callback scans again if still not connected.
        stopScanDevice();

    }

    /**
     * Remaining ticks for the lower and raise command chains; each button tap resets its counter
     * to 4.
     */
    int downmillis;
    int upmillis;
    /**
     * Handler made on the thread that builds the activity, so both runnables run there, one second
     * apart.
     */
    public Handler handler = new Handler();
    /**
     * Each run writes the lower command and then asks BleUtils to read, rescheduling itself while
     * ticks remain.
     */
    public Runnable downCallbacks = new Runnable() {
        @Override
        public void run() {
            downmillis--;
            if (downmillis > 0) {
                BleUtils.writeData("55AA00000011");
                BleUtils.readData();
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Same schedule as downCallbacks for the raise command, without the read that follows it.
     */
    public Runnable upCallbacks = new Runnable() {
        @Override
        public void run() {
            upmillis--;
            if (upmillis > 0) {
                BleUtils.writeData("55AA00000022");
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 展示车位状态，根据车位状态不同进行不同的页面处理
     * 当前车位的状态，0：空闲，1：使用中，2：锁定
     *
     * @param bean
     */
    private void onShowCarPlaceState(MasterFindPlaceBean bean) {

        // isMasterUse picks between a space used by others (0) and one used by its owner (1);
        // isUsing 0, 1 or 2 is idle, in use or locked, and values outside these leave the views as
        // they were.
        int isMasterUse = bean.getIsMasterUse();
        int isUsing = bean.getIsUsing();
        switch (isMasterUse) {
            case 0:
                //非车主使用的车位
                if (isUsing == 0) {
                    //当前车位状态：空闲
                    stateUp();
                    mIvSeeState.setVisibility(View.GONE);
                    mTvCarPlaceState.setText("车位当前状态：空闲");
                    mRlDeclineLock.setVisibility(View.VISIBLE);
                    mRlRiseLock.setVisibility(View.GONE);
                } else if (isUsing == 1) {
                    mTvCarPlaceState.setText("车位当前状态：使用中");
                    stateDown();
                    mRlDeclineLock.setVisibility(View.GONE);
                    mRlRiseLock.setVisibility(View.VISIBLE);
                    // The current rental details button is offered only to the owner who came from
                    // their published list.
                    if (isfrom.equals("master")) {
                        mIvSeeState.setVisibility(View.VISIBLE);
                    }
                } else if (isUsing == 2) {
                    mTvCarPlaceState.setText("车位当前状态：锁定");
                    stateDown();
                    mRlDeclineLock.setVisibility(View.GONE);
                    // A locked space used by others offers neither button.
                    mRlRiseLock.setVisibility(View.GONE);
                    if (isfrom.equals("master")) {
                        mIvSeeState.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                //车主使用的车位
                mIvSeeState.setVisibility(View.GONE);
                if (isUsing == 0) {
                    //当前车位状态：空闲
                    stateUp();
                    mTvCarPlaceState.setText("车位当前状态：空闲");
                    mRlDeclineLock.setVisibility(View.VISIBLE);
                    mRlRiseLock.setVisibility(View.GONE);
                } else if (isUsing == 1) {
                    mTvCarPlaceState.setText("车位当前状态：使用中");
                    stateDown();
                    mRlDeclineLock.setVisibility(View.GONE);
                    mRlRiseLock.setVisibility(View.VISIBLE);
                } else if (isUsing == 2) {
                    mTvCarPlaceState.setText("车位当前状态：锁定");
                    stateDown();
                    mRlDeclineLock.setVisibility(View.GONE);
                    // An owner's locked space still offers the raise button.
                    mRlRiseLock.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device,
                             int rssi, byte[] scanRecord) {
            Log.e(TAG, "run: scanning...");

            // Switches the labels to the scanning state on every result; LongTimeTask reverses
            // this once the lock's services are ready.
            tvBleState.setVisibility(View.VISIBLE);
            tvBleState1.setVisibility(View.GONE);
            // Unnamed devices are skipped before the name is compared.
            if (device.getName() != null && !device.getName().isEmpty()) {
                Log.e("device", device.getName());
                // The lock advertises under "ML" followed by the space's lock code; for a lock
                // code of 123 the device must be named ML123.
                if (device.getName().equals("ML" + masterFindPlaceBean.getParkingLockCode())) {
                    // Scanning stops on the first match, so at most one connection attempt is
                    // started per scan.
                    stopScanDevice();
                    // Any earlier GATT in the shared static is closed before it is overwritten, so
                    // only one link is held at a time.
                    if (BleUtils.mBluetoothGatt != null) {
                        BleUtils.mBluetoothGatt.close();
                    }
                    // From API 23 the connection is forced onto the LE transport; older versions
                    // use the overload without a transport argument. Both pass autoConnect true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        BleUtils.mBluetoothGatt = device.connectGatt(MasterFindPlaceActivity.this, true, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        BleUtils.mBluetoothGatt = device.connectGatt(MasterFindPlaceActivity.this, true, gattCallback);
                    }
                }
            }
        }
    };
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "onConnectionStateChange()");
            // 连接成功
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.e(TAG, "连接成功");
                    // Set as soon as the link is up, before services are discovered, so lock taps
                    // may start direct writes from this point on.
                    isruning = true;
                    // 连接成功后再发现服务
                    gatt.discoverServices();
                }
            }
            // 连接失败
            else {
                Log.e(TAG, "失败==" + status);
                // Closes the GATT held in BleUtils, not only the one passed in, and clears the
                // flag so the next data load scans again.
                isruning = false;
                BleUtils.mBluetoothGatt.close();//释放资源
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG, "onServicesDiscovered()"+"---建立连接");
            // BleUtils resolves its service and characteristic handles first; the notify
            // characteristic is then enabled so the lock can push state changes to
            // onCharacteristicChanged.
            BleUtils.initServiceAndChara();
            BleUtils.setCharacteristicNotification(BleUtils.mBluetoothGatt.getService(BleUtils.notify_UUID_service).getCharacteristic(BleUtils.notify_UUID_chara), true);
            // Runs LongTimeTask only to get back to the main thread, where onPostExecute swaps the
            // status labels to the connected state.
            new LongTimeTask().execute("");

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicRead()" + HexUtil.encodeHexStr(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite()" + "  status=" + status + ",value=" + HexUtil.encodeHexStr(characteristic.getValue()));

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] value = characteristic.getValue();
            // Notifications without a value are ignored.
            if (value == null) {
                return;
            }
            String changestate = HexUtil.encodeHexStr(value);
            Log.e(TAG, "onCharacteristicChanged()" + changestate);
            // Fewer than 22 hex characters cannot hold every field read below, so the notification
            // is dropped.
            if (changestate == null || changestate.length() < 22) {
                return;
            }
            // Characters 0 to 3 are skipped; 4 to 15 are the lock code, 16 to 19 the battery value
            // and 20 to 21 the state.
            String lockcode = changestate.substring(4, 16);
            int lockState;
            try {
                // The state pair is parsed as a decimal number: "01" gives 1 and "10" gives 10,
                // while a pair with a hex letter such as "0a" throws and the notification is
                // dropped.
                lockState = Integer.parseInt(changestate.substring(20, 22));
            } catch (NumberFormatException e) {
                Log.e(TAG, "lock state: " + changestate.substring(20, 22));
                return;
            }
            String lockVol = changestate.substring(16, 20);
            Log.e(TAG, "蓝牙锁信息编号" + lockcode + "  状态" + lockState + "  电量" + lockVol);
            // The parsed state is passed on one higher than it arrives: "01" reaches the presenter
            // as 2.
            getP().btContNotif(lockcode, lockState + 1);

        }
    };

    /**
     * Locks the screen while a lock operation runs: title back and both lock buttons stop
     * responding, the progress ring replaces the lock image, and setback 0 makes the back key do
     * nothing.
     */
    public void setstateProgress() {
        mTitleBack.setClickable(false);
        customProgress8.setVisibility(View.VISIBLE);
        ivCarLockState.setVisibility(View.GONE);
        mRlRiseLock.setClickable(false);
        mRlDeclineLock.setClickable(false);
        setback = 0;
    }

    /**
     * Undoes every change made by setstateProgress, so the two are expected to come in pairs.
     */
    public void cancelstateProgress() {
        mTitleBack.setClickable(true);
        customProgress8.setVisibility(View.GONE);
        ivCarLockState.setVisibility(View.VISIBLE);
        mRlRiseLock.setClickable(true);
        mRlDeclineLock.setClickable(true);
        setback = 1;
    }

    /**
     * 设置未关联车位状态
     */
    public void setUserNotCarPlace() {
        // Used when the user has no space linked: hides the loader and details and shows the empty
        // layout.
        progressWheel.setVisibility(View.GONE);
        mRlNotSettingCarplace.setVisibility(View.VISIBLE);
        mSvSettingCarplace.setVisibility(View.GONE);
    }

    /**
     * Static so it holds no reference to the activity; it returns its input unchanged and reaches
     * the views only through the static labels.
     */
    private static class LongTimeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        protected void onPostExecute(String s) {
            // The labels are null once the screen that set them has been destroyed, and then
            // nothing is changed.
            if (tvBleState == null || tvBleState1 == null) {
                return;
            }
            tvBleState.setVisibility(View.GONE);
            tvBleState1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示控制锁定降下结果dialog
     */
    public void showDialogForNotDown(boolean isSuccess, String error) {
        // The dialog has no cancel button, so only its confirm button closes it.
        final LockDialog dialog = new LockDialog(this).showCancelButton(false);
        if (isSuccess) {
            stateDown();
            dialog.setTitleColor(R.color.colorAccent);
            dialog.setTitleText("下降成功");
            dialog.setCustomImage(R.mipmap.dialog_success);
            dialog.setContentText("请规范停好您的爱车");
            // After a successful lower, scanning is stopped as well.
            stopScanDevice();
        } else {
            stateUp();
            dialog.setTitleColor(R.color.txt_red);
            dialog.setTitleText("下降失败");
            dialog.setCustomImage(R.mipmap.dialog_error);
            dialog.setContentText(error);
        }
        dialog.show();
        // Reloads the space whatever the result, so the state text and buttons follow the server
        // rather than the dialog.
        initHttpData();

    }

    /**
     * 展示控制锁定上升结果
     */
    public void showDialogForNotUp(boolean isSuccess, String error) {


        // Reloads first; the dialog is built on the UI thread through runOnUiThread, so this
        // method may be called from another thread.
        initHttpData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final LockDialog dialog = new LockDialog(MasterFindPlaceActivity.this).showCancelButton(false);
                    if (isSuccess) {

                        stateUp();
                        dialog.setTitleColor(R.color.colorAccent);
                        dialog.setTitleText("上升成功");
                        dialog.setCustomImage(R.mipmap.dialog_success);
                        dialog.setContentText("请尽快开走您的爱车哟");
                        // On a successful raise, confirming closes the whole screen, not only the
                        // dialog.
                        dialog.setConfirmClickListener(new LockDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(LockDialog sweetAlertDialog) {
                                finish();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        stateDown();
                        dialog.setTitleColor(R.color.txt_red);
                        dialog.setTitleText("上升失败");
                        dialog.setContentText("上升失败");
                        dialog.setCustomImage(R.mipmap.dialog_error);
                        // The content set just above is replaced, so a failed raise shows the
                        // error passed in.
                        dialog.setContentText(error);
                    }
                    mRlRiseLock.setSelected(false);
                    dialog.show();
                } catch (Exception e) {
                    Log.e("================", e.getMessage());
                }

            }
        });

    }

    /**
     * 展示降下提示的内容
     */
    public void showDownTipsDialog() {
        // Shown when the lower result is unclear: the data is reloaded and the image goes back to
        // raised until the server state arrives.
        initHttpData();
        stateUp();
        final LockDialog dialog = new LockDialog(this).showCancelButton(false)
                .setCustomImage(R.mipmap.dialog_error);
        dialog.setTitleColor(R.color.txt_red);
        dialog.setTitleText("下降失败");
        dialog.setCustomImage(R.mipmap.dialog_error);
        dialog.setContentText("当前信号较弱，若车锁未成功下降请再尝试！");
        dialog.show();

    }

    /**
     * 展示上升提示的内容
     */
    public void showUpTipsDialog() {
        initHttpData();
        // Same handling as showDownTipsDialog, with the image set back to lowered.
        stateDown();
        final LockDialog dialog = new LockDialog(this).showCancelButton(false)
                .setCustomImage(R.mipmap.dialog_error);
        dialog.setTitleColor(R.color.txt_red);
        dialog.setTitleText("上升失败");
        dialog.setCustomImage(R.mipmap.dialog_error);
        dialog.setContentText("当前信号较弱，若车锁未成功上升请再尝试");
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While setback is 0 the back key is swallowed, so the user cannot leave in the middle of
        // a lock operation.
        if (setback == 1)
            super.onBackPressed();
    }
    private void doble(){
        // The manager and adapter are stored in BleUtils statics, where scanning, stopping and the
        // GATT helpers read them.
        BleUtils.mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BleUtils.mBluetoothAdapter = BleUtils.mBluetoothManager.getAdapter();
        // A missing or disabled adapter triggers the system enable prompt with request code 0,
        // whose result comes back through onActivityResult.
        if (BleUtils.mBluetoothAdapter == null
                || !BleUtils.mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0);
        }
        // Location permission is asked for before the LE scan is started.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only a granted permission starts scanning; a denial shows a toast and no scan
                // runs.
                if (aBoolean) {
                    scanDevice();
                } else {
                    toastShow("用户开启权限后才能使用");
                }
            }
        });
    }
    // 扫描到名称匹配的车锁后再连接
    private void scanDevice() {
        // Results go to scanCallback, which connects to the first device whose name matches the
        // space's lock.
        BleUtils.mBluetoothAdapter.startLeScan(scanCallback);
        // 5分钟后停止扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
            }
        }, 1000 * 60*5);
    }

    /**
     * Stops the scan only when doble has set an adapter; before that there is nothing to stop.
     */
    private void stopScanDevice() {
        if (BleUtils.mBluetoothAdapter != null) {
            BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
        }
    }

}
