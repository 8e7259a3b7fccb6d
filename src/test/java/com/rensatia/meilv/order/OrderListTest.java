package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingOrderActivitySingle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B18 the tenant's orders, from the map's order-list icon (iv_orderlist). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private static Activity orderList(Host host, String phone, String password) {
        MainActivity main = OrderSteps.logIn(host, phone, password);
        host.run(300);
        Host.click(main, R.id.iv_orderlist);
        return host.until(() -> host.top() instanceof ParkingOrderActivitySingle);
    }

    /** The page of the order pager that shows now. */
    private static View page(Activity list) {
        ViewPager pager = list.findViewById(R.id.vp_order);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of every row of the page that shows. */
    private static List<List<String>> rows(Activity list) {
        RecyclerView rows = ((XRecyclerContentLayout) page(list).findViewById(R.id.xlv_have_in_hand)).getRecyclerView();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rows.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Seed: user 803 has paid a space at 北京站东街小区 (8 元) and a parking-lot stay at 国贸 (45 元),
     * and a car in the 西单 barrier-gate car park. No unpaid order: the list opens on the paid
     * orders with their sum; the other tab lists the barrier-gate order in progress.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void paidOrdersAndTheGateOrderInProgress() throws Exception {
        Host host = Host.boot();
        Activity list = orderList(host, "13900000803", "803803");
        host.until(() -> rows(list).size() == 2);
        List<List<String>> paid = rows(list);
        assertTrue(paid.toString(), paid.contains(List.of("车牌 京C80303", "已完成", "北京站东街小区", "车位号 C-001",
                "停入时间：" + new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(1703000600000L),
                "停放时长：2小时", "8.00元")));
        assertTrue(paid.toString(), paid.stream().anyMatch(r -> r.contains("国贸中心停车场") && r.contains("45.00元")
                && r.contains("停放时长：3小时")));
        assertEquals("53.0", text(list, R.id.tv_balance));

        Host.click(list, R.id.tv_finished);
        host.until(() -> rows(list).size() == 1);
        List<String> gate = rows(list).get(0);
        assertTrue(gate.toString(), gate.containsAll(List.of("车牌 京C8B303", "进行中", "西单商圈停车场", "0.00元")));
    }

    /** User 2 has an unpaid order: the list opens on the other tab; no barrier-gate order there. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void unpaidOrderOpensTheOtherTab() throws Exception {
        Host host = Host.boot();
        Activity list = orderList(host, "13800138002", "654321");
        host.until(() -> Host.texts(list).contains("您还没有账单哟~"));
        assertTrue(rows(list).isEmpty());
    }
}
