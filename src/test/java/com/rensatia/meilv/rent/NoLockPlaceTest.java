/*
 * Checks the detail screen of places without a lock, each opened from its map row through open,
 * which waits for a given address text. The road-side test asserts the shown facts, then follows
 * 导航前往 into navigation and checks the start and end coordinates in the intent. The second test
 * compares two car parks, one without and one with the visitor application; the second is only
 * listed after a search moves the map.
 */
package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceNoLockDetailActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.ApplyVisitorActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Car parks and road-side places without a lock, from their rows on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NoLockPlaceTest {

    /**
     * Fails if the row opens any other detail type; loaded is a text that only shows once the
     * detail's data has arrived.
     */
    private static Activity open(Host host, MainActivity main, String name, String loaded) {
        Activity detail = RentSteps.openRow(host, main, name);
        assertTrue(detail instanceof CarPlaceNoLockDetailActivity);
        host.until(() -> Host.texts(detail).contains(loaded));
        return detail;
    }

    /** A road-side place: its detail, then navigation from the device to it. */
    @Test
    public void roadSidePlaceShowsItsDetailAndNavigatesThere() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        Activity detail = open(host, main, "东单北大街路侧停车", "北京市东城区东单北大街");
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(
                List.of("停车场详情", "8个", "路侧", "60分钟", "6.0元/小时", "导航前往")));
        // A road-side place offers no visitor application.
        assertFalse(Host.texts(detail).contains("申请访客"));

        Activity navi = host.created(() -> Host.click(detail, R.id.iv_immediate_use));
        assertTrue(navi instanceof NaviActivity);
        List<NaviLatLng> from = navi.getIntent().getParcelableArrayListExtra("sList");
        List<NaviLatLng> to = navi.getIntent().getParcelableArrayListExtra("eList");
        // The start is the device position from Host and the end is the place's coordinates; a
        // delta of 1e-9 makes both checks effectively exact.
        assertEquals(Host.LAT, from.get(0).getLatitude(), 1e-9);
        assertEquals(Host.LNG, from.get(0).getLongitude(), 1e-9);
        assertEquals(39.9128, to.get(0).getLatitude(), 1e-9);
        assertEquals(116.4178, to.get(0).getLongitude(), 1e-9);
    }

    /**
     * A red car park offers "apply visitor" only where the server lets visitors apply: not at
     * 前门大街停车场, but at 颐和园北宫门停车场 (found through the search).
     */
    @Test
    public void redCarParkOffersAVisitorApplicationWhereItTakesVisitors() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        Activity closed = open(host, main, "前门大街停车场", "北京市东城区前门大街");
        assertTrue(Host.texts(closed).toString(), Host.texts(closed).containsAll(
                List.of("20个", "停车场", "15分钟", "8.0元/小时")));
        assertFalse(Host.texts(closed).contains("申请访客"));
        // Closing this detail first puts the map back on top, where the search is started.
        closed.finish();
        host.until(() -> host.top() == main);

        // The second car park only lists once the map has moved to 颐和园, so the search comes before
        // its row is opened.
        RentSteps.searchAndPick(host, main, "颐和园", "颐和园");
        Activity open = open(host, main, "颐和园北宫门停车场", "北京市海淀区颐和园路北宫门");
        assertTrue(Host.texts(open).containsAll(List.of("30个", "30分钟", "6.0元/小时", "申请访客")));
        Activity apply = host.created(() -> Host.click(open, R.id.tv_apply_visitor));
        assertTrue(apply instanceof ApplyVisitorActivity);
        // The visitor form receives the car park's id 61 as a string extra.
        assertEquals("61", apply.getIntent().getStringExtra("id"));
    }
}
