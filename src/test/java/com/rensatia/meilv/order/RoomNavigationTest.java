package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.dialogWith;
import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.ui.activity.parking.roomNavigation.RoomNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Indoor navigation to the booked space, from the rent detail's navigation question. */
@RunWith(RobolectricTestRunner.class)
public class RoomNavigationTest {

    /** The rows of the route list, each as "turn name" (the turn may be empty). */
    private static List<String> rows(Activity nav) {
        RecyclerView list = ((XRecyclerContentLayout) nav.findViewById(R.id.xrcl_texts)).getRecyclerView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add((((TextView) row.findViewById(R.id.tv_turn)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_point_name)).getText()).trim());
        }
        return out;
    }

    /** A grey of about this level (the floor image may be decoded with 5-6 bits a channel). */
    private static boolean grey(int pixel, int level) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((pixel >> shift & 0xFF) - level) > 8) {
                return false;
            }
        }
        return true;
    }

    /**
     * User 802's space B-021 is on the floor map of 南池子小区: from the south entrance the route
     * goes straight through A and B, turns left at D and arrives; from the east entrance it turns
     * right at B. The route is drawn on the floor image.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void routeFromEitherEntranceToTheSpace() throws Exception {
        Host host = Host.boot();
        RentDetailActivity detail = RentDetailTest.detail(host, "13900000802", "802802", 8002);
        host.until(() -> dialogWith(RentDetailTest.INDOOR_TITLE) != null);
        OrderSteps.clickText(dialogWith(RentDetailTest.INDOOR_TITLE), "室内导航");
        Activity nav = host.until(() -> host.top() instanceof RoomNavigationActivity);
        assertEquals("室内导航", text(nav, R.id.title_layout_tv_title));
        host.until(() -> rows(nav).size() == 6);
        assertEquals(List.of("地下一层", "南门入口", "直行 行驶至路口A", "直行 行驶至路口B", "左转 行驶至路口D",
                "到达到达指定停车位"), rows(nav));
        Spinner entrances = nav.findViewById(R.id.sp_choose_point);
        assertEquals(2, entrances.getCount());
        assertEquals("南门入口", entrances.getItemAtPosition(0));
        assertEquals("东门入口", entrances.getItemAtPosition(1));
        Bitmap floor = ((BitmapDrawable) ((ImageView) nav.findViewById(R.id.iv_bitmap)).getDrawable()).getBitmap();
        assertEquals(800, floor.getWidth());
        assertEquals(600, floor.getHeight());
        // the floor image's ground, and the blue route on the lane from the south entrance
        assertTrue(Integer.toHexString(floor.getPixel(100, 50)), grey(floor.getPixel(100, 50), 0xDD));
        assertEquals(0xFF1E88E5, floor.getPixel(402, 540));
        // no route on the lane to the east entrance
        assertEquals(0xFFFFFFFF, floor.getPixel(700, 300));

        entrances.setSelection(1);
        host.run(100);
        Host.click(nav, R.id.tv_sure);
        host.until(() -> rows(nav).size() == 6 && rows(nav).get(1).equals("东门入口"));
        assertEquals(List.of("地下一层", "东门入口", "直行 行驶至路口C", "右转 行驶至路口B", "左转 行驶至路口D",
                "到达到达指定停车位"), rows(nav));
    }
}
