/*
 * Drives the lock-space rental flow end to end under Robolectric. Each test boots a Host, logs in
 * through RentSteps, opens the 南池子小区 row on the map and taps 立即使用, then checks the screens,
 * dialogs and toasts that follow against the orders recorded in the server state. openCommunity
 * and pick are shared steps: the first returns only once the detail shows its address, and the
 * second chooses a space by name from the list dialog. The outcome depends on the account:
 * 13800138001 books, 13800138005 is sent to the deposit payment, and 13800138061 is sent to its
 * unpaid order. bookElsewhere posts a rental over HTTP so that the app's next booking meets a
 * space that is already taken.
 */
package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.OperationCarLockActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Rent a space: a community's space with a lock, from its row on the map
 * (南池子小区, seed spaces B-017 and B-018 among others), booked with a plate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LockSpaceTest {

    /**
     * Opens the community from its map row and returns only once the address text has appeared,
     * which the tests take as the sign that the detail's data arrived; any other screen type fails
     * the instanceof check.
     */
    private static Activity openCommunity(Host host, MainActivity main) {
        Activity detail = RentSteps.openRow(host, main, "南池子小区");
        assertTrue(detail instanceof CarPlaceDetailActivity);
        host.until(() -> Host.texts(detail).contains("北京市东城区南池子大街"));
        return detail;
    }

    /** Picks a space of the car park from the list under the space name. */
    private static void pick(Host host, Activity detail, String name) {
        // pickFromList taps again until the name appears, so the space list may arrive after the
        // detail itself.
        RentSteps.pickFromList(host, detail, R.id.tv_car_place_name, name);
        // The header must now show the chosen name, which proves the pick in the dialog reached
        // the detail.
        assertEquals(name, RentSteps.text(detail, R.id.tv_car_place_name));
    }

    /**
     * Books B-018 with a plate from the user's earlier orders. The detail confirms the space's end
     * time in a dialog, the plate screen replaces the detail, and the booking must add exactly one
     * order of kind space with status 1 for that plate.
     */
    @Test
    public void bookAnotherSpaceWithAUsedPlate() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        // Counting the user's orders first lets the test demand exactly one new order, whatever
        // the seed already holds.
        int before = RentSteps.orders(host, 1).size();
        Activity detail = openCommunity(host, main);
        assertTrue(Host.texts(detail).containsAll(List.of("预约停车", "立即使用")));

        pick(host, detail, "B-018");
        // The detail's whole text list is the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(List.of("NCZ-B018", "工作日07:30 - 19:00")));
        Host.click(detail, R.id.iv_immediate_use);
        // The end-time warning must be answered before the plate screen opens.
        host.until(() -> RentSteps.dialog() != null);
        assertTrue(RentSteps.dialogTexts().contains("该车位使用截止时间至19:00，请按时驶离，以免产生超时费用或违规封禁。"));
        RentSteps.clickInDialog(host, "确定");

        // the plate screen replaces the detail; the plates of the user's orders are offered
        Activity plate = host.until(() -> host.top() instanceof InputCarNumberActivity2
                && RentSteps.find(host.top().getWindow().getDecorView(), "京N8K2Q1") != null);
        // Either state is accepted, because the detail may still be finishing when the plate
        // screen is already on top.
        assertTrue(detail.isFinishing() || detail.isDestroyed());
        assertEquals("输入车牌号", Host.texts(plate).get(0));
        // a used plate is a row of its own: a tap fills it in
        ((View) RentSteps.find(plate.getWindow().getDecorView(), "京N8K2Q1").getParent()).performClick();
        Host.click(plate, R.id.tv_sure);
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("车位租用成功"));
        assertTrue(RentSteps.dialogTexts().contains("租用成功，车位将为你锁定10分钟，10分钟后开始计费，请尽快赶往停车地。"));

        // before + 1 holds only if the tap on 确定 created exactly one order for user 1.
        assertEquals(before + 1, RentSteps.orders(host, 1).size());
        JsonObject order = RentSteps.latest(host, 1);
        assertEquals("space", order.get("kind").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // The booking of B-018 must record parkingSpacesId 308 and the plate that was tapped.
        assertEquals(308, order.get("parkingSpacesId").getAsInt());
        assertEquals("京N8K2Q1", order.get("carCode").getAsString());
        // created captures the activity that the dialog's 确定 starts, so the test can check its
        // type and extras.
        Activity rent = host.created(() -> RentSteps.clickInDialog(host, "确定"));
        assertTrue(rent instanceof RentDetailActivity);
        // The rent detail receives the order id as a string extra, so the int id is turned into a
        // string before comparing.
        assertEquals("" + order.get("id").getAsInt(), rent.getIntent().getStringExtra("park_order_id"));
    }

    /**
     * Booked, parked and ended on the lock screen; backing out of the payment, 去支付 on the
     * rent detail pays the loaded order's fee, not the booking's.
     */
    @Test
    public void goToPayOnTheRentDetailPaysTheFee() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        Activity detail = openCommunity(host, main);
        // Waits after the detail has loaded before 立即使用 is tapped.
        host.run(300);
        Host.click(detail, R.id.iv_immediate_use);
        host.until(() -> RentSteps.dialog() != null);
        RentSteps.clickInDialog(host, "确定");
        Activity plate = host.until(() -> host.top() instanceof InputCarNumberActivity2
                && RentSteps.find(host.top().getWindow().getDecorView(), "京N8K2Q1") != null);
        ((View) RentSteps.find(plate.getWindow().getDecorView(), "京N8K2Q1").getParent()).performClick();
        Host.click(plate, R.id.tv_sure);
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("车位租用成功"));
        RentSteps.clickInDialog(host, "确定");
        // The rent detail opens with a dialog of its own; 取消 dismisses it so the lock button can
        // be reached.
        Activity rent = host.until(() -> host.top() instanceof RentDetailActivity && RentSteps.dialog() != null);
        RentSteps.clickInDialog(host, "取消");

        Host.click(rent, R.id.iv_operation_lock);
        // The lock screen counts as ready only once it reports the locked state, so the lower
        // button acts on a known state.
        Activity lock = host.until(() -> host.top() instanceof OperationCarLockActivity
                && "车位当前状态:锁定".equals(RentSteps.text(host.top(), R.id.tv_car_place_state)));
        Host.click(lock, R.id.rl_decline_lock);
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("下降成功"));
        RentSteps.clickInDialog(host, "确定");
        // After lowering, the state must turn to in use before ending is allowed.
        host.until(() -> "车位当前状态:使用中".equals(RentSteps.text(lock, R.id.tv_car_place_state)));
        Host.click(lock, R.id.tv_end_park);
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("确定结束停车?"));
        RentSteps.clickInDialog(host, "确定");
        // Ending asks for confirmation first; only after 确定 is the lock raised, and the raise
        // dialog leads on to payment.
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("上升成功"));
        RentSteps.clickInDialog(host, "确定");
        Activity pay = host.until(() -> host.top() instanceof PayOrderActivity);
        // Leaving the payment and then the lock screen returns to the rent detail, whose order
        // state must read 去支付 before it is tapped.
        pay.finish();
        host.until(() -> host.top() == lock);
        lock.finish();
        host.until(() -> host.top() == rent && "去支付".equals(RentSteps.text(rent, R.id.tv_order_state)));

        Host.click(rent, R.id.tv_order_state);
        Activity again = host.until(() -> host.top() instanceof PayOrderActivity);
        // The fee comes from the newest order in the server state, so the payment must carry the
        // fee of the ended parking rather than a booking amount; a delta of 0 demands exact
        // equality.
        double fee = RentSteps.latest(host, 1).get("amount").getAsDouble();
        assertTrue(fee > 0);
        assertEquals(fee, again.getIntent().getDoubleExtra("money_key", 0), 0);
        // Opening the payment does not move the order past status 4.
        assertEquals(4, RentSteps.latest(host, 1).get("status").getAsInt());
    }

    /** Without the parking deposit the deposit payment opens instead of the booking. */
    @Test
    public void depositComesFirst() throws Exception {
        // This account has no parking deposit: the tap goes straight to a payment of 10.0 and no
        // order is created.
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138005", "111111");
        int before = RentSteps.orders(host, 5).size();
        Activity detail = openCommunity(host, main);
        host.run(300);

        Activity pay = host.created(() -> Host.click(detail, R.id.iv_immediate_use));
        assertTrue(pay instanceof PayOrderActivity);
        assertEquals(10.0, pay.getIntent().getDoubleExtra("money_key", 0), 0);
        // An unchanged count shows that the deposit path booked nothing.
        assertEquals(before, RentSteps.orders(host, 5).size());
    }

    /** A finished but unpaid order is shown instead of a new booking. */
    @Test
    public void unpaidOrderComesFirst() throws Exception {
        // This account's only order, which is unpaid, is counted under user id 61.
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138061", "616161");
        Activity detail = openCommunity(host, main);
        host.run(300);

        Host.click(detail, R.id.iv_immediate_use);
        host.until(() -> RentSteps.dialog() != null);
        assertTrue(RentSteps.dialogTexts().containsAll(List.of("提示", "当前尚有未完成订单，点击确定查看订单")));
        host.run(300);
        Activity rent = host.created(() -> RentSteps.clickInDialog(host, "确定"));
        assertTrue(rent instanceof RentDetailActivity);
        // The rent detail opens on the existing order 62 instead of a new booking.
        assertEquals("62", rent.getIntent().getStringExtra("park_order_id"));
        // User 61 still has just one order, so no booking was made on the way.
        assertEquals(1, RentSteps.orders(host, 61).size());
    }

    /**
     * A car park with no free space closes with the server's reason; a plate must be complete;
     * a space booked by somebody else meanwhile fails with the server's reason.
     */
    @Test
    public void spaceMustBeFreeAndThePlateComplete() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        int before = RentSteps.orders(host, 1).size();
        // The full car park's detail opens and then closes itself; the test waits until the map is
        // on top and the detail is destroyed before it reads the toast.
        Activity full = host.created(() -> RentSteps.row(main, "王府井大街地下停车场").performClick());
        assertTrue(full instanceof CarPlaceDetailActivity);
        host.until(() -> host.top() == main && full.isDestroyed());
        assertEquals("该停车场暂无空闲车位", ShadowToast.getTextOfLatestToast());

        Activity detail = openCommunity(host, main);
        // the change icon beside the space name opens the same list
        RentSteps.pickFromList(host, detail, R.id.iv_change_car_place, "B-017");
        assertEquals("B-017", RentSteps.text(detail, R.id.tv_car_place_name));
        host.run(300);
        Host.click(detail, R.id.iv_immediate_use);
        host.until(() -> RentSteps.dialog() != null);
        RentSteps.clickInDialog(host, "确定");
        Activity plate = host.until(() -> host.top() instanceof InputCarNumberActivity2);
        // Six characters are refused on the device with a toast, before any request is made.
        RentSteps.typePlate(plate, "京A1234");
        Host.click(plate, R.id.tv_sure);
        assertEquals("请输入完整的车牌号", ShadowToast.getTextOfLatestToast());

        // While the plate screen is still open, user 13800138004 books space 307 over the API, so
        // the app's booking lands on a space that is no longer free.
        bookElsewhere(host, "13800138004", 307, "京C3M8X6");
        // Adding "5" completes the plate that was refused a moment ago.
        RentSteps.typePlate(plate, "5");
        host.run(1100);
        Host.click(plate, R.id.tv_sure);
        // The failure dialog carries the server's reason for the refused booking.
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("操作失败"));
        assertTrue(RentSteps.dialogTexts().contains("该车位已被预约"));
        RentSteps.clickInDialog(host, "确定");
        // After 确定 the app goes back to the map, the user gains no order, and space 307 belongs to
        // user 4's newest order.
        host.until(() -> host.top() == main);
        assertEquals(before, RentSteps.orders(host, 1).size());
        assertEquals(307, RentSteps.latest(host, 4).get("parkingSpacesId").getAsInt());
    }

    /** Another user books the space on their own phone. */
    private static void bookElsewhere(Host host, String phone, int space, String carCode) throws Exception {
        // Builds a JSON POST to api/definiteRent with the session cookie returned by loginAs; the
        // space id is sent as a string.
        Request request = new Request.Builder().url(host.server.baseUrl() + "api/definiteRent")
                .header("Cookie", "SESSION=" + host.server.loginAs(phone))
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"carCode\":\"" + carCode + "\",\"id\":\"" + space + "\"}")).build();
        // try-with-resources closes the response, and any status other than 200 fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
