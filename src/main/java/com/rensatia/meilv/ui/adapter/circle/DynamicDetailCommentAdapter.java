/*
 * Adapter for the comment list of a circle post, one item_circle_detail row per DiscussVOListBean.
 * Binding shows the header view only on the first row, along with a formatted comment time, the
 * like state and counts, and the reply count. It also wires the row, the avatar and the like view
 * to the base adapter's item-click callback with tags 0, 1 and 2. The public static getters expose
 * those tags so a handler can tell the three taps apart.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CircleInfoDetailBean;
import com.rensatia.meilv.utils.DateUtils;

import java.util.List;

public class DynamicDetailCommentAdapter extends SimpleRecAdapter<String, DynamicDetailCommentAdapter.DynamicHolder> {
    private List<CircleInfoDetailBean.DiscussVOListBean> datas;

    public DynamicDetailCommentAdapter(Context context, List<CircleInfoDetailBean.DiscussVOListBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_circle_detail;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {

        // Holders are recycled, so visibility is set on every bind: only position 0 shows
        // tvCommentNew, and a holder reused from row 0 is hidden again.
        if (position != 0) {
            holder.tvCommentNew.setVisibility(View.GONE);
        } else {
            holder.tvCommentNew.setVisibility(View.VISIBLE);
        }

        CircleInfoDetailBean.DiscussVOListBean discussVOListBean = datas.get(position);
        Glide.with(context).load(discussVOListBean.getAvatar()).into(holder.civCommentPic);
        // discussTime is compared with System.currentTimeMillis, so it is a millisecond timestamp
        // in string form, and a null or non-numeric value makes Long.parseLong throw. The
        // threshold 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int. Older comments
        // are formatted with DateUtils.getCurrentTime, and newer ones with DateUtils.timeCalculate
        // against now. For example, a comment posted three days ago (259,200,000 ms) takes the
        // second branch.
        if(System.currentTimeMillis() - Long.parseLong(discussVOListBean.getDiscussTime()) > 7*24*60*60*1000){
            holder.tvCommentDate.setText(DateUtils.getCurrentTime(Long.parseLong(discussVOListBean.getDiscussTime())));
        }else {
            holder.tvCommentDate.setText(DateUtils.timeCalculate(Long.parseLong(discussVOListBean.getDiscussTime()), System.currentTimeMillis()));
        }
        holder.tvCommentText.setText(discussVOListBean.getContent());
        int isLike = discussVOListBean.getIsLikes();
        // Only 0 and 1 change the like selection; any other isLikes value leaves the recycled
        // view's previous selected state as it was.
        switch (isLike){
            case 0:
                holder.tvCommentLike.setSelected(false);
                break;
            case 1:
                holder.tvCommentLike.setSelected(true);
                break;
        }
        holder.tvCommentLike.setText("" + discussVOListBean.getLNumber());
        holder.tvCommentName.setText(discussVOListBean.getNicename());
        // The reply count gets a fixed text suffix appended before display.
        holder.tvCommentNum.setText(discussVOListBean.getNumber() + "·回复");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, CLICK_ITEM_TAG, holder);
                }
            }
        });

        // An avatar tap reports CLICK_NUM_TAG, so a handler checking that tag reacts to taps on
        // the avatar.
        holder.civCommentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, CLICK_NUM_TAG, holder);
                }
            }
        });

        holder.tvCommentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, CLICK_LIKE_TAG, holder);
                }
            }
        });
    }

    public static int getClickItemTag() {
        return CLICK_ITEM_TAG;
    }

    public static int getClickNumTag() {
        return CLICK_NUM_TAG;
    }

    public static int getClickLikeTag() {
        return CLICK_LIKE_TAG;
    }

    private static final int CLICK_ITEM_TAG = 0;
    private static final int CLICK_NUM_TAG = 1;
    private static final int CLICK_LIKE_TAG = 2;

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_new)
        TextView tvCommentNew;
        @BindView(R.id.civ_comment_pic)
        CircleImageView civCommentPic;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_date)
        TextView tvCommentDate;
        @BindView(R.id.tv_comment_like)
        TextView tvCommentLike;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;

        public TextView getTvCommentLike() {
            return tvCommentLike;
        }

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns whatever text the last bind put in tvCommentDate, which is the formatted time
         * rather than the raw timestamp.
         */
        public String getTime(){
            return tvCommentDate.getText().toString();
        }
    }
}
