/*
 * A comment block: one main comment (avatar, name, date, like count, text) above a reply list in
 * an XRecyclerView. The reply list object `comments` is created once and handed to CommentAdapter,
 * so every update changes that list in place and then notifies the adapter. setContent fills the
 * replies and shows or hides the list. notifyChange copies the first entry into the main comment
 * views and then empties the list. Reply clicks reach the callback given to setOnItemColckListent,
 * and clicks on the main text reach the listener given to setContentColckListent.
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.utils.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论view
 */

public class CommentView extends LinearLayout {

    /**
     * Like-count view; getLike exposes it so callers can change its text or selected state
     * directly.
     */
    private TextView fans;
    private TextView text;
    private Context context;
    private ImageView icon;
    private XRecyclerView recyclerView;
    /**
     * Shared with commentAdapter by reference, so it must never be reassigned, only cleared and
     * refilled.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private TextView name;
    private TextView time;

    public CommentView(@NonNull Context context) {
        this(context, null);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this as the parent but not attached, so the root's XML layout params are
        // applied; addView at the end then attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment, this, false);
        icon = (ImageView) view.findViewById(R.id.civ_comment_pic);
        name = (TextView) view.findViewById(R.id.tv_comment_name);
        time = (TextView) view.findViewById(R.id.tv_comment_date);
        fans = (TextView) view.findViewById(R.id.tv_comment_like);
        text = (TextView) view.findViewById(R.id.tv_comment_text);
        recyclerView = (XRecyclerView) view.findViewById(R.id.xrv_comments);
        // Keeps the nested list from taking focus, so it does not pull focus or scroll away from
        // the main comment.
        recyclerView.setFocusable(false);
        commentAdapter = new CommentAdapter(context, comments);
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        addView(view);
    }

    public TextView getLike(){
        return fans;
    }

    public List<CommentBean> getContent() {
        return this.comments;
    }


    /**
     * Copies into the shared list instead of storing the argument, because the adapter reads the
     * list it was built with. A null argument throws. Passing the list returned by getContent
     * empties it at clear(), so nothing is copied back and the reply list hides.
     */
    public void setContent(List<CommentBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        if (comments.size()==0){
            recyclerView.setVisibility(GONE);
        }else{
            recyclerView.setVisibility(VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    public void setOnItemColckListent(RecyclerItemCallback<CommentBean,CommentViewHolder> recyclerItemCallback) {
        if (commentAdapter != null) {
            commentAdapter.setRecItemClick(recyclerItemCallback);
        }
    }

    /**
     * Fills the main comment views from one bean. The name is changed only when non-null, so a
     * null name keeps the previous one. The avatar loads asynchronously through Glide into icon.
     */
    private void setOneComment(CommentBean comment){
        if (comment.getName()!=null){
            name.setText(comment.getName());
        }
        time.setText(comment.getTime());
        fans.setText(comment.getFans());
        fans.setSelected(comment.isLike());
        text.setText(comment.getText());
        Glide.with(context).load(comment.getIconUrl()).into(icon);
    }
    public String getCommentName(){
        return name.getText().toString();
    }

    public void setContentColckListent(OnClickListener onClickListener) {
        text.setOnClickListener(onClickListener);
    }

    /**
     * Needs at least one comment: get(0) on an empty list throws IndexOutOfBoundsException. The
     * first entry is read before clear(), so the main views show it while the reply list is left
     * empty. The list's visibility is not changed here.
     */
    public void notifyChange() {
        if (commentAdapter != null) {
            setOneComment(comments.get(0));
            comments.clear();
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serializable data for one comment or reply. name and byName are the two names a reply row
     * shows, and fans is shown as text. isLike drives the like view's selected state.
     */
    public static class CommentBean implements Serializable {
        private String iconUrl;
        private String name;
        private String byName;
        private String time;
        private String fans;
        private String text;
        private boolean isLike;
        private Integer userId;
        private Integer toUserId;
        private Integer busId;

        public Integer getBusId() {
            return busId;
        }

        public void setBusId(Integer busId) {
            this.busId = busId;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public Integer getToUserId() {
            return toUserId;
        }

        public void setToUserId(Integer toUserId) {
            this.toUserId = toUserId;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getByName() {
            return byName;
        }

        public void setByName(String byName) {
            this.byName = byName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Binds each reply in the shared list to a row built from item_comment_reply.
     */
    private class CommentAdapter extends SimpleRecAdapter<CommentBean, CommentViewHolder> {

        private List<CommentBean> commentBeens;

        public CommentAdapter(Context context, List<CommentBean> commentBeens) {
            super(context);
            this.commentBeens = commentBeens;
        }

        @Override
        public CommentViewHolder newViewHolder(View itemView) {
            return new CommentViewHolder(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_comment_reply;
        }

        @Override
        public void onBindViewHolder(CommentViewHolder viewHolder, final int i) {
            // i and commentBeen are captured for the click handler. A click therefore reports the
            // position and bean from the last bind of this row.
            final CommentBean commentBeen = commentBeens.get(i);
            viewHolder.tvCommentName.setText(commentBeen.getName());
            viewHolder.tvByCommentName.setText(commentBeen.getByName());
            viewHolder.tvCommentText.setText(commentBeen.getText());
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is read at click time, so one set after rows are bound still
                    // takes effect. Rows do nothing when no callback is set.
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(i, commentBeen, 0, viewHolder);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return commentBeens.size();
        }
    }

    /**
     * The three text fields are filled with findViewById in the constructor below.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_by_comment_name)
        TextView tvByCommentName;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;

        private View itemView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvCommentName = (TextView) itemView.findViewById(R.id.tv_comment_name);
            tvByCommentName = (TextView) itemView.findViewById(R.id.tv_by_comment_name);
            tvCommentText = (TextView) itemView.findViewById(R.id.tv_comment_text);
        }
    }
}
