package com.rensatia.meilv.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.vip.HyAddActivity;
import com.rensatia.meilv.ui.activity.parking.vip.HyAddPayActivity;
import com.rensatia.meilv.ui.activity.parking.vip.HyCardListActivity;
import com.rensatia.meilv.ui.activity.parking.vip.HyOpenAddActivity;
import com.rensatia.meilv.ui.activity.parking.vip.ParkListActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipDzListActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlaceActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlacesActivity;
import com.rensatia.meilv.utils.ClickUtil;
import com.rensatia.meilv.widget.LockDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Member (VIP) spaces and the barrier membership recharge ("道闸充值") of seed user 1: his
 * member space, his memberships in 王府井 (renewal) and 前门 (a park that takes new members online).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MembershipTest {

    /**
     * A fresh start of the app: nothing picked on the membership screens yet and no tap just before
     * (the app keeps both in statics, which outlive a test here).
     */
    @Before
    public void freshStart() throws Exception {
        // the plate screen drops a tap within 1 s of the last one (any earlier test's included)
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        VipDzListActivity.hyinfo = null;
        VipDzListActivity.districtId = 0;
        VipDzListActivity.districtName = null;
        VipDzListActivity.carParkName = null;
    }

    /** 道闸充值 → pick the car park → enter the plate → the memberships of that car there. */
    private static Activity memberships(Host host, String park, String plate) {
        Activity parks = OwnerSteps.open(host, OwnerSteps.ownerCentre(host), R.id.tv_daozha_recharge, ParkListActivity.class);
        host.until(() -> OwnerSteps.rows(parks, R.id.xrcl_park) > 0);
        host.run(100);
        Activity input = OwnerSteps.openText(host, parks, park, InputCarNumberActivity2.class);
        OwnerSteps.typePlate(input, plate);
        Host.click(input, R.id.tv_sure);
        Activity list = host.until(() -> host.top() instanceof VipDzListActivity);
        host.until(() -> OwnerSteps.text(list, R.id.tv_park_name).equals(park));
        return list;
    }

    private static JsonObject lastMemberOrder(Host host) {
        JsonArray orders = host.server.state().getAsJsonArray("memberOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** 会员车位 → NCZ-V01, once its state shows. */
    private static Activity memberSpace(Host host) {
        Activity list = OwnerSteps.open(host, OwnerSteps.ownerCentre(host), R.id.tv_my_vip, VipFindPlacesActivity.class);
        host.until(() -> OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        host.run(100);
        String end = LocalDate.now().plusDays(200).toString();
        assertTrue(Host.texts(list).containsAll(List.of("会员车位", "南池子小区", "车位号 NCZ-V01", "到期时间：" + end)));

        Activity lock = OwnerSteps.openText(host, list, "车位号 NCZ-V01", VipFindPlaceActivity.class);
        host.until(() -> Host.texts(lock).contains("车位当前状态：空闲"));
        return lock;
    }

    private static String lockOf(Host host, int spaceId) {
        for (com.google.gson.JsonElement e : host.server.state().getAsJsonArray("parkingSpaces")) {
            if (e.getAsJsonObject().get("id").getAsInt() == spaceId) {
                return e.getAsJsonObject().get("lock").getAsString();
            }
        }
        throw new AssertionError("no space " + spaceId);
    }

    /** The member space list; its lock is out of range: the screen finds none and sends no command. */
    @Test
    public void memberSpaceOpensWithoutALockLink() throws Exception {
        Host host = Host.boot();
        host.locks.removeIf(l -> l.code.equals("0A1B2C3D4E61"));
        Activity lock = memberSpace(host);
        assertTrue(Host.texts(lock).containsAll(List.of("会员车位", "NCZ-V01", "降下车锁")));
        // no lock was found under the host: without a link the button moves nothing
        Host.click(lock, R.id.rl_decline_lock);
        host.run(300);
        assertFalse(OwnerSteps.shows(lock, R.id.custom_progress8));
        assertFalse(OwnerSteps.shows(lock, R.id.tv_ble_state1));
        assertTrue(Host.texts(lock).contains("车位当前状态：空闲"));
        assertEquals("up", lockOf(host, 304));
    }

    /**
     * The member space's lock in range: the screen links to it, lowers and raises it over
     * Bluetooth, and the server, told where the lock is, confirms each move.
     */
    @Test
    public void memberLowersAndRaisesTheLockOverBluetooth() throws Exception {
        Host host = Host.boot();
        Activity lock = memberSpace(host);
        host.until(() -> OwnerSteps.shows(lock, R.id.tv_ble_state1));
        assertTrue(Host.texts(lock).contains("已连接车锁"));

        Host.click(lock, R.id.rl_decline_lock);
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog);
        Dialog down = OwnerSteps.dialog();
        assertTrue(OwnerSteps.texts(down).toString(), OwnerSteps.texts(down).containsAll(List.of("下降成功", "请规范停好您的爱车")));
        assertEquals("down", lockOf(host, 304));
        OwnerSteps.clickText(down, "确定");
        host.until(() -> Host.texts(lock).contains("车位当前状态：使用中") && OwnerSteps.shows(lock, R.id.rl_rise_lock));

        Host.click(lock, R.id.rl_rise_lock);
        host.until(() -> OwnerSteps.dialog() instanceof LockDialog && OwnerSteps.texts(OwnerSteps.dialog()).contains("上升成功"));
        assertEquals("up", lockOf(host, 304));
        OwnerSteps.clickText(OwnerSteps.dialog(), "确定");
        host.until(() -> host.top() instanceof VipFindPlacesActivity);
    }

    @Test
    public void noMemberSpaces() throws Exception {
        Host host = Host.boot();
        Activity list = OwnerSteps.open(host, OwnerSteps.centre(host, "13800138002", "654321"), R.id.tv_my_vip,
                VipFindPlacesActivity.class);
        host.until(() -> OwnerSteps.shows(list, R.id.rl_not_setting_vipcarplace));
        assertTrue(Host.texts(list).contains("您还没有会员车位"));
    }

    /**
     * A membership is renewed: pick 王府井, enter the plate, the membership shows, its card
     * tiers, two months of the monthly card, pay: WeChat and Alipay (which answers unpaid here).
     */
    @Test
    public void renewsAMembershipUpToPayment() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "王府井大街地下停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        host.run(100);
        LocalDate end = LocalDate.now().plusDays(60);
        assertTrue(Host.texts(list).containsAll(List.of("道闸充值", "主区域", "13800138001", "京N8K2Q1", "到期时间：" + end)));
        // 王府井 takes no new members online
        assertFalse(OwnerSteps.shows(list, R.id.tv_hy_new));

        Activity cards = OwnerSteps.openText(host, list, "主区域", HyCardListActivity.class);
        host.until(() -> OwnerSteps.shows(cards, R.id.rl_1));
        assertTrue(Host.texts(cards).containsAll(List.of("日卡", "￥30.0", "月卡", "￥450.0", "季卡", "￥1300.0", "半年卡", "￥2500.0",
                "年卡", "￥4800.0")));

        Activity renew = OwnerSteps.open(host, cards, R.id.rl_2, HyAddActivity.class);
        assertTrue(Host.texts(renew).containsAll(List.of("13800138001", "张伟", "京N8K2Q1", "主区域", "450.0",
                LocalDate.now().minusDays(30).toString(), end.plusMonths(1).toString(),
                "失效时间不能超过" + LocalDate.now().plusDays(365))));
        Host.click(renew, R.id.tv_add);
        assertEquals("2", OwnerSteps.text(renew, R.id.et_num));
        assertEquals("900.0", OwnerSteps.text(renew, R.id.tv_hy_money));
        assertEquals(end.plusMonths(2).toString(), OwnerSteps.text(renew, R.id.tv_hy_et));

        Activity pay = OwnerSteps.open(host, renew, R.id.tv_hy_apply, HyAddPayActivity.class);
        JsonObject order = lastMemberOrder(host);
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(1, order.get("memberId").getAsInt());
        assertEquals(end.plusMonths(2).toString(), order.get("enddate").getAsString());
        assertEquals(900.0, order.get("money").getAsDouble(), 0.001);
        assertTrue(Host.texts(pay).containsAll(List.of("道闸充值支付", "王府井大街地下停车场", "京N8K2Q1", "900.0",
                end.plusMonths(2).toString())));

        // WeChat: the payment package comes, WeChat is not installed, nothing happens
        Host.click(pay, R.id.rl_wechatpay);
        Host.click(pay, R.id.tv_hy_pay);
        host.until(() -> lastMemberOrder(host).has("payType") && OwnerSteps.loading(pay).isEmpty());
        assertEquals(74, lastMemberOrder(host).get("payType").getAsInt());
        assertTrue(host.top() == pay);
        // Alipay answers that the user left the payment
        Host.click(pay, R.id.rl_alipay);
        Host.click(pay, R.id.tv_hy_pay);
        host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(34, lastMemberOrder(host).get("payType").getAsInt());
        assertEquals(0, lastMemberOrder(host).get("status").getAsInt());
        assertTrue(host.top() == pay);
    }

    /** A renewal may not end after the membership's last allowed day. */
    @Test
    public void renewalBeyondTheLimitIsRefused() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "王府井大街地下停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        host.run(100);
        Activity cards = OwnerSteps.openText(host, list, "主区域", HyCardListActivity.class);
        host.until(() -> OwnerSteps.shows(cards, R.id.rl_5));
        Activity renew = OwnerSteps.open(host, cards, R.id.rl_5, HyAddActivity.class);
        Host.click(renew, R.id.tv_hy_apply);
        assertEquals("失效时间不能超过" + LocalDate.now().plusDays(365), ShadowToast.getTextOfLatestToast());
        host.run(300);
        assertEquals(0, host.server.state().getAsJsonArray("memberOrders").size());
    }

    /** A car that is no member of a park taking no members online. */
    @Test
    public void unknownCarInAClosedPark() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "王府井大街地下停车场", "京B12345");
        host.until(() -> "该车辆不是本停车场会员，本停车场暂未开通线上办理会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, OwnerSteps.rows(list, R.id.xrcl_master));
    }

    /**
     * A new membership in a district of 前门: the district menu, the tiers of that district,
     * the form (the server's checks), payment.
     */
    @Test
    public void opensANewMembershipInADistrict() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "前门大街停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.shows(list, R.id.tv_hy_new));
        assertTrue(Host.texts(list).containsAll(List.of("A区", "京A12345")));

        pickDistrict(host, list, "B区");
        Activity cards = host.until(() -> host.top() instanceof HyCardListActivity);
        host.until(() -> OwnerSteps.shows(cards, R.id.rl_2));
        // B区 has no day card
        assertFalse(OwnerSteps.shows(cards, R.id.rl_1));
        assertTrue(Host.texts(cards).containsAll(List.of("￥260.0", "￥750.0", "￥1400.0", "￥2600.0")));

        Activity open = OwnerSteps.open(host, cards, R.id.rl_3, HyOpenAddActivity.class);
        LocalDate today = LocalDate.now();
        assertTrue(Host.texts(open).containsAll(List.of("新增会员", "前门大街停车场", "B区", "京N8K2Q1", "750.0",
                today.toString(), today.plusMonths(3).minusDays(1).toString())));
        Host.type(open, R.id.et_hy_phone, "13800138001");
        Host.click(open, R.id.tv_hy_apply);
        host.until(() -> "请输入会员姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, host.server.state().getAsJsonArray("memberOrders").size());

        Host.type(open, R.id.et_hy_hyname, "张伟");
        Host.type(open, R.id.et_cwnum, "B-208");
        Activity pay = OwnerSteps.open(host, open, R.id.tv_hy_apply, HyAddPayActivity.class);
        JsonObject order = lastMemberOrder(host);
        assertEquals(3, order.get("type").getAsInt());
        assertEquals(4, order.get("carParkId").getAsInt());
        assertEquals(42, order.get("districtId").getAsInt());
        assertEquals("京N8K2Q1", order.get("carCode").getAsString());
        assertEquals("B-208", order.get("cwbh").getAsString());
        assertEquals(750.0, order.get("money").getAsDouble(), 0.001);
        assertTrue(Host.texts(pay).containsAll(List.of("前门大街停车场", "京N8K2Q1", "750.0")));
        Host.click(pay, R.id.tv_hy_pay);
        host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** In a park taking members online, a membership row's district reaches the new-member form and the order. */
    @Test
    public void membershipRowCarriesItsDistrictToTheForm() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "前门大街停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.shows(list, R.id.tv_hy_new) && OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        host.run(100);
        Activity cards = OwnerSteps.openText(host, list, "A区", HyCardListActivity.class);
        host.until(() -> OwnerSteps.shows(cards, R.id.rl_2));
        Activity open = OwnerSteps.open(host, cards, R.id.rl_2, HyOpenAddActivity.class);
        assertTrue(Host.texts(open).containsAll(List.of("前门大街停车场", "A区", "京N8K2Q1", "300.0")));
        Host.type(open, R.id.et_hy_phone, "13800138001");
        Host.type(open, R.id.et_hy_hyname, "张伟");
        OwnerSteps.open(host, open, R.id.tv_hy_apply, HyAddPayActivity.class);
        JsonObject order = lastMemberOrder(host);
        assertEquals(3, order.get("type").getAsInt());
        assertEquals(41, order.get("districtId").getAsInt());
    }

    /** A typed period count of 0 keeps the count at 1, so the renewal never costs 0. */
    @Test
    public void aTypedZeroCountKeepsTheRenewalPrice() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "王府井大街地下停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        Activity renew = typeCount(host, list, "主区域", HyAddActivity.class, "0");
        assertEquals("450.0", OwnerSteps.text(renew, R.id.tv_hy_money));
    }

    /** A typed period count too long for a number keeps the count on the new-member form. */
    @Test
    public void anOverlongTypedCountKeepsTheNewMemberForm() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "前门大街停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.shows(list, R.id.tv_hy_new) && OwnerSteps.rows(list, R.id.xrcl_master) > 0);
        Activity open = typeCount(host, list, "A区", HyOpenAddActivity.class, "99999999999");
        assertEquals("300.0", OwnerSteps.text(open, R.id.tv_hy_money));
    }

    /** A new membership for a district the car is already member of is refused; the tiers close. */
    @Test
    public void newMembershipWhereTheCarIsMemberIsRefused() throws Exception {
        Host host = Host.boot();
        Activity list = memberships(host, "前门大街停车场", "京N8K2Q1");
        host.until(() -> OwnerSteps.shows(list, R.id.tv_hy_new));
        pickDistrict(host, list, "A区");
        host.until(() -> "该车辆已是该区域会员，请在会员列表中续费".equals(ShadowToast.getTextOfLatestToast()));
        host.until(() -> host.top() == list);
    }

    /**
     * Opens the second tier of a district's card list and types a period count there, closing it as
     * the keyboard's done key does; the count must stay 1.
     */
    private static Activity typeCount(Host host, Activity list, String district, Class<? extends Activity> screen,
            String typed) {
        host.run(100);
        Activity cards = OwnerSteps.openText(host, list, district, HyCardListActivity.class);
        host.until(() -> OwnerSteps.shows(cards, R.id.rl_2));
        Activity form = OwnerSteps.open(host, cards, R.id.rl_2, screen);
        Host.type(form, R.id.et_num, typed);
        ((EditText) form.findViewById(R.id.et_num)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1", OwnerSteps.text(form, R.id.et_num));
        return form;
    }

    /** 新增会员 → the district; the menu has the park's districts once they are in (asked with the memberships). */
    private static void pickDistrict(Host host, Activity list, String district) {
        host.until(() -> {
            Host.click(list, R.id.tv_hy_new);
            try {
                OwnerSteps.bottomList(district);
                return true;
            } catch (AssertionError notYet) {
                OwnerSteps.dialog().dismiss();
                return false;
            }
        });
    }
}
