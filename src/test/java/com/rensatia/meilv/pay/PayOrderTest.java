/*
 * Drives the parking pay screen under Robolectric and then checks what the test server held by
 * Host has stored: orders, balances, coupon counts, trade records and pending payments. Each test
 * boots a fresh Host, signs in through Pay.centre and opens PayOrderActivity with its static
 * toPayOrderActivity launcher, so the order id, amount and unit price come from the test itself.
 * payOrder and pickCoupon wait for the screen's loads before they return, so later assertions read
 * filled labels. Choosing a coupon returns to the same pay screen, whose total is then polled
 * until it shows the new price.
 */
package com.rensatia.meilv.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;
import com.rensatia.meilv.ui.activity.parking.personal.MyParkCouponActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay a parking order, pay a barrier-gate order, pick a coupon (PayOrderActivity,
 * MyParkCouponActivity). Seed: user 71 (balance 100) has the finished, unpaid order 7101 (30 元 at
 * 10 元/h) and the car 7103 inside the barrier-gate car park 4 (8 元/h) for 100 minutes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PayOrderTest {

    /**
     * The pay screen as RentDetailActivity opens it for a finished, unpaid order, here from the
     * tenant centre (MainActivity finishes on any result it does not expect).
     */
    private static PayOrderActivity payOrder(Host host, int orderId, double money, String unitPrice) {
        // The launcher needs a running activity to start from; after Pay.centre that is the tenant
        // centre.
        Activity from = host.top();
        // Passes the duration label, unit price and rule text that the screen shows unchanged; the
        // 30 元 amount is what the seed stores for order 7101 (3 hours at 10 元/h).
        PayOrderActivity.toPayOrderActivity(from, orderId, money, "3小时", unitPrice, "每小时10元，不足一小时按一小时计");
        PayOrderActivity pay = (PayOrderActivity) host.until(() -> host.top() instanceof PayOrderActivity);
        // The balance label and the coupon count fill in separately; waiting for both keeps later
        // asserts from reading placeholder text.
        host.until(() -> Pay.text(pay, R.id.tv_mlpay).startsWith("小旅币 (余额:") && Pay.text(pay, R.id.tv_coupon_num).endsWith("优惠券"));
        return pay;
    }

    /** The coupon picker opened from the pay screen, with its rows loaded. */
    private static MyParkCouponActivity pickCoupon(Host host) {
        // The coupon row starts MyParkCouponActivity on top of the pay screen, which stays open
        // beneath it to receive the choice.
        MyParkCouponActivity picker = Pay.open(host, R.id.rl_coupon, MyParkCouponActivity.class);
        host.until(() -> Pay.rows(picker, R.id.rv_gift_list) > 0);
        // Runs a further 100 ms after the first rows appear so every row is bound before its texts
        // are read.
        host.run(100);
        return picker;
    }

    private static double balance(Host host, String phone) {
        // Reads the balance straight from the server's user record, not from the screen, so it
        // shows what a payment actually charged.
        return host.server.user(phone).get("balance").getAsDouble();
    }

    @Test
    public void balancePaysTheOrderLessTheCouponPicked() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        PayOrderActivity pay = payOrder(host, 7101, 30.0, "10.0");
        List<String> texts = Host.texts(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付订单", "停车时长: 3小时", "车位单价: 10.0元/h",
                "30.00", "3类优惠券", "小旅币 (余额:100.0)")));

        // the picker offers the coupons the user has left for this plate (not the expired or used-up ones)
        MyParkCouponActivity picker = pickCoupon(host);
        // Builds the expected expiry text with the same pattern from a fixed instant, so the row
        // assertion holds in whatever time zone the test JVM uses.
        String expire = "到期时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1893427200000L));
        assertEquals(Arrays.asList(
                Arrays.asList("8.0折", "停车8折券", "折扣券", expire),
                Arrays.asList("2小时", "2张", "2小时停车抵扣券", "抵扣券", expire),
                Arrays.asList("5.0元", "5元停车减免券", "减免券", "适用车牌: 京K7A101")), Pay.rowTexts(picker, R.id.rv_gift_list));
        // Choosing a row finishes the picker and hands the coupon back to the pay screen.
        Pay.clickRow(picker, R.id.rv_gift_list, "2小时停车抵扣券");
        // The 2-hour coupon at 10 元/h takes off 20 元: 30 − 2 × 10 = 10.00.
        host.until(() -> host.top() == pay && Pay.text(pay, R.id.tv_deposit_amount).equals("10.00"));
        assertEquals("2小时停车抵扣券", Pay.text(pay, R.id.tv_coupon_num));

        // Switches from Alipay, which is selected when the screen opens, to paying with the
        // balance.
        Host.click(pay, R.id.rl_meilvpay);
        Host.click(pay, R.id.tv_pay);
        // Balance payments ask for confirmation first; the dialog quotes the discounted 10.00, not
        // 30.00.
        host.until(() -> Pay.dialogTexts().contains("本次支付将消耗10.00小旅币"));
        Pay.clickInDialog("确定");
        // A successful payment leaves for ParkingMainActivity, so reaching it marks the end of the
        // payment.
        host.until(() -> host.top() instanceof ParkingMainActivity);

        JsonObject order = Pay.record(host, "orders", 7101);
        // The paid order moves to status 6 and stores the discounted amount, not the original 30.
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(10.0, order.get("money").getAsDouble(), 0);
        // 100 − 10 = 90: the balance is charged only the amount after the coupon.
        assertEquals(90.0, balance(host, "13800138071"), 0);
        // The picker showed this coupon as "2张"; using it once brings its count down to 1.
        assertEquals(1, Pay.record(host, "parkCoupons", 7102).get("number").getAsInt());
        JsonObject trade = Pay.records(host, "tradeRecords", "userId", 71).get(0);
        assertEquals(62, trade.get("type").getAsInt());
        assertEquals(10.0, trade.get("money").getAsDouble(), 0);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        // Alipay is chosen when the screen opens; its app answers "not paid"
        PayOrderActivity pay = payOrder(host, 7101, 30.0, "10.0");
        // Alipay is selected by default, so pressing pay without a choice goes to Alipay.
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_alipay)).isChecked());
        Host.click(pay, R.id.tv_pay);
        host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pay, host.top());
        // Closes the first pay screen so the second one opens from the tenant centre, just as the
        // first did.
        pay.finish();
        host.until(() -> host.top() != pay);

        // WeChat: with no WeChat app nothing is paid and the screen stays
        PayOrderActivity again = payOrder(host, 7101, 30.0, "10.0");
        Host.click(again, R.id.rl_wechatpay);
        Host.click(again, R.id.tv_pay);
        // The WeChat attempt still files a payment on the server (type 42) before finding no
        // WeChat app; the wait ends when that record exists.
        host.until(() -> Pay.records(host, "payments", "type", 42).size() == 1);
        // Gives the screen 500 ms to react, so the asserts below show it stayed open and reported
        // the failure.
        host.run(500);
        assertEquals(again, host.top());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // the server holds both as pending payments of 30 元; the order is unpaid, the balance untouched
        for (JsonObject payment : Pay.records(host, "payments", "userId", 71)) {
            assertEquals("unpaid", payment.get("status").getAsString());
            assertEquals(30.0, payment.get("money").getAsDouble(), 0);
        }
        // The Alipay attempt filed its own pending payment of type 22, so each method left exactly
        // one.
        assertEquals(1, Pay.records(host, "payments", "type", 22).size());
        // The order keeps status 4, unlike the 6 that a completed payment sets.
        assertEquals(4, Pay.record(host, "orders", 7101).get("status").getAsInt());
        assertEquals(100.0, balance(host, "13800138071"), 0);
    }

    @Test
    public void balanceShortOfTheAmountShowsTheServersMessage() throws Exception {
        Host host = Host.boot();
        // seed: user 2 has 5 元 and the unpaid order 2 of 20 元
        Pay.centre(host, "13800138002", "654321");
        PayOrderActivity pay = payOrder(host, 2, 20.0, "10.0");
        // User 2 has no coupons, so the count label shows the empty text instead of "N类优惠券".
        assertEquals("暂无优惠券", Pay.text(pay, R.id.tv_coupon_num));
        Host.click(pay, R.id.rl_meilvpay);
        Host.click(pay, R.id.tv_pay);
        host.until(() -> Pay.dialogTexts().contains("本次支付将消耗20.00小旅币"));
        Pay.clickInDialog("确定");
        // The confirmation only sends the request; the shortfall (5 元 against 20 元) is reported by
        // the server, and the screen shows its message in a dialog.
        host.until(() -> Pay.dialogTexts().contains("余额不足"));
        assertEquals(pay, host.top());
        assertEquals(4, Pay.record(host, "orders", 2).get("status").getAsInt());
        assertEquals(5.0, balance(host, "13800138002"), 0);
    }

    @Test
    public void aCouponRepricesTheOrderAndRemovingItRestoresThePrice() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        PayOrderActivity pay = payOrder(host, 7101, 30.0, "10.0");
        // The remove icon stays hidden until a coupon is chosen.
        assertEquals(View.GONE, pay.findViewById(R.id.iv_coupon_delete).getVisibility());

        MyParkCouponActivity picker = pickCoupon(host);
        Pay.clickRow(picker, R.id.rv_gift_list, "停车8折券");
        // 8折 keeps 80 % of the price: 30 × 0.8 = 24.00.
        host.until(() -> host.top() == pay && Pay.text(pay, R.id.tv_deposit_amount).equals("24.00"));
        pickCoupon(host);
        Pay.clickRow(host.top(), R.id.rv_gift_list, "5元停车减免券");
        // A second choice replaces the first instead of stacking: 30 − 5 = 25.00, not 24 − 5 = 19.
        host.until(() -> host.top() == pay && Pay.text(pay, R.id.tv_deposit_amount).equals("25.00"));
        assertEquals("5元停车减免券", Pay.text(pay, R.id.tv_coupon_num));

        // Removing the coupon restores the full price, the count label and the hidden icon
        // together.
        Host.click(pay, R.id.iv_coupon_delete);
        host.until(() -> Pay.text(pay, R.id.tv_deposit_amount).equals("30.00"));
        assertEquals("3类优惠券", Pay.text(pay, R.id.tv_coupon_num));
        assertEquals(View.GONE, pay.findViewById(R.id.iv_coupon_delete).getVisibility());
        // leaving the picker without a choice keeps the price
        pickCoupon(host).finish();
        host.until(() -> host.top() == pay);
        assertEquals("30.00", Pay.text(pay, R.id.tv_deposit_amount));
    }

    @Test
    public void aRemovedCouponIsNotUsedInThePayment() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        PayOrderActivity pay = payOrder(host, 7101, 30.0, "10.0");
        pickCoupon(host);
        Pay.clickRow(host.top(), R.id.rv_gift_list, "5元停车减免券");
        host.until(() -> host.top() == pay && Pay.text(pay, R.id.tv_deposit_amount).equals("25.00"));
        Host.click(pay, R.id.iv_coupon_delete);
        host.until(() -> Pay.text(pay, R.id.tv_deposit_amount).equals("30.00"));

        Host.click(pay, R.id.rl_meilvpay);
        Host.click(pay, R.id.tv_pay);
        host.until(() -> Pay.dialogTexts().contains("本次支付将消耗30.00小旅币"));
        Pay.clickInDialog("确定");
        host.until(() -> host.top() instanceof ParkingMainActivity);
        // With the coupon removed, the full 30 元 is charged: 100 − 30 = 70.
        assertEquals(30.0, Pay.record(host, "orders", 7101).get("money").getAsDouble(), 0);
        assertEquals(70.0, balance(host, "13800138071"), 0);
        // The removed coupon's count is still 1, so no coupon was consumed.
        assertEquals(1, Pay.record(host, "parkCoupons", 7103).get("number").getAsInt());
    }

    @Test
    public void balancePaysTheBarrierGateOrder() throws Exception {
        Host host = Host.boot();
        Pay.centre(host, "13800138071", "717171");
        // as RentWilDetailActivity opens it: 100 minutes at 8 元/h are two hours begun
        Activity from = host.top();
        // This overload takes an int instead of a rule text; the amount 16.0 is two started hours
        // at 8 元/h for the 100 minutes.
        PayOrderActivity.toPayOrderActivity(from, 7103, 16.0, "1小时40分", "8.0", 1);
        // Also waits for the coupon count, which loads after the screen opens.
        PayOrderActivity pay = (PayOrderActivity) host.until(() -> host.top() instanceof PayOrderActivity
                && Pay.text(host.top(), R.id.tv_coupon_num).equals("3类优惠券"));
        assertEquals("16.00", Pay.text(pay, R.id.tv_deposit_amount));

        Host.click(pay, R.id.rl_meilvpay);
        Host.click(pay, R.id.tv_pay);
        host.until(() -> Pay.dialogTexts().contains("本次支付将消耗16.00小旅币"));
        Pay.clickInDialog("确定");
        host.until(() -> host.top() instanceof ParkingMainActivity);

        JsonObject order = Pay.record(host, "orders", 7103);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(16.0, order.get("money").getAsDouble(), 0);
        assertEquals(84.0, balance(host, "13800138071"), 0);
        // This payment files trade type 66, not the 62 filed when order 7101 was paid.
        assertEquals(66, Pay.records(host, "tradeRecords", "userId", 71).get(0).get("type").getAsInt());
    }
}
