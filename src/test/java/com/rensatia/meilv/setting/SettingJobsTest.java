/*
 * Robolectric tests that drive the settings screen and the pages it swaps in, then check both what
 * the screen shows and what host.server stored. The pages covered are profile, service call, save
 * mode, real-name verification, phone binding, password change, blacklist, feedback, third-party
 * binding, logout, and about and agreement. Each test gets a fresh Host from boot(), reaches
 * LoginActivity through the welcome and guide screens, logs in, and opens settings with the app's
 * static starter. The settings pages reuse view ids, so lookups go through shown(), which returns
 * the first visible view with the id. Toasts, dialogs and the loading dialog carry the messages
 * the tests wait for.
 */
package com.rensatia.meilv.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LoginUserBean2;
import com.rensatia.meilv.net.model.impl.LoginModelImpl;
import com.rensatia.meilv.ui.activity.GuidePageActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.WelcomeActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs: SettingActivity and the pages SettingFragment opens, as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Replaced before every test by boot(), so no test sees another's screens or server state.
     */
    private Host host;

    @Before
    public void boot() throws Exception {
        host = Host.boot();
        // Runs before any test body sets platform info with standInSetPlatformInfo.
        UMShareAPI.standInClear();
    }

    // ---------------------------------------------------------------- hub

    @Test
    public void hubShowsProfileCallsServiceAndKeepsSaveMode() {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        // The profile fields fill in after the screen opens, so both are polled before the static
        // checks below.
        host.until(() -> "13800138001".equals(text(settings, R.id.tv_phone)) && "已认证".equals(text(settings, R.id.tv_authent)));
        assertTrue(Host.texts(settings).contains("设置"));
        assertEquals("已绑定", text(settings, R.id.tv_authent_qq));

        Host.click(settings, R.id.tv_grade);
        assertEquals("给个好评吧", ShadowToast.getTextOfLatestToast());

        // the service number menu, then the dialer with the number
        Host.click(settings, R.id.fl_kefuPhone);
        // The service menu opens in its own window rather than in the settings decor view. The
        // loop scans every window root except settings for one showing the number, and the last
        // match wins.
        View menu = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != settings.getWindow().getDecorView() && withText(window, "400-0000000") != null) {
                menu = window;
            }
        }
        assertNotNull("no service menu", menu);
        withText(menu, "400-0000000").performClick();
        host.follow();
        // The peeked intent is the dial request the menu item started, so its action and tel: data
        // prove the number reached the dialer.
        Intent dial = shadowOf(settings).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000000", dial.getDataString());
        // Choosing an entry must also dismiss the menu window.
        assertFalse(menu.isAttachedToWindow());

        View saveMode = settings.findViewById(R.id.iv_saveMode);
        assertFalse(saveMode.isSelected());
        Host.click(settings, R.id.iv_saveMode);
        assertTrue(saveMode.isSelected());
        // Closing and reopening settings from the screen beneath shows that the selected state is
        // stored, not just kept by the view.
        settings.finish();
        host.follow();
        Activity again = openSettings(host.top());
        assertTrue(again.findViewById(R.id.iv_saveMode).isSelected());
    }

    // ---------------------------------------------------------------- real-name verification

    @Test
    public void realNameVerificationGoesThroughAlipayAndBack() {
        // Alipay is installed: ZmrzFragment hands it the certify URL
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);

        Activity settings = openSettings(logIn(host, "13800138002", "654321"));
        // This account starts unverified, which the server's isauthenticate of 0 checked later
        // also confirms.
        host.until(() -> "未认证".equals(text(settings, R.id.tv_authent)));
        Host.click(settings, R.id.fl_authentication);
        // shownText gives null until the page's text view shows, and String.valueOf turns that
        // into "null" so startsWith can be polled without a NullPointerException.
        host.until(() -> String.valueOf(shownText(settings, R.id.tv_text)).startsWith("根据相关法规"));
        Host.click(settings, R.id.tv_autentication);
        host.until(() -> Host.texts(settings).contains("开始认证"));

        // The verification page reuses the password page's ids: edt_pwd takes the name, edt_newpwd
        // the phone and edt_reply_newpwd the ID number.
        type(settings, R.id.edt_pwd, "李娜");
        type(settings, R.id.edt_newpwd, "13800138002");
        // A 10-character ID number is rejected on the device with a toast before any request.
        type(settings, R.id.edt_reply_newpwd, "1101051990");
        Host.click(settings, R.id.tv_changePwd);
        host.until(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));

        // With an 18-character ID number the request goes through to the hand-off.
        type(settings, R.id.edt_reply_newpwd, "11010519900307002X");
        Host.click(settings, R.id.tv_changePwd);
        // the screen closes (stratAuten) once the URL went to Alipay
        host.until(() -> startedAlipay() != null && !(host.top() instanceof SettingActivity));
        Uri toAlipay = startedAlipay();
        assertEquals("20000067", toAlipay.getQueryParameter("appId"));
        String certifyUrl = toAlipay.getQueryParameter("url");
        // Handing off alone does not mark the user verified, and the flag is still 0 here.
        assertEquals(0, host.server.user("13800138002").get("isauthenticate").getAsInt());

        // Alipay returns to the app with the params and sign the certification carries
        Uri back = Uri.parse(certifyUrl);
        assertNotNull(back.getQueryParameter("params"));
        Activity returned = host.start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).setData(back));
        host.until(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast())
                && Host.texts(returned).contains("您已完成实名认证"));
        // Only after the returned params reach the server does isauthenticate become 1.
        assertEquals(1, host.server.user("13800138002").get("isauthenticate").getAsInt());
        assertFalse(Host.texts(returned).contains("去认证"));
    }

    /** The intent the app started for Alipay (the latest one started), or null. */
    private Uri startedAlipay() {
        // peekNextStartedActivityForResult leaves the intent queued, so the repeated polls inside
        // host.until keep seeing the same entry.
        ShadowActivity.IntentForResult last = shadowOf(host.top()).peekNextStartedActivityForResult();
        Uri data = last == null ? null : last.intent.getData();
        // Any started intent without the alipays scheme, or with no data, yields null, which keeps
        // the waits polling.
        return data != null && "alipays".equals(data.getScheme()) ? data : null;
    }

    // ---------------------------------------------------------------- bind phone

    /** Flag 1103: the forced step after a sign-in whose account has no phone (newBindPhone). */
    @Test
    public void bindPhoneAfterSinaSignIn() {
        // The uid set here is what the server ends up storing as weboOpenId for the new account.
        Map<String, String> sina = new HashMap<>();
        sina.put("uid", "webo-openid-wanglei");
        sina.put("name", "王磊");
        sina.put("gender", "男");
        sina.put("iconurl", "");
        sina.put("accessToken", "token-wanglei");
        UMShareAPI.standInSetPlatformInfo(SHARE_MEDIA.SINA, sina);
        Activity login = toLogin(host);
        Host.click(login, R.id.tv_login_sina);
        // A sign-in whose account has no phone lands on SettingActivity carrying
        // FLAG_NEW_BIND_PHONE, checked below.
        Activity bind = host.until(() -> host.top() instanceof SettingActivity);
        assertEquals(SettingActivity.FLAG_NEW_BIND_PHONE, bind.getIntent().getIntExtra(SettingActivity.FLAG, 0));
        host.until(() -> Host.texts(bind).contains("绑定手机号"));

        // An empty phone is refused on the device with a toast, and nothing reaches the server.
        Host.click(bind, R.id.tv_bind_submit);
        host.until(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast()));

        type(bind, R.id.et_register_phone, "13800138009");
        Host.click(bind, R.id.tv_register_get_code);
        host.until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode reads the code the server issued for that phone, so the test can type both a
        // wrong code and the right one.
        String code = host.server.lastCode("13800138009");
        type(bind, R.id.et_register_code, wrong(code));
        type(bind, R.id.et_register_password, "pass99");
        Host.click(bind, R.id.tv_bind_submit);
        // The server's refusal shows as the loading dialog's title, read through loadingTexts
        // while that dialog is up.
        host.until(() -> loadingTexts(bind).contains("验证码错误"));

        type(bind, R.id.et_register_code, code);
        Host.click(bind, R.id.tv_bind_submit);
        Activity main = host.until(() -> host.top() instanceof MainActivity);
        assertEquals("已成功绑定手机号", ShadowToast.getTextOfLatestToast());
        JsonObject user = host.server.user("13800138009");
        // The bound account is created with id 3 and keeps both the Sina uid and the typed
        // password.
        assertEquals(3, user.get("id").getAsInt());
        assertEquals("webo-openid-wanglei", user.get("weboOpenId").getAsString());
        assertEquals("pass99", user.get("password").getAsString());
        // The bound phone is also saved on the device under the key named by R.string.Phone.
        assertEquals("13800138009", SPUtil.get(main, main.getString(R.string.Phone), ""));
    }

    /** Flag 1101 (MainActivity's bind dialog passes it): bindPhone for the logged-in user. */
    @Test
    public void bindPhoneFromSettings() {
        Activity main = logIn(host, "13800138005", "111111");
        // Passing MainActivity.INTENT_REQUESTCODE_LGOIN as the flag opens the bind page for the
        // user already logged in.
        SettingActivity.toSettingActivity(main, MainActivity.INTENT_REQUESTCODE_LGOIN);
        host.follow();
        Activity bind = host.top();
        host.until(() -> Host.texts(bind).contains("绑定手机号"));

        Host.click(bind, R.id.tv_bind_submit);
        // The empty-phone check answers at once, so it is asserted without a wait.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // a phone that belongs to another account: the server's message
        type(bind, R.id.et_register_phone, "13800138002");
        type(bind, R.id.et_register_code, "123456");
        type(bind, R.id.et_register_password, "newpass");
        Host.click(bind, R.id.tv_bind_submit);
        host.until(() -> loadingTexts(bind).contains("该手机号已绑定其他账号"));

        type(bind, R.id.et_register_phone, "13800138055");
        Host.click(bind, R.id.tv_register_get_code);
        host.until(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_register_code, host.server.lastCode("13800138055"));
        Host.click(bind, R.id.tv_bind_submit);
        // back on the settings page
        host.until(() -> "已成功绑定手机号".equals(ShadowToast.getTextOfLatestToast()) && Host.texts(bind).contains("黑名单"));
        // The account keeps id 5 and moves to the new phone, so the old phone no longer finds a
        // user.
        assertNull(host.server.user("13800138005"));
        assertEquals(5, host.server.user("13800138055").get("id").getAsInt());
        assertEquals("13800138055", SPUtil.get(bind, bind.getString(R.string.Phone), ""));
    }

    // ---------------------------------------------------------------- change password by SMS

    @Test
    public void changePasswordWithSmsCode() {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        Host.click(settings, R.id.fl_editPwd);
        // The page prefills the logged-in phone, and the wait is on that text.
        host.until(() -> "13800138001".equals(shownText(settings, R.id.et_register_phone)));
        assertTrue(Host.texts(settings).contains("设置密码"));

        Host.click(settings, R.id.tv_register_get_code);
        host.until(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = host.server.lastCode("13800138001");

        Host.click(settings, R.id.tv_bind_submit);
        // The empty-code and mismatch checks run on the device, so their toasts are asserted at
        // once.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_register_code, code);
        type(settings, R.id.et_register_password, "abc123");
        type(settings, R.id.et_register_password_p, "abc124");
        Host.click(settings, R.id.tv_bind_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // A wrong code with matching passwords reaches the server, which refuses it. The stored
        // password stays 123456.
        type(settings, R.id.et_register_code, wrong(code));
        type(settings, R.id.et_register_password_p, "abc123");
        Host.click(settings, R.id.tv_bind_submit);
        host.until(() -> loadingTexts(settings).contains("验证码错误"));
        assertEquals("123456", host.server.user("13800138001").get("password").getAsString());

        type(settings, R.id.et_register_code, code);
        Host.click(settings, R.id.tv_bind_submit);
        host.until(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()) && Host.texts(settings).contains("黑名单"));

        // Host.await returns either a NetError or the parsed bean, which is why each result is
        // cast to the type expected: the old password now fails, the new one gives user 1.
        NetError old = (NetError) Host.await(LoginModelImpl.getInstance().login("123456", "13800138001"));
        assertEquals("密码错误", old.getMessage());
        LoginUserBean2 now = (LoginUserBean2) Host.await(LoginModelImpl.getInstance().login("abc123", "13800138001"));
        assertEquals(1, now.getId());
    }

    // ---------------------------------------------------------------- blacklist

    @Test
    public void blacklistShowsSeedEntriesAndUnblocks() {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        Host.click(settings, R.id.fl_shield);
        // The seeded blacklist holds two entries, and rows() is empty until the list shows, so the
        // wait polls for exactly two.
        host.until(() -> rows(settings).size() == 2);
        assertEquals("[赵敏, 王磊]", names(settings).toString());

        // A short tap only shows a hint toast. A long press opens the removal question.
        rows(settings).get(1).performClick();
        assertEquals("长按删除", ShadowToast.getTextOfLatestToast());
        rows(settings).get(1).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(ask).contains("确定把王磊从黑名单中移除?"));
        clickText(ask, "确定");
        host.until(() -> names(settings).equals(List.of("赵敏")));
        // The server keeps one entry, the one whose blackUserId is 4.
        JsonElement left = host.server.state().getAsJsonArray("blacklist");
        assertEquals(1, left.getAsJsonArray().size());
        assertEquals(4, left.getAsJsonArray().get(0).getAsJsonObject().get("blackUserId").getAsInt());
    }

    /**
     * Returns the blacklist rows as currently attached children of the first RecyclerView found
     * inside the shown xrl_black_list view. A child counts only if it contains tv_focus_name, so
     * other children are skipped. The result is empty while the list is not shown, and host.until
     * can poll on it. Rows scrolled out of the RecyclerView are not children and are not counted.
     */
    private static List<View> rows(Activity a) {
        List<View> rows = new ArrayList<>();
        View content = shown(a, R.id.xrl_black_list);
        RecyclerView list = content == null ? null : find(content);
        if (list == null) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_focus_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Depth-first search in child order that returns the view itself if it is a RecyclerView, else
     * the first one among its descendants, or null.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Names come in row order, so the seeded list reads as two names before a removal and one
     * after.
     */
    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (View row : rows(a)) {
            names.add(((TextView) row.findViewById(R.id.tv_focus_name)).getText().toString());
        }
        return names;
    }

    // ---------------------------------------------------------------- feedback

    @Test
    public void feedbackReachesTheServer() {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        Host.click(settings, R.id.fl_requse);
        // The wait also needs the feedback box to be shown, since the title alone can appear
        // before the page's views.
        host.until(() -> Host.texts(settings).contains("意见反馈") && shown(settings, R.id.edt_feedback) != null);

        Host.click(settings, R.id.tv_feedback_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // An empty submission only toasts. No opinion is stored.
        assertTrue(host.server.opinions().isEmpty());

        type(settings, R.id.edt_feedback, "地图上能显示剩余车位数就好了");
        Host.click(settings, R.id.tv_feedback_submit);
        host.until(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, host.server.opinions().size());
        JsonObject opinion = host.server.opinions().get(0);
        assertEquals("地图上能显示剩余车位数就好了", opinion.get("content").getAsString());
        // The stored opinion carries the logged-in user's id, 1.
        assertEquals(1, opinion.get("userId").getAsInt());
        // After a successful submission the page returns to the settings list.
        host.until(() -> Host.texts(settings).contains("黑名单"));
    }

    // ---------------------------------------------------------------- bind QQ / WeChat / Sina

    @Test
    public void bindThirdPartyAccounts() {
        Activity settings = openSettings(logIn(host, "13800138005", "111111"));
        // SettingFragment.initData hides the account-binding rows; their click handlers stay wired
        assertFalse(settings.findViewById(R.id.ll_user_bind).isShown());
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-openid-chenjie");
        qq.put("name", "陈杰");
        qq.put("gender", "男");
        UMShareAPI.standInSetPlatformInfo(SHARE_MEDIA.QQ, qq);
        // performClick is called on the view itself because the binding rows are not shown.
        settings.findViewById(R.id.fl_authentication_qq).performClick();
        host.until(() -> "QQ 授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("qq-openid-chenjie", host.server.user("13800138005").get("qqOpenId").getAsString());
        assertEquals("已绑定", text(settings, R.id.tv_authent_qq));
        // A bound row is disabled, so it cannot be bound again.
        assertFalse(settings.findViewById(R.id.fl_authentication_qq).isEnabled());

        // a WeChat account that belongs to another user: the server's message
        Map<String, String> wx = new HashMap<>();
        wx.put("uid", "wx-unionid-lina");
        // This unionid already belongs to another user, so the server refuses it and the row stays
        // unbound.
        UMShareAPI.standInSetPlatformInfo(SHARE_MEDIA.WEIXIN, wx);
        settings.findViewById(R.id.fl_authentication_wechat).performClick();
        host.until(() -> "该微信账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(settings, R.id.tv_authent_wechat));

        Map<String, String> sina = new HashMap<>();
        sina.put("uid", "webo-openid-chenjie");
        UMShareAPI.standInSetPlatformInfo(SHARE_MEDIA.SINA, sina);
        settings.findViewById(R.id.fl_authentication_webo).performClick();
        host.until(() -> "微博授权成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = host.server.user("13800138005");
        assertEquals("webo-openid-chenjie", user.get("weboOpenId").getAsString());
        // The refused WeChat bind leaves no wechatUnionId on the user, while the Sina bind beside
        // it succeeds.
        assertFalse(user.has("wechatUnionId"));
        assertEquals("已绑定", text(settings, R.id.tv_authent_webo));
    }

    // ---------------------------------------------------------------- log out

    @Test
    public void logOutEndsTheSession() throws Exception {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        // The saved token is the session cookie value that userStatus sends.
        String token = (String) SPUtil.get(settings, settings.getString(R.string.token), "");
        // While logged in, the server answers the token with 200.
        assertEquals(200, userStatus(token));

        Host.click(settings, R.id.iv_outLogin);
        // a new main screen, which (no token) asks for a login
        Activity shown = host.until(() -> host.top() instanceof LoginActivity);
        assertTrue(settings.isFinishing() || settings.isDestroyed());
        assertEquals("", SPUtil.get(shown, shown.getString(R.string.token), ""));
        // The old token now gets 401, so logout also ended the session on the server, not just on
        // the device.
        assertEquals(401, userStatus(token));
    }

    /**
     * Calls api/user on host.server with OkHttp, sending the token as the SESSION cookie, and
     * returns the HTTP status. This checks the session apart from the app. try-with-resources
     * closes the response.
     */
    private int userStatus(String token) throws Exception {
        Request request = new Request.Builder().url(host.server.baseUrl() + "api/user")
                .header("Cookie", "SESSION=" + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    // ---------------------------------------------------------------- about us, user agreement

    @Test
    public void aboutUsAndUserAgreement() throws Exception {
        Activity settings = openSettings(logIn(host, "13800138001", "123456"));
        Host.click(settings, R.id.tv_aboutus);
        host.until(() -> Host.texts(settings).contains("关于我们") && shown(settings, R.id.tv_versions_num) != null);
        // The version text must read 1.0, and the check waits until that view is shown.
        assertEquals("1.0", shownText(settings, R.id.tv_versions_num));

        Host.click(settings, R.id.tv_agreement);
        host.until(() -> Host.texts(settings).contains("小旅APP用户服务协议"));
        WebView web = (WebView) shown(settings, R.id.wv_agreement);
        // The agreement is loaded from the app's assets, and the asset is then read directly to
        // show that it exists and holds HTML.
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = settings.getAssets().open("user_protocol.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<html"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A fresh install: the start, the guide, the app's privacy dialog and the login screen; answers
     * the login screen.
     */
    public static Activity toLogin(Host host) {
        // Starts from WelcomeActivity as on a fresh install, with no saved login.
        host.start(WelcomeActivity.class);
        Activity guide = host.until(() -> host.top() instanceof GuidePageActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guidepage);
        // The last page index is count - 1 (for 3 pages, item 2). Jumping there reaches iv_main
        // without swiping each page.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Lets the host run before the click so the page change takes effect.
        host.run(100);
        Host.click(guide, R.id.iv_main);
        Activity login = host.until(() -> host.top() instanceof LoginActivity);
        // Taps the button inside the latest dialog that sits over the login screen, so that dialog
        // no longer covers the form.
        clickId(ShadowDialog.getLatestDialog(), R.id.tv_agreenment);
        return login;
    }

    /** Logs in through LoginActivity with phone and password; answers the main screen. */
    public static Activity logIn(Host host, String phone, String password) {
        return logIn(host, phone, password, MainActivity.class);
    }

    /** Logs in; answers the screen of that class the app then shows. */
    public static Activity logIn(Host host, String phone, String password, Class<? extends Activity> lands) {
        Activity login = toLogin(host);
        Host.type(login, R.id.et_login_phone, phone);
        Host.type(login, R.id.et_login_password, password);
        Host.click(login, R.id.tv_login);
        // host.until yields the top activity once it is an instance of lands.
        return host.until(() -> lands.isInstance(host.top()));
    }

    /** Settings as the app opens it (its static starter, no flag). */
    private Activity openSettings(Activity from) {
        // A null flag opens the plain settings list, unlike the bind-phone flags used elsewhere.
        SettingActivity.toSettingActivity(from, null);
        // host.follow() lets the started activity become host.top() before it is checked.
        host.follow();
        Activity settings = host.top();
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /**
     * Gives a code certain to differ from the real one: "000000" maps to "111111", any other code
     * to "000000".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The view with that id that shows (the settings pages repeat ids), or null. */
    public static View shown(Activity a, int id) {
        return shownIn(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first from v in child order, checking the view before its children. isShown also needs
     * every ancestor visible, so copies on hidden pages are passed over.
     */
    private static View shownIn(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownIn(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Needs a shown EditText with the id. With none shown, shown() returns null and the call
     * fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) shown(a, id)).setText(text);
    }

    /**
     * Gives null when no view with the id is shown, which lets waits poll until it appears.
     */
    private static String shownText(Activity a, int id) {
        View v = shown(a, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Uses findViewById, which takes the first view with the id whether shown or not, so it suits
     * ids that occur once.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Texts of the app's loading dialog while it shows (its title carries the server's message). */
    public static List<String> loadingTexts(Activity a) {
        // The activity must be a BaseActivity. An empty list comes back when the dialog is absent
        // or hidden, so polls keep waiting.
        Dialog d = ((BaseActivity<?>) a).sweetAlertDialog;
        return d == null || !d.isShowing() ? new ArrayList<>() : dialogTexts(d);
    }

    /**
     * Host.collect gathers the texts found under the dialog's decor view into the list.
     */
    public static List<String> dialogTexts(Dialog d) {
        List<String> out = new ArrayList<>();
        Host.collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * On failure the message lists the dialog's texts, so a missing label is easy to compare with
     * what the dialog held.
     */
    public static void clickText(Dialog d, String text) {
        View v = withText(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + dialogTexts(d), v);
        v.performClick();
    }

    /**
     * Matches only a shown TextView whose text equals the string. contentEquals compares the
     * CharSequence directly. The search is depth-first and returns the first match.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Needs a view with that id in the dialog. Otherwise findViewById returns null and the click
     * fails.
     */
    private static void clickId(Dialog d, int id) {
        d.getWindow().getDecorView().findViewById(id).performClick();
    }
}
