package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message centre, reached from the main map's message icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MessageJobsTest {

    private static JsonObject message(Host host, int id) {
        for (JsonElement e : host.server.state().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String badge(MessageActivity m, int id) {
        TextView v = m.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    @Test
    public void readsDeletesAndOpensTheCommentedStrategy() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        host.until(() -> main.findViewById(R.id.parking_titele_message).isSelected());
        MessageActivity m = Steps.messages(host, main, "订单已完成");

        // the system tab lists both system messages; one of them and two comment messages are unread
        assertTrue(Host.texts(m).containsAll(java.util.Arrays.asList("访客申请", "陈杰申请使用您的车位B-012，请及时处理。",
                "订单已完成", "您在南池子小区的停车订单已支付完成。")));
        assertEquals("1", badge(m, R.id.tv_message_system_num));
        assertEquals("2", badge(m, R.id.tv_message_comment_num));
        Steps.row(m, "访客申请").performClick();
        host.until(() -> badge(m, R.id.tv_message_system_num).isEmpty());
        assertEquals(1, message(host, 2).get("isRead").getAsInt());

        // the comment tab: who wrote and what
        Host.click(m, R.id.tv_message_comment);
        host.until(() -> Steps.has(m, "赞了你的评论"));
        assertTrue(Steps.has(m, "陈杰") && Steps.has(m, "李娜"));
        assertFalse(Steps.has(m, "访客申请"));
        // a like message is only marked read
        Steps.row(m, "赞了你的评论").performClick();
        host.until(() -> "1".equals(badge(m, R.id.tv_message_comment_num)));
        assertEquals(m, host.top());
        // a long press offers to delete it
        Steps.row(m, "赞了你的评论").performLongClick();
        Steps.clickInDialog("确定");
        host.until(() -> !Steps.has(m, "赞了你的评论"));
        assertNull(message(host, 22));

        // the reply message opens the strategy it is about, and is read
        Steps.row(m, "回复了你的评论：一起去吧，炸酱面那家一定要吃").performClick();
        strategyDetailActivity s = (strategyDetailActivity) host.until(() -> host.top() instanceof strategyDetailActivity);
        assertEquals(1, s.getIntent().getIntExtra("strategyid_key", 0));
        host.until(() -> message(host, 21).get("isRead").getAsInt() == 1);

        // back on the map nothing is unread: no red dot
        s.finish();
        host.until(() -> host.top() == m);
        m.finish();
        host.until(() -> host.top() == main && !main.findViewById(R.id.parking_titele_message).isSelected());
    }

    @Test
    public void deletingAMessageAlreadyGoneShowsTheServersMessage() throws Exception {
        Host host = Host.boot();
        MainActivity main = host.logIn("13800138001", "123456");
        MessageActivity m = Steps.messages(host, main, "订单已完成");
        // deleted meanwhile on another device of the same account
        Host.await(MessageModelImpl.getInstance().deleteInfo(1));
        Steps.row(m, "订单已完成").performLongClick();
        Steps.clickInDialog("确定");
        host.until(() -> Steps.dialogTexts().contains("消息不存在"));
    }
}
