/*
 * Robolectric tests for the strategy screen that user 1 reaches from a comment message, and for
 * the thread of one of its comments. Each test boots a fresh Host, walks there through
 * Steps.strategyFromMessage and acts through the UI. Every action is then checked on two sides:
 * the screen, and the test server's tables, read by rows from host.server.state(). Each click is
 * followed by host.until, so assertions run only after the response has updated the view or the
 * records. ShopJobsTest reads server records through the same rows helper.
 */
package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.circle.CommentActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Read a strategy and a comment's thread, reached from a comment message of user 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class StrategyJobsTest {

    /** The records of a server table whose key holds that value. */
    static List<JsonObject> rows(Host host, String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : host.server.state().getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            // Values are compared as strings, so a value of 1 matches both a stored number 1 and a
            // stored "1". Records that lack the key or hold JSON null are skipped instead of
            // throwing. A table name missing from the state makes getAsJsonArray return null, and
            // the loop then throws.
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The like count of the comment row showing that text. */
    private static TextView likeOf(strategyDetailActivity s, String comment) {
        // Looks the row up again on every call, so each check reads the view that currently shows
        // that comment.
        return Steps.row(s, comment).findViewById(R.id.tv_comment_like);
    }

    private static int collectIcon(strategyDetailActivity s) {
        android.widget.ImageView icon = s.findViewById(R.id.follow_imageView);
        // The ImageView exposes no collected state, so the check compares the resource id its
        // drawable was created from.
        return org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readsCollectsLikesAndComments() throws Exception {
        Host host = Host.boot();
        strategyDetailActivity s = Steps.strategyFromMessage(host);
        // the strategy page, which carries the session token, loads over https
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) s.findViewById(R.id.wv_detail_pic))
                .getLastLoadedUrl().startsWith("https://"));

        // the strategy's shop heads the comments, newest comment first
        assertTrue(Steps.has(s, "老北京风味小吃，一条街吃遍京城") && Steps.has(s, "满100减20"));
        List<String> texts = Host.texts(s);
        // A missing text gives indexOf -1, which would pass here. strategyFromMessage has already
        // waited for the first text, and Steps.row on the next line asserts the second.
        assertTrue(texts.indexOf("收藏了，下周就去") < texts.indexOf("周末去了，人很多但很值得"));
        assertEquals("1·回复", ((TextView) Steps.row(s, "周末去了，人很多但很值得").findViewById(R.id.tv_comment_num)).getText().toString());

        // collect (the icon turns to "collected"), then take it back
        assertEquals(R.mipmap.raiders_collection_normal, collectIcon(s));
        Host.click(s, R.id.follow_imageView);
        host.until(() -> collectIcon(s) == R.mipmap.raiders_collection_pressit);
        // Collecting adds one row linking user 1 to strategy 1, and taking it back deletes that
        // row.
        assertEquals(1, rows(host, "strategyCollections", "userId", 1).size());
        assertEquals(1, rows(host, "strategyCollections", "userId", 1).get(0).get("strategyId").getAsInt());
        Host.click(s, R.id.follow_imageView);
        host.until(() -> collectIcon(s) == R.mipmap.raiders_collection_normal);
        assertTrue(rows(host, "strategyCollections", "userId", 1).isEmpty());

        // like 李娜's comment (liked twice already), then take it back
        String comment = "周末去了，人很多但很值得";
        // The count goes 2, then 3, then 2 again, in step with the one likes row being added and
        // removed.
        assertEquals("2", likeOf(s, comment).getText().toString());
        likeOf(s, comment).performClick();
        host.until(() -> likeOf(s, comment).isSelected() && rows(host, "likes", "userId", 1).size() == 1);
        assertEquals("3", likeOf(s, comment).getText().toString());
        likeOf(s, comment).performClick();
        host.until(() -> !likeOf(s, comment).isSelected() && rows(host, "likes", "userId", 1).isEmpty());
        assertEquals("2", likeOf(s, comment).getText().toString());

        // an empty comment is not sent; a comment is, and shows first
        Host.click(s, R.id.tv_comment_public);
        // A refused empty comment changes nothing that could be waited for, so the test waits a
        // fixed time. It then checks that user 1 still has only the one discusses row it already
        // had.
        host.run(300);
        assertTrue(rows(host, "discusses", "userId", 1).size() == 1);
        Host.type(s, R.id.edt_comment_context, "下周六一起去吗");
        Host.click(s, R.id.tv_comment_public);
        host.until(() -> Steps.has(s, "下周六一起去吗"));
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        // The success toast shows and the input is cleared.
        assertEquals("", ((EditText) s.findViewById(R.id.edt_comment_context)).getText().toString());
        texts = Host.texts(s);
        // The new comment sits above the newest older comment.
        assertTrue(texts.indexOf("下周六一起去吗") < texts.indexOf("收藏了，下周就去"));
        JsonObject mine = rows(host, "discusses", "content", "下周六一起去吗").get(0);
        assertEquals(1, mine.get("userId").getAsInt());
        // busId must be 1 and type must be 2 for this comment.
        assertEquals(1, mine.get("busId").getAsInt());
        assertEquals(2, mine.get("type").getAsInt());
    }

    @Test
    public void commentThreadShowsRepliesTakesAReplyAndALike() throws Exception {
        Host host = Host.boot();
        strategyDetailActivity s = Steps.strategyFromMessage(host);
        Steps.row(s, "周末去了，人很多但很值得").performClick();
        CommentActivity c = (CommentActivity) host.until(() -> host.top() instanceof CommentActivity);
        // Waiting for the reply's text shows that the thread has loaded.
        host.until(() -> Steps.has(c, "建议早上去，人少"));
        // the comment on top, its reply below: who answered whom
        List<String> texts = Host.texts(c);
        assertTrue(texts.containsAll(java.util.Arrays.asList("李娜", "周末去了，人很多但很值得", "赵敏", "回复", "建议早上去，人少")));
        View replyBox = c.findViewById(R.id.ll_reply);
        // isShown also needs every ancestor to be visible, so it checks what the user actually
        // sees.
        assertFalse(replyBox.isShown());

        // tapping the comment opens the reply box for its author; an empty reply stays local
        Steps.clickText(c, "周末去了，人很多但很值得");
        assertTrue(replyBox.isShown());
        // The hint shows that the reply will answer the comment's author.
        assertEquals("回复:李娜", ((EditText) c.findViewById(R.id.edt_circle_content)).getHint().toString());
        Host.click(c, R.id.tv_circle_public);
        // An empty reply is refused on the device with a toast. The comment is tapped again before
        // typing, to set the reply target anew.
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        Steps.clickText(c, "周末去了，人很多但很值得");
        Host.type(c, R.id.edt_circle_content, "谢谢推荐");
        Host.click(c, R.id.tv_circle_public);
        host.until(() -> Steps.has(c, "谢谢推荐"));
        // Sending the reply hides the box again.
        assertFalse(replyBox.isShown());
        JsonObject reply = rows(host, "discusses", "content", "谢谢推荐").get(0);
        assertEquals(1, reply.get("userId").getAsInt());
        // toUserId 2 is the comment's author, the same user who receives the message checked
        // below. commentId 1 is the comment answered.
        assertEquals(2, reply.get("toUserId").getAsInt());
        assertEquals(1, reply.get("commentId").getAsInt());
        // 李娜 is told in her comment messages
        assertEquals(1, rows(host, "messages", "content", "回复了你的评论：谢谢推荐").size());
        assertEquals(2, rows(host, "messages", "content", "回复了你的评论：谢谢推荐").get(0).get("userId").getAsInt());

        // like the comment
        TextView like = c.findViewById(R.id.tv_comment_like);
        // The count in the thread matches the list's count of 2, and goes to 3 once the like is
        // recorded.
        assertEquals("2", like.getText().toString());
        like.performClick();
        host.until(like::isSelected);
        assertEquals("3", like.getText().toString());
        assertEquals(1, rows(host, "likes", "userId", 1).size());
    }
}
