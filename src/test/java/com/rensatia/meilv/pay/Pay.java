package com.rensatia.meilv.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMineActivitySingle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Steps the pay tests share: the way to the tenant centre, and a look at lists and dialogs. */
final class Pay {
    private Pay() {
    }

    /** Logs in, then the map's "mine" icon opens the tenant centre; waits for the user's name. */
    static Activity centre(Host host, String phone, String password) {
        MainActivity main = host.logIn(phone, password);
        Host.click(main, R.id.iv_park_mine);
        return host.until(() -> host.top() instanceof ParkingMineActivitySingle
                && !text(host.top(), R.id.tv_userphone).isEmpty());
    }

    /** Clicks the view with that id on the top screen and runs until the top screen is of that class. */
    static <T extends Activity> T open(Host host, int id, Class<T> screen) {
        Host.click(host.top(), id);
        return screen.cast(host.until(() -> screen.isInstance(host.top())));
    }

    /** Types key by key at the end of the field, as a person does (text watchers see each key). */
    static void typeKeys(Activity a, int id, String keys) {
        EditText field = a.findViewById(id);
        for (char c : keys.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int id) {
        RecyclerView list = list(a, id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The RecyclerView with that id, or the one inside the view with that id (XRecyclerContentLayout). */
    static RecyclerView list(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : v instanceof RecyclerView ? (RecyclerView) v : (RecyclerView) find(v, RecyclerView.class);
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a list's rows show, row by row. */
    static List<List<String>> rowTexts(Activity a, int id) {
        RecyclerView list = list(a, id);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            Host.collect(list.getChildAt(i), row);
            out.add(row);
        }
        return out;
    }

    /** The texts of every dialog that shows (the loading dialog, confirmations, pickers). */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                Host.collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /** Clicks the view that shows this text in the dialog that shows it. */
    static void clickInDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text + ": " + dialogTexts());
    }

    static View withText(View v, String text) {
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

    /** Clicks the row of the list that shows this text. */
    static void clickRow(Activity a, int listId, String text) {
        RecyclerView list = list(a, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " on " + Host.describe(a));
    }

    static void clickText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertTrue("no " + text + " on " + Host.describe(a), v != null);
        v.performClick();
    }

    /** The record with this id in a table of the stand-in's state. */
    static JsonObject record(Host host, String table, int id) {
        for (JsonElement e : host.server.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The records of a table of the stand-in's state whose key holds this value. */
    static List<JsonObject> records(Host host, String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : host.server.state().getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }
}
