/*
 * Robolectric tests that log in, search the map, open a community's virtual-space detail, switch
 * to its second space and confirm the closing-time dialog to reach the plate screen, then submit a
 * plate. toPlateScreen holds that shared path. Each test boots its own Host and counts the orders
 * of list 1 before and after, so a created order shows as a rise of one and a refused one as no
 * change.
 */
package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVirtualDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentVirDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rent a virtual space: 西苑社区, a community with virtual spaces by 颐和园, reached
 * through the search; its spaces XY-01 (every day 07:00-23:00) and XY-02 (weekends 09:00-21:00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class VirtualSpaceTest {

    /** From the map to the plate screen of the virtual space XY-02. */
    private static Activity toPlateScreen(Host host, MainActivity main) {
        RentSteps.searchAndPick(host, main, "颐和园", "颐和园");
        Activity detail = RentSteps.openRow(host, main, "西苑社区");
        assertTrue(detail instanceof CarPlaceVirtualDetailActivity);
        // The space names are not there the moment the detail opens, so the content checks below
        // wait for XY-01 first.
        host.until(() -> Host.texts(detail).contains("XY-01"));
        // The message argument prints every collected text, so a failing check shows what the
        // screen held instead.
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(List.of("虚拟车位详情",
                "北京市海淀区西苑操场甲1号", "每天07:00 - 23:00", "车位使用准则:\n预约成功后，超时10分钟未驶入自动取消预约")));

        // Choosing XY-02 switches the shown hours to the weekend window, and the dialog that
        // follows quotes its 21:00 end.
        RentSteps.pickFromList(host, detail, R.id.tv_car_place_name, "XY-02");
        assertTrue(Host.texts(detail).containsAll(List.of("XY-02", "周末09:00 - 21:00")));
        host.run(300);
        Host.click(detail, R.id.iv_immediate_use);
        // The closing-time dialog appears only after the tap is processed, hence the wait before
        // reading its texts.
        host.until(() -> RentSteps.dialog() != null);
        assertTrue(RentSteps.dialogTexts().contains("该车位使用截止时间至21:00，请按时驶离，以免产生超时费用或违规封禁。"));
        RentSteps.clickInDialog(host, "确定");
        return host.until(() -> host.top() instanceof InputCarNumberActivity2);
    }

    @Test
    public void rentAVirtualSpaceWithATypedPlate() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        int before = RentSteps.orders(host, 1).size();
        Activity plate = toPlateScreen(host, main);

        RentSteps.typePlate(plate, "京A99K77");
        // host.created returns the activity that the click starts, here the rent detail opened
        // after the order is made.
        Activity rent = host.created(() -> Host.click(plate, R.id.tv_sure));
        assertTrue(rent instanceof RentVirDetailActivity);
        assertEquals(before + 1, RentSteps.orders(host, 1).size());
        JsonObject order = RentSteps.latest(host, 1);
        assertEquals("virtual", order.get("kind").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(622, order.get("parkingSpacesId").getAsInt());
        assertEquals("京A99K77", order.get("carCode").getAsString());
        // The rent screen gets the order id as a String extra, so the int id is turned into text
        // before comparing.
        assertEquals("" + order.get("id").getAsInt(), rent.getIntent().getStringExtra("virOrderid"));
    }

    /** The screen sends even a partial plate; the server refuses it and the screen closes. */
    @Test
    public void partialPlateIsRefusedByTheServer() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        int before = RentSteps.orders(host, 1).size();
        Activity plate = toPlateScreen(host, main);

        // The screen submits this short plate as it is, and only the server's reply rejects it.
        RentSteps.typePlate(plate, "京A99");
        Host.click(plate, R.id.tv_sure);
        // Requiring the failure title keeps an earlier dialog from meeting the wait before the
        // server's answer arrives.
        host.until(() -> RentSteps.dialog() != null && RentSteps.dialogTexts().contains("操作失败"));
        assertTrue(RentSteps.dialogTexts().contains("车牌号格式不正确"));
        RentSteps.clickInDialog(host, "确定");
        host.until(() -> host.top() == main);
        // An unchanged count shows the refused request left no order behind.
        assertEquals(before, RentSteps.orders(host, 1).size());
    }
}
