/*
 * Robolectric tests for the owner's answer to a visitor parking booking. After login, the app
 * opens the booking when Constant.VISITOR_FROM_WX holds an order id. Before each test the Host is
 * booted and that static is set to order 1, so logging in through SettingJobsTest.logIn lands on
 * VisitorOrderDetailActivity. One test instead clears the static and lets WXEntryActivity set it
 * from a launch message. Each outcome (confirming, declining, a booking already answered, another
 * user's booking) is checked three ways: the toast or ParkingDialog, the visitorOrders record on
 * the test server, and the static being back at 0 once MainActivity is on top.
 */
package com.rensatia.meilv.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.setting.SettingJobsTest;
import com.rensatia.meilv.ui.activity.WelcomeActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorOrderDetailActivity;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner answers a visitor booking. WXEntryActivity stores the order id of the mini
 * program's message in Constant.VISITOR_FROM_WX and starts the app; MainActivity.initView then
 * opens VisitorOrderDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorOrderDetailTest {
    /**
     * Each test gets a fresh Host, made in boot, because JUnit creates a new instance of the class
     * for every test.
     */
    private Host host;

    @Before
    public void boot() throws Exception {
        // The static order id is set after the boot. Because a static outlives a single test,
        // every test that opens the detail checks that it ends at 0.
        host = Host.boot();
        // as WXEntryActivity.goToShowMsg does for the message "id=1&..."
        Constant.VISITOR_FROM_WX = 1;
    }

    /** The start with the order id set, then the owner (seed user 1) logs in: the detail opens. */
    private Activity openDetail(String phone, String password) {
        // Hands logIn the screen expected after login, which is the detail because the order id is
        // set.
        return SettingJobsTest.logIn(host, phone, password, VisitorOrderDetailActivity.class);
    }

    @Test
    public void ownerConfirmsTheBooking() {
        Activity detail = openDetail("13800138001", "123456");
        // The plate number appears only once the order has loaded from the server.
        host.until(() -> Host.texts(detail).contains("京B66Q88"));
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("订单详情", "南池子小区", "B-012", "13800138005", "5.0元/小时")));

        Host.click(detail, R.id.tv_sure);
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals("订单确认成功", ShadowToast.getTextOfLatestToast());
        // Confirming moves the order's status from 0 to 1. Declining, in the next test, moves it
        // to 2.
        assertEquals(1, order().get("status").getAsInt());
        // Closing the detail clears the order id, so a later start of MainActivity does not open
        // the booking again.
        assertEquals(0, Constant.VISITOR_FROM_WX);
    }

    @Test
    public void ownerDeclinesTheBooking() {
        Activity detail = openDetail("13800138001", "123456");
        host.until(() -> Host.texts(detail).contains("京B66Q88"));

        Host.click(detail, R.id.tv_cancel);
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order().get("status").getAsInt());
        assertEquals(0, Constant.VISITOR_FROM_WX);
    }

    /** The mini program's "launch app" message is handled once: one start of the app, on that booking. */
    @Test
    public void launchMessageFromWeChatOpensTheBookingOnce() {
        // Clears the order id first, so only the WeChat message can set it.
        Constant.VISITOR_FROM_WX = 0;
        SettingJobsTest.logIn(host, "13800138001", "123456");
        WXAppExtendObject ext = new WXAppExtendObject();
        // extInfo carries the order id in query-string form.
        ext.extInfo = "id=1&from=miniprogram";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(ext);
        Bundle message = new Bundle();
        // toBundle writes the request into the extras, the form WXEntryActivity's intent carries
        // it in.
        req.toBundle(message);
        // as WeChat sends it: its token, and the checksum of content, version and package
        String content = "weixin://sendreq?appid=appid";
        Intent fromWx = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        // setup runs create, start and resume. By then the entry activity must be finishing,
        // having passed the message on.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWx).setup().get().isFinishing());

        // getNextStartedActivity pops started intents in order. WelcomeActivity comes first, and
        // the null after it shows the app was started only once.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The id=1 from the message has ended up in the static.
        assertEquals(1, Constant.VISITOR_FROM_WX);
        // Replays the captured intent through the host, which runs the start-up path to the
        // detail.
        host.start(WelcomeActivity.class, started);
        Activity detail = host.until(() -> host.top() instanceof VisitorOrderDetailActivity);
        host.until(() -> Host.texts(detail).contains("京B66Q88"));
    }

    /** The booking was already answered elsewhere: confirming shows the server's message. */
    @Test
    public void answeredBookingShowsTheServersMessage() throws Exception {
        // Sets the order to status 2 through the API before the app loads it, so the confirm below
        // meets a booking that has already been handled.
        answerElsewhere("13800138001", 2);
        Activity detail = openDetail("13800138001", "123456");
        host.until(() -> Host.texts(detail).contains("京B66Q88"));

        Host.click(detail, R.id.tv_sure);
        // failureDialog stays null until a showing ParkingDialog is the newest dialog.
        host.until(() -> failureDialog() != null);
        Dialog failed = failureDialog();
        assertTrue(SettingJobsTest.dialogTexts(failed).containsAll(List.of("操作失败", "该订单已处理")));
        // The status is still 2, so the refused confirm changed nothing on the server.
        assertEquals(2, order().get("status").getAsInt());

        // Dismissing the failure returns to MainActivity and clears the order id, just as a
        // success does.
        SettingJobsTest.clickText(failed, "确定");
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals(0, Constant.VISITOR_FROM_WX);
    }

    /** Another user's booking: the detail can't load and says why. */
    @Test
    public void otherUsersBookingDoesNotLoad() {
        // User 2 logs in while order 1 is set, and the load fails with a ParkingDialog instead of
        // the detail.
        Activity detail = openDetail("13800138002", "654321");
        host.until(() -> failureDialog() != null);
        assertTrue(SettingJobsTest.dialogTexts(failureDialog()).contains("无权查看该订单"));
        assertFalse(Host.texts(detail).contains("京B66Q88"));
        SettingJobsTest.clickText(failureDialog(), "确定");
        host.until(() -> host.top() instanceof MainActivity);
        // The order's status stays 0, as it was before the test.
        assertEquals(0, order().get("status").getAsInt());
        assertEquals(0, Constant.VISITOR_FROM_WX);
    }

    private static Dialog failureDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, so a ParkingDialog lying under a newer dialog is not
        // found.
        return d instanceof ParkingDialog && d.isShowing() ? d : null;
    }

    private JsonObject order() {
        // Reads the first visitorOrders record, which these tests treat as order 1.
        return host.server.state().getAsJsonArray("visitorOrders").get(0).getAsJsonObject();
    }

    /** The owner answers on another device (a session of their own). */
    private void answerElsewhere(String phone, int status) throws Exception {
        // Uses its own OkHttpClient, so the request carries only the cookie from loginAs, a
        // session separate from the app's. The order id and new status go as query parameters.
        Request request = new Request.Builder()
                .url(host.server.baseUrl() + "api/owner/answer?id=1&status=" + status)
                .header("Cookie", "SESSION=" + host.server.loginAs(phone)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any code other than 200 fails the test before the app is opened.
            assertEquals(200, response.code());
        }
    }
}
