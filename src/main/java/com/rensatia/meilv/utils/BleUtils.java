/*
 * Holds one GATT connection in static fields that all callers share, and turns it into plain read,
 * write and notify calls. The caller stores the connected gatt in mBluetoothGatt. Once service
 * discovery has finished, it calls initServiceAndChara to choose the characteristics. Until a
 * matching characteristic has been found, writeData and readData only log and return. Results of
 * reads and writes arrive later through the gatt callback the caller registered, not from these
 * methods.
 */
package com.rensatia.meilv.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * 蓝牙车位锁：各页面共用的蓝牙对象和锁的服务/特征 UUID，写命令、读数据、开通知
 */
public class BleUtils {
    private static final String TAG = "BleUtils";
    /**
     * 特征的通知开关描述符（Client Characteristic Configuration）
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * These are static, so every screen sees the same adapter and connection, and only one gatt
     * can be driven at a time.
     */
    public static BluetoothManager mBluetoothManager;
    public static BluetoothAdapter mBluetoothAdapter;
    public static BluetoothGatt mBluetoothGatt;

    /**
     * initServiceAndChara fills these. Each pair names a service and one of its characteristics,
     * and a pair stays null if no characteristic has that property.
     */
    public static UUID read_UUID_service;
    public static UUID read_UUID_chara;
    public static UUID write_UUID_service;
    public static UUID write_UUID_chara;
    public static UUID notify_UUID_service;
    public static UUID notify_UUID_chara;
    public static UUID indicate_UUID_service;
    public static UUID indicate_UUID_chara;

    /**
     * 服务发现后按特征属性记下读、写、通知、指示用的 UUID（同一属性有多个时取最后一个）
     */
    public static void initServiceAndChara() {
        // getServices only lists services after discovery has completed, so calling this earlier
        // leaves every UUID as it was.
        List<BluetoothGattService> bluetoothGattServices = mBluetoothGatt.getServices();
        for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
            List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                // Properties form a bit mask, so one characteristic can fill several pairs. For
                // example, one with READ and NOTIFY becomes both the read target and the notify
                // target.
                int charaProp = characteristic.getProperties();
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    read_UUID_chara = characteristic.getUuid();
                    read_UUID_service = bluetoothGattService.getUuid();
                }
                // WRITE and WRITE_NO_RESPONSE are tested together, so either kind of writable
                // characteristic qualifies.
                if ((charaProp & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) > 0) {
                    write_UUID_chara = characteristic.getUuid();
                    write_UUID_service = bluetoothGattService.getUuid();
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    notify_UUID_chara = characteristic.getUuid();
                    notify_UUID_service = bluetoothGattService.getUuid();
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    indicate_UUID_chara = characteristic.getUuid();
                    indicate_UUID_service = bluetoothGattService.getUuid();
                }
            }
        }
        Log.e(TAG, "read=" + read_UUID_chara + " write=" + write_UUID_chara + " notify=" + notify_UUID_chara + " indicate=" + indicate_UUID_chara);
    }

    /**
     * 打开（或关闭）特征的通知，锁的状态变化才会回调 onCharacteristicChanged
     */
    public static void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // The local call only makes Android pass changes on to the app. The device starts sending
        // them once the descriptor write below reaches it. A characteristic without that
        // descriptor gets only the local switch.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * 向锁写一条十六进制命令，如 "55AA00000011"（降锁）、"55AA00000022"（升锁）；没连上锁时不写
     */
    public static void writeData(String hex) {
        // write_UUID_chara stays null until initServiceAndChara finds a writable characteristic,
        // so this check also covers the time between connecting and discovery.
        if (mBluetoothGatt == null || write_UUID_chara == null) {
            Log.e(TAG, "writeData: 未连接蓝牙锁");
            return;
        }
        BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(write_UUID_service).getCharacteristic(write_UUID_chara);
        // setValue only loads the bytes. The write itself completes later in the gatt callback.
        characteristic.setValue(hexToBytes(hex));
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * 读锁的数据，结果在 onCharacteristicRead 回调；没连上锁时不读
     */
    public static void readData() {
        if (mBluetoothGatt == null || read_UUID_chara == null) {
            Log.e(TAG, "readData: 未连接蓝牙锁");
            return;
        }
        BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(read_UUID_service).getCharacteristic(read_UUID_chara);
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    private static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte. For "55AA00000011" the array is 0x55, 0xAA, 0x00, 0x00,
        // 0x00, 0x11.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Parsing in base 16 and then casting keeps the low eight bits, so "AA" (170) is
            // stored as -86. A pair that is not hex throws NumberFormatException.
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
