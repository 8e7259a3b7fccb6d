/*
 * Robolectric tests that take user 1 from a comment message to a strategy, then to that strategy's
 * shop page, and check what the shop page shows and does. Each test boots its own Host and reaches
 * the shop through the Steps helpers, which wait until the page has loaded. After each click,
 * host.until polls until the screen or the server has caught up. The server's records are then
 * read back through StrategyJobsTest.rows, which filters a table by one key. The second test
 * follows the shop's live-room list into the room that is live and checks the extras that room is
 * started with.
 */
package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopLiveRoomsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A shop's page and its live rooms, reached from the strategy a comment message is about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopJobsTest {

    @Test
    public void showsTheShopFollowsClaimsCouponsAndNavigates() throws Exception {
        Host host = Host.boot();
        ShopDetailActivity shop = Steps.shopFromStrategy(host, Steps.strategyFromMessage(host));

        // info, its coupon, live tasks and lives
        List<String> texts = Host.texts(shop);
        // containsAll ignores order and extra texts. Passing the texts as the message prints
        // everything on screen when one is missing.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("老北京风味小吃，一条街吃遍京城", "20.0", "元",
                "满100减20", "全店通用，每人限领一张",
                "使用时间:" + day(1700000000000L) + "至" + day(4102444800000L), "探店直播：招牌小吃", "夜市直播",
                "王府井小吃现场", "上周探店回放")));

        // follow the shop, then stop following it
        View follow = shop.findViewById(R.id.iv_circle_follow);
        follow.performClick();
        // The click only starts the request, so the server is checked only after the icon turns
        // selected.
        host.until(() -> follow.isSelected());
        assertEquals(1, StrategyJobsTest.rows(host, "follows", "userId", 1).size());
        // Exactly one follow row for user 1, and its type field must be 2.
        assertEquals(2, StrategyJobsTest.rows(host, "follows", "userId", 1).get(0).get("type").getAsInt());
        follow.performClick();
        host.until(() -> !follow.isSelected());
        // The second click removes the follow row rather than flagging it, so the filter finds
        // nothing.
        assertTrue(StrategyJobsTest.rows(host, "follows", "userId", 1).isEmpty());

        // claim the coupon shown, then another one from the list of all; the expired one can't be claimed
        View claim = shop.findViewById(R.id.iv_coupon_status);
        claim.performClick();
        host.until(claim::isSelected);
        Steps.clickText(shop, "更多优惠");
        // getLatestDialog returns the newest dialog, which is the one the click on 更多优惠 has just
        // opened.
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons.isShowing());
        // Gives the dialog's list time to fill. row uses the found view without a null check, so a
        // row that is not there yet ends in a NullPointerException.
        host.run(200);
        View drinks = row(coupons, "饮品8.5折");
        assertEquals("8.5", ((android.widget.TextView) drinks.findViewById(R.id.tv_code)).getText().toString());
        drinks.findViewById(R.id.iv_coupon_status).performClick();
        // Two receipts for user 1 means the header coupon plus this one.
        host.until(() -> StrategyJobsTest.rows(host, "shopCouponReceipts", "userId", 1).size() == 2);
        // An expired coupon keeps its row but has no claim button at all (GONE).
        assertEquals(View.GONE, row(coupons, "国庆满50减10").findViewById(R.id.iv_coupon_status).getVisibility());
        coupons.findViewById(R.id.iv_brack).performClick();
        assertFalse(coupons.isShowing());

        // the address navigates from here to the shop
        Steps.clickText(shop, "北京市东城区王府井大街138号");
        NaviActivity navi = (NaviActivity) host.until(() -> host.top() instanceof NaviActivity);
        // sList and eList each hold navigation points; only the first of each is checked.
        NaviLatLng from = navi.getIntent().<NaviLatLng>getParcelableArrayListExtra("sList").get(0);
        NaviLatLng to = navi.getIntent().<NaviLatLng>getParcelableArrayListExtra("eList").get(0);
        // The start is the device position Host fakes. A tolerance of 1e-6 degrees allows only
        // rounding.
        assertEquals(Host.LAT, from.getLatitude(), 1e-6);
        assertEquals(Host.LNG, from.getLongitude(), 1e-6);
        assertEquals(39.9139, to.getLatitude(), 1e-6);
        assertEquals(116.4109, to.getLongitude(), 1e-6);
    }

    private static String day(long millis) {
        // Formats the instant in the JVM's default time zone, so the expected validity range is
        // computed in the same zone rather than written out.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    /** The row of a dialog's list that shows this text. */
    private static View row(Dialog d, String text) {
        // Searches the whole dialog window, then climbs parents to the direct child of a
        // RecyclerView, which is the item view that holds that coupon's other views. If no
        // RecyclerView lies above, the cast fails once the climb passes the window's root view.
        View v = Steps.text(d.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void liveRoomsSplitIntoLiveAndReplays() throws Exception {
        Host host = Host.boot();
        ShopDetailActivity shop = Steps.shopFromStrategy(host, Steps.strategyFromMessage(host));
        Steps.clickText(shop, "查看全部");
        ShopLiveRoomsActivity rooms = (ShopLiveRoomsActivity) host.until(() -> host.top() instanceof ShopLiveRoomsActivity);
        // Waiting for both titles shows that both list pages have loaded.
        host.until(() -> Steps.has(rooms, "王府井小吃现场") && Steps.has(rooms, "上周探店回放"));
        assertTrue(Steps.has(rooms, "正在直播") && Steps.has(rooms, "直播回顾"));
        List<Fragment> pages = rooms.getSupportFragmentManager().getFragments();
        View live = pages.get(0).getView();
        View replays = pages.get(1).getView();
        // Steps.text skips views that are not visible, so the replay title must be absent from
        // page 0.
        assertTrue(Steps.text(live, "王府井小吃现场") != null && Steps.text(live, "上周探店回放") == null);
        // A live row shows a heat label, a viewer count of 0 and the anchor's name.
        assertTrue(Steps.text(live, "火热") != null && Steps.text(live, "0人在看") != null && Steps.text(live, "赵敏") != null);
        assertTrue(Steps.text(replays, "上周探店回放") != null && Steps.text(replays, "回放") != null);

        // a room that is live opens with its stream; its anchor is 赵敏 (user 4)
        View row = Steps.text(live, "王府井小吃现场");
        // Climbs to the item view, because the row and not the title text is what takes the click.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        LiveRoomActivity room = (LiveRoomActivity) host.until(() -> host.top() instanceof LiveRoomActivity);
        // Each int extra is read with a default of 0, so an extra that is absent fails its check
        // rather than passing.
        assertEquals("rtmp://pull.live.example/live/room1", room.getIntent().getStringExtra("pushflowaddr"));
        assertEquals(4, room.getIntent().getIntExtra("adminid", 0));
        assertEquals(1, room.getIntent().getIntExtra("betweenid", 0));
        assertEquals(1, room.getIntent().getIntExtra("flag", 0));
    }
}
