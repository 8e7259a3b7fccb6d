package com.rensatia.meilv.social;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopLiveRoomsActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/** The way from the start to the social screens, and looking at what they show. */
final class Steps {
    private Steps() {
    }

    /** Main map ⇢ the message icon ⇢ the message centre, its system tab showing that text. */
    static MessageActivity messages(Host host, MainActivity main, String shows) {
        Host.click(main, R.id.parking_titele_message);
        MessageActivity m = (MessageActivity) host.until(() -> host.top() instanceof MessageActivity);
        host.until(() -> has(m, shows));
        return m;
    }

    /**
     * User 1 opens the comment message about strategy 1 (陈杰's reply) from the message centre:
     * the strategy screen with its comments loaded.
     */
    static strategyDetailActivity strategyFromMessage(Host host) {
        MainActivity main = host.logIn("13800138001", "123456");
        MessageActivity m = messages(host, main, "订单已完成");
        Host.click(m, R.id.tv_message_comment);
        host.until(() -> has(m, "回复了你的评论：一起去吧，炸酱面那家一定要吃"));
        row(m, "回复了你的评论：一起去吧，炸酱面那家一定要吃").performClick();
        strategyDetailActivity s = (strategyDetailActivity) host.until(() -> host.top() instanceof strategyDetailActivity);
        host.until(() -> has(s, "王府井小吃街") && has(s, "收藏了，下周就去"));
        return s;
    }

    /** ... the strategy's shop header ("进店看看") ⇢ the shop page, loaded. */
    static ShopDetailActivity shopFromStrategy(Host host, strategyDetailActivity s) {
        clickText(s, "进店看看");
        ShopDetailActivity shop = (ShopDetailActivity) host.until(() -> host.top() instanceof ShopDetailActivity);
        host.until(() -> has(shop, "王府井小吃街") && has(shop, "北京市东城区王府井大街138号"));
        return shop;
    }

    /** ... "查看全部" ⇢ the shop's live rooms ⇢ its room that is live (room 1, anchor 赵敏): the live room screen. */
    static LiveRoomActivity liveRoom(Host host) {
        ShopDetailActivity shop = shopFromStrategy(host, strategyFromMessage(host));
        clickText(shop, "查看全部");
        Activity rooms = host.until(() -> host.top() instanceof ShopLiveRoomsActivity);
        host.until(() -> has(rooms, "王府井小吃现场"));
        row(rooms, "王府井小吃现场").performClick();
        return (LiveRoomActivity) host.until(() -> host.top() instanceof LiveRoomActivity);
    }

    /** What the display system does once a SurfaceView is laid out: it creates the surface. */
    static void createSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** The texts of the popup window that shows last (menus, the gift panel). */
    static View popup() {
        PopupWindow p = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }

    static RecyclerView list(Activity a, int contentLayoutId) {
        View v = a.findViewById(contentLayoutId);
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        return ((cn.droidlover.xrecyclerview.XRecyclerContentLayout) v).getRecyclerView();
    }

    static boolean has(Activity a, String text) {
        return Host.texts(a).contains(text);
    }

    /** The shown TextView with exactly this text. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity a, String text) {
        TextView v = text(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + Host.describe(a), v);
        return v;
    }

    static void clickText(Activity a, String text) {
        text(a, text).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list row (item view of its RecyclerView) that shows this text. */
    static View row(Activity a, String text) {
        View v = text(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The texts of the dialogs that show. */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                Host.collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /** Clicks the view of a showing dialog that has this text. */
    static void clickInDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                TextView v = text(d.getWindow().getDecorView(), text);
                if (v != null) {
                    v.performClick();
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text + ": " + dialogTexts());
    }
}
