/*
 * Tests the network stack as MlApplication assembles it. It checks three things: HTTP statuses
 * turned into NetError by the interceptor, bodies the converter cannot read becoming an empty
 * BaseBean, and session cookies that survive a rebuilt Application. versionAnswer points XApi at a
 * MockWebServer of its own for each call, while the cookie test works against the server that
 * Host.boot provides.
 */
package com.rensatia.meilv.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LoginUserBean2;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.bean.VersionBean;
import com.rensatia.meilv.net.model.impl.LoginModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.ApiService;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.exception.NetNotFoundException;
import com.rensatia.meilv.net.tools.exception.NetServerException;

import io.reactivex.Flowable;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network layer as MlApplication joins it: NetInterceptor, the app's converter and the cookie jar. */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    /** Statuses the stand-in has no reason to send come from a server of the test's own. */
    private Object versionAnswer(MockResponse response) throws Exception {
        // Try-with-resources shuts the server down after each answer; exactly one response is
        // enqueued, and that response is what api.version() receives.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(response);
            server.start();
            ApiService api = XApi.get(server.url("/api/web/").toString(), ApiService.class);
            // Host.await hands back either the bean or the NetError as an Object, so callers cast
            // to the one they expect.
            return Host.await(api.version().compose(XApi.<VersionBean>getScheduler()));
        }
    }

    @Test
    public void interceptorMapsStatusCodes() throws Exception {
        // A 200 with a JSON body parses straight into VersionBean, here with code 7.
        Object ok = versionAnswer(new MockResponse().setBody("{\"code\":7,\"versionType\":\"force\"}"));
        assertEquals(7, ((VersionBean) ok).getCode());

        // A 400 carrying "desc" becomes a BusinessError with that text; without desc, and for 500,
        // the message is NetServerException's, and for 404 it is NetNotFoundException's.
        NetError biz = (NetError) versionAnswer(new MockResponse().setResponseCode(400).setBody("{\"desc\":\"验证码错误\"}"));
        assertEquals(NetError.BusinessError, biz.getType());
        assertEquals("验证码错误", biz.getMessage());

        NetError noDesc = (NetError) versionAnswer(new MockResponse().setResponseCode(400).setBody("{}"));
        assertEquals(new NetServerException().getMessage(), noDesc.getMessage());
        assertEquals(new NetNotFoundException().getMessage(),
                ((NetError) versionAnswer(new MockResponse().setResponseCode(404))).getMessage());
        assertEquals(new NetServerException().getMessage(),
                ((NetError) versionAnswer(new MockResponse().setResponseCode(500))).getMessage());
    }

    @Test
    public void bodyThatIsNotTheBeanBecomesBaseBean() throws Exception {
        // An HTML body cannot become VersionBean, so the converter answers a BaseBean whose isNull
        // is true.
        Object answer = versionAnswer(new MockResponse().setBody("<html>maintenance</html>"));
        assertTrue(answer instanceof BaseBean && ((BaseBean) answer).isNull());
    }

    @Test
    public void cookieJarKeepsTheSessionAcrossARestart() throws Exception {
        Host.boot();
        // login takes the password first, then the phone; the cookie it sets is what lets user()
        // answer 张伟.
        Object login = Host.await(LoginModelImpl.getInstance().login("123456", "13800138001"));
        assertEquals("13800138001", ((LoginUserBean2) login).getPhone());
        assertEquals("张伟", ((UserBean) Host.await(UserModelImpl.getInstance().user())).getNicename());

        // a new start of the app: a new Application, a new jar read back from the preferences
        Field service = HttpRequest.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
        MlApplication restarted = new MlApplication();
        // The new MlApplication is never attached, so its mBase is set to the test application's
        // base context before onCreate reads the stored cookies.
        Field base = android.content.ContextWrapper.class.getDeclaredField("mBase");
        base.setAccessible(true);
        base.set(restarted, ((android.content.ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext());
        restarted.onCreate();
        assertEquals("张伟", ((UserBean) Host.await(UserModelImpl.getInstance().user())).getNicename());
    }
}
