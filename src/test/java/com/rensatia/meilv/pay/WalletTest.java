/*
 * Walks the wallet screens under Robolectric, starting from the tenant centre's wallet row, and
 * compares what each screen shows with the test server's user, payment and withdrawal records. The
 * wallet helper signs in and waits for the balance, and every test builds on that open
 * WalletActivity. Fragments swap inside the wallet activity, so their texts are read from the
 * wallet itself, while withdrawing and changing the account open separate activities. Client-side
 * checks are asserted right after the click through the latest toast; server round trips are
 * waited for with host.until.
 */
package com.rensatia.meilv.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.personal.BindAlipayActivity;
import com.rensatia.meilv.ui.activity.personal.DrawMoneyActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.utils.DateUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet (WalletActivity → WalletFragment), top up (RechargeFragment), withdraw
 * (DrawMoneyActivity), bind an Alipay account (BindAlipayFragment, BindAlipayActivity), trade
 * records (DealListFragment → DealDetailFragment), coupons (MyCouponsFragment's tabs), gift
 * record (MyGiftRecordFragment), from the wallet row of the tenant centre. Seed: user 71 (balance 100) has no Alipay account; user 72
 * (balance 15, 5 frozen) has one, three trade records and gave two gifts in live rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class WalletTest {

    /** The tenant centre's wallet row opens the wallet; waits for the balance. */
    private static WalletActivity wallet(Host host, String phone, String password) {
        Pay.centre(host, phone, password);
        WalletActivity wallet = Pay.open(host, R.id.tv_my_income, WalletActivity.class);
        // The balance label stays empty until the wallet data arrives, so a non-empty label means
        // the screen is loaded.
        host.until(() -> !Pay.text(wallet, R.id.tv_wallet_balance).isEmpty());
        return wallet;
    }

    private static JsonObject user(Host host, String phone) {
        // Reads the user record from the test server, so balance, frozen amount and Alipay account
        // are checked at the source.
        return host.server.user(phone);
    }

    /** Waits until the screen shows this text. */
    private static void shows(Host host, String text) {
        // Polls whatever activity is on top; fragment changes inside the wallet keep the same
        // activity, so waiting on text is the only sign of a new page.
        host.until(() -> Host.texts(host.top()).contains(text));
    }

    @Test
    public void walletShowsTheBalanceTheFrozenMoneyAndTheAccount() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138072", "727272");
        List<String> texts = Host.texts(wallet);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的钱包", "交易明细", "15.0", "提现中（冻结）:5.0",
                "充值", "提现", "优惠券", "礼物消费记录", "qianjin@example.com")));
    }

    /** User 71 has three usable coupons: the 优惠券 row's tabs list them. */
    @Test
    public void couponTabsListTheCoupons() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138071", "717171");
        Host.click(wallet, R.id.tv_wallet_coupon);
        // User 71's three usable coupons appear as three rows.
        host.until(() -> Pay.rows(wallet, R.id.rv_gift_list) == 3);
        host.run(100);
        List<String> texts = Host.texts(wallet);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("商家", "共享车位", "停车场", "停车8折券",
                "2小时停车抵扣券", "5元停车减免券")));
    }

    @Test
    public void topUpWithAlipayOrWechatAddsNothingToTheBalance() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138071", "717171");
        Host.click(wallet, R.id.tv_wallet_recharge);
        // The top-up page offers six preset amounts.
        host.until(() -> Pay.rows(wallet, R.id.xrv_rechatge) == 6);
        host.run(100);
        // The first two texts on the screen come before the presets, so the six amount labels sit
        // at positions 2 to 7.
        assertEquals(Arrays.asList("10元", "20元", "50元", "100元", "200元", "500元"), Host.texts(wallet).subList(2, 8));

        // no amount: the app's own message, nothing sent
        Host.click(wallet, R.id.pay_alipay);
        // With no amount chosen the check runs at once, so the toast can be asserted without
        // waiting.
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());

        // Picking the 50元 preset sets the amount; the Alipay attempt then files a pending payment
        // of type 20 for 50.
        Pay.clickRow(wallet, R.id.xrv_rechatge, "50元");
        Host.click(wallet, R.id.pay_alipay);
        host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // a typed amount keeps two decimals; WeChat is not installed, nothing is paid
        Pay.typeKeys(wallet, R.id.edt_pwd, "12.345");
        // The field drops digits past the second decimal: "12.345" becomes "12.34", not a rounded
        // "12.35".
        assertEquals("12.34", Pay.text(wallet, R.id.edt_pwd));
        Host.click(wallet, R.id.pay_wecat);
        // WeChat is not installed, yet the request still reaches the server as a type-40 payment;
        // waiting for it ensures both records exist.
        host.until(() -> Pay.records(host, "payments", "type", 40).size() == 1);

        assertEquals(50.0, Pay.records(host, "payments", "type", 20).get(0).get("money").getAsDouble(), 0);
        assertEquals(12.34, Pay.records(host, "payments", "type", 40).get(0).get("money").getAsDouble(), 0);
        for (JsonObject payment : Pay.records(host, "payments", "userId", 71)) {
            assertEquals("unpaid", payment.get("status").getAsString());
        }
        // Both payments stay unpaid, so the balance is still 100.
        assertEquals(100.0, user(host, "13800138071").get("balance").getAsDouble(), 0);
    }

    @Test
    public void withdrawalFreezesTheAmount() throws Exception {
        Host host = Host.boot();
        wallet(host, "13800138072", "727272");
        DrawMoneyActivity draw = Pay.open(host, R.id.tv_wallet_withdraw, DrawMoneyActivity.class);
        // User 72 has 15 available and 5 frozen.
        host.until(() -> Pay.text(draw, R.id.tv_draw_balance).equals("¥ 15.0"));
        List<String> texts = Host.texts(draw);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小旅币提现", "qia***n@example.com", "¥ 5.0")));

        // "0" is rejected on the screen before any request is made.
        Host.type(draw, R.id.et_draw_num, "0");
        Host.click(draw, R.id.tv_register_submit);
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());
        // a number still being typed is left as it is; more than the balance is cut down to it
        Host.type(draw, R.id.et_draw_num, ".");
        assertEquals(".", Pay.text(draw, R.id.et_draw_num));
        Host.type(draw, R.id.et_draw_num, "20");
        // 20 exceeds the 15.0 balance, so the field is rewritten to the balance itself.
        assertEquals("15.0", Pay.text(draw, R.id.et_draw_num));

        Host.type(draw, R.id.et_draw_num, "8");
        Host.click(draw, R.id.tv_register_submit);
        // Withdrawing 8 moves it from the balance to the frozen amount: 15 − 8 = 7 and 5 + 8 = 13.
        host.until(() -> Pay.text(draw, R.id.tv_draw_balance).equals("¥ 7.0") && Pay.text(draw, R.id.tv_draw_freeze).equals("¥ 13.0"));
        assertEquals("提现请求已提交", ShadowToast.getTextOfLatestToast());
        // After a successful request the amount field is cleared for the next one.
        assertEquals("", Pay.text(draw, R.id.et_draw_num));
        JsonObject withdrawal = host.server.state().getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals(8.0, withdrawal.get("money").getAsDouble(), 0);
        // The withdrawal carries the full account from the user record, not the masked text on the
        // screen.
        assertEquals("qianjin@example.com", withdrawal.get("alipay").getAsString());
        assertEquals(7.0, user(host, "13800138072").get("balance").getAsDouble(), 0);
        assertEquals(13.0, user(host, "13800138072").get("freeze").getAsDouble(), 0);
    }

    @Test
    public void withdrawingWithNoAccountBindsOneWithTheSmsCode() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138071", "717171");
        // With no account bound the row offers to bind one.
        assertEquals("立即绑定", Pay.text(wallet, R.id.tv_alipay));
        Host.click(wallet, R.id.tv_wallet_withdraw);
        // Without an account, withdrawing opens the bind page inside the wallet instead of
        // DrawMoneyActivity.
        shows(host, "绑定支付宝");
        // The phone field is filled with the logged-in user's number.
        host.until(() -> Pay.text(wallet, R.id.et_register_phone).equals("13800138071"));

        // The Alipay account is typed into et_register_password.
        Host.type(wallet, R.id.et_register_password, "sunli@example.com");
        Host.click(wallet, R.id.tv_register_get_code);
        host.until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        String code = host.server.lastCode("13800138071");
        // Chooses a code guaranteed to differ from the one the server sent.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Host.type(wallet, R.id.et_register_code, wrong);
        Host.click(wallet, R.id.tv_register_submit);
        host.until(() -> Pay.dialogTexts().contains("验证码错误"));
        // A wrong code leaves the user unbound.
        assertNull(user(host, "13800138071").get("alipay"));

        Host.type(wallet, R.id.et_register_code, code);
        Host.click(wallet, R.id.tv_register_submit);
        host.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("sunli@example.com", user(host, "13800138071").get("alipay").getAsString());
        // back on the wallet
        shows(host, "我的钱包");
    }

    @Test
    public void theWithdrawScreenChangesTheAccount() throws Exception {
        Host host = Host.boot();
        wallet(host, "13800138072", "727272");
        DrawMoneyActivity draw = Pay.open(host, R.id.tv_wallet_withdraw, DrawMoneyActivity.class);
        host.until(() -> Pay.text(draw, R.id.tv_alipay).equals("qia***n@example.com"));
        BindAlipayActivity bind = Pay.open(host, R.id.tv_alipay, BindAlipayActivity.class);
        // The bind screen opened from withdrawal starts with the current account in its field.
        host.until(() -> Pay.text(bind, R.id.et_register_password).equals("qianjin@example.com"));
        assertEquals("13800138072", Pay.text(bind, R.id.et_register_phone));

        // the screen's own checks, in order: code, then account
        Host.click(bind, R.id.tv_register_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Host.type(bind, R.id.et_register_code, "123456");
        // Clears the account after entering a code, so the second check fails on the account
        // alone.
        Host.type(bind, R.id.et_register_password, "");
        Host.click(bind, R.id.tv_register_submit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        Host.click(bind, R.id.tv_register_get_code);
        host.until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // Uses the latest code the server sent to this phone.
        Host.type(bind, R.id.et_register_code, host.server.lastCode("13800138072"));
        Host.type(bind, R.id.et_register_password, "qj@example.com");
        Host.click(bind, R.id.tv_register_submit);
        host.until(() -> host.top() == draw && Pay.text(draw, R.id.tv_alipay).equals("qj@***mple.com"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("qj@example.com", user(host, "13800138072").get("alipay").getAsString());
    }

    @Test
    public void tradeRecordsNewestFirstAndOneRecordsDetail() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138072", "727272");
        Host.click(wallet, R.id.title_layout_tv_action);
        // three records and the list's "no more pages" line
        host.until(() -> Pay.rows(wallet, R.id.rv_gift_list) == 4);
        host.run(100);
        // The rows come newest first; dates are formatted with the app's DateUtils so the expected
        // text matches in any time zone.
        assertEquals(Arrays.asList(
                Arrays.asList("车位出租收入", DateUtils.getCurrentTimeForMd(1717313400000L), "+ 12.00"),
                Arrays.asList("提现", DateUtils.getCurrentTimeForMd(1716177600000L), "- 5.00"),
                Arrays.asList("余额停车支付", DateUtils.getCurrentTimeForMd(1714611600000L), "- 20.00"),
                Arrays.asList("没有更多了")),
                Pay.rowTexts(wallet, R.id.rv_gift_list));

        // Opening a row replaces the list with that record's detail inside the wallet.
        Pay.clickRow(wallet, R.id.rv_gift_list, "提现");
        shows(host, "账户提现");
        List<String> texts = Host.texts(wallet);
        // The detail shows the full date and time from DateUtils.getCurrentTime, not the short
        // form the list uses.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("提现", "-   ¥ 5.0", "账户提现",
                DateUtils.getCurrentTime(1716177600000L))));
    }

    @Test
    public void giftRecordListsTheGiftsGiven() throws Exception {
        Host host = Host.boot();
        WalletActivity wallet = wallet(host, "13800138072", "727272");
        Host.click(wallet, R.id.tv_wallet_gift_record);
        // Two gifts plus the closing "没有更多了" row.
        host.until(() -> Pay.rows(wallet, R.id.rv_gift_list) == 3);
        host.run(100);
        assertEquals(Arrays.asList(Arrays.asList("钱进赠送了一台", "1"), Arrays.asList("钱进赠送了一艘", "1"), Arrays.asList("没有更多了")),
                Pay.rowTexts(wallet, R.id.rv_gift_list));
    }
}
