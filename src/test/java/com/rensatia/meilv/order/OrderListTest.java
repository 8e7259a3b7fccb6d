package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingOrderActivitySingle;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tenant's orders, from the map's order-list icon (iv_orderlist). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private static Activity orderList(Host host, String phone, String password) {
        MainActivity main = host.logIn(phone, password);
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
            Host.collect(rows.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    /**
     * Seed: user 803 has a car in the 西单 barrier-gate car park, and has paid a space at
     * 北京站东街小区 (8 元) and a parking-lot stay at 国贸 (45 元). No unpaid order: the list opens on
     * 进行中 with the barrier-gate order; 已完成 lists the paid orders with their sum.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theGateOrderInProgressAndThePaidOrders() throws Exception {
        Host host = Host.boot();
        Activity list = orderList(host, "13900000803", "803803");
        host.until(() -> rows(list).size() == 1);
        assertTrue(list.findViewById(R.id.tv_have_in_hand).isSelected());
        List<String> gate = rows(list).get(0);
        assertTrue(gate.toString(), gate.containsAll(List.of("车牌 京C8B303", "进行中", "西单商圈停车场", "0.00元")));

        Host.click(list, R.id.tv_finished);
        host.until(() -> rows(list).size() == 2);
        List<List<String>> paid = rows(list);
        assertTrue(paid.toString(), paid.contains(List.of("车牌 京C80303", "已完成", "北京站东街小区", "车位号 C-001",
                "停入时间：" + new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(1703000600000L),
                "停放时长：2小时", "8.00元")));
        assertTrue(paid.toString(), paid.stream().anyMatch(r -> r.contains("国贸中心停车场") && r.contains("45.00元")
                && r.contains("停放时长：3小时")));
        assertEquals("53.0", text(list, R.id.tv_balance));
    }

    /** User 2's parking at 王府井 ended unpaid: the list opens on 已完成 with it; a tap leads to 去支付. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void unpaidOrderIsListedAndLeadsToPay() throws Exception {
        Host host = Host.boot();
        Activity list = orderList(host, "13800138002", "654321");
        host.until(() -> rows(list).size() == 1);
        assertTrue(list.findViewById(R.id.tv_finished).isSelected());
        assertTrue(rows(list).toString(), rows(list).get(0).containsAll(List.of("车牌 京A5T7P9", "王府井大街地下停车场", "20.00元")));
        RecyclerView rows = ((XRecyclerContentLayout) page(list).findViewById(R.id.xlv_have_in_hand)).getRecyclerView();
        rows.getChildAt(0).performClick();
        Activity detail = host.until(() -> host.top() instanceof RentDetailActivity);
        host.until(() -> "去支付".equals(text(detail, R.id.tv_order_state)) && OrderSteps.shown(detail, R.id.tv_order_state));
        assertEquals("停 车 费 用：20.0元", text(detail, R.id.tv_car_cost));
    }
}
