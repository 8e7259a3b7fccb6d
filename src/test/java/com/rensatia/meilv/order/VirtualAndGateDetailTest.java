package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentVirDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentWilDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rent detail of a virtual space and the detail of a barrier-gate order. Their caller,
 * InputCarNumberActivity2 (booking area), opens them with the order id as text under
 * "virOrderid" / "wilOrderid"; so do these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualAndGateDetailTest {

    private static String beijing(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(ms));
    }

    /** Seed: user 803 rents virtual space V-08 of 西单商圈停车场; the detail navigates there. */
    @Test
    public void virtualSpaceDetailNavigates() throws Exception {
        Host host = Host.boot();
        Activity detail = OrderSteps.open(host, "13900000803", "803803", RentVirDetailActivity.class,
                new Intent().putExtra("virOrderid", "8007"));
        host.until(() -> "V-08".equals(text(detail, R.id.tv_car_place_name)));
        JsonObject order = ParkingBookTest.order(host, 8007);
        assertTrue(Host.texts(detail).containsAll(List.of("订单详情", "西单商圈停车场", "京C80303",
                beijing(order.get("createTime").getAsLong()), beijing(order.get("updateTime").getAsLong()))));

        Host.click(detail, R.id.tv_navigation);
        Activity navi = host.until(() -> host.top() instanceof NaviActivity);
        assertEquals("起点：" + Host.LAT + ", " + Host.LNG, text(navi, R.id.tv_navi_start));
        assertEquals("终点：39.9078, 116.374", text(navi, R.id.tv_navi_end));
    }

    /**
     * Seed: user 803's car entered the 西单 barrier-gate car park 125 minutes ago (15 free
     * minutes, then 10 元 an hour begun): the detail shows the bill up to now, 20 元, and hands it
     * to the payment.
     */
    @Test
    public void gateOrderDetailThenPay() throws Exception {
        Host host = Host.boot();
        Activity detail = OrderSteps.open(host, "13900000803", "803803", RentWilDetailActivity.class,
                new Intent().putExtra("wilOrderid", "8004"));
        host.until(() -> "20.0元".equals(text(detail, R.id.tv_need_pay)));
        long start = ParkingBookTest.order(host, 8004).get("startUseTime").getAsLong();
        assertEquals("西单商圈停车场", text(detail, R.id.tv_car_address));
        assertEquals("京C8B303", text(detail, R.id.tv_car_number));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(start)), text(detail, R.id.tv_car_starttime));
        assertEquals("10.0元/小时", text(detail, R.id.tv_tv_car_price_value));
        assertEquals("注：支付成功后，请在15.0分钟之内离开，超时将重新计费", text(detail, R.id.tv_car_usage_criteria1));

        Host.click(detail, R.id.tv_order_state);
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(8004, pay.getIntExtra("orderid_key", 0));
        assertEquals(20.0, pay.getDoubleExtra("money_key", 0), 0);
        assertEquals("2小时5分钟", pay.getStringExtra("usertime"));
        assertEquals("10.0", pay.getStringExtra("price"));
        assertEquals(1, pay.getIntExtra("type", 0));
        assertTrue(detail.isFinishing());
    }

    /** Another user's virtual order and an unknown gate order do not load: the screens close. */
    @Test
    public void ordersThatDoNotLoadCloseTheScreen() throws Exception {
        Host host = Host.boot();
        OrderSteps.open(host, "13900000802", "802802", RentVirDetailActivity.class,
                new Intent().putExtra("virOrderid", "8007"));
        host.until(() -> host.top() instanceof MainActivity);
        host.start(RentWilDetailActivity.class, new Intent(host.top(), RentWilDetailActivity.class)
                .putExtra("wilOrderid", "9999"));
        host.until(() -> host.top() instanceof MainActivity);
    }
}
