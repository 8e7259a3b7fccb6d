/*
 * Loads and posts replies under a comment and toggles likes for CommentActivity. reqCommentData
 * fetches the replies and initData converts each one into a CommentView.CommentBean in the same
 * order. reply rejects empty text locally, then posts and asks the view to refresh. like and
 * unLike send the change with type 3 and set the view's selected state only after the server
 * accepts it. Network failures are ignored throughout.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MoreReplyBean;
import com.rensatia.meilv.net.model.DiscussModel;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.model.impl.DiscussModelImpl;
import com.rensatia.meilv.net.model.impl.LikesModelImpl;
import com.rensatia.meilv.ui.activity.circle.CommentActivity;
import com.rensatia.meilv.widget.CommentView;

import java.util.ArrayList;
import java.util.List;

public class CommentPresent extends BasePresent<CommentActivity> {
    private LikesModel likesModel = LikesModelImpl.getInstance();
    private DiscussModel discussModel = DiscussModelImpl.getInstance();

    public void reqCommentData(Integer replyId, int type) {
        addSubscription(discussModel.MoreReply(replyId, type), new ApiSubscriber<List<MoreReplyBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<MoreReplyBean> moreReplyBeen) {
                // A failed request never reaches initData, so the view's reply list stays as it
                // was.
                initData(moreReplyBeen);

            }
        });
    }

    /**
     * Builds one CommentBean per reply, keeping the server order, and passes the whole list to the
     * view at once.
     */
    private void initData(List<MoreReplyBean> moreReplyBeen) {
        List<CommentView.CommentBean> conetents = new ArrayList<>();
        for (int i = 0; i < moreReplyBeen.size(); i++) {
            CommentView.CommentBean commentBean = new CommentView.CommentBean();
            MoreReplyBean moreReplyBean = moreReplyBeen.get(i);
            // The like count is turned into text with "" +, so 12 becomes "12".
            commentBean.setFans("" + moreReplyBean.getLNumber());
            commentBean.setName(moreReplyBean.getDiscussUserName());
            commentBean.setByName(moreReplyBean.getToUserName());
            commentBean.setText(moreReplyBean.getContent());
            commentBean.setIconUrl(moreReplyBean.getDiscussUserAvatar());
            commentBean.setTime(moreReplyBean.getDiscussTime());
            commentBean.setUserId(moreReplyBean.getDiscussUserId());
            conetents.add(commentBean);
        }
        getV().setCommentConetent(conetents);
    }

    public void reply(Integer busId, Integer commentId, String content, Integer toUserId, Integer type, Integer userId) {
        // TextUtils.isEmpty treats both null and "" as empty. Such a reply is refused with a toast
        // and no request is sent.
        if (TextUtils.isEmpty(content)) {
            getV().toastShow("回复不能为空");
            return;
        }
        addSubscription(discussModel.reply(busId, commentId, content, toUserId, type, userId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().replySuccessAndRefresh();
            }
        });
    }

    public void unLike(Integer id, final View view) {
        // 3 is the type value sent with both the like and unlike calls. The view is deselected
        // only on success, so a failed call leaves it selected.
        addSubscription(likesModel.cancelLike(id, 3), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(false);
            }
        });
    }

    public void like(Integer id, final View view) {
        // Mirrors unLike: on success the view is marked selected, and on failure its state is
        // unchanged.
        addSubscription(likesModel.like(id, 3), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(true);
            }
        });
    }


}
