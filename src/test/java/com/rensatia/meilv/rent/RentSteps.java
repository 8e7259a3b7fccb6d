package com.rensatia.meilv.rent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.map.RouteTask;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.SearchParkLocationActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the rent tests: log in to the map, pick a car park's row, dialogs, the plate keyboard. */
final class RentSteps {
    private RentSteps() {
    }

    /** Past the guide and logged out; MainActivity opens the login, then the map lists car parks. */
    static MainActivity loginToMain(Host host, String phone, String password) {
        SPUtil.remove(RuntimeEnvironment.getApplication(), "token");
        host.logIn(phone, password);
        return (MainActivity) host.until(() -> host.top() instanceof MainActivity && row(host.top(), null) != null);
    }

    /** The map's list row that shows this car park name (any row for null), or null. */
    static View row(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.park_nearby_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name == null || texts(row).contains(name)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the car park's row on the map; answers the screen that opens. */
    static Activity openRow(Host host, MainActivity main, String name) {
        host.until(() -> row(main, name) != null);
        row(main, name).performClick();
        return host.until(() -> host.top() != main);
    }

    /** Searches the place by keyword from the map's search icon and picks the row with that name. */
    static void searchAndPick(Host host, MainActivity main, String keyword, String place) {
        Host.click(main, R.id.parking_titele_search);
        Activity search = host.until(() -> host.top() instanceof SearchParkLocationActivity);
        // the search answers once the screen has located the device
        host.until(() -> RouteTask.getInstance(search).getStartPoint() != null);
        Host.type(search, R.id.et_input, keyword);
        RecyclerView results = recycler(search.findViewById(R.id.xlv_search_result));
        host.until(() -> hasChild(results, place));
        child(results, place).performClick();
        host.until(() -> host.top() == main);
    }

    private static boolean hasChild(ViewGroup list, String text) {
        return child(list, text) != null;
    }

    static View child(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The RecyclerView in this view (the search results sit in an XRecyclerContentLayout). */
    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The texts that show in this view, top to bottom. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        Host.collect(v, out);
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view that opens the list of a car park's spaces and picks the row with this name;
     * while the list has not arrived yet the dialog is empty: close it and tap again.
     */
    static void pickFromList(Host host, Activity detail, int id, String name) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Host.click(detail, id);
            host.run(100);
            if (dialog() != null && dialogTexts().contains(name)) {
                clickInDialog(host, name);
                return;
            }
            assertTrue("no " + name + " in the list", System.currentTimeMillis() < end);
            if (dialog() != null) {
                dialog().cancel();
            }
            host.run(200);
        }
    }

    /** The dialog that shows now, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** Taps the view of the showing dialog that shows this text. */
    static void clickInDialog(Host host, String text) {
        View v = find(dialog().getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + dialogTexts(), v != null);
        v.performClick();
        host.follow();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    /**
     * Types on the plate keyboard: a tap on a plate cell brings it up, then each key; "删除"
     * deletes the last character.
     */
    static void typePlate(Activity a, String... keys) {
        InputView input = a.findViewById(R.id.civ_input);
        KeyboardView keyboard = keyboard(a.getWindow().getDecorView());
        for (String key : keys) {
            if (!keyboard.isShown()) {
                input.getChildAt(6).performClick();
            }
            View k = find(keyboard, key);
            assertTrue("no key " + key, k != null);
            k.performClick();
        }
    }

    /** Types each character of the plate. */
    static void typePlate(Activity a, String plate) {
        String[] keys = new String[plate.length()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = plate.substring(i, i + 1);
        }
        typePlate(a, keys);
    }

    private static KeyboardView keyboard(View v) {
        if (v instanceof KeyboardView) {
            return (KeyboardView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                KeyboardView k = keyboard(((ViewGroup) v).getChildAt(i));
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }

    /** The orders of the stand-in with this user id, oldest first. */
    static List<JsonObject> orders(Host host, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : host.server.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userId") && o.get("userId").getAsInt() == userId) {
                list.add(o);
            }
        }
        return list;
    }

    /** The user's newest order. */
    static JsonObject latest(Host host, int userId) {
        List<JsonObject> list = orders(host, userId);
        list.sort((x, y) -> x.get("id").getAsInt() - y.get("id").getAsInt());
        return list.get(list.size() - 1);
    }
}
