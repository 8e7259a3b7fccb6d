package com.rensatia.meilv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.WelcomeActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.ui.activity.login.RegisterActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.ui.fragment.setting.BindPhoneFragment;
import com.rensatia.meilv.utils.SPUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in (password, SMS code, third party), registering, and the forced logout on 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void forgetPlatforms() {
        UMShareAPI.standInClear();
    }

    private static String token() {
        return (String) stored(R.string.token, "");
    }

    /** A value the app keeps in SPUtil under the key of that string resource. */
    private static Object stored(int key, Object none) {
        Context app = RuntimeEnvironment.getApplication();
        return SPUtil.get(app, app.getString(key), none);
    }

    /** Waits until the loading dialog shows the message (BaseActivity.disarmLoadingDialog(message, false)). */
    private static void dialogSays(Host host, String message) {
        host.until(() -> Steps.dialogTexts().contains(message));
    }

    /** Phone + password ("记住密码" ticked) logs in and the main map screen shows; phone and password are remembered. */
    @Test
    public void passwordLogin() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Host.type(login, R.id.et_login_phone, "13800138001");
        Host.type(login, R.id.et_login_password, "123456");
        Steps.click(host, login, R.id.rb_save_pass);
        Steps.click(host, login, R.id.tv_login);
        MainActivity main = Steps.mainMap(host);
        assertTrue(Host.texts(main).contains("美旅"));
        assertTrue(!token().isEmpty());
        assertEquals("13800138001", stored(R.string.Phone, ""));
        SharedPreferences memo = main.getSharedPreferences("login", Context.MODE_PRIVATE);
        assertEquals("13800138001", memo.getString("username", null));
        assertEquals("123456", memo.getString("password", null));
    }

    /** Empty fields get the app's own messages; a wrong password gets the server's and no login. */
    @Test
    public void passwordLoginErrors() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.tv_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.et_login_phone, "13800138001");
        Steps.click(host, login, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.et_login_password, "000000");
        Steps.click(host, login, R.id.tv_login);
        dialogSays(host, "密码错误");
        assertEquals("", token());
        assertTrue(host.top() instanceof LoginActivity);
    }

    /** "验证码登陆" switches to the code form; the code the server sent logs in, a wrong one gets the server's message. */
    @Test
    public void smsCodeLogin() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.tv_login_forget);
        assertTrue(Host.texts(login).contains("密码登陆"));
        Host.type(login, R.id.et_login_phone, "13800138004");
        Steps.click(host, login, R.id.tv_register_get_code);
        host.until(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = host.server.lastCode("13800138004");
        assertNotNull(code);
        Steps.click(host, login, R.id.tv_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        Steps.click(host, login, R.id.tv_login);
        dialogSays(host, "验证码错误");
        assertEquals("", token());

        host.until(() -> Steps.dialogTexts().isEmpty());
        Host.type(login, R.id.et_register_code, code);
        Steps.click(host, login, R.id.tv_login);
        Steps.mainMap(host);
        assertEquals("13800138004", stored(R.string.Phone, ""));
        assertNull(host.server.lastCode("13800138004"));
    }

    private static void platform(SHARE_MEDIA media, String uid, String name) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", name);
        info.put("gender", "男");
        info.put("iconurl", "");
        info.put("accessToken", "token-" + uid);
        UMShareAPI.standInSetPlatformInfo(media, info);
    }

    /** A QQ account the server knows logs in and the main map screen shows. */
    @Test
    public void thirdPartyLogin() throws Exception {
        Host host = Host.boot();
        platform(SHARE_MEDIA.QQ, "qq-openid-zhangwei", "张伟");
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.tv_login_qq);
        Steps.mainMap(host);
        assertEquals("13800138001", stored(R.string.Phone, ""));
    }

    /**
     * No platform app means a failure message; the Sina account without phone opens the
     * bind-phone page (SettingActivity flag 1103) with its id.
     */
    @Test
    public void thirdPartyLoginBranches() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.tv_login_qq);
        host.until(() -> "第三方授权失败！".equals(ShadowToast.getTextOfLatestToast()));

        platform(SHARE_MEDIA.SINA, "webo-openid-wanglei", "王磊");
        Steps.click(host, login, R.id.tv_login_sina);
        Activity setting = host.until(() -> host.top() instanceof SettingActivity && bindPhonePage(host.top()) != null);
        assertEquals(SettingActivity.FLAG_NEW_BIND_PHONE, setting.getIntent().getIntExtra(SettingActivity.FLAG, 0));
        assertEquals("webo-openid-wanglei", setting.getIntent().getStringExtra("WEBO_OPEN_ID"));
        assertTrue(bindPhonePage(setting).isVisible());
        assertTrue(bindPhonePage(setting).getArguments().getBoolean("NEW_BIND_PHONE"));
        assertEquals("您还没有绑定手机号码，请先绑定手机号码！", ShadowToast.getTextOfLatestToast());
    }

    private static BindPhoneFragment bindPhonePage(Activity a) {
        return (BindPhoneFragment) a.getFragmentManager().findFragmentByTag(BindPhoneFragment.class.getName());
    }

    /** The login screen's title action opens registration; the server's code registers the phone and logs in. */
    @Test
    public void register() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.title_layout_tv_action);
        Activity register = host.until(() -> host.top() instanceof RegisterActivity);
        JsonObject user = registers(host, register, "13900139000");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals(user.get("id").getAsInt(), stored(R.string.userId, 0));
    }

    /** Registers the phone with the server's SMS code and password abc123; answers the new user. */
    private static JsonObject registers(Host host, Activity register, String phone) {
        Host.type(register, R.id.et_register_phone, phone);
        Steps.click(host, register, R.id.tv_register_get_code);
        host.until(() -> host.server.lastCode(phone) != null);
        Host.type(register, R.id.et_register_code, host.server.lastCode(phone));
        Host.type(register, R.id.et_register_password, "abc123");
        Host.type(register, R.id.et_register_password_verify, "abc123");
        Steps.click(host, register, R.id.tv_register_submit);
        Steps.mainMap(host);
        return host.server.user(phone);
    }

    /** A WeChat account the server doesn't know opens registration, and the new account carries it. */
    @Test
    public void unknownThirdPartyAccountRegisters() throws Exception {
        Host host = Host.boot();
        platform(SHARE_MEDIA.WEIXIN, "wx-union-new", "赵敏");
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.tv_login_wechat);
        Activity register = host.until(() -> host.top() instanceof RegisterActivity);
        assertEquals("您还没有注册，请先注册", ShadowToast.getTextOfLatestToast());
        JsonObject user = registers(host, register, "13900139001");
        assertEquals("wx-union-new", user.get("wechatUnionId").getAsString());
        assertEquals("赵敏", user.get("nicename").getAsString());
    }

    /** The two passwords must match (the app's message); a phone already registered gets the server's message. */
    @Test
    public void registerErrors() throws Exception {
        Host host = Host.boot();
        LoginActivity login = Steps.loginScreen(host);
        Steps.click(host, login, R.id.title_layout_tv_action);
        Activity register = host.until(() -> host.top() instanceof RegisterActivity);
        Host.type(register, R.id.et_register_phone, "13800138001");
        Host.type(register, R.id.et_register_password, "abc123");
        Host.type(register, R.id.et_register_password_verify, "abc124");
        Steps.click(host, register, R.id.tv_register_submit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        Steps.click(host, register, R.id.tv_register_get_code);
        host.until(() -> host.server.lastCode("13800138001") != null);
        Host.type(register, R.id.et_register_code, host.server.lastCode("13800138001"));
        Host.type(register, R.id.et_register_password_verify, "abc123");
        Steps.click(host, register, R.id.tv_register_submit);
        dialogSays(host, "该手机号已注册");
        assertEquals("123456", host.server.user("13800138001").get("password").getAsString());
        assertSame(register, host.top());
    }

    /** The server forgot the session; the next start's calls answer 401, the app logs out and shows the login screen. */
    @Test
    public void unauthorizedLogsOut() throws Exception {
        Host host = Host.boot();
        Steps.logIn(host, "13800138001", "123456");
        host.server.reset();
        host.start(WelcomeActivity.class);
        Activity login = host.until(() -> host.top() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("当前账号已在别处登录"));
        assertEquals("", token());
        assertEquals("13800138001", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
    }
}
