package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for a Bluetooth LE parking lock (a device), played through Robolectric's Bluetooth
 * shadows. It advertises as "ML" + its lock code to the LE scans of the host's adapter, takes a GATT
 * connection, and offers one service: a command characteristic (write) and a state characteristic
 * (read, notify). A command 55AA00000011 lowers the lock, 55AA00000022 raises it; after each command
 * the lock notifies its state: 55AA, the code (6 bytes), the battery (2 bytes), the state (00 raised,
 * 01 lowered). Where the lock stands is the API stand-in's state of its space (parkingSpaces.lock),
 * so server and device agree. Once the phone disconnects, the lock hears nothing (no write, no
 * notification) until the next connection.
 */
public final class BleLock {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID COMMAND = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID STATE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final String BATTERY = "0064";

    private final ApiServer api;
    private final int spaceId;
    public final String code;
    private final BluetoothDevice device;

    private BleLock(ApiServer api, int spaceId, String code) {
        this.api = api;
        this.spaceId = spaceId;
        this.code = code;
        device = ShadowBluetoothDevice.newInstance(code.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setName("ML" + code);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** The locks of the spaces that have a Bluetooth lock code. */
    public static List<BleLock> of(ApiServer api) {
        List<BleLock> locks = new ArrayList<>();
        synchronized (api) {
            for (JsonElement e : api.store.table("parkingSpaces")) {
                String code = Store.str(e.getAsJsonObject(), "parkingLockCode");
                if (code != null && !code.isEmpty()) {
                    locks.add(new BleLock(api, e.getAsJsonObject().get("id").getAsInt(), code));
                }
            }
        }
        return locks;
    }

    /** One advertisement, seen by every LE scan running on the host's adapter. */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    private JsonObject space() {
        return Store.byId(api.store.table("parkingSpaces"), spaceId);
    }

    /** The state report: header, code, battery, state. */
    private byte[] report() {
        boolean down;
        synchronized (api) {
            down = "down".equals(Store.str(space(), "lock"));
        }
        return bytes("55AA" + code + BATTERY + (down ? "01" : "00"));
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x));
        }
        return s.toString();
    }

    /** A phone connects: the lock's service becomes discoverable and the link comes up. */
    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic state = new BluetoothGattCharacteristic(STATE,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        state.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        state.setValue(report());
        service.addCharacteristic(command);
        service.addCharacteristic(state);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(state);
        link.setGattCallback(new Air(gatt, link.getGattCallback(), state));
        // the link comes up after connectGatt has returned, as the radio answers
        new Handler(Looper.getMainLooper()).post(() -> link.notifyConnection(device.getAddress()));
    }

    /** Carries the phone's GATT callbacks; the lock sees what is written to it on the way. */
    private final class Air extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic state;
        private boolean notifying;
        private boolean linked;

        Air(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic state) {
            this.gatt = gatt;
            this.phone = phone;
            this.state = state;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            linked = newState == BluetoothProfile.STATE_CONNECTED;
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (CLIENT_CONFIG.equals(descriptor.getUuid()) && descriptor.getCharacteristic() == state) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            phone.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            phone.onCharacteristicRead(g, c, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (!linked) {
                return;
            }
            phone.onCharacteristicWrite(g, c, status);
            if (!COMMAND.equals(c.getUuid())) {
                return;
            }
            String hex = hex(shadowOf(gatt).getLatestWrittenBytes());
            String to = "55AA00000011".equals(hex) ? "down" : "55AA00000022".equals(hex) ? "up" : null;
            if (to == null) {
                return;
            }
            synchronized (api) {
                space().addProperty("lock", to);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                state.setValue(report());
                if (notifying && linked) {
                    phone.onCharacteristicChanged(gatt, state);
                }
            });
        }
    }
}
