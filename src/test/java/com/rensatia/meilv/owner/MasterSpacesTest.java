/*
 * Robolectric tests that drive the space owner's screens from the tenant centre and check both the
 * texts on screen and the JSON state kept by host.server. Each test boots its own Host, then moves
 * through screens with the OwnerSteps helpers; mySpaces and manage chain that navigation so a test
 * can start from the loaded list or from one loaded space. After each action the tests read the
 * server state back, through space, last or a loop over orders, to see what the screen sent. The
 * lock tests change host.locks before opening the lock screen to set which locks the screen can
 * reach.
 */
package com.rensatia.meilv.owner;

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
import com.rensatia.meilv.ui.activity.parking.master.ApplyPlaceActivity;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlaceActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterOperationPlaceActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterOrderActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterSetCarNum;
import com.rensatia.meilv.ui.activity.parking.master.MasterSetTime;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.widget.LockDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The space owner (seed user 1) manages his spaces from the tenant centre: the list, the
 * rule page, one space's hours and plates, its lock, the rental records; a user without spaces
 * applies for a lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MasterSpacesTest {

    /**
     * Scans the server state's parkingSpaces array in order and returns the first entry whose id
     * equals the one asked for.
     */
    private static JsonObject space(Host host, int id) {
        for (JsonElement e : host.server.state().getAsJsonArray("parkingSpaces")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        // Reaching here means no entry had that id; the AssertionError fails the test with the id
        // in its message instead of handing back null.
        throw new AssertionError("no space " + id);
    }

    /** Tenant centre → 我的车位, once the list is in. */
    private static Activity mySpaces(Host host) {
        Activity list = OwnerSteps.open(host, OwnerSteps.ownerCentre(host), R.id.tv_my_car_place, MasterFindPlacesActivity.class);
        // The row count must be above zero before callers look for rows by their text; an empty
        // list would make openText find nothing.
        host.until(() -> OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        // Callers tap a row by its text straight after this returns, so the list gets this further
        // run of 100 first.
        host.run(100);
        return list;
    }

    /** 我的车位 → the row of that space → 车位出租, once it is loaded. */
    private static Activity manage(Host host, String spaceCode) {
        Activity list = mySpaces(host);
        // The row label is "车位号 " followed by the code with one space, exactly as the list shows
        // it in listsMySpacesWithGuideAndOpensOne.
        Activity manage = OwnerSteps.openText(host, list, "车位号 " + spaceCode, MasterOperationPlaceActivity.class);
        // The settings row showing is what marks the space as loaded; tests read the screen's
        // texts only after this.
        host.until(() -> OwnerSteps.shows(manage, R.id.rl_car_place_setting));
        return manage;
    }

    /** The list of my spaces, the rental guide, one space opens. */
    @Test
    public void listsMySpacesWithGuideAndOpensOne() throws Exception {
        Host host = Host.boot();
        Activity list = mySpaces(host);
        // Seed user 1 owns three spaces: NCZ-B012, QM-D105 and NCZ-B015, all named in the
        // assertion below.
        assertEquals(3, OwnerSteps.rows(list, R.id.xrcl_master));
        List<String> texts = Host.texts(list);
        // Passing texts.toString() as the message prints every text on screen when one expected
        // entry is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("我的车位", "车位出租指南", "南池子小区", "车位号 NCZ-B012",
                "空闲", "5.0元/小时", "前门大街停车场", "车位号 QM-D105", "车位号 NCZ-B015", "使用中")));

        // For an owner, the title action opens the rule page; for a user without spaces the same
        // view offers customer service instead (see userWithoutSpacesAppliesForALock).
        Activity rule = OwnerSteps.open(host, list, R.id.title_layout_tv_action, ParkRuleActivity.class);
        assertTrue(Host.texts(rule).contains("车位出租指南"));
        assertTrue(OwnerSteps.text(rule, R.id.tv_rule).contains("关于共享车位的开通"));
        rule.finish();
        // The rule page must be gone and the list back on top, or the openText below would search
        // the wrong screen.
        host.until(() -> host.top() == list);

        // The list is already open, so the row is tapped here directly; calling manage would open
        // a second list.
        Activity manage = OwnerSteps.openText(host, list, "车位号 NCZ-B012", MasterOperationPlaceActivity.class);
        host.until(() -> OwnerSteps.shows(manage, R.id.rl_car_place_setting));
        texts = Host.texts(manage);
        assertTrue(texts.toString(), texts.containsAll(List.of("车位出租", "北京市东城区南池子大街", "B-012", "NCZ-B012", "个人",
                "5.0元/小时", "10.0元/小时", "每天  08:00——20:00", "升降车锁")));
    }

    /** A user without spaces sees the prompt, applies for a lock; the form's checks. */
    @Test
    public void userWithoutSpacesAppliesForALock() throws Exception {
        Host host = Host.boot();
        // The second seed user, with no spaces; the form saved later carries userId 2, which ties
        // this login to that id.
        Activity list = OwnerSteps.open(host, OwnerSteps.centre(host, "13800138002", "654321"), R.id.tv_my_car_place,
                MasterFindPlacesActivity.class);
        host.until(() -> OwnerSteps.shows(list, R.id.rl_not_setting_carplace));
        assertTrue(Host.texts(list).contains("您还没有开通共享车位"));
        assertFalse(OwnerSteps.shows(list, R.id.xrcl_master));
        // the title action is now customer service
        Host.click(list, R.id.title_layout_tv_action);
        OwnerSteps.menu("400-1234567");
        // The menu entry's number becomes a tel: URI in the next started activity, which
        // Robolectric records instead of dialling.
        assertEquals("tel:400-1234567", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        Activity apply = OwnerSteps.open(host, list, R.id.tv_open, ApplyPlaceActivity.class);
        assertTrue(Host.texts(apply).contains("车位锁申请"));
        Host.click(apply, R.id.btn_submit);
        // Submitting with every field empty gives the first check's message.
        host.until(() -> OwnerSteps.loading(apply).contains("请完善信息"));

        Host.type(apply, R.id.edt_name, "李娜");
        // Seven digits: the name and address pass, so the phone format check is the one that
        // answers.
        Host.type(apply, R.id.edt_phone, "1380013");
        Host.type(apply, R.id.edt_address, "朝阳区望京西园三区312号楼地下车库");
        Host.click(apply, R.id.btn_submit);
        host.until(() -> OwnerSteps.loading(apply).contains("手机号格式不正确"));
        // No form is stored after either refused submit.
        assertEquals(0, host.server.state().getAsJsonArray("spaceForms").size());

        // Only the phone is retyped; the name and address keep their earlier values, so the third
        // submit carries all three.
        Host.type(apply, R.id.edt_phone, "13800138002");
        Host.click(apply, R.id.btn_submit);
        // A successful submit closes the form and returns to the list.
        host.until(() -> host.top() == list);
        assertEquals("提交成功，请您耐心等待我们的联系", ShadowToast.getTextOfLatestToast());
        JsonObject form = host.server.state().getAsJsonArray("spaceForms").get(0).getAsJsonObject();
        assertEquals("李娜", form.get("name").getAsString());
        assertEquals("13800138002", form.get("phone").getAsString());
        assertEquals("朝阳区望京西园三区312号楼地下车库", form.get("address").getAsString());
        // userId 2 comes from the logged-in account, as the form itself has no such field.
        assertEquals(2, form.get("userId").getAsInt());
    }

    /** The rental hours are set on MasterSetTime and show on the space; not while it is rented. */
    @Test
    public void setsTheRentalHours() throws Exception {
        Host host = Host.boot();
        Activity manage = manage(host, "NCZ-B012");
        // The time screen opens with the space's current hours, 08:00 and 20:00, matching "每天
        // 08:00——20:00" on the space.
        Activity time = OwnerSteps.open(host, manage, R.id.tv_set_times, MasterSetTime.class);
        assertEquals("08:00", OwnerSteps.text(time, R.id.tv_start_time));
        assertEquals("20:00", OwnerSteps.text(time, R.id.tv_end_time));

        // Choosing work days is stored as dayInWeek 2 and shown as "工作日" on the space.
        Host.click(time, R.id.iv_work_day);
        Host.click(time, R.id.tv_start_time);
        // pick sets the time picker opened by the tap above; 9, 0 becomes "09:00" and 18, 30
        // becomes "18:30".
        OwnerSteps.pick(9, 0);
        Host.click(time, R.id.tv_end_time);
        OwnerSteps.pick(18, 30);
        assertEquals("09:00", OwnerSteps.text(time, R.id.tv_start_time));
        assertEquals("18:30", OwnerSteps.text(time, R.id.tv_end_time));
        Host.click(time, R.id.tv_set_time_sure);
        // Both parts are needed: the time screen closes, and the space screen must also have
        // reloaded the new hours.
        host.until(() -> host.top() == manage && Host.texts(manage).contains("工作日  09:00——18:30"));
        // Space 301 is NCZ-B012, the space edited above.
        JsonObject space = space(host, 301);
        assertEquals(2, space.get("dayInWeek").getAsInt());
        assertEquals("09:00", space.get("startTime").getAsString());
        assertEquals("18:30", space.get("endTime").getAsString());

        // B-015 is rented out now: the server keeps its hours
        manage.finish();
        Activity list = host.until(() -> host.top() instanceof MasterFindPlacesActivity);
        // NCZ-B015 is the space listed as "使用中" in the first test.
        Activity rented = OwnerSteps.openText(host, list, "车位号 NCZ-B015", MasterOperationPlaceActivity.class);
        host.until(() -> OwnerSteps.shows(rented, R.id.rl_car_place_setting));
        Activity time2 = OwnerSteps.open(host, rented, R.id.tv_set_times, MasterSetTime.class);
        Host.click(time2, R.id.iv_weekend);
        Host.click(time2, R.id.tv_set_time_sure);
        host.until(() -> OwnerSteps.loading(time2).contains("车位正在出租中，暂不能修改出租时间"));
        // dayInWeek still 1 on space 303 shows the weekend choice was not applied.
        assertEquals(1, space(host, 303).get("dayInWeek").getAsInt());
    }

    /** A barrier space (cwType 2) has no price to show and no lock to move. */
    @Test
    public void barrierSpaceHasNoPriceNorLock() throws Exception {
        Host host = Host.boot();
        Activity manage = manage(host, "QM-D105");
        // The barrier space still shows its number and its work-day hours 07:30 to 19:30.
        assertTrue(Host.texts(manage).containsAll(List.of("D-105", "工作日  07:30——19:30")));
        assertFalse(OwnerSteps.shows(manage, R.id.ll_set_price));
        assertFalse(OwnerSteps.shows(manage, R.id.iv_up_and_down));
    }

    /** The plates allowed on a space: add one through the plate keyboard, delete one. */
    @Test
    public void setsTheAllowedPlates() throws Exception {
        Host host = Host.boot();
        Activity manage = manage(host, "NCZ-B012");
        Activity plates = OwnerSteps.open(host, manage, R.id.tv_car_number, MasterSetCarNum.class);
        // The first plate slot showing means the space's plates are loaded.
        host.until(() -> OwnerSteps.shows(plates, R.id.ll_carnum1));
        assertEquals("京N8K2Q1", OwnerSteps.text(plates, R.id.tv_carnum1));
        // Slot 2 is hidden while the space has no second plate.
        assertFalse(OwnerSteps.shows(plates, R.id.ll_carnum2));

        Activity input = OwnerSteps.open(host, plates, R.id.tv_addcarnum, InputCarNumMasterActivity.class);
        // Five characters, too short for a plate, so the input screen refuses it.
        OwnerSteps.typePlate(input, "京A123");
        Host.click(input, R.id.tv_sure);
        // The toast is asserted straight after the click with no wait, so the screen raises it as
        // part of handling the click.
        assertEquals("请输入完整车牌号", ShadowToast.getTextOfLatestToast());
        // This plate already sits in slot 1, so it is refused as a duplicate.
        OwnerSteps.typePlate(input, "京N8K2Q1");
        Host.click(input, R.id.tv_sure);
        assertEquals("车牌号输入重复", ShadowToast.getTextOfLatestToast());
        // A full plate not yet on the space; it fills the empty second slot.
        OwnerSteps.typePlate(input, "京A12345");
        Host.click(input, R.id.tv_sure);
        host.until(() -> host.top() == plates && OwnerSteps.shows(plates, R.id.ll_carnum2));
        assertEquals("京A12345", OwnerSteps.text(plates, R.id.tv_carnum2));
        // The server stores it under carnumber2, matching the slot it took.
        assertEquals("京A12345", space(host, 301).get("carnumber2").getAsString());

        // Tapping a plate slot opens a menu; "删除" removes that plate.
        Host.click(plates, R.id.ll_carnum1);
        OwnerSteps.menu("删除");
        // Slot 1 disappears while slot 2 stays, so deleting does not move the second plate up.
        host.until(() -> !OwnerSteps.shows(plates, R.id.ll_carnum1));
        assertTrue(OwnerSteps.shows(plates, R.id.ll_carnum2));
        JsonObject space = space(host, 301);
        // The deleted plate becomes an empty string on the server; the key stays and slot 2 keeps
        // its value.
        assertEquals("", space.get("carnumber1").getAsString());
        assertEquals("京A12345", space.get("carnumber2").getAsString());
    }

    /**
     * The owner lowers his idle space's lock and raises it again (server command + polling); the
     * lock is out of range.
     */
    @Test
    public void lowersAndRaisesTheLock() throws Exception {
        Host host = Host.boot();
        // Removing this lock from host.locks leaves the space's lock out of range, so each move
        // goes by the server's command alone.
        host.locks.removeIf(l -> l.code.equals("0A1B2C3D4E5F"));
        Activity manage = manage(host, "NCZ-B012");
        Activity lock = OwnerSteps.open(host, manage, R.id.iv_up_and_down, MasterFindPlaceActivity.class);
        host.until(() -> Host.texts(lock).contains("车位当前状态：空闲"));
        assertTrue(Host.texts(lock).containsAll(List.of("我的车位", "NCZ-B012", "每天 08:00-20:00", "5.0元/小时")));
        // While the space is idle only the lower button shows; the raise button appears after the
        // lock goes down.
        assertFalse(OwnerSteps.shows(lock, R.id.rl_rise_lock));

        Host.click(lock, R.id.rl_decline_lock);
        // Without a Bluetooth link, the result comes in a LockDialog; the Bluetooth test checks
        // that no such dialog appears.
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog);
        Dialog down = OwnerSteps.dialog();
        assertTrue(OwnerSteps.texts(down).containsAll(List.of("下降成功", "请规范停好您的爱车")));
        // The server already holds "down" when the dialog shows.
        assertEquals("down", space(host, 301).get("lock").getAsString());
        OwnerSteps.clickText(down, "确定");
        // After "确定" the state line changes to "使用中" and the buttons swap: raise shows, lower
        // hides.
        host.until(() -> Host.texts(lock).contains("车位当前状态：使用中") && OwnerSteps.shows(lock, R.id.rl_rise_lock));
        assertFalse(OwnerSteps.shows(lock, R.id.rl_decline_lock));

        Host.click(lock, R.id.rl_rise_lock);
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog && OwnerSteps.texts(OwnerSteps.dialog()).contains("上升成功"));
        Dialog up = OwnerSteps.dialog();
        assertTrue(OwnerSteps.texts(up).contains("请尽快开走您的爱车哟"));
        assertEquals("up", space(host, 301).get("lock").getAsString());
        OwnerSteps.clickText(up, "确定");
        // Confirming a successful raise closes the lock screen and returns to the space screen.
        host.until(() -> host.top() == manage);
    }

    /**
     * The space's lock in range: the screen links to it, and each tap moves the lock over
     * Bluetooth as well as by the server's command; the lock's report makes the screen show it.
     */
    @Test
    public void lowersAndRaisesTheLockOverBluetooth() throws Exception {
        Host host = Host.boot();
        Activity manage = manage(host, "NCZ-B012");
        Activity lock = OwnerSteps.open(host, manage, R.id.iv_up_and_down, MasterFindPlaceActivity.class);
        // No lock was removed here, so the screen links to the one in host.locks and says "已连接车锁".
        host.until(() -> Host.texts(lock).containsAll(List.of("车位当前状态：空闲", "已连接车锁")));

        Host.click(lock, R.id.rl_decline_lock);
        host.until(() -> Host.texts(lock).contains("车位当前状态：使用中") && OwnerSteps.shows(lock, R.id.rl_rise_lock));
        assertEquals("down", space(host, 301).get("lock").getAsString());
        // The lock's own report updates the screen, so no result dialog comes over Bluetooth.
        assertFalse(OwnerSteps.dialog() instanceof LockDialog);

        Host.click(lock, R.id.rl_rise_lock);
        host.until(() -> Host.texts(lock).contains("车位当前状态：空闲") && OwnerSteps.shows(lock, R.id.rl_decline_lock));
        assertEquals("up", space(host, 301).get("lock").getAsString());
        // leaving the screen ends the link: the screen's repeated commands reach no lock, and the lock,
        // now out of range, still goes down by the server's command
        lock.onBackPressed();
        host.until(() -> host.top() == manage);
        // With the list empty, the newly opened screen finds no lock to link to.
        host.locks.clear();
        Activity again = OwnerSteps.open(host, manage, R.id.iv_up_and_down, MasterFindPlaceActivity.class);
        host.until(() -> Host.texts(again).contains("车位当前状态：空闲"));
        Host.click(again, R.id.rl_decline_lock);
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog);
        assertTrue(OwnerSteps.texts(OwnerSteps.dialog()).contains("下降成功"));
        OwnerSteps.clickText(OwnerSteps.dialog(), "确定");
        host.until(() -> Host.texts(again).contains("车位当前状态：使用中"));
        again.onBackPressed();
        host.until(() -> host.top() == manage);
    }

    /**
     * The space rented out and overstayed: the owner urges the tenant (not twice in a row), and
     * the server refuses to raise the lock (out of range); the screen says so when its wait runs out.
     */
    @Test
    public void rentedSpaceCanBeUrgedButNotRaised() throws Exception {
        Host host = Host.boot();
        // Removing this lock leaves NCZ-B015's lock out of range for the screen.
        host.locks.removeIf(l -> l.code.equals("0A1B2C3D4E60"));
        Activity manage = manage(host, "NCZ-B015");
        Activity lock = OwnerSteps.open(host, manage, R.id.iv_up_and_down, MasterFindPlaceActivity.class);
        // "占用超时" is the overstayed state, in which the screen offers the urge button and the
        // rental detail.
        host.until(() -> Host.texts(lock).contains("车位当前状态：占用超时"));
        assertTrue(Host.texts(lock).contains("当前出租详情"));

        Host.click(lock, R.id.iv_urge_to_leave);
        host.until(() -> OwnerSteps.loading(lock).contains("催促成功"));
        // The urge is stored as a message to user 5, the tenant, and names the space B-015.
        JsonObject message = last(host.server.state().getAsJsonArray("messages"));
        assertEquals(5, message.get("userId").getAsInt());
        assertTrue(message.get("content").getAsString().contains("B-015"));
        // The first message must clear before the second tap, so the refusal read next cannot be
        // the first call's text.
        host.until(() -> OwnerSteps.loading(lock).isEmpty());
        Host.click(lock, R.id.iv_urge_to_leave);
        host.until(() -> OwnerSteps.loading(lock).contains("催促用户离开过于频繁"));
        host.until(() -> OwnerSteps.loading(lock).isEmpty());

        Host.click(lock, R.id.rl_rise_lock);
        // After 300 of running the server still holds "down": the raise was not carried out.
        host.run(300);
        assertEquals("down", space(host, 303).get("lock").getAsString());
        // the screen waits 30 s for the lock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog);
        assertTrue(OwnerSteps.texts(OwnerSteps.dialog()).containsAll(List.of("上升失败", "当前信号较弱，若车锁未成功上升请再尝试")));
    }

    /** 当前出租详情 shows the running rental of the space: plate, start time, cost so far. */
    @Test
    public void showsTheCurrentRentalOfTheSpace() throws Exception {
        Host host = Host.boot();
        Activity manage = manage(host, "NCZ-B015");
        Activity lock = OwnerSteps.open(host, manage, R.id.iv_up_and_down, MasterFindPlaceActivity.class);
        host.until(() -> Host.texts(lock).contains("当前出租详情"));
        Activity detail = OwnerSteps.open(host, lock, R.id.title_layout_tv_action, RentDetailActivity.class);
        // The plate appearing means the rental detail has loaded.
        host.until(() -> "京B66Q88".equals(OwnerSteps.text(detail, R.id.tv_car_number)));
        // seed: parked 150 minutes ago, rented until 30 minutes ago: 2 h at 5.0 and 1 h overtime at 10.0
        long start = 0;
        // No break: if several orders had id 101 the last would win; if none has it, start stays 0
        // and the time check below fails.
        for (JsonElement e : host.server.state().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 101) {
                start = e.getAsJsonObject().get("startUseTime").getAsLong();
            }
        }
        // Both sides are formatted in the JVM's default time zone with the same pattern.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(start)), OwnerSteps.text(detail, R.id.tv_car_starttime));
        // The 30 minutes of overtime count as a whole hour: 2 × 5.0 + 1 × 10.0 = 20.0.
        host.until(() -> OwnerSteps.text(detail, R.id.tv_car_cost).equals("停车费用：20.0元"));
        assertTrue(Host.texts(detail).containsAll(List.of("B-015", "北京市东城区南池子大街")));
    }

    /**
     * Returns the last element; on an empty array the index is -1 and the get throws.
     */
    private static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** Rental records of my spaces, running and finished; not an owner: the prompt to open. */
    @Test
    public void rentalRecords() throws Exception {
        Host host = Host.boot();
        Activity records = OwnerSteps.open(host, OwnerSteps.ownerCentre(host), R.id.tv_park_record, MasterOrderActivity.class);
        // The running tab shows first; a tenant's name there means its rows are loaded.
        host.until(() -> Host.texts(records).contains("停  车  人：陈杰"));
        List<String> texts = Host.texts(records);
        assertTrue(texts.toString(), texts.containsAll(List.of("出租订单", "进行中", "已完成", "车  牌  号：京B66Q88")));

        Host.click(records, R.id.tv_finished);
        // The tab tap moves the pager at once to page 1, the finished records.
        assertEquals(1, ((android.support.v4.view.ViewPager) records.findViewById(R.id.view_pager)).getCurrentItem());
        host.until(() -> Host.texts(records).contains("车  牌  号：京C3M8X6"));
        texts = Host.texts(records);
        // Three finished rentals with amounts 5.0, 12.5 and 15.0; "停放时长" shows whole hours.
        assertTrue(texts.toString(), texts.containsAll(List.of("停  车  人：赵敏", "停放时长：1小时", "5.0",
                "停  车  人：陈杰", "停放时长：2小时", "12.5", "停  车  人：张伟", "15.0")));
    }

    /**
     * The same user without spaces opens the rental records and gets the prompt instead of the
     * records.
     */
    @Test
    public void rentalRecordsOfANonOwnerOfferToOpen() throws Exception {
        Host host = Host.boot();
        Activity records = OwnerSteps.open(host, OwnerSteps.centre(host, "13800138002", "654321"), R.id.tv_park_record,
                MasterOrderActivity.class);
        // The prompt layout shows and the records layout stays hidden.
        host.until(() -> OwnerSteps.shows(records, R.id.rl_not_setting_carplace));
        assertFalse(OwnerSteps.shows(records, R.id.ll_master_order));
        // tv_open on this prompt leads to the same lock application form as the prompt on the
        // spaces list.
        OwnerSteps.open(host, records, R.id.tv_open, ApplyPlaceActivity.class);
    }
}
