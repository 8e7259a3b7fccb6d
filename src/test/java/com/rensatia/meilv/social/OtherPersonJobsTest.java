package com.rensatia.meilv.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.model.impl.BlackListModelImpl;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.personal.OtherAllFansActivity;
import com.rensatia.meilv.ui.activity.personal.OtherAllFocusActivity;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another user's page, reached from the end panel of the live room whose anchor left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OtherPersonJobsTest {

    /**
     * ... the live room ⇢ its anchor (赵敏, user 4) leaves ⇢ the anchor's page from the end panel, its profile
     * (the header's name: the lives tab shows 赵敏 too, and blocking needs the profile) and posts loaded.
     */
    private static OtherPersonalActivity anchorPage(Host host) {
        LiveClient anchor = new LiveClient(1, 4);
        LiveRoomActivity room = Steps.liveRoom(host);
        host.until(() -> anchor.isOpen() && Steps.has(room, "系统消息: 张伟进入了直播间"));
        anchor.close();
        host.until(() -> room.findViewById(R.id.ll_over).isShown());
        Host.click(room, R.id.iv_over_live_home);
        OtherPersonalActivity page = (OtherPersonalActivity) host.until(() -> host.top() instanceof OtherPersonalActivity);
        host.until(() -> "赵敏".equals(text(page, R.id.tv_personal_name)) && Steps.has(page, "今天的卤煮真香"));
        return page;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserTheirPostsStrategiesAndLivesAndFollows() throws Exception {
        Host host = Host.boot();
        OtherPersonalActivity page = anchorPage(host);
        assertEquals("车位出租", text(page, R.id.tv_personal_desc));
        assertEquals("2", text(page, R.id.tv_personal_focus_num));
        assertEquals("2", text(page, R.id.tv_personal_fans_num));
        assertTrue(Steps.has(page, "TA的圈子") && Steps.has(page, "TA的攻略") && Steps.has(page, "TA的直播"));

        // the three tabs: posts, the strategies collected, the lives (the one just ended is a replay now)
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        host.until(() -> Steps.text(tabs.get(1).getView(), "南锣鼓巷慢游攻略") != null
                && Steps.text(tabs.get(2).getView(), "上周探店回放") != null);
        assertNotNull(Steps.text(tabs.get(2).getView(), "王府井小吃现场"));
        assertNull(Steps.text(tabs.get(2).getView(), "火热"));
        // like the post
        View post = Steps.text(tabs.get(0).getView(), "今天的卤煮真香");
        while (!(post.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            post = (View) post.getParent();
        }
        TextView likes = post.findViewById(R.id.tv_dynamic_edit);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        host.until(() -> likes.isSelected() && "2".equals(likes.getText().toString()));
        assertEquals(1, StrategyJobsTest.rows(host, "likes", "userId", 1).size());

        // follow her
        View follow = page.findViewById(R.id.tv_personal_edit);
        assertFalse(follow.isSelected());
        follow.performClick();
        host.until(follow::isSelected);
        assertEquals(4, StrategyJobsTest.rows(host, "follows", "userId", 1).get(0).get("toBeFollowId").getAsInt());

        // her fans, oneself now among them; follow one of them back from the list
        Host.click(page, R.id.ll_personal_fans);
        OtherAllFansActivity fans = (OtherAllFansActivity) host.until(() -> host.top() instanceof OtherAllFansActivity);
        host.until(() -> Steps.has(fans, "李娜") && Steps.has(fans, "陈杰") && Steps.has(fans, "张伟"));
        View lina = Steps.row(fans, "李娜").findViewById(R.id.tv_focus_status);
        assertFalse(lina.isSelected());
        lina.performClick();
        host.until(() -> Steps.row(fans, "李娜").findViewById(R.id.tv_focus_status).isSelected());
        assertEquals(2, StrategyJobsTest.rows(host, "follows", "userId", 1).size());
        fans.finish();
        host.until(() -> host.top() == page);

        // whom she follows: people and shops; a shop opens its page
        Host.click(page, R.id.ll_personal_focus);
        OtherAllFocusActivity focus = (OtherAllFocusActivity) host.until(() -> host.top() instanceof OtherAllFocusActivity);
        List<Fragment> kinds = focus.getSupportFragmentManager().getFragments();
        host.until(() -> Steps.text(kinds.get(0).getView(), "李娜") != null
                && Steps.text(kinds.get(1).getView(), "王府井小吃街") != null);
        assertNull(Steps.text(kinds.get(0).getView(), "王府井小吃街"));
        View shop = Steps.text(kinds.get(1).getView(), "王府井小吃街");
        while (!(shop.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            shop = (View) shop.getParent();
        }
        shop.performClick();
        ShopDetailActivity shopPage = (ShopDetailActivity) host.until(() -> host.top() instanceof ShopDetailActivity);
        assertEquals(1, shopPage.getIntent().getIntExtra("shopinfoid_key", 0));
    }

    @Test
    public void blockingShowsTheServersAnswer() throws Exception {
        Host host = Host.boot();
        OtherPersonalActivity page = anchorPage(host);
        // user 1 blocked 赵敏 long ago: the server says so
        block(host, page, "该用户已在黑名单中");
        // lifted meanwhile (as the settings' blacklist does), blocking works again
        Host.await(BlackListModelImpl.getInstance().deleteBlackList(4));
        assertTrue(StrategyJobsTest.rows(host, "blacklist", "blackUserId", 4).isEmpty());
        block(host, page, "已拉黑此用户");
        assertEquals(1, StrategyJobsTest.rows(host, "blacklist", "blackUserId", 4).size());
    }

    /** The title bar's right icon, confirmed; waits for the answer in the loading dialog. */
    private static void block(Host host, OtherPersonalActivity page, String answer) {
        android.view.ViewGroup top = page.findViewById(R.id.topView);
        int images = 0;
        for (int i = 0; i < top.getChildCount(); i++) {
            if (top.getChildAt(i) instanceof android.widget.ImageView && ++images == 2) {
                top.getChildAt(i).performClick();
            }
        }
        Steps.clickInDialog("确定");
        host.until(() -> Steps.dialogTexts().contains(answer));
        host.until(() -> !Steps.dialogTexts().contains(answer));
    }
}
