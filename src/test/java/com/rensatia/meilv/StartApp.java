package com.rensatia.meilv;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.rensatia.meilv.ui.activity.GuidePageActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.WelcomeActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host launches WelcomeActivity and follows every screen the app opens, then prints the
 * screen that shows with its texts and saves it as target/start.png. With -Dstart.phone and
 * -Dstart.password it goes through the guide and logs in as that user (the stand-in's seed users).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = Host.boot();
        host.start(WelcomeActivity.class);
        Activity shown = host.run(2500);
        String phone = System.getProperty("start.phone");
        if (phone != null && shown instanceof GuidePageActivity) {
            ViewPager pages = shown.findViewById(R.id.vp_guidepage);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            host.run(300);
            Host.click(shown, R.id.iv_main);
            shown = host.until(() -> host.top() instanceof LoginActivity);
            Host.type(shown, R.id.et_login_phone, phone);
            Host.type(shown, R.id.et_login_password, System.getProperty("start.password", ""));
            Host.click(shown, R.id.tv_login);
            shown = host.until(() -> host.top() instanceof MainActivity && Host.nearby(host.top()) > 0);
        }
        System.out.println("SCREEN " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("  " + text);
        }
        Host.shot(shown, "target/start.png");
        System.out.println("PNG target/start.png");
    }
}
