/*
 * One Robolectric test that goes from a message to a strategy to a shop, opens the live room for
 * one of the shop's tasks and runs the broadcast through. It covers the missing-permission
 * refusal, the title check, picking a cover, beginning, a viewer chatting over LiveClient, ending
 * and deleting the replay. It checks the screen, the server's liveRooms rows and the uploaded
 * cover, which must equal the written PNG byte for byte both in storage and at its URL.
 */
package com.rensatia.meilv.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.live.MyLiveRoomActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Starting a live broadcast for one of a shop's live tasks ("去直播" on the shop page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LiveBroadcastJobsTest {

    /**
     * Reads the first view with the id through findViewById, whether it is shown or not.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startsALiveWithACoverTalksToViewersAndEndsIt() throws Exception {
        Host host = Host.boot();
        ShopDetailActivity shop = Steps.shopFromStrategy(host, Steps.strategyFromMessage(host));

        // without the microphone the live screen does not open
        Steps.row(shop, "探店直播：招牌小吃").findViewById(R.id.tv_show_more).performClick();
        host.run(200);
        assertEquals("禁用权限可能会影响该功能模块使用", ShadowToast.getTextOfLatestToast());
        assertEquals(shop, host.top());
        // After granting the microphone, the same tap opens the live room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Steps.row(shop, "探店直播：招牌小吃").findViewById(R.id.tv_show_more).performClick();
        MyLiveRoomActivity live = (MyLiveRoomActivity) host.until(() -> host.top() instanceof MyLiveRoomActivity);
        host.until(() -> "张伟".equals(text(live, R.id.tv_anchor_name)));
        assertEquals("娱乐", text(live, R.id.tv_live_type));
        // the camera preview shows once the permissions are checked, and the system creates its surface
        host.until(() -> live.findViewById(R.id.surfaceView).isShown());
        Steps.createSurface(live.findViewById(R.id.surfaceView));

        // a title is needed
        Host.click(live, R.id.iv_live_begin);
        assertEquals("请添加直播间名", ShadowToast.getTextOfLatestToast());

        // a cover from the gallery
        File png = new File(live.getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Host.click(live, R.id.iv_live_pic);
        Steps.text(Steps.popup(), "相  册").performClick();
        Activity picker = host.until(() -> host.top() instanceof MultiImageSelectorActivity);
        // The result is delivered through the intent the picker started, carrying the PNG's file
        // Uri as data with RESULT_OK.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        host.until(() -> host.top() == live);
        Steps.createSurface(live.findViewById(R.id.surfaceView));

        // begin: the cover goes to OSS, the room opens for the shop's task, the live view shows
        Host.type(live, R.id.edt_live_title, "夜市小吃直播");
        Host.click(live, R.id.iv_live_begin);
        host.until(() -> live.findViewById(R.id.fl_myLiveRoom).isShown());
        assertFalse(live.findViewById(R.id.rl_create).isShown());
        // Exactly one room belongs to user 1, so the begin tap created a single row.
        List<JsonObject> mine = StrategyJobsTest.rows(host, "liveRooms", "userId", 1);
        assertEquals(1, mine.size());
        JsonObject room = mine.get(0);
        assertEquals("夜市小吃直播", room.get("name").getAsString());
        assertEquals(1, room.get("liveTaskId").getAsInt());
        assertEquals(1, room.get("adminId").getAsInt());
        // flag is 1 while the room is live, and ending the broadcast turns it to 2, which is
        // waited for further down.
        assertEquals(1, room.get("flag").getAsInt());
        List<String> uploaded = host.server.ossKeys();
        assertEquals(1, uploaded.size());
        // Upload keys carry the bucket prefix, so removing "mlimage/" leaves the object key:
        // "mlimage/x" becomes "x".
        String key = uploaded.get(0).substring("mlimage/".length());
        assertArrayEquals(Files.readAllBytes(png.toPath()), host.server.ossObject("mlimage", key));
        String cover = room.get("coverImg").getAsString();
        // The cover URL is built from the bucket host, the server's port and the key, and reading
        // that URL returns the same bytes.
        assertEquals("http://mlimage.oss.test:" + host.server.port() + "/" + key, cover);
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(cover).openStream().readAllBytes());
        // the shop's live tasks are at hand
        host.until(() -> live.findViewById(R.id.iv_live_task).isShown());
        Host.click(live, R.id.iv_live_task);
        host.until(() -> Steps.dialogTexts().contains("夜市直播") && Steps.dialogTexts().contains("探店直播：招牌小吃"));

        // a viewer comes in and chats with the anchor
        int roomId = room.get("id").getAsInt();
        // A client joining the room as user 2. Its entry raises the fan count shown to the anchor
        // to 1.
        LiveClient lina = new LiveClient(roomId, 2);
        host.until(() -> Steps.has(live, "系统消息: 李娜进入了直播间") && "1".equals(text(live, R.id.tv_fansCount)));
        lina.send("{\"userId\":2,\"message\":\"主播好\"}");
        host.until(() -> Steps.has(live, "李娜: 主播好"));
        Host.type(live, R.id.edt_live_send, "欢迎欢迎");
        Host.click(live, R.id.tv_live_send);
        host.until(() -> lina.got(4, "message", "欢迎欢迎"));

        // end the live: the viewer is told, the room becomes a replay, which the anchor may delete
        Host.click(live, R.id.iv_live_over);
        Steps.clickInDialog("确定");
        // The wait needs both the over panel shown and the viewer's client to have received its
        // message.
        host.until(() -> live.findViewById(R.id.ll_over).isShown() && lina.got(6, "type", "6"));
        host.until(() -> StrategyJobsTest.rows(host, "liveRooms", "id", roomId).get(0).get("flag").getAsInt() == 2);
        Host.click(live, R.id.tv_delete_play);
        host.until(() -> "已删除回放".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the replay removes the room's row, and the delete button is hidden afterwards.
        assertTrue(StrategyJobsTest.rows(host, "liveRooms", "id", roomId).isEmpty());
        assertFalse(live.findViewById(R.id.tv_delete_play).isShown());
        lina.close();
    }
}
