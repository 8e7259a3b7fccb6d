package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.shown;
import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.personal.CancelReservationActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Follow a parking-lot order from the map's order banner; cancel the reservation. */
@RunWith(RobolectricTestRunner.class)
public class ParkingBookTest {

    /** Logs in and opens ParkingBookActivity through the map's order banner. */
    private static Activity fromBanner(Host host, String phone, String password) {
        MainActivity main = host.logIn(phone, password);
        host.until(() -> shown(main, R.id.ll_parking_order));
        main.findViewById(R.id.ll_parking_order).performClick();
        return host.until(() -> !(host.top() instanceof MainActivity));
    }

    static JsonObject order(Host host, int id) {
        for (JsonElement e : host.server.state().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Seed: user 801 reserved a place at 王府井 (10 元/h) 50 minutes ago. The order screen counts,
     * navigates there, and cancelling shows the fee so far and hands it to the payment.
     */
    @Test
    public void followReservationNavigateThenCancelAndPay() throws Exception {
        Host host = Host.boot();
        Activity book = fromBanner(host, "13900000801", "801801");
        assertTrue(book instanceof ParkingBookActivity);
        host.until(() -> "王府井大街地下停车场".equals(text(book, R.id.tv_book_name)));
        assertTrue(shown(book, R.id.ll_booking));
        assertFalse(shown(book, R.id.ll_renting));
        assertTrue(Host.texts(book).contains("预约中"));
        long locking = order(host, 8001).get("lockingTime").getAsLong();
        assertEquals("预定时间：" + DateUtils.getCurrentTime(locking), text(book, R.id.tv_book_time));
        // 50 minutes begun: one hour at 10 元; the timer counts the seconds
        assertEquals("10.0元", text(book, R.id.tv_book_money));
        host.until(() -> text(book, R.id.tv_book_timeing).matches("计费时长：5\\d:\\d\\d"));
        String first = text(book, R.id.tv_book_timeing);
        host.until(() -> !first.equals(text(book, R.id.tv_book_timeing)));

        // navigation from the device's position to the car park
        Host.click(book, R.id.tv_book_navigation);
        Activity navi = host.until(() -> host.top() instanceof NaviActivity);
        assertEquals("起点：" + Host.LAT + ", " + Host.LNG, text(navi, R.id.tv_navi_start));
        assertEquals("终点：39.9147, 116.411", text(navi, R.id.tv_navi_end));
        assertEquals(1, navi.getIntent().getIntExtra("type", 0));
        navi.finish();
        host.until(() -> host.top() == book);

        // The cancel screen shows the time and the fee; "not now" goes back
        Host.click(book, R.id.tv_book_cancel);
        Activity cancel = host.until(() -> host.top() instanceof CancelReservationActivity);
        host.until(() -> "10.0".equals(text(cancel, R.id.tv_money)));
        assertTrue(text(cancel, R.id.tv_shichan), text(cancel, R.id.tv_shichan).matches("计费时长：5\\d分钟"));
        Host.click(cancel, R.id.tv_not_cancel);
        host.until(() -> host.top() == book);
        assertEquals(1, order(host, 8001).get("status").getAsInt());

        Host.click(book, R.id.tv_book_cancel);
        Activity again = host.until(() -> host.top() instanceof CancelReservationActivity);
        host.until(() -> "10.0".equals(text(again, R.id.tv_money)));
        Host.click(again, R.id.tv_cancel);
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(8001, pay.getIntExtra("orderid_key", 0));
        assertEquals(10.0, pay.getDoubleExtra("money_key", 0), 0);
        host.until(() -> host.top() == book);
    }

    /** While the screen counts, the fee steps up as soon as a new hour has begun. */
    @Test
    public void feeStepsUpWhenANewHourBegins() throws Exception {
        Host host = Host.boot();
        ParkingBookActivity book = (ParkingBookActivity) fromBanner(host, "13900000801", "801801");
        host.until(() -> "10.0元".equals(text(book, R.id.tv_book_money)));
        // the order as loaded 2 s before its 61st minute begins
        long now = System.currentTimeMillis();
        ParkingOrderBean bean = new ParkingOrderBean();
        bean.setStatus(1);
        bean.setUnitPrice(10.0);
        bean.setSystemTime(String.valueOf(now));
        bean.setLockingTime(String.valueOf(now - 60 * 60 * 1000 - 58 * 1000));
        book.loadDataSuccess(bean);
        assertEquals("10.0元", text(book, R.id.tv_book_money));
        host.until(() -> "20.0元".equals(text(book, R.id.tv_book_money)));
    }

    /**
     * The screen follows the order's state: in use (seed order 3 of user 4) it counts without
     * navigation or cancel; finished and unpaid (user 805) it hands the order to the payment;
     * overtime (user 806; the map shows no banner for it, a push opens the screen) it says so and
     * closes.
     */
    @Test
    public void orderScreenFollowsTheOrderState() throws Exception {
        Host host = Host.boot();
        Activity using = fromBanner(host, "13800138004", "888888");
        host.until(() -> shown(using, R.id.ll_renting));
        assertFalse(shown(using, R.id.ll_booking));
        assertEquals("王府井大街地下停车场", text(using, R.id.tv_rent_name));
        assertTrue(Host.texts(using).contains("租用中"));
        assertTrue(text(using, R.id.tv_rent_money), text(using, R.id.tv_rent_money).matches("\\d+0\\.0元"));

        host = Host.boot();
        MainActivity main = host.logIn("13900000805", "805805");
        host.until(() -> shown(main, R.id.ll_parking_order));
        assertEquals("已完成", text(main, R.id.tv_statue));
        main.findViewById(R.id.ll_parking_order).performClick();
        // the screen closes at once and asks for the payment, which belongs to another area
        Activity book = Robolectric.buildActivity(ParkingBookActivity.class,
                OrderSteps.handOver(ParkingBookActivity.class)).setup().get();
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(8009, pay.getIntExtra("orderid_key", 0));
        assertEquals(32.0, pay.getDoubleExtra("money_key", 0), 0);
        assertTrue(book.isFinishing());

        Host again = Host.boot();
        MainActivity late = again.logIn("13900000806", "806806");
        // no banner for an overtime order: a push (NotificationReceiver) opens the screen
        assertFalse(shown(late, R.id.ll_parking_order));
        again.start(ParkingBookActivity.class);
        again.until(() -> "已超过预定车位时间，该订单将取消".equals(ShadowToast.getTextOfLatestToast()));
        again.until(() -> again.top() == late);
    }
}
