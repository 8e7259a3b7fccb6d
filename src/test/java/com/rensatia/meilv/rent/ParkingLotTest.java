/*
 * Covers reserving a place in a parking lot that is reached by searching 颐和园 and opening
 * 海淀公园地下停车场. openLot does the search, opens the row, waits for the lot's name and pauses so the
 * detail has its deposit and unpaid-order state. A reservation runs from the detail to the plate
 * screen, then a price dialog, then ParkingBookActivity, and back on the map the order banner
 * shows the lot. The other two tests show that a missing deposit opens a 10.0 payment and an
 * unpaid order opens a notice that returns to the map, and that neither adds an order.
 */
package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.ParkingCarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reserve a parking-lot place: 海淀公园地下停车场 by 颐和园, reached through the
 * search; the reservation then shows as the map's order banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ParkingLotTest {

    /**
     * The lot is only listed near 颐和园, so the map has to be moved there before its row exists.
     */
    private static Activity openLot(Host host, MainActivity main) {
        RentSteps.searchAndPick(host, main, "颐和园", "颐和园");
        Activity detail = RentSteps.openRow(host, main, "海淀公园地下停车场");
        assertTrue(detail instanceof ParkingCarPlaceDetailActivity);
        host.until(() -> Host.texts(detail).contains("海淀公园地下停车场"));
        // the deposit and unpaid-order state arrive with the detail
        host.run(300);
        return detail;
    }

    /**
     * Reserves with a used plate and checks the new order in the server state and the map's
     * banner.
     */
    @Test
    public void reserveAPlaceAndTheMapShowsTheReservation() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        int before = RentSteps.orders(host, 1).size();
        Activity detail = openLot(host, main);
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(List.of("车位详情", "8.0元/小时",
                "北京市海淀区新建宫门路2号", "收费说明", "不足一小时按一小时收费，每日封顶60元", "立即预约")));

        Host.click(detail, R.id.iv_immediate_use);
        Activity plate = host.until(() -> host.top() instanceof InputCarNumberActivity2
                && RentSteps.find(host.top().getWindow().getDecorView(), "京N8K2Q1") != null);
        // Unlike the lock-space detail, this detail must already be destroyed once the plate
        // screen shows.
        assertTrue(detail.isDestroyed());
        ((View) RentSteps.find(plate.getWindow().getDecorView(), "京N8K2Q1").getParent()).performClick();
        Host.click(plate, R.id.tv_sure);
        host.until(() -> RentSteps.dialog() != null);
        // The confirmation shows the hourly price and says that charging starts with the
        // reservation; only 确定 creates the order.
        assertTrue(RentSteps.dialogTexts().containsAll(List.of("8.0元/小时", "约定后，小旅将为你预留车场车位\n同时开始计费")));
        RentSteps.clickInDialog(host, "确定");

        Activity book = host.until(() -> host.top() instanceof ParkingBookActivity);
        // The order must exist once the booking screen is on top, with kind parkingLot and car
        // park 63.
        assertEquals(before + 1, RentSteps.orders(host, 1).size());
        JsonObject order = RentSteps.latest(host, 1);
        assertEquals("parkingLot", order.get("kind").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(63, order.get("carParkId").getAsInt());
        assertEquals("京N8K2Q1", order.get("carCode").getAsString());

        book.finish();
        // After the booking screen closes, the test waits for the banner to turn visible on the
        // map before it reads its texts.
        host.until(() -> host.top() == main && main.findViewById(R.id.ll_parking_order).getVisibility() == View.VISIBLE);
        assertEquals("海淀公园地下停车场", RentSteps.text(main, R.id.tv_parking_name));
        assertEquals("预定中", RentSteps.text(main, R.id.tv_statue));
    }

    /** Without the deposit the deposit payment opens and the detail closes. */
    @Test
    public void depositComesFirst() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138005", "111111");
        int before = RentSteps.orders(host, 5).size();
        Activity detail = openLot(host, main);

        Activity pay = host.created(() -> Host.click(detail, R.id.iv_immediate_use));
        assertTrue(pay instanceof PayOrderActivity);
        assertEquals(10.0, pay.getIntent().getDoubleExtra("money_key", 0), 0);
        // Either state is accepted, because the detail may still be finishing while the payment is
        // on top.
        assertTrue(detail.isFinishing() || detail.isDestroyed());
        assertEquals(before, RentSteps.orders(host, 5).size());
    }

    /** An unpaid order: the screen says so and closes on 确定, back to the map. */
    @Test
    public void unpaidOrderComesFirst() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138061", "616161");
        Activity detail = openLot(host, main);

        Host.click(detail, R.id.iv_immediate_use);
        host.until(() -> RentSteps.dialog() != null);
        assertTrue(RentSteps.dialogTexts().containsAll(List.of("提示", "当前尚有未完成订单")));
        RentSteps.clickInDialog(host, "确定");
        // 确定 closes the detail straight back to the map, and the user's single order is unchanged.
        host.until(() -> host.top() == main);
        assertEquals(1, RentSteps.orders(host, 61).size());
    }
}
