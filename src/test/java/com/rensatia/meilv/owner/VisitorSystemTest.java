/*
 * Exercises the visitor system of the seed owner end to end. Each test boots a fresh Host, moves
 * through screens by ids and visible texts, and checks both what the UI shows (texts, toasts,
 * dialogs) and the JSON state held by the host's server. visitorHome is the common start for most
 * tests; bookFor continues it into a booking detail; last and visitorPlace read back records the
 * server stored. Dialogs are told apart by class: a VisitorDialog follows a created or resent
 * order, while a ParkingDialog carries a refusal with its message and returns to the visitor home
 * once confirmed.
 */
package com.rensatia.meilv.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceNoLockDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVisiterDetailActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.ApplyVisitorActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InputCarNumberVisitorActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorApplyActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorApplyChoParkActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorOrderListActivitySingle;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorSetCarNum;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.VisitorDialog;

import java.time.LocalDate;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The visitor system of seed user 1, owner in 南池子小区 and seat in 北京站东街小区: his
 * places, bookings for visitors sent to WeChat (not installed here), the visitor orders, applying to
 * become owner of another park, a temporary visit application, the plates of a visitor place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class VisitorSystemTest {

    private static Activity visitorHome(Host host) {
        // Goes through the tenant centre, so each test logs in as OWNER first.
        Activity home = OwnerSteps.open(host, OwnerSteps.ownerCentre(host), R.id.tv_visitor, VisitorPlacesActivity.class);
        // rows() counts adapter items, not laid-out views, so the extra host.run(100) gives the
        // list time to bind its rows before texts in them are looked up.
        host.until(() -> OwnerSteps.rows(home, R.id.xrcl_master) > 0);
        host.run(100);
        return home;
    }

    private static JsonObject last(Host host, String table) {
        JsonArray a = host.server.state().getAsJsonArray(table);
        // Assumes new records are appended at the end of the table; an empty table makes get(-1)
        // throw.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** A place is picked, the booking detail opens, 帮人预约 leads to the visitor's plate and phone. */
    private static Activity bookFor(Host host, Activity home, String park) {
        // The address field filling in is the sign that the detail has loaded for the tapped park.
        Activity detail = OwnerSteps.openText(host, home, park, CarPlaceVisiterDetailActivity.class);
        host.until(() -> OwnerSteps.text(detail, R.id.tv_car_address).length() > 0);
        return detail;
    }

    /** The visitor system lists my visitor places; customer service is one tap away. */
    @Test
    public void listsMyVisitorPlaces() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        // Two rows for the seed owner: one place where he is owner and one where he is seat, as
        // the texts below show.
        assertEquals(2, OwnerSteps.rows(home, R.id.xrcl_master));
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("访客系统", "南池子小区", "业主 张伟", "南池子小区3号楼2单元501",
                "车牌 京N8K2Q1", "北京站东街小区", "坐席 张伟", "车牌 京N8K2Q1  京A12345", "访客订单", "申请成为业主")));
        // The title's action text opens the same customer-service popup menu as in the tenant
        // centre.
        Host.click(home, R.id.title_layout_tv_action);
        OwnerSteps.menu("400-0000000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-0000000", dial.getDataString());
    }

    /**
     * A gate booking for a visitor: plate and phone; the order waits for the visitor; 确定 sends
     * the mini-program card to WeChat, which is not installed (sendReq answers false), and the
     * screen closes as the code does in any case.
     */
    @Test
    public void booksTheGateForAVisitorAndSendsItToWeChat() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        Activity detail = bookFor(host, home, "南池子小区");
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("预约停车", "北京市东城区南池子大街", "车位性质", "小区", "帮人预约")));

        Activity input = OwnerSteps.open(host, detail, R.id.tv_visitor, InputCarNumberVisitorActivity.class);
        OwnerSteps.typePlate(input, "京A88888");
        // Tapping sure with no phone gives a toast at once, without a server round trip, so it is
        // checked without waiting.
        Host.click(input, R.id.tv_sure);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Host.type(input, R.id.edt_phone, "13800138005");
        Host.click(input, R.id.tv_sure);
        // The VisitorDialog shows only after the order has been created, so the server record is
        // read after this wait.
        host.until(() -> OwnerSteps.dialog() instanceof VisitorDialog);
        Dialog sent = OwnerSteps.dialog();
        assertTrue(OwnerSteps.texts(sent).containsAll(List.of("京A88888", "13800138005")));
        JsonObject order = last(host, "visitorOrders");
        assertEquals(1, order.get("ownerUserId").getAsInt());
        // 5 is the user whose phone was typed; the next test's unknown phone gives 0.
        assertEquals(5, order.get("visitorUserId").getAsInt());
        // Type 2 is what this gate booking stores; the lock-space booking in the next test stores
        // 1.
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(3, order.get("carParkId").getAsInt());
        assertEquals("京A88888", order.get("carCode").getAsString());

        // Sharing from the dialog closes the booking flow back to the visitor home.
        OwnerSteps.clickText(sent, "分享");
        host.until(() -> host.top() == home);
    }

    /** A lock space booked for a visitor; a phone the server refuses shows its message. */
    @Test
    public void booksALockSpaceForAVisitor() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        Activity detail = bookFor(host, home, "南池子小区");
        Host.click(detail, R.id.tv_type_lock);
        // Switching to the lock type loads the park's spaces; B-012 appearing means the switch has
        // finished.
        host.until(() -> Host.texts(detail).contains("B-012"));
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(List.of("车位名称", "个人", "每天08:00 - 20:00")));
        // the change icon beside the place offers the park's places too
        Host.click(detail, R.id.iv_change_car_place);
        host.until(() -> OwnerSteps.texts(OwnerSteps.dialog()).contains("B-012"));
        // B-012 is picked again from the change dialog; the order below records its id 301 and its
        // name.
        OwnerSteps.clickText(OwnerSteps.dialog(), "B-012");

        Activity input = OwnerSteps.open(host, detail, R.id.tv_visitor, InputCarNumberVisitorActivity.class);
        OwnerSteps.typePlate(input, "京A88888");
        Host.type(input, R.id.edt_phone, "13900001111");
        Host.click(input, R.id.tv_sure);
        host.until(() -> OwnerSteps.dialog() instanceof VisitorDialog);
        JsonObject order = last(host, "visitorOrders");
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(301, order.get("parkingSpacesId").getAsInt());
        assertEquals("B-012", order.get("parkingSpacesName").getAsString());
        // The phone matches no seed user, so the server leaves visitorUserId at 0.
        assertEquals(0, order.get("visitorUserId").getAsInt());
        // 取消 only closes the card
        OwnerSteps.clickText(OwnerSteps.dialog(), "取消");
        // host.run(300) gives the dialog time to close; only the card closes and the input screen
        // stays on top.
        host.run(300);
        assertTrue(host.top() == input);

        // A seven-digit phone passes the client check, since the app shows no toast, and the
        // server refuses it.
        Host.type(input, R.id.edt_phone, "1390000");
        Host.click(input, R.id.tv_sure);
        host.until(() -> OwnerSteps.dialog() instanceof ParkingDialog);
        Dialog failed = OwnerSteps.dialog();
        assertTrue(OwnerSteps.texts(failed).containsAll(List.of("操作失败", "手机号格式不正确")));
        OwnerSteps.clickText(failed, "确定");
        // Confirming the failure dialog leaves the input screen and goes back to the visitor home,
        // not to the detail.
        host.until(() -> host.top() == home);
    }

    /** The visitor orders: running and closed; send again; cancel one. */
    @Test
    public void visitorOrdersCanBeSentAgainAndCancelled() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        Activity orders = OwnerSteps.open(host, home, R.id.tv_order_list, VisitorOrderListActivitySingle.class);
        host.until(() -> Host.texts(orders).contains("车牌 京B66Q88"));
        List<String> texts = Host.texts(orders);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的订单", "进行中", "已完成", "南池子小区", "车位号 B-012")));
        // The finished tab is checked by its closed order's plate, then the running tab is
        // selected again, because the send and cancel buttons below act on running orders.
        Host.click(orders, R.id.tv_finished);
        host.until(() -> Host.texts(orders).contains("车牌 京A5T7P9"));
        Host.click(orders, R.id.tv_have_in_hand);

        OwnerSteps.clickText(orders, "发送给访客");
        host.until(() -> OwnerSteps.dialog() instanceof VisitorDialog);
        assertTrue(OwnerSteps.texts(OwnerSteps.dialog()).containsAll(List.of("京B66Q88", "13800138005")));
        OwnerSteps.clickText(OwnerSteps.dialog(), "分享");
        host.run(300);
        // Unlike a new booking, resending leaves the order list on top.
        assertTrue(host.top() == orders);

        OwnerSteps.clickText(orders, "取消订单");
        host.until(() -> host.top() == home);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling sets the first seeded order's status to 2 and returns to the visitor home.
        assertEquals(2, host.server.state().getAsJsonArray("visitorOrders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** An order the owner answered on another device can't be cancelled here. */
    @Test
    public void answeredOrderIsNotCancelledAgain() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        Activity orders = OwnerSteps.open(host, home, R.id.tv_order_list, VisitorOrderListActivitySingle.class);
        host.until(() -> Host.texts(orders).contains("车牌 京B66Q88"));
        // The order is answered behind the app's back through a direct HTTP call; loginAs gives
        // the owner a session value that is sent as the SESSION cookie.
        Request answer = new Request.Builder().url(host.server.baseUrl() + "api/owner/answer?id=1&status=1")
                .header("Cookie", "SESSION=" + host.server.loginAs(OwnerSteps.OWNER)).build();
        // try-with-resources closes the OkHttp response body.
        try (Response response = new OkHttpClient().newCall(answer).execute()) {
            assertEquals(200, response.code());
        }
        OwnerSteps.clickText(orders, "取消订单");
        host.until(() -> OwnerSteps.dialog() instanceof ParkingDialog);
        assertTrue(OwnerSteps.texts(OwnerSteps.dialog()).containsAll(List.of("操作失败", "该订单已处理")));
        OwnerSteps.clickText(OwnerSteps.dialog(), "确定");
        host.until(() -> host.top() == home);
        // Status 1 set by the answer stays as it was: the refused cancel changed nothing.
        assertEquals(1, host.server.state().getAsJsonArray("visitorOrders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** Applying to become seat of another car park: search it, the form with a plate, the checks. */
    @Test
    public void appliesToBecomeOwnerOfAnotherPark() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        Activity parks = OwnerSteps.open(host, home, R.id.ll_apply, VisitorApplyChoParkActivity.class);
        // More than one park must be listed before searching, so that the drop to one row proves
        // the search filtered.
        host.until(() -> OwnerSteps.rows(parks, R.id.xrcl_master) > 1);
        Host.type(parks, R.id.et_search, "西单");
        host.until(() -> OwnerSteps.rows(parks, R.id.xrcl_master) == 1);
        host.run(100);
        Activity form = OwnerSteps.openText(host, parks, "西单商圈停车场", VisitorApplyActivity.class);
        assertTrue(Host.texts(form).containsAll(List.of("成为业主", "西单商圈停车场")));

        Host.click(form, R.id.tv_apply);
        // Submitting an empty form puts the outcome in the loading dialog's texts instead of a
        // toast.
        host.until(() -> OwnerSteps.loading(form).contains("请完善信息"));
        Host.type(form, R.id.edt_ownerName, "张伟");
        Host.type(form, R.id.edt_villageName, "西单商圈");
        Host.type(form, R.id.edt_address, "物业服务台");
        // This radio button yields ownerType 2 in the stored record.
        Host.click(form, R.id.radioButton_2);
        Activity plate = OwnerSteps.open(host, form, R.id.tv_addcarnum, InputCarNumMasterActivity.class);
        OwnerSteps.typePlate(plate, "京A12345");
        Host.click(plate, R.id.tv_sure);
        host.until(() -> host.top() == form && Host.texts(form).contains("京A12345"));
        // Waiting for the loading dialog to close keeps its old message from being read as the
        // result of the next submission.
        host.until(() -> OwnerSteps.loading(form).isEmpty());

        Host.click(form, R.id.tv_apply);
        // A successful application returns to the park list.
        host.until(() -> host.top() == parks);
        assertEquals("提交成功，请您耐心等待我们的联系", ShadowToast.getTextOfLatestToast());
        JsonObject owner = last(host, "visitorOwners");
        assertEquals(5, owner.get("carParkId").getAsInt());
        assertEquals(2, owner.get("ownerType").getAsInt());
        assertEquals("京A12345", owner.get("carnumber1").getAsString());
        assertEquals(0, owner.get("status").getAsInt());

        // once more for the same park: the server says it waits for review
        Activity again = OwnerSteps.openText(host, parks, "西单商圈停车场", VisitorApplyActivity.class);
        Host.type(again, R.id.edt_ownerName, "张伟");
        Host.type(again, R.id.edt_villageName, "西单商圈");
        Host.type(again, R.id.edt_address, "物业服务台");
        Host.click(again, R.id.tv_apply);
        host.until(() -> OwnerSteps.loading(again).contains("您已申请过该停车场，请等待审核"));
    }

    /**
     * Standing in 通州 the map lists 通州万达; it takes visitors, so its detail offers 申请访客: the
     * application's checks, the times, the plate, the server's record.
     */
    @Test
    public void appliesForATemporaryVisit() throws Exception {
        Host host = Host.boot();
        // a fresh start of the app in 通州: no location client from before (and none kept for later tests)
        LocationServer.release();
        try {
            applyInTongzhou(host);
        } finally {
            LocationServer.release();
        }
    }

    private static void applyInTongzhou(Host host) {
        // The fix is placed on the GPS provider with the current time before login, so the map
        // starts from it and lists parks near it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9090);
        fix.setLongitude(116.6560);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = host.logIn(OwnerSteps.OWNER, OwnerSteps.OWNER_PASSWORD);
        Activity park = OwnerSteps.openText(host, main, "通州万达广场停车场", CarPlaceNoLockDetailActivity.class);
        Activity apply = OwnerSteps.open(host, park, R.id.tv_apply_visitor, ApplyVisitorActivity.class);
        // LocalDate.toString gives year-month-day, which the form is expected to show as its
        // default date.
        String today = LocalDate.now().toString();
        assertTrue(Host.texts(apply).containsAll(List.of("临时访问申请", today)));

        // The checks fire in a fixed order: gate type, then validity type, then end time, each
        // with its own toast.
        Host.click(apply, R.id.tv_apply);
        assertEquals("请选择道闸类型", ShadowToast.getTextOfLatestToast());
        Host.click(apply, R.id.rb_1);
        Host.click(apply, R.id.tv_apply);
        assertEquals("请选择有效类型", ShadowToast.getTextOfLatestToast());
        Host.click(apply, R.id.rb_3);
        Host.click(apply, R.id.tv_apply);
        // no times picked yet
        assertEquals("结束时间不能小于当前时间", ShadowToast.getTextOfLatestToast());

        Host.click(apply, R.id.tv_start_time);
        // pick() sets the wheels in their order; 0 and 0 make the start 00:00, stored as today
        // plus " 00:00:00".
        OwnerSteps.pick(0, 0);
        LocalDate until = LocalDate.now().plusYears(1);
        Host.click(apply, R.id.tv_end_date);
        // Only the first wheel (the year) is set, moving the end date a year ahead.
        OwnerSteps.pick(until.getYear());
        Host.click(apply, R.id.tv_end_time);
        // With 23 and 0 the end time is 23:00, and the stored end time carries seconds 59.
        OwnerSteps.pick(23, 0);
        Host.click(apply, R.id.tv_apply);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

        Activity plate = OwnerSteps.open(host, apply, R.id.tv_car_number, InputCarNumMasterActivity.class);
        OwnerSteps.typePlate(plate, "京N8K2Q1");
        Host.click(plate, R.id.tv_sure);
        // The wait needs both conditions: back on the form and the plate written into its field.
        host.until(() -> host.top() == apply && "京N8K2Q1".equals(OwnerSteps.text(apply, R.id.tv_car_number)));
        Host.type(apply, R.id.edt_reason, "送货");
        String endDate = OwnerSteps.text(apply, R.id.tv_end_date);
        // A string comparison orders these dates correctly only while both share the zero-padded
        // year-first format.
        assertTrue(endDate.compareTo(today) > 0);
        Host.click(apply, R.id.tv_apply);
        host.until(() -> host.top() == park);
        assertEquals("提交成功，请您等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject visit = last(host, "visitApplications");
        assertEquals(9, visit.get("carParkId").getAsInt());
        assertEquals(1, visit.get("appointmentType").getAsInt());
        assertEquals(1, visit.get("type").getAsInt());
        assertEquals(today + " 00:00:00", visit.get("startTime").getAsString());
        assertEquals(endDate + " 23:00:59", visit.get("endTime").getAsString());
        assertEquals("京N8K2Q1", visit.get("carCode").getAsString());
        assertEquals("送货", visit.get("remarks").getAsString());
    }

    /**
     * "My plates" of a visitor place, opened by a tap on the place's plates in the visitor
     * system: one deleted, one added through the plate keyboard.
     */
    @Test
    public void managesThePlatesOfAVisitorPlace() throws Exception {
        Host host = Host.boot();
        Activity home = visitorHome(host);
        // The whole combined plates text of the seat place is the tap target.
        Activity plates = OwnerSteps.openText(host, home, "车牌 京N8K2Q1  京A12345", VisitorSetCarNum.class);
        assertTrue(Host.texts(plates).containsAll(List.of("我的车牌", "京N8K2Q1", "京A12345", "+ 添加车牌")));

        Host.click(plates, R.id.ll_carnum1);
        OwnerSteps.menu("删除");
        // Deleting the first plate blanks carnumber1 on place 2 and leaves carnumber2 where it
        // was; the slots do not shift.
        host.until(() -> "".equals(visitorPlace(host, 2).get("carnumber1").getAsString()));
        assertEquals("京A12345", visitorPlace(host, 2).get("carnumber2").getAsString());
        assertTrue(!OwnerSteps.shows(plates, R.id.ll_carnum1));

        Activity input = OwnerSteps.open(host, plates, R.id.tv_addcarnum, InputCarNumMasterActivity.class);
        OwnerSteps.typePlate(input, "京B66Q88");
        Host.click(input, R.id.tv_sure);
        // Adding a plate opens a new VisitorSetCarNum instance instead of refreshing the old one,
        // so the wait excludes plates.
        Activity shown = host.until(() -> host.top() instanceof VisitorSetCarNum && host.top() != plates);
        assertTrue(Host.texts(shown).containsAll(List.of("京B66Q88", "京A12345")));
        JsonObject place = visitorPlace(host, 2);
        // The new plate fills the blank first slot.
        assertEquals("京B66Q88", place.get("carnumber1").getAsString());
        assertEquals("京A12345", place.get("carnumber2").getAsString());
    }

    /**
     * Looks a record up by its id field, not its position, and fails the test if the id is absent.
     */
    private static JsonObject visitorPlace(Host host, int id) {
        for (com.google.gson.JsonElement e : host.server.state().getAsJsonArray("visitorOwners")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no visitor place " + id);
    }
}
