package com.rensatia.meilv.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the start and login tests share: the way to the login screen and a look at dialogs. */
final class Steps {
    private Steps() {
    }

    /** The guide was seen once (as GuidePageActivity stores it); the app starts and opens the login screen. */
    static LoginActivity loginScreen(Host host) {
        SPUtil.put(RuntimeEnvironment.getApplication(), "IS_FIRST", "IS_FIRST");
        host.start(MainActivity.class);
        LoginActivity login = (LoginActivity) host.until(() -> host.top() instanceof LoginActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreenment).performClick();
        return login;
    }

    /**
     * Clicks like a person: Host.click, then the main looper runs what is due. ButterKnife's
     * DebouncingOnClickListener turns every bound click off until a runnable it posts has run.
     */
    static void click(Host host, Activity a, int id) {
        Host.click(a, id);
        host.follow();
    }

    /** Logs in with phone and password on the login screen and waits for the main map screen. */
    static MainActivity logIn(Host host, String phone, String password) {
        LoginActivity login = loginScreen(host);
        Host.type(login, R.id.et_login_phone, phone);
        Host.type(login, R.id.et_login_password, password);
        click(host, login, R.id.tv_login);
        return mainMap(host);
    }

    /** Waits for the main screen with its map page listing the nearby car parks. */
    static MainActivity mainMap(Host host) {
        return (MainActivity) host.until(() -> host.top() instanceof MainActivity && Host.nearby(host.top()) > 0);
    }

    /** The texts of every dialog that shows (the loading dialog, the update dialog, ...). */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                Host.collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /** Clicks the view of the dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
