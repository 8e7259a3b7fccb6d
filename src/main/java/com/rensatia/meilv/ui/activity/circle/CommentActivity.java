/*
 * Comment detail screen: it shows one comment passed in serialized form, loads its replies, and
 * lets the user like or unlike the comment and reply to it or to any reply.
 * toCommentDetailActivity stores the business id, comment id, type and bean as extras, and later
 * actions read them back from the intent rather than from fields. Tapping the comment or a reply
 * records its author in toUserId, shows the reply bar and opens the keyboard. The send button
 * posts the reply through CommentPresent, and replySuccessAndRefresh reloads the list with the
 * same ids.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.CommentPresent;
import com.rensatia.meilv.utils.KeyBoardShowListener;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.CommentView;
import com.rensatia.meilv.widget.TopView;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresent> {

    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.edt_circle_content)
    EditText edtCircleContent;
    @BindView(R.id.tv_circle_public)
    TextView tvCirclePublic;
    @BindView(R.id.xlv_comment_detail)
    CommentView commentView;
    @BindView(R.id.sv_comment)
    ScrollView svComment;


    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The passed comment is added and shown before the replies are requested.
        commentView.getContent().add((CommentView.CommentBean)getIntent().getSerializableExtra(BEAN_KEY));
        commentView.notifyChange();
        // The count label changes at once, based on the selected state: a selected view is treated
        // as liked, so a tap on '12' calls unLike and shows '11'. The label must hold a plain
        // integer, or parseInt throws.
        commentView.getLike().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    unLike(v);
                    commentView.getLike().setText(Integer.parseInt(commentView.getLike().getText().toString()) - 1 + "");
                } else {
                    like(v);
                    commentView.getLike().setText(Integer.parseInt(commentView.getLike().getText().toString()) + 1 + "");
                }

            }
        });


        // Both ids default to 0 when the extra is missing; replySuccessAndRefresh reuses the same
        // pair.
        int commentId = getIntent().getIntExtra(COMMENTID_KEY, 0);
        int type = getIntent().getIntExtra(TYPE_KEY, 0);
        getP().reqCommentData(commentId, type);

        //回复评论时回复的用户
        commentView.setContentColckListent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replying to the top-level comment targets its author, read from the serialized
                // bean. The hint becomes '回复:' followed by the comment's name.
                CommentView.CommentBean comment = (CommentView.CommentBean) getIntent().getSerializableExtra(BEAN_KEY);
                toUserId = comment.getUserId();
                llReply.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("回复:" + commentView.getCommentName() );
                edtCircleContent.setHint(stringBuffer.subSequence(0, stringBuffer.length()));
                KeybordS.openKeybord(edtCircleContent, CommentActivity.this);

            }
        });

        // Tapping a reply targets that reply's author instead, replacing any earlier choice in
        // toUserId.
        commentView.setOnItemColckListent(new RecyclerItemCallback<CommentView.CommentBean, CommentView.CommentViewHolder>() {
            @Override
            public void onItemClick(int position, CommentView.CommentBean model, int tag, CommentView.CommentViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                //回复评论时回复的用户
                toUserId = model.getUserId();
                llReply.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("回复:" + model.getName());
                edtCircleContent.setHint(stringBuffer.subSequence(0, stringBuffer.length()));
                KeybordS.openKeybord(edtCircleContent, CommentActivity.this);
            }

        });

        tvCirclePublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // repliedId is the signed-in user's id from preferences, or 0 if none is stored.
                // The reply text is read before the keyboard is closed and the bar hidden.
                int repliedId = (int) SPUtil.get(getBaseContext(), getString(R.string.userId), 0);
                getP().reply(getIntent().getIntExtra(BUSID_KEY, 0),
                        getIntent().getIntExtra(COMMENTID_KEY, 0),
                        edtCircleContent.getText().toString(),
                        toUserId,
                        getIntent().getIntExtra(TYPE_KEY, 0),
                        repliedId);
                KeybordS.closeKeybord(edtCircleContent, CommentActivity.this);
                llReply.setVisibility(View.GONE);
            }
        });

        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Hiding the keyboard hides the reply bar and clears the input, so an unsent draft
                // is lost.
                if (!visible){
                    llReply.setVisibility(View.GONE);
                    edtCircleContent.setText("");
                }
            }
        }, this);

    }

    /**
     * Like and unlike use the bean's own busId, not the BUSID_KEY extra that the reply sends.
     */
    private void unLike(View view) {
        getP().unLike(((CommentView.CommentBean) getIntent().getSerializableExtra(BEAN_KEY)).getBusId(), view);
    }

    private void like(View v) {
        getP().like(((CommentView.CommentBean) getIntent().getSerializableExtra(BEAN_KEY)).getBusId(), v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public CommentPresent newP() {
        return new CommentPresent();
    }

    public void setCommentConetent(List<CommentView.CommentBean> conetents) {
        commentView.setContent(conetents);
    }

    private static String BUSID_KEY = "busid_key";
    private static String TYPE_KEY = "type_key";
    private static String BEAN_KEY = "bean_key";
    private static String COMMENTID_KEY = "commentid_key";

    /**
     * Starts the screen normally, not for a result.
     */
    public static void toCommentDetailActivity(Activity activity, int busId, int commentId, int type, CommentView.CommentBean commentBean) {
        Router
                .newIntent(activity)
                .putInt(TYPE_KEY, type)
                .putInt(COMMENTID_KEY, commentId)
                .putInt(BUSID_KEY, busId)
                .putSerializable(BEAN_KEY, commentBean)
                .to(CommentActivity.class)
                .launch();
    }

    /**
     * Author id that the next reply is addressed to. It stays 0 until a tap sets it and keeps its
     * last value after sending.
     */
    private int toUserId;

    /**
     * Reloads the reply list with the same comment id and type as the first load.
     */
    public void replySuccessAndRefresh() {
        getP().reqCommentData(getIntent().getIntExtra(COMMENTID_KEY, 0), getIntent().getIntExtra(TYPE_KEY, 0));
    }

}
