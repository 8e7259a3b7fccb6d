/*
 * Lists live rooms from a search result in a RecyclerView, each row showing cover, avatar, anchor
 * name, room name and a status label. The base SimpleRecAdapter inflates item_anchor and builds
 * HotAnchorHolder rows. onBindViewHolder fills them from mListData and picks the label and viewer
 * count from the item's flag. Row taps are passed, with the item itself, to the base class's
 * item-click listener.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveAdapter extends SimpleRecAdapter<SearchBean.LiveBetweenVOPageBean.ContentBeanX, SearchLiveAdapter.HotAnchorHolder> {

    private List<SearchBean.LiveBetweenVOPageBean.ContentBeanX> mListData = new ArrayList<>();
    /**
     * This class keeps its own reference to the constructor's context and uses it for the Glide
     * loads in onBindViewHolder.
     */
    private Context context;

    public SearchLiveAdapter(Context context, List<SearchBean.LiveBetweenVOPageBean.ContentBeanX> mListData) {
        super(context);
        this.context = context;
        // Replaces the empty default list with the caller's list reference. Later changes the
        // caller makes to that list show up once the adapter is notified.
        this.mListData = mListData;
    }

    /**
     * 返回主播的数量
     *
     * @return
     */
    public int getItemCount() {
        // Counts come from mListData, so an empty list shows no rows.
        return mListData.size();
    }

    /**
     * 绑定布局返回holder
     *
     * @param itemView
     * @return
     */
    public HotAnchorHolder newViewHolder(View itemView) {
        return new HotAnchorHolder(itemView);
    }

    /**
     * 放入布局
     *
     * @return
     */
    public int getLayoutId() {
        return R.layout.item_anchor;
    }

    /**
     * 操作单个item
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final SearchLiveAdapter.HotAnchorHolder holder, final int position) {
        SearchBean.LiveBetweenVOPageBean.ContentBeanX contentBean = mListData.get(position);
        //获取数据绑定
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civAnchorPic);
        // Like the avatar above, the cover is loaded by Glide into the holder's own view, so a
        // recycled row gets this item's image.
        Glide.with(context).load(contentBean.getCoverImg()).into(holder.ivAnchorBg);
        holder.tvAnchorName.setText(contentBean.getNicename());
        holder.tvAnchorMsg.setText(contentBean.getName());

        //判断是回放还是直播  直播 回放 热门
        switch (contentBean.getFlag()) {
            // Flag 0 shows "结束" (ended) and flag 2 shows "回放" (replay), and both hide the viewer
            // count. Flag 1 is live. Any other value matches no case and leaves the label and
            // count as the previous bind set them.
            case 0:
                holder.tvAnchorHot.setText("结束");
                holder.tvAnchorNum.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvAnchorHot.setText("直播");
                // Builds the count text, so onlineNumber 35 gives "35人在看" (35 watching). The next
                // line re-shows the count view, which cases 0 and 2 hide on recycled rows.
                holder.tvAnchorNum.setText(contentBean.getOnlineNumber() + "人在看");
                holder.tvAnchorNum.setVisibility(View.VISIBLE);
                // Overrides the live label: isHot 0 keeps "直播" as just set, and any other value
                // shows "火热" (hot) instead.
                holder.tvAnchorHot.setText(contentBean.getIsHot() == 0 ? holder.tvAnchorHot.getText().toString() : "火热");
                break;
            case 2:
                holder.tvAnchorHot.setText("回放");
                holder.tvAnchorNum.setVisibility(View.GONE);
                break;
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // This passes the bound item as the data argument, read again from mListData
                    // at the captured position, with tag 0.
                    getRecItemClick().onItemClick(position, mListData.get(position), 0, holder);
                }
            }
        });
    }


    /**
     * RecyclerView ViewHolder
     */
    public static class HotAnchorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_anchor_bg)
        //主播直播或者回看图
                ImageView ivAnchorBg;
        @BindView(R.id.tv_anchor_hot)
        //直播/回放/火热
                TextView tvAnchorHot;
        @BindView(R.id.tv_anchor_num)
        //多少人在看
                TextView tvAnchorNum;
        @BindView(R.id.civ_anchor_pic)
        //主播头像
                CircleImageView civAnchorPic;
        @BindView(R.id.tv_anchor_name)//主播名称
                TextView tvAnchorName;
        @BindView(R.id.tv_anchor_msg)//主播信息
                TextView tvAnchorMsg;

        public HotAnchorHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields through
            // SearchLiveAdapter$HotAnchorHolder_ViewBinding, so onBindViewHolder can use them
            // right away.
            ButterKnife.bind(this, itemView);
        }
    }
}
