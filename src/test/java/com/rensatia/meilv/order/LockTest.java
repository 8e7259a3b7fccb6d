package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.dialogWith;
import static com.rensatia.meilv.order.OrderSteps.shown;
import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.rentcar.OperationCarLockActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lock of the rented space, opened from the rent detail (RentDetailActivity.iv_operation_lock). */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /** The rent detail of the order, past the navigation question, then its lock screen. */
    private static Activity lockScreen(Host host, String phone, String password, int orderId, String wayTitle) {
        RentDetailActivity detail = RentDetailTest.detail(host, phone, password, orderId);
        host.until(() -> dialogWith(wayTitle) != null);
        OrderSteps.clickText(dialogWith(wayTitle), "取消");
        Host.click(detail, R.id.iv_operation_lock);
        Activity lock = host.until(() -> host.top() instanceof OperationCarLockActivity);
        host.until(() -> "车位当前状态:锁定".equals(text(lock, R.id.tv_car_place_state)));
        return lock;
    }

    private static JsonObject lock(Host host, int parkingSpacesId) {
        for (JsonElement e : host.server.state().getAsJsonArray("locks")) {
            if (e.getAsJsonObject().get("parkingSpacesId").getAsInt() == parkingSpacesId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * User 802's reserved space B-021: lowering the lock parks the car (the order is in use),
     * ending the parking raises it and hands the fee (one hour begun, 5 元) to the payment.
     */
    @Test
    public void lowerTheLockParkThenEndParkingAndPay() throws Exception {
        Host host = Host.boot();
        Activity lock = lockScreen(host, "13900000802", "802802", 8002, RentDetailTest.INDOOR_TITLE);
        assertTrue(shown(lock, R.id.rl_decline_lock));
        assertTrue(shown(lock, R.id.tv_cancel_rent));
        assertFalse(shown(lock, R.id.tv_stmnocrol));
        assertFalse(shown(lock, R.id.rl_end_park));
        assertEquals("400-0000000", text(lock, R.id.tv_call));

        Host.click(lock, R.id.rl_decline_lock);
        host.until(() -> dialogWith("下降成功") != null);
        Dialog down = dialogWith("下降成功");
        assertTrue(OrderSteps.texts(down).contains("请规范停好您的爱车"));
        assertEquals("down", lock(host, 381).get("state").getAsString());
        assertEquals(2, ParkingBookTest.order(host, 8002).get("status").getAsInt());
        OrderSteps.clickText(down, "确定");
        host.until(() -> "车位当前状态:使用中".equals(text(lock, R.id.tv_car_place_state)));
        assertTrue(shown(lock, R.id.rl_end_park));
        assertTrue(shown(lock, R.id.rl_rise_lock));
        assertFalse(shown(lock, R.id.rl_decline_lock));
        host.until(() -> text(lock, R.id.tv_parked_time).matches("停车时长：0时0分\\d+秒"));

        Host.click(lock, R.id.tv_end_park);
        OrderSteps.clickText(dialogWith("确定结束停车?"), "确定");
        host.until(() -> dialogWith("上升成功") != null);
        Dialog up = dialogWith("上升成功");
        assertTrue(OrderSteps.texts(up).contains("请尽快开走您的爱车哟"));
        JsonObject order = ParkingBookTest.order(host, 8002);
        assertEquals(4, order.get("status").getAsInt());
        assertEquals(5.0, order.get("money").getAsDouble(), 0);
        assertEquals("up", lock(host, 381).get("state").getAsString());
        OrderSteps.clickText(up, "确定");
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(8002, pay.getIntExtra("orderid_key", 0));
        assertEquals(5.0, pay.getDoubleExtra("money_key", 0), 0);
        assertEquals("1分钟", pay.getStringExtra("usertime"));
        assertEquals("5.0", pay.getStringExtra("price"));
        assertEquals("使用准则：超时罚款10.0元/小时", pay.getStringExtra("rule"));
    }

    /**
     * User 804's reservation of C-002 ended five minutes ago and its lock is offline: lowering
     * fails (after about 30 s the screen says so), cancelling is no longer offered, settling the
     * overdue reservation charges the reserved time (4 h at 4 元, plus 1 h overtime at 8 元) and
     * the rent detail then hands the order to the payment.
     */
    @Test
    public void offlineLockDoesNotLowerAndAnOverdueReservationIsSettled() throws Exception {
        Host host = Host.boot();
        Activity lock = lockScreen(host, "13900000804", "804804", 8008, "您可以选择导航到停车场");
        // settling instead of cancelling shows once the order's detail (its end time) is in too
        host.until(() -> shown(lock, R.id.tv_stmnocrol));
        assertFalse(shown(lock, R.id.tv_cancel_rent));

        // the command fails at once (the spinner goes); the screen waits about 30 s for the lock
        Host.click(lock, R.id.rl_decline_lock);
        host.until(() -> !shown(lock, R.id.custom_progress8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        host.until(() -> dialogWith("当前信号较弱，若车锁未成功下降请再尝试！") != null);
        OrderSteps.clickText(dialogWith("当前信号较弱，若车锁未成功下降请再尝试！"), "确定");
        assertEquals("up", lock(host, 602).get("state").getAsString());
        assertEquals(1, ParkingBookTest.order(host, 8008).get("status").getAsInt());

        Host.click(lock, R.id.tv_stmnocrol);
        OrderSteps.clickText(dialogWith("预约已超时,确定结算订单?"), "确定");
        Activity detail = host.until(() -> host.top() instanceof RentDetailActivity);
        host.until(() -> "去支付".equals(text(detail, R.id.tv_order_state)));
        assertEquals("停 车 费 用：24.0元", text(detail, R.id.tv_car_cost));
        Host.click(detail, R.id.tv_order_state);
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(8008, pay.getIntExtra("orderid_key", 0));
        assertEquals(24.0, pay.getDoubleExtra("money_key", 0), 0);
    }
}
