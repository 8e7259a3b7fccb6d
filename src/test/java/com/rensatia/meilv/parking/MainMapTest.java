package com.rensatia.meilv.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMineActivitySingle;
import com.rensatia.meilv.ui.activity.parking.ParkingOrderActivitySingle;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceNoLockDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.SearchParkLocationActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main map screen (TenantFindPlaceFragment in MainActivity) after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void listsNearbyCarParksNearestFirstAndShowsTheMessageDot() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        // user 1 has an unread message: the message icon gets its red dot
        host.until(() -> main.findViewById(R.id.parking_titele_message).isSelected());
        host.run(100);

        // the device is at Tiananmen: 7 car parks within 10 km (not the airport), nearest first
        assertEquals(7, Host.nearby(main));
        List<String> texts = Host.texts(main);
        int first = texts.indexOf("南池子小区");
        assertTrue(texts.toString(), first >= 0);
        assertEquals(Arrays.asList("南池子小区", "0.5km", "王府井大街地下停车场", "1.33km", "前门大街停车场", "1.38km",
                "东单北大街路侧停车", "1.79km", "西单商圈停车场", "2.01km", "北京站东街小区", "2.64km", "国贸中心停车场",
                "5.25km"), texts.subList(first, first + 14));
        assertFalse(texts.contains("首都机场T3停车楼"));
        // no running parking-lot order: no banner
        assertEquals(View.GONE, main.findViewById(R.id.ll_parking_order).getVisibility());
    }

    @Test
    public void runningOrderShowsItsBanner() throws Exception {
        Host host = Host.boot();
        // seed: user 4 has a parking-lot order in use (status 2) at 王府井 since 1702000000000
        MainActivity main = host.logIn("13800138004", "888888");
        host.until(() -> main.findViewById(R.id.ll_parking_order).getVisibility() == View.VISIBLE);

        assertEquals("王府井大街地下停车场", text(main, R.id.tv_parking_name));
        assertEquals("使用中", text(main, R.id.tv_statue));
        assertEquals("预定时间：" + new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(1702000000000L)),
                text(main, R.id.tv_book_time));
        // every hour begun is charged at the car park's 10 元 an hour
        Matcher time = Pattern.compile("计费时长：(\\d+):(\\d\\d):\\d\\d").matcher(text(main, R.id.tv_timeing));
        assertTrue(text(main, R.id.tv_timeing), time.matches());
        long minutes = Long.parseLong(time.group(1)) * 60 + Long.parseLong(time.group(2));
        assertEquals((minutes + 59) / 60 * 10.0 + "元", text(main, R.id.tv_money));
    }

    @Test
    public void iconsAndBannerOpenTheirScreens() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138004", "888888");
        host.until(() -> main.findViewById(R.id.ll_parking_order).getVisibility() == View.VISIBLE);

        opens(host, main, main.findViewById(R.id.iv_park_mine), ParkingMineActivitySingle.class);
        opens(host, main, main.findViewById(R.id.iv_orderlist), ParkingOrderActivitySingle.class);
        opens(host, main, main.findViewById(R.id.tv_qrcode), QrCodeActivity.class);
        opens(host, main, main.findViewById(R.id.parking_titele_search), SearchParkLocationActivity.class);
        opens(host, main, main.findViewById(R.id.parking_titele_message), MessageActivity.class);
        opens(host, main, main.findViewById(R.id.ll_parking_order), ParkingBookActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void rowOpensTheDetailScreenOfItsKind() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        host.run(300);
        RecyclerView list = main.findViewById(R.id.park_nearby_list);

        // 南池子小区: a community with 5 lockable spaces
        Intent community = opens(host, main, list.getChildAt(0), CarPlaceDetailActivity.class);
        assertEquals(3, community.getIntExtra("car_park_id", 0));
        assertEquals(5, community.getIntExtra("car_park_count", 0));
        // 前门大街停车场: a red car park; the server says it takes no visitors, so no "apply visitor"
        Intent red = opens(host, main, list.getChildAt(2), CarPlaceNoLockDetailActivity.class);
        assertEquals(4, red.getIntExtra("car_park_id", 0));
        assertFalse(red.hasExtra("from"));
        // 东单北大街路侧停车: roadside
        Intent roadside = opens(host, main, list.getChildAt(3), CarPlaceNoLockDetailActivity.class);
        assertEquals(2, roadside.getIntExtra("car_park_id", 0));
        assertEquals(6, roadside.getIntExtra("Type", 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and checks that the screen it opens is that one (a crash on start fails
     * here; the screen may close itself at once), then goes back to the map. Returns its intent.
     */
    private static Intent opens(Host host, MainActivity main, View view, Class<? extends Activity> screen) {
        Activity opened = host.created(() -> {
            assertTrue(view.isShown());
            view.performClick();
        });
        assertEquals(screen, opened.getClass());
        if (host.top() != main) {
            host.top().finish();
        }
        host.until(() -> host.top() == main);
        return opened.getIntent();
    }
}
