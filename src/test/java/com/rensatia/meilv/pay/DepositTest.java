/*
 * Tests for paying the parking deposit from the tenant centre (PayOrderActivity) and refunding it
 * (DepositRechargeActivity), checked both on screen and in server state through Host.server.
 * payDeposit opens the pay screen and waits until its amount and balance option have loaded, and
 * depositState reads the user's isPayParkingDeposit flag, asserted here as 0 unpaid, 1 paid and 2
 * refund pending. The three tests cover a balance payment refunded at once, two failed payment
 * attempts that leave nothing paid, and a WeChat-paid deposit whose refund stays pending.
 */
package com.rensatia.meilv.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRechargeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay the parking deposit (PayOrderActivity with order 0) and refund it
 * (DepositRechargeActivity), from the deposit row of the tenant centre. Seed: user 71 (balance
 * 100) has paid no deposit; user 72 paid it with WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DepositTest {

    private static PayOrderActivity payDeposit(Host host) {
        PayOrderActivity pay = Pay.open(host, R.id.tv_my_deposit_txt, PayOrderActivity.class);
        // Waiting for both texts means the amount and the balance option are filled from the
        // server before any click.
        host.until(() -> Pay.text(pay, R.id.tv_deposit_amount).equals("10.0") && Pay.text(pay, R.id.tv_mlpay).contains("余额"));
        return pay;
    }

    /**
     * Read from the server's user record, not from the screen, so the check does not depend on
     * what the centre shows.
     */
    private static int depositState(Host host, String phone) {
        return host.server.user(phone).get("isPayParkingDeposit").getAsInt();
    }

    @Test
    public void depositPaidFromTheBalanceIsRefundedToIt() throws Exception {
        Host host = Host.boot();
        Activity centre = Pay.centre(host, "13800138071", "717171");
        assertEquals("未缴纳", Pay.text(centre, R.id.tv_deposit));

        PayOrderActivity pay = payDeposit(host);
        List<String> texts = Host.texts(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("缴纳押金", "您需要支付押金", "小旅币 (余额:100.0)")));
        // Chooses the balance option first, so tv_pay asks to confirm spending 10.0 from the
        // balance instead of calling an outside payer.
        Host.click(pay, R.id.rl_meilvpay);
        Host.click(pay, R.id.tv_pay);
        host.until(() -> Pay.dialogTexts().contains("本次支付将消耗10.0小旅币"));
        Pay.clickInDialog("确定");
        host.until(() -> host.top() == centre && Pay.text(centre, R.id.tv_deposit).equals("已缴纳"));
        // The balance is 100 before payment, minus the 10.0 deposit, giving 90.0.
        assertEquals("90.0元", Pay.text(centre, R.id.tv_mine_balance));
        assertEquals(1, depositState(host, "13800138071"));

        // a paid deposit opens the refund screen; from the balance it goes back at once
        DepositRechargeActivity refund = Pay.open(host, R.id.tv_my_deposit_txt, DepositRechargeActivity.class);
        host.until(() -> Pay.text(refund, R.id.tv_deposit_amount).equals("￥10.0"));
        Host.click(refund, R.id.rl_return_payment);
        host.until(() -> Pay.dialogTexts().contains("确定退还押金?"));
        Pay.clickInDialog("确定");
        host.until(() -> host.top() == centre && Pay.text(centre, R.id.tv_deposit).equals("未缴纳"));
        // A refund from the balance is credited at once: 90.0 + 10.0 = 100.0, and the flag drops
        // back to 0.
        assertEquals("100.0元", Pay.text(centre, R.id.tv_mine_balance));
        assertEquals(0, depositState(host, "13800138071"));
        // the trade records: the deposit paid (type 60, out), then refunded (in)
        List<JsonObject> trades = Pay.records(host, "tradeRecords", "userId", 71);
        // Both records have type 60; revenue 0 on the first and 1 on the second checks that the
        // payment comes before the refund.
        assertEquals("60/0 60/1", trades.get(0).get("type") + "/" + trades.get(0).get("revenue") + " "
                + trades.get(1).get("type") + "/" + trades.get(1).get("revenue"));
    }

    @Test
    public void alipayAndWechatLeaveTheDepositUnpaid() throws Exception {
        Host host = Host.boot();
        Activity centre = Pay.centre(host, "13800138071", "717171");
        PayOrderActivity pay = payDeposit(host);
        // Paying without choosing an option ends in the 支付失败 toast and leaves the pay screen on
        // top, so the test closes it by hand.
        Host.click(pay, R.id.tv_pay);
        host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pay, host.top());
        pay.finish();
        host.until(() -> host.top() == centre);

        // WeChat: the screen closes once the request is handed to WeChat, which is not installed
        PayOrderActivity again = payDeposit(host);
        Host.click(again, R.id.rl_wechatpay);
        Host.click(again, R.id.tv_pay);
        host.until(() -> host.top() == centre);
        assertEquals("未缴纳", Pay.text(centre, R.id.tv_deposit));
        assertEquals(0, depositState(host, "13800138071"));
        // Neither attempt touches the balance or the flag; the server records exactly one payment
        // of each of types 21 and 41, one per attempt.
        assertEquals(100.0, host.server.user("13800138071").get("balance").getAsDouble(), 0);
        assertEquals(1, Pay.records(host, "payments", "type", 21).size());
        assertEquals(1, Pay.records(host, "payments", "type", 41).size());
    }

    @Test
    public void depositPaidWithWechatWaitsForItsRefund() throws Exception {
        Host host = Host.boot();
        Activity centre = Pay.centre(host, "13800138072", "727272");
        assertEquals("已缴纳", Pay.text(centre, R.id.tv_deposit));
        DepositRechargeActivity refund = Pay.open(host, R.id.tv_my_deposit_txt, DepositRechargeActivity.class);
        host.until(() -> Pay.text(refund, R.id.tv_deposit_amount).equals("￥10.0"));

        // cancelling asks nothing of the server
        Host.click(refund, R.id.rl_return_payment);
        // After cancelling, run(300) gives any request time to land; the flag staying 1 shows none
        // was made.
        Pay.clickInDialog("取消");
        host.run(300);
        assertEquals(1, depositState(host, "13800138072"));

        Host.click(refund, R.id.rl_return_payment);
        Pay.clickInDialog("确定");
        // A WeChat refund is only applied for: the flag becomes 2, the centre shows 退款中, and the
        // shown balance is 15.0元, with the deposit not added to it as in the balance refund above.
        host.until(() -> host.top() == centre && Pay.text(centre, R.id.tv_deposit).equals("退款中"));
        assertEquals("申请成功,到账时间以微信平台为准!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, depositState(host, "13800138072"));
        assertEquals("15.0元", Pay.text(centre, R.id.tv_mine_balance));
    }
}
