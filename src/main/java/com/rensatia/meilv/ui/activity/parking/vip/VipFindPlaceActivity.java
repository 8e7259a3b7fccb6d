/*
 * Shows the details of a member's parking space and lets the user raise or lower its Bluetooth
 * lock. Each onStart asks the presenter for the space's data. onLoadCarPlaceDataSuccess fills the
 * views and, while no lock link is up, enables Bluetooth, requests location permission and scans
 * for a device named after the space's lock code. The GATT callback sets the shared isruning flag
 * once connected, and that flag picks how a lock button works. When connected, a runnable writes
 * fixed commands over BLE each second and then falls back to the presenter; otherwise only the
 * presenter is asked. The static BleUtils fields hold the adapter, GATT and characteristics that
 * all these steps share.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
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

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.VipFindPlacePresenter;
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
 * 功能描述:会员车位详情
 */

public class VipFindPlaceActivity extends BaseActivity<VipFindPlacePresenter> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView mIvSeeState;
    @BindView(R.id.iv_urge_to_leave)
    ImageView mIvUrgeToLeave;
    @BindView(R.id.tv_car_place_state)
    TextView mTvCarPlaceState;
    @BindView(R.id.tv_car_place_usertime_value)
    TextView mTvCarPlaceUsertimeValue;
    @BindView(R.id.tv_car_place_usertime_txt)
    TextView mTvCarPlaceUsertimeTxt;
    @BindView(R.id.tv_car_place_price_value)
    TextView mTvCarPlacePriceValue;
    @BindView(R.id.tv_car_place_price_txt)
    TextView mTvCarPlacePriceTxt;
    @BindView(R.id.tv_car_place_number_value)
    TextView mTvCarPlaceNumberValue;
    @BindView(R.id.tv_car_place_number_txt)
    TextView mTvCarPlaceNumberTxt;
    @BindView(R.id.rl_rise_lock)
    TextView mRlRiseLock;
    @BindView(R.id.rl_decline_lock)
    TextView mRlDeclineLock;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_car_place_info)
    RelativeLayout mRlCarPlaceInfo;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView mIvParkingspacesNonactivated;
    @BindView(R.id.tv_place_rental_guide)
    TextView mTvPlaceRentalGuide;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout mRlNotSettingCarplace;
    @BindView(R.id.tv_timeout_price_value)
    TextView mTvTimeoutPriceValue;
    @BindView(R.id.tv_timeout_price_txt)
    TextView mTvTimeoutPriceTxt;
    @BindView(R.id.tv_location_value)
    TextView mTvLocationValue;
    @BindView(R.id.tv_location_txt)
    TextView mTvLocationTxt;
    @BindView(R.id.sv_setting_carplace)
    ScrollView mSvSettingCarplace;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.ll_lockbg)
    RelativeLayout llLockbg;
    @BindView(R.id.iv_car_black_up)
    ImageView ivCarBlackState;
    @BindView(R.id.iv_car_lock_state)
    ImageView ivCarLockState;
    @BindView(R.id.titele_back)
    LinearLayout mTitleBack;
    @BindView(R.id.custom_progress8)
    CircleProgress customProgress8;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    public boolean isruning = false;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    private static TextView tvBleState;
    private static TextView tvBleState1;
    private int carPlaceId;
    private SelectedMenuWidget selectedMenuWidget;
    private ProgressHelper mProgressHelper;
    private MasterFindPlaceBean bean;
    private String[] phone = {"400-0000000"};
    String isfrom = "";

    /**
     * Puts the space id under a key read from a string resource and the origin under "from", the
     * same keys initData reads back.
     */
    public static void toMasterFindPlaceActivity(Activity context, int carPlaceId, String from) {
        context.startActivity(new Intent(context, VipFindPlaceActivity.class)
                .putExtra(context.getString(R.string.CARPLACEID), carPlaceId)
                .putExtra("from", from));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_find_place;
    }

    @Override
    public VipFindPlacePresenter newP() {
        return new VipFindPlacePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses -1 when the extra is missing, and that value is passed unchanged to the presenter
        // on every load.
        carPlaceId = getIntent().getIntExtra(getString(R.string.CARPLACEID), -1);
        isfrom = getIntent().getStringExtra("from");
        tvEditInfo.setVisibility(View.GONE);
        // Kept in static fields so the static LongTimeTask can switch the two status labels
        // without holding the activity.
        tvBleState = (TextView) findViewById(R.id.tv_ble_state);
        tvBleState1 = (TextView) findViewById(R.id.tv_ble_state1);
        initView();
        initEvent();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the detail reloads after other screens close.
        // Each successful load may start a new Bluetooth attempt.
        initHttpData();
    }


    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        mProgressHelper = new ProgressHelper(this);
        mProgressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));
        tvTitle.setText("会员车位");
        mIvSeeState.setText("当前出租详情");
    }


    /**
     * 拨打电话
     *
     * @param tel 电话
     */
    private void call(String tel) {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initEvent() {
        mIvSeeState.setOnClickListener(mOnClickListener);
        // Hidden until onShowCarPlaceState finds the space in use, so it can't be tapped before
        // bean is set.
        mIvSeeState.setVisibility(View.GONE);
        mIvUrgeToLeave.setOnClickListener(mOnClickListener);
        mRlDeclineLock.setOnClickListener(mOnClickListener);
        mRlRiseLock.setOnClickListener(mOnClickListener);
        tvEditInfo.setOnClickListener(mOnClickListener);
        tvOpen.setOnClickListener(mOnClickListener);
        mTvCall.setOnClickListener(mOnClickListener);
        // The click listener uses these animations, so this method has to run before any lock
        // button can be tapped.
        animationdown = AnimationUtils.loadAnimation(this, R.anim.view_trun_down);
        animationUp = AnimationUtils.loadAnimation(this, R.anim.view_trun_up);
        /**
         * 停车规则
         */
        mTvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParkRuleActivity.toParkRuleActivity(VipFindPlaceActivity.this);
            }
        });
    }

    /**
     * 点击事件
     */
    /**
     * 开放车位
     */
    private void openPark() {
        // Anchors the menu at the window's root view with zero offsets.
        selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
    }

    public void initHttpData() {
        //用户获取车位详情
        getP().onLoadMasterCarPlaceData(carPlaceId);
    }

    /**
     * One dispatcher for every clickable view, chosen by view id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_edit_info:
                    finish();
                    break;
                case R.id.tv_open:
                    openPark();
                    break;
                //下降
                case R.id.rl_decline_lock:
                    // When connected, any pending down runnable is removed first so repeated taps
                    // don't stack. It is then rescheduled after 1000 ms and downonly is sent at
                    // once. When not connected, the request goes through only if the view is
                    // selected, and the scan is stopped before the presenter's downParking.
                    ivCarBlackState.startAnimation(animationdown);
                    if (isruning) {
                        handler.removeCallbacks(downCallbacks);
                        handler.postDelayed(downCallbacks, 1000);
                        getP().downonly();
                    } else {
                        if (v.isSelected()) {
                            stopScanDevice();
                            getP().downParking();
                        }

                    }
                    break;
                //上升
                case R.id.rl_rise_lock:
                    // Mirrors the decline branch, using upCallbacks, uponly and upParking.
                    ivCarBlackState.startAnimation(animationUp);
                    if (isruning) {
                        handler.removeCallbacks(upCallbacks);
                        handler.postDelayed(upCallbacks, 1000);
                        getP().uponly();
                    } else {
                        if (v.isSelected()) {
                            stopScanDevice();
                            getP().upParking();
                        }
                    }

                    break;
                //响应催离
                case R.id.iv_urge_to_leave:
                    // Tapping the urge icon has no effect here.
                    break;
                //查看出租详情
                case R.id.title_layout_tv_action:
                    // Stores identity 1 before opening the rental detail. bean.getId() relies on
                    // bean being loaded, which holds because this action is only shown after a
                    // load.
                    SPUtil.put(VipFindPlaceActivity.this,"user_identity",1);
                    Intent intent = new Intent(context, RentDetailActivity.class);
                    intent.putExtra("renant_order_state", 5);
                    intent.putExtra("parkingSpacesId", bean.getId());
                    startActivity(intent);
                    break;
                case R.id.tv_call:
                    // Dials whatever number mTvCall currently shows, not the phone array.
                    Intent intentcall = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + mTvCall.getText().toString()));
                    intentcall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentcall);
                    break;
                default:
                    break;
            }
        }
    };
    Animation animationUp;
    Animation animationdown;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one doble uses to ask for Bluetooth. When the user agrees, the
        // connection is retried, but only if data has loaded and no link is up.
        if (requestCode == 0 && resultCode == RESULT_OK && bean != null && !isruning) {
            doble();
        }
    }

    private void doble() {
        // Writes the shared BleUtils fields that scanning, stopping and every later BLE call read.
        BleUtils.mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BleUtils.mBluetoothAdapter = BleUtils.mBluetoothManager.getAdapter();
        // A null adapter means the device has no Bluetooth, so nothing more is attempted.
        if (BleUtils.mBluetoothAdapter == null) {
            return;
        }
        if (BleUtils.mBluetoothAdapter == null || !BleUtils.mBluetoothAdapter.isEnabled()) {
            // The enable request does not block. Execution goes on to the permission request, and
            // onActivityResult calls doble again once the user accepts.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 0);
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Android returns no LE scan results without location permission on API 23 and later, so
        // scanning starts only after it is granted.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//用户成功通过权限请求
                            scanDevice();
                        } else {
                            toastShow("用户开启权限后才能使用");
                        }
                    }
                });
    }

    // 搜索蓝牙
    private void scanDevice() {
        // The scan stops on its own after 10000 ms unless a matching device stops it first.
        BleUtils.mBluetoothAdapter.startLeScan(scanCallback);
        new Handler().postDelayed(new Runnable() {

            public void run() {
                BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
            }

        }, 10000);
    }

    private void stopScanDevice() {
        BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
    }

    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Log.e(TAG, "run: scanning...");
            // Each scan result shows the scanning label and hides the connected one. LongTimeTask
            // reverses this after service discovery.
            tvBleState.setVisibility(View.VISIBLE);
            tvBleState1.setVisibility(View.GONE);
            if (device.getName() != null && !device.getName().isEmpty()) {
                Log.e("device", device.getName());
                // A device matches only if its name is exactly "ML" followed by the lock code of
                // the loaded space. bean must already be set, which holds because doble runs after
                // a load.
                if (device.getName().equals("ML" + bean.getParkingLockCode())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // autoConnect is true. On API 23 and later the LE transport is forced. The
                        // GATT is stored in BleUtils so writes and onDestroy can reach it.
                        BleUtils.mBluetoothGatt = device.connectGatt(VipFindPlaceActivity.this, true, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        BleUtils.mBluetoothGatt = device.connectGatt(VipFindPlaceActivity.this, true, gattCallback);
                    }
                    // Stops after the first match so later advertisements don't open more
                    // connections.
                    stopScanDevice();
                }
            }
        }
    };

    /**
     * Created while the activity is built on the main thread, so posted runnables run there too.
     */
    public Handler handler = new Handler();
    /**
     * The counter lives in the runnable and survives between runs. Traced from a click: the first
     * run at 1 s brings it to 3 and writes and reads. Runs at 2 s and 3 s do the same at 2 and 1.
     * The run at 4 s reaches 0, resets it to 4 and calls downParking. Removing callbacks on a new
     * tap does not reset the counter.
     */
    public Runnable downCallbacks = new Runnable() {
        int millis = 4;

        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                BleUtils.writeData("55AA00000011");
                BleUtils.readData();
                handler.postDelayed(this, 1000);
            } else {
                millis = 4;
                getP().downParking();
            }

        }
    };
    /**
     * Same four-step sequence as downCallbacks. If no write characteristic is set, the counter
     * resets and nothing is reposted, so upParking is not called from here in that case.
     */
    public Runnable upCallbacks = new Runnable() {
        int millis = 4;

        @Override
        public void run() {
            millis--;
            if (millis > 0) {
                if (BleUtils.write_UUID_chara != null) {
                    BleUtils.writeData("55AA00000022");
                    BleUtils.readData();
                    handler.postDelayed(this, 1000);
                } else {
                    millis = 4;
                }
            } else {
                millis = 4;
                getP().upParking();
            }
        }
    };
    /**
     * GATT callbacks run on a Bluetooth binder thread, not the main thread. isruning is written
     * here and read by the click listener.
     */
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "onConnectionStateChange()");
            // A non-success status closes the GATT stored in BleUtils rather than the gatt
            // argument. In both failure and disconnect, isruning drops back to false, so buttons
            // go back to presenter-only mode.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    Log.e(TAG, "连接成功");
                    isruning = true;
                    Log.e("isrun", isruning + "");
                    // Discovery completes in onServicesDiscovered, which prepares the
                    // characteristics.
                    gatt.discoverServices();
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    isruning = false;
                    gatt.close();
                }
            } else {
                Log.e(TAG, "失败==" + status);
                isruning = false;
                BleUtils.mBluetoothGatt.close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG, "onServicesDiscovered()---建立连接");
            // Has to run before notifications are enabled and before any write. If the notify
            // service is absent, getService returns null and the chained call throws.
            BleUtils.initServiceAndChara();
            //启用notify通道，对应调用特征的setCharacteristicNotification方法
            BleUtils.setCharacteristicNotification(BleUtils.mBluetoothGatt
                    .getService(BleUtils.notify_UUID_service)
                    .getCharacteristic(BleUtils.notify_UUID_chara), true);
            // The task does no real work. onPostExecute is used to hop back to the main thread and
            // show the connected label.
            new LongTimeTask().execute("");
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //此方法中可以通过特征读取数据
                characteristic.getValue();
                Log.e(TAG, "onCharacteristicRead()" + HexUtil.encodeHexStr(characteristic.getValue()));

            } else {
                Log.d("TAG", "onCharacteristicRead fail-->" + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite()  status=" + status + ",value=" + HexUtil.encodeHexStr(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // The notification bytes are turned into a hex string, and slices are taken by
            // character position.
            String changestate = HexUtil.encodeHexStr(characteristic.getValue());
            Log.e(TAG, "onCharacteristicChanged()" + changestate);
            //解析锁编号、电量和状态
            String lockcode = changestate.substring(4, 16);
            // Characters 20 to 22 are parsed in base ten, so "01" gives 1. A string shorter than
            // 22 characters makes substring throw.
            int lockState = Integer.parseInt(changestate.substring(20, 22));
            String lockVol = changestate.substring(16, 20);
            Log.e(TAG, "蓝牙锁信息编号" + lockcode + "  状态" + lockState + "  电量" + lockVol);
            // The state passed on is one more than the parsed value, so "01" reaches the presenter
            // as 2.
            getP().btContNotif(lockcode, lockState + 1);
        }
    };

    /**
     * Called with fresh data after every load. Starting Bluetooth here means a reload triggered by
     * a dialog or onStart can rescan whenever no link is up.
     */
    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean placeBean) {
        this.bean = placeBean;
        progressWheel.setVisibility(View.GONE);
        mRlNotSettingCarplace.setVisibility(View.GONE);
        mSvSettingCarplace.setVisibility(View.VISIBLE);
        // The overtime check runs after this, so its red text replaces the state text set here.
        onShowCarPlaceState(placeBean);
        onIsTimeOut(placeBean);
        onStartTimeAEndTime(placeBean);
        mTvLocationValue.setText(placeBean.getAddress());
        mTvCarPlaceNumberValue.setText(placeBean.getCode());
        mTvCarPlacePriceValue.setText(placeBean.getUnitPrice() + "元/小时");
        mTvTimeoutPriceValue.setText(placeBean.getOverTimePrice() + "元/小时");
        if (!isruning) {
            doble();
        }
    }

    /**
     * 开始时间结束时间
     */
    private void onStartTimeAEndTime(MasterFindPlaceBean placeBean) {
        int dayInWeek = placeBean.getDayInWeek();
        StringBuffer sb = new StringBuffer();
        // Days 1, 2 and 3 give a prefix. Any other value leaves it empty, and the text then starts
        // with the space before the times.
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
        // Start and end arrive as numeric strings. A null or non-numeric value makes parseLong
        // throw.
        Long startTime = Long.parseLong(placeBean.getStartTime());
        Long endTime = Long.parseLong(placeBean.getEndTime());
        mTvCarPlaceUsertimeValue.setText(sb
                .toString() + " " + DateUtils.getTimeForHm(startTime) + "-" + DateUtils.getTimeForHm(endTime));
    }

    /**
     * 显示是否超时
     */
    private void onIsTimeOut(MasterFindPlaceBean placeBean) {
        // When overtime is 1, the urge icon's visibility is left as the layout set it. Every other
        // value hides it and keeps the state text from onShowCarPlaceState in black.
        if (placeBean.getIsOverTime() == 1) {
            mTvCarPlaceState.setText("车位当前状态：占用超时");
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.red_btn_bg));
        } else {
            mIvUrgeToLeave.setVisibility(View.GONE);
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.main_black_color));
        }
    }

    private void stateUp() {
        // Clears any running turn animation first, so the new image isn't shown mid-animation.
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
     * 显示车位状态
     */
    private void onShowCarPlaceState(MasterFindPlaceBean bean) {
        int isUsing = bean.getIsUsing();
        // A value of 0 means free: the lock shows up and only the lower button is offered. Any
        // other value means in use: the lock shows down, only the raise button and the
        // rental-detail action are shown.
        if (isUsing == 0) {
            stateUp();
            mIvSeeState.setVisibility(View.GONE);
            mTvCarPlaceState.setText("车位当前状态：空闲");
            mRlDeclineLock.setVisibility(View.VISIBLE);
            mRlRiseLock.setVisibility(View.GONE);
        } else {
            mTvCarPlaceState.setText("车位当前状态：使用中");
            mIvSeeState.setVisibility(View.VISIBLE);
            stateDown();
            mRlDeclineLock.setVisibility(View.GONE);
            mRlRiseLock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置上升下降状态
     */
    public void setstateProgress() {
        // Blocks every way out while a lock moves: the title back view, both lock buttons, and the
        // hardware back key via setback 0. cancelstateProgress undoes each one.
        mTitleBack.setClickable(false);
        customProgress8.setVisibility(View.VISIBLE);
        ivCarLockState.setVisibility(View.GONE);
        mRlRiseLock.setClickable(false);
        mRlDeclineLock.setClickable(false);
        setback = 0;
    }

    public void cancelstateProgress() {
        mTitleBack.setClickable(true);
        customProgress8.setVisibility(View.GONE);
        ivCarLockState.setVisibility(View.VISIBLE);
        mRlRiseLock.setClickable(true);
        mRlDeclineLock.setClickable(true);
        setback = 1;
    }

    /**
     * 用户未设置车位
     */
    public void setUserNotCarPlace() {
        progressWheel.setVisibility(View.GONE);
        mRlNotSettingCarplace.setVisibility(View.VISIBLE);
        mSvSettingCarplace.setVisibility(View.GONE);
    }

    /**
     * 显示下降状态
     */
    public void showDialogForNotDown(final boolean isDown, final String msg) {
        // Reloads the detail first so the view matches the server. The dialog goes through
        // runOnUiThread, so callers may be on any thread.
        initHttpData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LockDialog errorDialog =
                        new LockDialog(VipFindPlaceActivity.this).showCancelButton(false);
                if (isDown) {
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
     * 显示上升状态
     */

    public void showDialogForNotUp(final boolean isEnd, final String msg) {
        initHttpData();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LockDialog errorDialog =
                            new LockDialog(VipFindPlaceActivity.this).showCancelButton(false);
                    if (isEnd) {
                        stateUp();
                        errorDialog.setTitleColor(R.color.colorAccent);
                        errorDialog.setTitleText("上升成功");
                        errorDialog.setCustomImage(R.mipmap.dialog_success);
                        errorDialog.setContentText("请尽快开走您的爱车哟");
                        // Confirming a successful raise closes this screen as well as the dialog.
                        errorDialog.setConfirmClickListener(new LockDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(LockDialog sweetAlertDialog) {
                                finish();
                                errorDialog.dismiss();
                            }
                        });
                    } else {
                        stateDown();
                        errorDialog.setTitleColor(R.color.txt_red);
                        errorDialog.setTitleText("上升失败");
                        errorDialog.setContentText("上升失败");
                        errorDialog.setCustomImage(R.mipmap.dialog_error);
                        errorDialog.setContentText(msg);
                    }
                    // Clears the selected state, so the non-connected raise path needs the view
                    // selected again before it can fire.
                    mRlRiseLock.setSelected(false);
                    errorDialog.show();
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is only logged.
                    Log.e("================", e.getMessage());
                }
            }
        });

    }

    /**
     * Unlike the two methods above, this touches views directly, so it must be called on the main
     * thread. The lock image is set back to up.
     */
    public void showDownTipsDialog() {
        initHttpData();
        stateUp();
        LockDialog errorDialog =
                new LockDialog(VipFindPlaceActivity.this).showCancelButton(false).setCustomImage(R.mipmap.dialog_error);
        errorDialog.setTitleColor(R.color.txt_red);
        errorDialog.setTitleText("下降失败");
        errorDialog.setCustomImage(R.mipmap.dialog_error);
        errorDialog.setContentText("当前信号较弱，若车锁未成功下降请再尝试！");
        errorDialog.show();
    }

    /**
     * Same main-thread need as showDownTipsDialog. The lock image is set back to down.
     */
    public void showUpTipsDialog() {
        initHttpData();
        stateDown();
        LockDialog errorDialog =
                new LockDialog(VipFindPlaceActivity.this).showCancelButton(false).setCustomImage(R.mipmap.dialog_error);
        errorDialog.setTitleColor(R.color.txt_red);
        errorDialog.setTitleText("上升失败");
        errorDialog.setCustomImage(R.mipmap.dialog_error);
        errorDialog.setContentText("当前信号较弱，若车锁未成功上升请再尝试");
        errorDialog.show();
    }


    /**
     * Passes its argument through unchanged; only onPostExecute matters, and it runs on the main
     * thread.
     */
    private static class LongTimeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            tvBleState.setVisibility(View.GONE);
            tvBleState1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isruning = false;
        handler.removeCallbacks(downCallbacks);
        handler.removeCallbacks(upCallbacks);
        if (BleUtils.mBluetoothAdapter != null) {
            BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
        }
        // Disconnects and closes the shared GATT so the lock link does not outlive this screen.
        if (BleUtils.mBluetoothGatt != null) {

            BleUtils.mBluetoothGatt.disconnect();
            BleUtils.mBluetoothGatt.close();
        }
        if (animationdown != null)
            animationdown.cancel();
        if (animationUp != null)
            animationUp.cancel();
    }

    /**
     * 1 lets the back key work, 0 blocks it while a lock operation is in progress.
     */
    private int setback = 1;

    @Override
    public void onBackPressed() {
        // With setback at 0 the key press is swallowed without any feedback.
        if (setback == 1)
            super.onBackPressed();
    }
}
