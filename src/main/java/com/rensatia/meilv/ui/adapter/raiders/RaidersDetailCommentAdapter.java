/*
 * Binds StrategyDetailBean.DiscussVOListBean comments into item_circle_detail rows: avatar, name,
 * date, text, like count with its selected state, and reply count. Taps on a row and on the like
 * view both go to the base adapter's item-click callback, told apart by the tag argument,
 * CLICK_ITEM_TAG or CLICK_NUM_TAG. The comment list is kept by reference from the constructor and
 * read at each count and bind.
 */
package com.rensatia.meilv.ui.adapter.raiders;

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
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.utils.DateUtils;

import java.util.List;

public class RaidersDetailCommentAdapter extends SimpleRecAdapter<String, RaidersDetailCommentAdapter.DynamicHolder> {

    /**
     * These are the tags passed as the third argument of onItemClick; the public getters let the
     * callback compare against them.
     */
    private static final int CLICK_ITEM_TAG = 0;

    private static final int CLICK_NUM_TAG = 1;
    private List<StrategyDetailBean.DiscussVOListBean> datas;
    public static int getClickItemTag() {
        return CLICK_ITEM_TAG;
    }

    public static int getClickNumTag() {
        return CLICK_NUM_TAG;
    }
    public RaidersDetailCommentAdapter(Context context ,List<StrategyDetailBean.DiscussVOListBean> datas) {
        super(context);
        this.datas = datas;

    }

    @Override
    public DynamicHolder newViewHolder(View view) {
        return new DynamicHolder(view);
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


        // Both branches are needed because holders are recycled: only the first row shows the
        // marker, and a holder that last showed row 0 must hide it again for other rows.
        if (position == 0) {

            holder.tvCommentNew.setVisibility(View.VISIBLE);
        } else {
            holder.tvCommentNew.setVisibility(View.GONE);
        }

        final StrategyDetailBean.DiscussVOListBean bean = datas.get(position);

        Glide.with(context).load(bean.getAvatar()).into(holder.civCommentPic);

        // 7*24*60*60*1000 = 604,800,000 ms, one week, which fits in an int. Comments older than
        // that show DateUtils.getCurrentTime of the timestamp; newer ones show
        // DateUtils.timeCalculate between the timestamp and the current time.
        if (System.currentTimeMillis() - bean.getDiscussTime() > 7 * 24 * 60 * 60 * 1000) {

            holder.tvCommentDate.setText(DateUtils.getCurrentTime(bean.getDiscussTime()));
        } else {

            holder.tvCommentDate.setText(DateUtils.timeCalculate(bean.getDiscussTime(), System.currentTimeMillis()));

        }

        holder.tvCommentText.setText(bean.getContent());

        // Values other than 0 and 1 leave whatever selected state the recycled view already had.
        switch (bean.getIsLikes()){
            case 0:
                holder.tvCommentLike.setSelected(false);
                break;

            case 1:
                holder.tvCommentLike.setSelected(true);
                break;

        }

        // Concatenation turns the count into text; an int passed straight to setText would be read
        // as a string resource id.
        holder.tvCommentLike.setText(bean.getLNumber()+"");
        holder.tvCommentName.setText(bean.getNicename());
        // For example, a reply count of 3 shows as "3·回复".
        holder.tvCommentNum.setText(bean.getNumber()+"·回复");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, null, CLICK_ITEM_TAG, holder);
            }
        });

        holder.tvCommentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, null, CLICK_NUM_TAG, holder);
            }
        });
    }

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

        public DynamicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the date text as currently displayed, as set during the last bind.
         */
        public String getTime() {

            return tvCommentDate.getText().toString();
        }
    }
}
