/*
 * Shows a parking place with buttons that raise or lower its Bluetooth lock, and drives the BLE
 * link to that lock. Each onStart asks MasterTestPresenter for the place; on success doble
 * requests Bluetooth and location permission, then scans for a device named "ML" plus the place's
 * lock code. On a match it connects over GATT, records characteristic UUIDs, enables notifications
 * and reports parsed notifications to the presenter. The adapter, GATT handle and UUIDs are static
 * BleUtils fields shared with BleUtils.writeData/readData, which the button countdowns call each
 * second.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterTestPresenter;
import com.rensatia.meilv.utils.BleUtils;
import com.rensatia.meilv.utils.HexUtil;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MasterTest extends BaseActivity<MasterTestPresenter> {
    /**
     * Set only by onLoadCarPlaceDataSuccess. scanCallback reads its lock code, and
     * onActivityResult rescans only once it is non-null.
     */
    private MasterFindPlaceBean masterFindPlaceBean;
    private int carPlaceId;
    @BindView(R.id.titele_back)
    LinearLayout titeleBack;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    private String[] phone = new String[]{"400-0000000"};
    @BindView(R.id.rl_rise_lock)
    TextView rlRiseLock;
    @BindView(R.id.rl_decline_lock)
    TextView rlDeclineLock;
    private SelectedMenuWidget selectedMenuWidget;
    private ProgressHelper mProgressHelper;

    String isfrom = "";
    /**
     * Back presses pass through only while this is 1, its initial value; nothing in this class
     * changes it.
     */
    private int setback = 1;

    Animation animationdown, animationUp;
    /**
     * Remaining ticks of the rise and decline countdowns. Each click sets its counter to 4, and
     * each tick decrements it.
     */
    int upmillis, downmillis;

    /**
     * Launches this screen. The place id goes under the key held in R.string.CARPLACEID and the
     * origin under "from", and initData reads both back.
     */
    public static void toMasterText(Activity activity, int carPlaceId, String isfrom) {
        activity.startActivity(new Intent(activity, MasterTest.class)
                .putExtra(activity.getString(R.string.CARPLACEID), carPlaceId)
                .putExtra("from", isfrom));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_test;
    }

    @Override
    public MasterTestPresenter newP() {
        return new MasterTestPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 when no place id was passed.
        carPlaceId = getIntent().getIntExtra(getString(R.string.CARPLACEID), -1);
        // initView calls equals on this value, so callers must supply the "from" extra. "master"
        // selects the my-car-place title, and any other value selects the fixed alternative title.
        isfrom = getIntent().getStringExtra("from");
        initView();
        initEvent();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen returns to the foreground, so each successful load runs
        // doble again and starts a fresh scan.
        initHttpData();//加载数据
    }

    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        mProgressHelper = new ProgressHelper(this);
        mProgressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));
        if (isfrom.equals("master")) {
            tvTitle.setText(R.string.txt_my_car_place);
        } else {
            tvTitle.setText("会员车位");
        }
    }

    private void initHttpData() {
        getP().onLoadMasterCarPlaceData(carPlaceId);
    }

    private void initEvent() {
        rlRiseLock.setOnClickListener(mOnClickListener);
        rlDeclineLock.setOnClickListener(mOnClickListener);
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_rise_lock://上升
                    toastShow("上升");
                    upmillis = 4;
                    // Removing any pending tick first makes a repeated tap restart the countdown
                    // instead of running two chains. From 4, the ticks at 1, 2 and 3 seconds take
                    // the counter to 3, 2 and 1 and each writes the rise command; the tick at 4
                    // seconds reaches 0 and stops.
                    handler.removeCallbacks(upCallbacks);
                    handler.postDelayed(upCallbacks, 1000);
                    break;
                case R.id.rl_decline_lock://下降
                    toastShow("下降");
                    // Same countdown as the rise button but with its own counter and runnable, so
                    // a rise sequence and a decline sequence can run at the same time.
                    downmillis = 4;
                    handler.removeCallbacks(downCallbacks);
                    handler.postDelayed(downCallbacks, 1000);

                    break;
            }
        }
    };


    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean masterFindPlaceBean) {
        // Stored before doble because the scan callback matches device names against this bean's
        // lock code.
        this.masterFindPlaceBean = masterFindPlaceBean;
        doble();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared GATT connection when the screen is destroyed.
        if (BleUtils.mBluetoothGatt != null) {
            BleUtils.mBluetoothGatt.disconnect();
            BleUtils.mBluetoothGatt.close();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the enable-Bluetooth prompt started in doble. When the user accepts
        // and the place is already loaded, the whole setup runs again.
        if (requestCode == 0 && resultCode == RESULT_OK && masterFindPlaceBean != null) {
            doble();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running scan when the screen is hidden; the next onStart triggers a new load
        // and scan.
        stopScanDevice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        if (setback == 1) {
            super.onBackPressed();
        }
    }


    /**
     * 蓝牙相关处理
     */
    private void doble() {
        /**蓝牙设备初始化*/
        BleUtils.mBluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is kept in BleUtils so that scanning, stopping and data writes all use the
        // same instance.
        BleUtils.mBluetoothAdapter = BleUtils.mBluetoothManager.getAdapter();
        // The enable prompt does not halt this method, so the permission request below still runs
        // at once; an accepted prompt comes back through onActivityResult.
        if (BleUtils.mBluetoothAdapter == null || !BleUtils.mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0);
        }
        /**
         * 6.0 需要添加定位权限
         * ACCESS_COARSE_LOCATION 或
         * ACCESS_FINE_LOCATION
         */
        RxPermissions rxPermissions = new RxPermissions(MasterTest.this); // where this is an Activity instance
        // Scanning starts only when the permission is granted. A denial shows a toast, and nothing
        // more happens until doble runs again.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    scanDevice();
                } else {
                    toastShow("用户开启权限后才能使用");
                }
            }
        });

    }

    /**
     * 自动连接锁
     */
    BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Log.e(BaseActivity.TAG, "run: scanning...");
            // Unnamed devices are skipped. A device matches only when its name is "ML" followed by
            // the loaded place's lock code, e.g. code 123 matches "ML123".
            if (device.getName() != null && !device.getName().isEmpty()) {
                Log.e("device", device.getName());//根据蓝牙名称规则，定义自己需要筛选的条件
                if (device.getName().equals("ML" + masterFindPlaceBean.getParkingLockCode())) {
                    // Scanning stops at the first match, and any earlier GATT handle is closed
                    // before it is replaced, so BleUtils holds a single connection.
                    stopScanDevice();
                    if (BleUtils.mBluetoothGatt != null) {
                        BleUtils.mBluetoothGatt.close();
                    }
                    // From API 23 the LE transport is requested explicitly; autoConnect true lets
                    // the system connect whenever the lock becomes available.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        BleUtils.mBluetoothGatt = device.connectGatt(MasterTest.this, true, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        BleUtils.mBluetoothGatt = device.connectGatt(MasterTest.this, true, gattCallback);
                    }
                }
            }
        }
    };
    /**
     * Connection lifecycle: a successful connect leads to service discovery, which enables
     * notifications, and each notification is parsed below.
     */
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // 当蓝牙设备连接状态发生变化时调用
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "onConnectionStateChange()");

            // Only a successful status with a connected state starts service discovery; any other
            // status closes the shared GATT handle.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //连接成功
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    Log.e(TAG, "连接成功");
                    toastShow("连接成功");
                    gatt.discoverServices();
                }
            } else {
                Log.e(TAG, "失败==" + status);
                toastShow("连接失败");
                BleUtils.mBluetoothGatt.close();
            }
        }

        // 当查找到服务时调用
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG, "onServicesDiscovered()---建立连接");
            // This must run before notifications are enabled, because it fills the notify service
            // and characteristic UUIDs used on the next line.
            initServiceAndChara();
            // 开启默认通知
            BleUtils.setCharacteristicNotification(BleUtils.mBluetoothGatt.getService(BleUtils.notify_UUID_service).getCharacteristic(BleUtils.notify_UUID_chara), true);

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicRead()" + HexUtil.encodeHexStr(characteristic.getValue()));
        }

        // 当发送数据时调用
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            //status = 0 发送数据成功
            Log.e(TAG, "onCharacteristicWrite()  status=" + status + ",value=" + HexUtil.encodeHexStr(characteristic.getValue()));
        }

        // 当接收到新数据时调用
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // The payload is read as a hex string. Per the log, characters 4–16 are the lock
            // number, 16–20 the charge and 20–22 the state, so at least 11 bytes are needed. The
            // state digits are parsed as decimal and reported plus one, e.g. "01" is sent as 2.
            String changestate = HexUtil.encodeHexStr(characteristic.getValue());
            Log.e(TAG, "onCharacteristicChanged()" + changestate);
            String lockcode = changestate.substring(4, 16);
            int lockState = Integer.parseInt(changestate.substring(20, 22));
            String lockVol = changestate.substring(16, 20);
            Log.e(TAG, "蓝牙锁信息编号" + lockcode + "  状态" + lockState + "  电量" + lockVol);
            getP().btContNotif(lockcode, lockState + 1);
        }
    };

    private void scanDevice() {
        // Stopped after 1000*60*5 = 300,000 ms (five minutes) at the latest, if no lock was
        // matched sooner.
        BleUtils.mBluetoothAdapter.startLeScan(scanCallback);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
            }
        }, 1000 * 60 * 5);
    }

    // 停止扫描
    private void stopScanDevice() {
        // The adapter is set only in doble, so an onStop before the first load finds it null.
        if (BleUtils.mBluetoothAdapter != null) {
            BleUtils.mBluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    // 不同车锁厂商，需要根据广播进行修改
    public static void initServiceAndChara() {
        // Walks every characteristic of every discovered service and records its UUID and service
        // UUID for each property it has. A later match overwrites an earlier one, so the last
        // characteristic in discovery order wins; write and write-without-response share the same
        // write slots.
        List<BluetoothGattService> bluetoothGattServices = BleUtils.mBluetoothGatt.getServices();
        for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
            List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                int charaProp = characteristic.getProperties();
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    BleUtils.read_UUID_chara = characteristic.getUuid();
                    BleUtils.read_UUID_service = bluetoothGattService.getUuid();
                    Log.e(TAG, "read_chara=" + BleUtils.read_UUID_chara + "----read_service=" + BleUtils.read_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    BleUtils.write_UUID_chara = characteristic.getUuid();
                    BleUtils.write_UUID_service = bluetoothGattService.getUuid();
                    Log.e(TAG, "write_chara=" + BleUtils.write_UUID_chara + "----write_service=" + BleUtils.write_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    BleUtils.write_UUID_chara = characteristic.getUuid();
                    BleUtils.write_UUID_service = bluetoothGattService.getUuid();
                    Log.e(TAG, "write_chara=" + BleUtils.write_UUID_chara + "----write_service=" + BleUtils.write_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    BleUtils.notify_UUID_chara = characteristic.getUuid();
                    BleUtils.notify_UUID_service = bluetoothGattService.getUuid();
                    Log.e(TAG, "notify_chara=" + BleUtils.notify_UUID_chara + "----notify_service=" + BleUtils.notify_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    BleUtils.indicate_UUID_chara = characteristic.getUuid();
                    BleUtils.indicate_UUID_service = bluetoothGattService.getUuid();
                    Log.e(TAG, "indicate_chara=" + BleUtils.indicate_UUID_chara + "----indicate_service=" + BleUtils.indicate_UUID_service);
                }
            }
        }
    }


    /**
     * 定时器相关
     */
    public Handler handler = new Handler();
    /**
     * The handler is created with the activity, so ticks run on that thread. Each tick writes the
     * fixed decline command and issues a read while downmillis stays above zero.
     */
    public Runnable downCallbacks = new Runnable() {
        @Override
        public void run() {
            // 定时器代码
            downmillis--;
            if (downmillis > 0) {
                BleUtils.writeData("55AA00000011");
                BleUtils.readData();
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Mirror of downCallbacks for the rise command, counting down upmillis.
     */
    public Runnable upCallbacks = new Runnable() {
        @Override
        public void run() {
            // 定时器代码
            upmillis--;
            if (upmillis > 0) {
                BleUtils.writeData("55AA00000022");
                BleUtils.readData();
                handler.postDelayed(this, 1000);
            }
        }
    };


}
