package com.rensatia.meilv.owner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMineActivitySingle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the owner-area tests share: the way to the tenant centre, taps on texts, menus, plates. */
final class OwnerSteps {
    static final String OWNER = "13800138001";
    static final String OWNER_PASSWORD = "123456";

    private OwnerSteps() {
    }

    /** The main map's ivMine opens the tenant centre; it shows once the user's name is in. */
    static Activity centre(Host host, String phone, String password) {
        MainActivity main = host.logIn(phone, password);
        Host.click(main, R.id.iv_park_mine);
        Activity centre = host.until(() -> host.top() instanceof ParkingMineActivitySingle);
        host.until(() -> ((TextView) centre.findViewById(R.id.tv_username)).length() > 0);
        return centre;
    }

    static Activity ownerCentre(Host host) {
        return centre(host, OWNER, OWNER_PASSWORD);
    }

    /** Taps the view with that id and waits for a screen of that class on top. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Host host, Activity from, int id, Class<T> screen) {
        Host.click(from, id);
        return (T) host.until(() -> screen.isInstance(host.top()));
    }

    /** Taps the view that shows this text and waits for a screen of that class on top. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openText(Host host, Activity from, String text, Class<T> screen) {
        clickText(from, text);
        return (T) host.until(() -> screen.isInstance(host.top()));
    }

    static void clickText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on " + Host.describe(a), v);
        clickable(v).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view itself, or the nearest parent that takes the click (a row). */
    private static View clickable(View v) {
        View c = v;
        while (c != null && !c.hasOnClickListeners()) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        return c == null ? v : c;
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    static int rows(Activity a, int listId) {
        View v = a.findViewById(listId);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : find(v, RecyclerView.class);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the popup menu (SelectedMenuWidget) that shows this text is tapped. */
    static void menu(String row) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        View item = withText(menu.getContentView(), row);
        assertNotNull("no menu row " + row, item);
        item.performClick();
    }

    /** The dialog that shows now (not the loading one), or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static List<String> texts(Dialog d) {
        List<String> out = new ArrayList<>();
        if (d != null) {
            Host.collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    static void clickText(Dialog d, String text) {
        View v = withText(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + texts(d), v);
        v.performClick();
    }

    /** Texts of the activity's loading dialog while it shows (its title carries the outcome). */
    static List<String> loading(Activity a) {
        Dialog d = ((BaseActivity<?>) a).sweetAlertDialog;
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d);
    }

    /**
     * Types a plate on the app's plate keyboard: tap the first cell, clear what is there with the
     * delete key, then one key per character.
     */
    static void typePlate(Activity a, String plate) {
        InputView input = a.findViewById(R.id.civ_input);
        input.getChildAt(0).performClick();
        KeyboardView keyboard = find(a.getWindow().getDecorView(), KeyboardView.class);
        for (int i = 0; i < 8; i++) {
            withText(keyboard, KeyboardView.KEY_DELETE).performClick();
        }
        for (int i = 0; i < plate.length(); i++) {
            View key = withText(keyboard, plate.substring(i, i + 1));
            assertNotNull("no key " + plate.charAt(i), key);
            key.performClick();
        }
    }

    /** Taps the row of the bottom list dialog (BottomListDialog) that shows this text. */
    static void bottomList(String row) {
        Dialog d = dialog();
        assertNotNull(d);
        ListView list = find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (withTextAnywhere(item, row)) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static boolean withTextAnywhere(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (withTextAnywhere(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets the wheels of the picker dialog that shows (in their order) and taps 确定. */
    static void pick(int... values) {
        Dialog picker = dialog();
        assertNotNull(picker);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        clickText(picker, "确定");
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
