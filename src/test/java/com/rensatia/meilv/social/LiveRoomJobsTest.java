package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Watching a shop's live room, reached from the shop's live rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LiveRoomJobsTest {

    private static String text(LiveRoomActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private static double balance(Host host) {
        return host.server.user("13800138001").get("balance").getAsDouble();
    }

    @Test
    public void chatsWithTheRoomAndSendsGifts() throws Exception {
        Host host = Host.boot();
        LiveRoomActivity room = Steps.liveRoom(host);
        // the player has nothing to play the stream with, and says so
        Steps.createSurface(room.findViewById(R.id.surfaceView));
        host.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("错误："));
        // the room's socket: the anchor, one viewer (oneself) and the greeting
        host.until(() -> "赵敏".equals(text(room, R.id.tv_live_userName)) && Steps.has(room, "系统消息: 张伟进入了直播间"));
        assertEquals("1", text(room, R.id.tv_fansCount));
        assertEquals("120人看过", text(room, R.id.tv_totalnumber));

        // 李娜 comes in on her phone and says hello; both see each other's messages
        LiveClient lina = new LiveClient(1, 2);
        host.until(() -> Steps.has(room, "系统消息: 李娜进入了直播间") && "2".equals(text(room, R.id.tv_fansCount)));
        assertEquals(2, Steps.list(room, R.id.xrv_live_audiences).getAdapter().getItemCount());
        lina.send("{\"userId\":2,\"message\":\"来了来了\"}");
        host.until(() -> Steps.has(room, "李娜: 来了来了"));
        Host.type(room, R.id.edt_live_send, "卤煮还有吗");
        Host.click(room, R.id.tv_live_send);
        host.until(() -> Steps.has(room, "张伟: 卤煮还有吗") && lina.got(4, "message", "卤煮还有吗"));
        assertEquals("", text(room, R.id.edt_live_send));
        assertEquals(2, StrategyJobsTest.rows(host, "liveChats", "roomId", 1).size());

        // a paid gift from the gift panel: the balance pays for it and the room sees it
        Host.click(room, R.id.iv_live_task);
        View panel = Steps.popup();
        assertEquals("58.5", ((TextView) panel.findViewById(R.id.tv_gift_sum)).getText().toString());
        host.run(100);
        rowOf(Steps.text(panel, "手电棒")).performClick();
        Steps.text(panel, "赠送").performClick();
        host.until(() -> Steps.has(room, "张伟 送了一支手电棒") && lina.got(5, "giftName", "手电棒"));
        assertEquals(48.5, balance(host), 1e-9);
        assertEquals("48.5", ((TextView) panel.findViewById(R.id.tv_gift_sum)).getText().toString());
        // one the balance can't pay for is refused by the room
        rowOf(Steps.text(panel, "游船")).performClick();
        Steps.text(panel, "赠送").performClick();
        host.until(() -> Steps.has(room, "系统消息: 余额不足，请先充值"));
        assertEquals(48.5, balance(host), 1e-9);
        assertFalse(lina.got(5, "giftName", "游船"));

        // the free gift: five per viewer and room
        Host.click(room, R.id.fl_live_beauty);
        host.until(() -> Steps.has(room, "张伟 送了一只美驴") && "4".equals(text(room, R.id.tv_free_count)));
        assertTrue(lina.got(5, "giftName", "美驴"));
        lina.close();
    }

    private static View rowOf(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void anchorLeavingEndsTheLiveWithFollowAndTheAnchorsPage() throws Exception {
        Host host = Host.boot();
        LiveClient anchor = new LiveClient(1, 4);
        LiveRoomActivity room = Steps.liveRoom(host);
        host.until(() -> Steps.has(room, "系统消息: 张伟进入了直播间"));
        View over = room.findViewById(R.id.ll_over);
        assertFalse(over.isShown());
        // he follows the anchor already (as her page's follow does)
        Host.await(FollowModelImpl.getInstance().follow(4, 1));

        // the anchor stops: the room ends and becomes a replay; the end panel asks for her profile and shows
        // the follow from it (her name shows from the room already, so only the follow tells the profile is in:
        // a follow tapped before it would be undone by it)
        host.until(anchor::isOpen);
        anchor.close();
        host.until(over::isShown);
        View follow = room.findViewById(R.id.iv_over_live_follow);
        host.until(follow::isSelected);
        assertEquals("赵敏", text(room, R.id.tv_over_userName));
        assertEquals(2, StrategyJobsTest.rows(host, "liveRooms", "id", 1).get(0).get("flag").getAsInt());

        // unfollow and follow the anchor again from the end panel
        Host.click(room, R.id.iv_over_live_follow);
        host.until(() -> !follow.isSelected());
        assertTrue(StrategyJobsTest.rows(host, "follows", "userId", 1).isEmpty());
        Host.click(room, R.id.iv_over_live_follow);
        host.until(follow::isSelected);
        assertEquals(4, StrategyJobsTest.rows(host, "follows", "userId", 1).get(0).get("toBeFollowId").getAsInt());
        Host.click(room, R.id.iv_over_live_home);
        OtherPersonalActivity page = (OtherPersonalActivity) host.until(() -> host.top() instanceof OtherPersonalActivity);
        assertEquals(4, page.getIntent().getIntExtra("other_userid", 0));
    }

    @Test
    public void reportsTheRoomOnlyOnce() throws Exception {
        Host host = Host.boot();
        LiveRoomActivity room = Steps.liveRoom(host);
        host.until(() -> "1".equals(text(room, R.id.tv_fansCount)));
        for (String answer : new String[] {"举报成功", "您已举报过"}) {
            Host.click(room, R.id.share_live);
            Steps.text(Steps.popup(), "举报").performClick();
            Steps.clickInDialog("确定");
            host.until(() -> Steps.dialogTexts().contains(answer));
            host.until(() -> !Steps.dialogTexts().contains(answer));
        }
        assertEquals(1, StrategyJobsTest.rows(host, "reports", "userId", 1).size());
        assertEquals(1, StrategyJobsTest.rows(host, "reports", "userId", 1).get(0).get("busId").getAsInt());
    }
}
