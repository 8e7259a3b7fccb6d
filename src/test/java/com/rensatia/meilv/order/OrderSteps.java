package com.rensatia.meilv.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.meilv.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the order tests share: logging in to the main map, reading and clicking dialogs. */
final class OrderSteps {
    private OrderSteps() {
    }

    /** Logs in, then opens the screen with the intent its caller builds. */
    static <T extends Activity> T open(Host host, String phone, String password, Class<T> screen, Intent intent) {
        host.logIn(phone, password);
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return host.start(screen, intent);
    }

    /**
     * Runs the main looper until the app asks for this screen and takes the request, so that the
     * screen (another area's: the payment) is not started. Returns the intent.
     */
    static Intent handOver(Class<? extends Activity> screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                assertTrue("started " + next, screen.getName().equals(next.getComponent().getClassName()));
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + screen.getSimpleName() + " asked for");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The dialog that shows and has this text, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** The texts that show in the dialog. */
    static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        Host.collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /** Clicks the view of the dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + texts(dialog), v != null);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    /** What the user does on another device: a POST with a JSON body in a session of their own. */
    static int postElsewhere(Host host, String phone, String path, String json) throws Exception {
        String token = host.server.loginAs(phone);
        Request request = new Request.Builder().url(host.server.baseUrl() + path)
                .header("Cookie", "SESSION=" + token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
