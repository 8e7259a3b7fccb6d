package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentWilDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Barrier order by plate: the plate screen as QrCodeSecondActivity opens it after the QR code
 * of a barrier-gate car park (前门大街停车场, where the car 京A12345 is parked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BarrierOrderTest {

    @Test
    public void barrierOrderIsFoundByTheWholePlate() throws Exception {
        Host host = Host.boot();
        RentSteps.loginToMain(host, "13800138001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputCarNumberActivity2.class);
        intent.putExtra("type", "daozha");
        intent.putExtra("car_place_id", 4);
        Activity plate = host.start(InputCarNumberActivity2.class, intent);

        RentSteps.typePlate(plate, "京A1234");
        Host.click(plate, R.id.tv_sure);
        assertEquals("请输入完整的车牌号", ShadowToast.getTextOfLatestToast());

        // a car that is not in this car park
        RentSteps.typePlate(plate, "6");
        host.run(1100);
        Host.click(plate, R.id.tv_sure);
        host.until(() -> "未查询到该车辆的停车记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, host.server.state().getAsJsonArray("orders").get(orderIndex(host)).getAsJsonObject()
                .get("userId").getAsInt());

        RentSteps.typePlate(plate, "删除", "5");
        host.run(1100);
        Activity detail = host.created(() -> Host.click(plate, R.id.tv_sure));
        assertTrue(detail instanceof RentWilDetailActivity);
        assertEquals("61", detail.getIntent().getStringExtra("wilOrderid"));
        // the order the gate opened for the plate is now the user's
        assertEquals(1, host.server.state().getAsJsonArray("orders").get(orderIndex(host)).getAsJsonObject()
                .get("userId").getAsInt());
    }

    /** Index of the seed's barrier order 61 in the orders table. */
    private static int orderIndex(Host host) {
        var orders = host.server.state().getAsJsonArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getAsJsonObject().get("id").getAsInt() == 61) {
                return i;
            }
        }
        throw new AssertionError("no order 61");
    }
}
