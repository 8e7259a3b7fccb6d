/*
 * Exercises the map's search screen. After login it opens the search, waits until RouteTask has a
 * start point, then types keywords and checks the result list and the clear icon. Picking 颐和园 must
 * close the search and move the map's parking position while the device location stays put. The
 * last assertions check, in order, the names and distances of the car parks listed near the picked
 * place.
 */
package com.rensatia.meilv.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.RouteTask;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.SearchParkLocationActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search a destination from the map's search icon; the map then lists the car parks near it. */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceTest {

    /**
     * The screen size is set on this method rather than on the class.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void pickedPlaceBecomesTheParkingPositionOfTheMap() throws Exception {
        Host host = Host.boot();
        MainActivity main = RentSteps.loginToMain(host, "13800138001", "123456");
        assertFalse(Host.texts(main).contains("西苑社区"));

        Host.click(main, R.id.parking_titele_search);
        Activity search = host.until(() -> host.top() instanceof SearchParkLocationActivity);
        // Typing waits for the same location condition that searchAndPick uses.
        host.until(() -> RouteTask.getInstance(search).getStartPoint() != null);
        RecyclerView results = RentSteps.recycler(search.findViewById(R.id.xlv_search_result));
        // every keystroke searches the city of the device (北京市)
        Host.type(search, R.id.et_input, "北京");
        // More than one result must arrive for the keyword before the texts are checked.
        host.until(() -> results.getAdapter().getItemCount() > 1);
        assertTrue(Host.texts(search).containsAll(List.of("北京站", "东城区毛家湾胡同甲13号", "北京南站")));
        // the clear icon empties the keyword and the list
        Host.click(search, R.id.iv_menu);
        // Clearing is confirmed both by an empty adapter and by an empty input field.
        host.until(() -> results.getAdapter().getItemCount() == 0);
        assertEquals("", RentSteps.text(search, R.id.et_input));

        Host.type(search, R.id.et_input, "颐和园");
        // Both counts must be 1, so the single row has been laid out before its texts are read.
        host.until(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertEquals(List.of("颐和园", "海淀区新建宫门路19号"), RentSteps.texts(results.getChildAt(0)));
        results.getChildAt(0).performClick();

        // the search closes; the map parks at the picked place and lists the car parks around it
        host.until(() -> host.top() == main && RentSteps.row(main, "西苑社区") != null);
        assertEquals("颐和园", RentSteps.text(main, R.id.tv_park_location_value));
        // Picking a place changes only the parking position, not the device's own location text.
        assertEquals("北京市东城区天安门广场", RentSteps.text(main, R.id.tv_my_location_value));
        List<String> texts = Host.texts(main);
        int first = texts.indexOf("颐和园北宫门停车场");
        assertTrue(texts.toString(), first >= 0);
        // Six texts from the first car park pair each name with its distance in list order; 南池子小区,
        // which was listed before the search, must be gone.
        assertEquals(Arrays.asList("颐和园北宫门停车场", "0.41km", "西苑社区", "0.99km", "海淀公园地下停车场", "2.06km"),
                texts.subList(first, first + 6));
        assertFalse(texts.contains("南池子小区"));
    }
}
