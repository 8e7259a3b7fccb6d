package com.rensatia.meilv.order;

import static com.rensatia.meilv.order.OrderSteps.dialogWith;
import static com.rensatia.meilv.order.OrderSteps.shown;
import static com.rensatia.meilv.order.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.DateUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rent detail of a space. Its natural caller, CarPlaceDetailActivity.showNotPayTipsDialog
 * (booking area), opens it with the order id under "park_order_id"; so do these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class RentDetailTest {
    static final String INDOOR_TITLE = "您可以选择导航到停车场，若您已到达停车场附近，可以选择室内导航指导您到达指定车位";

    static RentDetailActivity detail(Host host, String phone, String password, int orderId) {
        return OrderSteps.open(host, phone, password, RentDetailActivity.class,
                new Intent().putExtra("park_order_id", "" + orderId));
    }

    /**
     * Seed: user 802 reserved space B-021 of 南池子小区 (5 元/h, overtime 10 元/h) until two hours
     * from now; the car has not parked. The detail shows it, offers navigation (the car park has an
     * indoor map), and the reservation can be cancelled.
     */
    @Test
    public void reservedSpaceDetailNavigateThenCancel() throws Exception {
        Host host = Host.boot();
        RentDetailActivity detail = detail(host, "13900000802", "802802", 8002);
        host.until(() -> "京B80202".equals(text(detail, R.id.tv_car_number)));
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("订单详情", "B-021", "北京市东城区南池子大街", "未停入",
                "停 车 时 长：未停入", "5.0元/小时", "使用准则：超时罚款10.0元/小时", ",超时违规3次自动封禁")));
        // the phone is in Beijing: two hours less the seconds since the seed
        assertTrue(text(detail, R.id.tv_userable_time_value), text(detail, R.id.tv_userable_time_value).matches("1小时59分|2小时00分"));
        assertTrue(shown(detail, R.id.iv_operation_lock));
        assertTrue(shown(detail, R.id.iv_cancel_rent));
        assertFalse(shown(detail, R.id.tv_order_state));
        assertFalse(shown(detail, R.id.ll_car_endtime));

        // the way there: asked at once, with indoor navigation offered
        host.until(() -> dialogWith(INDOOR_TITLE) != null);
        Dialog way = dialogWith(INDOOR_TITLE);
        assertTrue(OrderSteps.texts(way).containsAll(List.of("导航到停车场", "室内导航", "取消")));
        OrderSteps.clickText(way, "导航到停车场");
        Activity navi = host.until(() -> host.top() instanceof NaviActivity);
        assertEquals("起点：" + Host.LAT + ", " + Host.LNG, text(navi, R.id.tv_navi_start));
        assertEquals("终点：39.9108, 116.4027", text(navi, R.id.tv_navi_end));
        host.until(() -> "导航启动失败，请稍后重试".equals(text(navi, R.id.tv_navi_state)));
        navi.finish();
        host.until(() -> host.top() == detail);
        // the navigation button asks again
        Host.click(detail, R.id.rl_navigation);
        host.until(() -> dialogWith(INDOOR_TITLE) != null);
        OrderSteps.clickText(dialogWith(INDOOR_TITLE), "取消");

        Host.click(detail, R.id.iv_cancel_rent);
        Dialog sure = dialogWith("确定取消订单?");
        OrderSteps.clickText(sure, "确定");
        host.until(() -> detail.isFinishing());
        assertEquals("取消租用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ParkingBookTest.order(host, 8002).get("status").getAsInt());
    }

    /**
     * The detail follows the order: finished and unpaid (seed order 2 of user 2) it shows the whole
     * parking and hands the fee to the payment; in use it counts the time and the cost and offers
     * only the lock; a reservation past its rent time (user 804, at a
     * car park without indoor map) says so and offers only the road navigation; cancelling a
     * reservation whose car parked meanwhile shows the server's refusal.
     */
    @Test
    public void detailFollowsTheOrderState() throws Exception {
        Host host = Host.boot();
        RentDetailActivity unpaid = detail(host, "13800138002", "654321", 2);
        host.until(() -> "去支付".equals(text(unpaid, R.id.tv_order_state)) && shown(unpaid, R.id.tv_order_state));
        assertEquals("A-031", text(unpaid, R.id.tv_car_place_number));
        assertEquals(DateUtils.getCurrentTime(1701200300000L), text(unpaid, R.id.tv_car_starttime));
        assertEquals(DateUtils.getCurrentTime(1701207500000L), text(unpaid, R.id.tv_car_endtime));
        assertEquals("停 车 时 长：2小时0分钟", text(unpaid, R.id.tv_car_stop_time));
        assertEquals("停 车 费 用：20.0元", text(unpaid, R.id.tv_car_cost));
        assertFalse(shown(unpaid, R.id.rl_navigation));
        assertFalse(shown(unpaid, R.id.iv_operation_lock));
        Host.click(unpaid, R.id.tv_order_state);
        Intent pay = OrderSteps.handOver(PayOrderActivity.class);
        assertEquals(2, pay.getIntExtra("orderid_key", 0));
        assertEquals(20.0, pay.getDoubleExtra("money_key", 0), 0);
        assertEquals("2小时0分钟", pay.getStringExtra("usertime"));
        assertEquals("10.0", pay.getStringExtra("price"));
        assertEquals("使用准则：超时罚款20.0元/小时,超时违规3次自动封禁", pay.getStringExtra("rule"));

        // user 803's car has stood on B-022 for 90 minutes: the time runs, two hours begun at 5 元
        Host using = Host.boot();
        RentDetailActivity parkedCar = detail(using, "13900000803", "803803", 8003);
        using.until(() -> text(parkedCar, R.id.tv_car_stop_time).matches("停车时长：1时3\\d分\\d+秒"));
        String time = text(parkedCar, R.id.tv_car_stop_time);
        using.until(() -> !time.equals(text(parkedCar, R.id.tv_car_stop_time)));
        assertEquals("停车费用：10.0元", text(parkedCar, R.id.tv_car_cost));
        assertTrue(shown(parkedCar, R.id.iv_only_operation_lock));
        assertFalse(shown(parkedCar, R.id.iv_operation_lock));
        assertFalse(shown(parkedCar, R.id.iv_cancel_rent));

        Host late = Host.boot();
        RentDetailActivity overdue = detail(late, "13900000804", "804804", 8008);
        late.until(() -> "已超过租用时间".equals(text(overdue, R.id.tv_userable_time_value)));
        late.until(() -> dialogWith("您可以选择导航到停车场") != null);
        assertFalse(OrderSteps.texts(dialogWith("您可以选择导航到停车场")).contains("室内导航"));
        OrderSteps.clickText(dialogWith("您可以选择导航到停车场"), "取消");

        Host parked = Host.boot();
        RentDetailActivity reserved = detail(parked, "13900000802", "802802", 8002);
        parked.until(() -> dialogWith(INDOOR_TITLE) != null);
        OrderSteps.clickText(dialogWith(INDOOR_TITLE), "取消");
        // the lock is lowered on another phone: the car parks
        assertEquals(200, OrderSteps.postElsewhere(parked, "13900000802", "api/downParkingSpaces",
                "{\"parkingSpacesId\":381,\"parkingOrderId\":8002}"));
        Host.click(reserved, R.id.iv_cancel_rent);
        OrderSteps.clickText(dialogWith("确定取消订单?"), "确定");
        parked.until(() -> "车辆已停入，无法取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reserved.isFinishing());
        assertEquals(2, ParkingBookTest.order(parked, 8002).get("status").getAsInt());
        assertNull(dialogWith("确定取消订单?"));
    }
}
