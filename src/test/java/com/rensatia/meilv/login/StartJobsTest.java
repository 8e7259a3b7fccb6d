/*
 * Runs the app from a cold start through Host, which launches activities and follows the ones they
 * open, while each test moves the main looper's clock on by hand with idleFor, follow, until or
 * run. The checks cover the splash delay, the first-run guide and the IS_FIRST flag it stores, the
 * update dialog chosen by the server's version state, and the unpaid-order toast. Every test boots
 * its own Host, and Steps supplies the login path and dialog lookups.
 */
package com.rensatia.meilv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.GuidePageActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.WelcomeActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash, the first-run guide, the version check and the unpaid-order notice. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** 2 s of splash, then MainActivity opens the guide; its last page stores IS_FIRST and the login screen follows. */
    @Test
    public void splashGuideThenLogin() throws Exception {
        Host host = Host.boot();
        WelcomeActivity welcome = host.start(WelcomeActivity.class);
        // Idles 1.9 s, just short of the 2 s splash, so after follow the welcome screen must still
        // be on top; a shorter splash fails the assertSame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        host.follow();
        assertSame(welcome, host.top());

        // Once the clock passes 2 s the guide opens, and the welcome activity must already be
        // finishing.
        Activity guide = host.until(() -> host.top() instanceof GuidePageActivity);
        assertTrue(welcome.isFinishing());
        ViewPager pages = guide.findViewById(R.id.vp_guidepage);
        assertEquals(4, pages.getAdapter().getCount());
        // Index 3 is the last of the four pages; follow lets the page change settle before iv_main
        // is clicked there.
        pages.setCurrentItem(3);
        host.follow();
        Steps.click(host, guide, R.id.iv_main);
        Activity login = host.until(() -> host.top() instanceof LoginActivity);
        assertEquals("IS_FIRST", SPUtil.get(RuntimeEnvironment.getApplication(), "IS_FIRST", ""));
        assertTrue(Host.texts(login).contains("登录"));

        // the next start skips the guide
        host.start(WelcomeActivity.class);
        // Excludes the earlier login instance and accepts either a guide or a login screen, so a
        // wrongly shown guide fails with Host.describe's text instead of a timeout.
        Activity next = host.until(() -> host.top() != login
                && (host.top() instanceof LoginActivity || host.top() instanceof GuidePageActivity));
        assertTrue(Host.describe(next), next instanceof LoginActivity);
    }

    /** A higher version code on the server offers the update; "force" leaves no way out, its button opens the download. */
    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        Host host = Host.boot();
        // Version 2 with type "suggest" is higher than the app's code; the dialog must show the
        // log text read back from the server's state.
        host.server.setVersion(2, "suggest");
        Steps.logIn(host, "13800138001", "123456");
        host.until(() -> Steps.dialogTexts().contains("版本更新"));
        String log = host.server.state().getAsJsonObject("version").get("log").getAsString();
        assertTrue(Steps.dialogTexts().contains(log));
        Dialog update = ShadowDialog.getLatestDialog();
        // The suggest dialog offers "以后再说", which dismisses it.
        Steps.clickText(update, "以后再说");
        assertFalse(update.isShowing());

        // Version 3 "force" on a fresh start gives a dialog with no "以后再说" and no cancel.
        host.server.setVersion(3, "force");
        host.start(WelcomeActivity.class);
        host.until(() -> Steps.dialogTexts().contains("版本更新"));
        assertFalse(Steps.dialogTexts().contains("以后再说"));
        Dialog force = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(force).isCancelable());
        // Clears earlier started intents so getNextStartedActivity returns the one the button
        // starts, a VIEW on the server's url; the forced dialog stays showing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Steps.clickText(force, "立即更新");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        String url = host.server.state().getAsJsonObject("version").get("url").getAsString();
        assertEquals(url, download.getDataString());
        assertTrue(force.isShowing());
    }

    /** User 2 has a finished, unpaid order: the main screen says so; the server's version equals the app's, so no update dialog. */
    @Test
    public void unpaidOrderNotice() throws Exception {
        Host host = Host.boot();
        Steps.logIn(host, "13800138002", "654321");
        host.until(() -> ShadowToast.showedToast("您有未完成订单"));
        // Gives a late update dialog 500 ms to appear before asserting it never did.
        host.run(500);
        assertFalse(Steps.dialogTexts().contains("版本更新"));
    }
}
