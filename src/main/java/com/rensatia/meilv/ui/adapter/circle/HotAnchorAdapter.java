/*
 * Binds a list of LiveInfoListBean.ContentBean entries to item_anchor rows. Each row shows cover
 * and avatar images through Glide, the nickname and name, and a status label with an optional
 * viewer count chosen by the entry's flag. The constructor list drives both getItemCount and
 * onBindViewHolder. A row click hands the entry itself to the base adapter's item callback, with
 * tag 0.
 */
package com.rensatia.meilv.ui.adapter.circle;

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
import com.rensatia.meilv.net.bean.LiveInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class HotAnchorAdapter extends SimpleRecAdapter<LiveInfoListBean.ContentBean,HotAnchorAdapter.HotAnchorHolder> {

    /**
     * The constructor always replaces this empty ArrayList with its argument. A null argument
     * therefore leaves the field null, and getItemCount throws.
     */
    private List<LiveInfoListBean.ContentBean> mListData =new ArrayList<>();
    private Context context ;
    public HotAnchorAdapter(Context context, List<LiveInfoListBean.ContentBean> mListData) {
        super(context);
        this.context =context;
        this.mListData = mListData;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public HotAnchorHolder newViewHolder(View itemView) {
        return new HotAnchorHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_anchor;
    }

    @Override
    public void onBindViewHolder(final HotAnchorHolder holder, final int position) {
        final LiveInfoListBean.ContentBean contentBean = mListData.get(position);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civAnchorPic);
        Glide.with(context).load(contentBean.getCoverImg()).into(holder.ivAnchorBg);
        holder.tvAnchorName.setText(contentBean.getNicename());
        holder.tvAnchorMsg.setText(contentBean.getName());
        // Flag 0 shows "结束" (ended) and flag 2 shows "回放" (replay), both without a count; flag 1
        // shows live with the viewer count. Any other value matches no case, so the label and
        // count keep whatever this recycled holder last displayed.
        switch (contentBean.getFlag()) {
            case 0:
                holder.tvAnchorHot.setText("结束");
                holder.tvAnchorNum.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvAnchorHot.setText("直播");
                // For example, an online number of 25 gives "25人在看", meaning 25 people watching.
                holder.tvAnchorNum.setText(contentBean.getOnlineNumber() + "人在看");
                holder.tvAnchorNum.setVisibility(View.VISIBLE);
                // Reads back the "直播" (live) label just set. It keeps that label when isHot is 0
                // and replaces it with "火热" (hot) otherwise, so a hot live entry shows only the
                // hot label.
                holder.tvAnchorHot.setText(contentBean.getIsHot()==0?holder.tvAnchorHot.getText().toString():"火热");
                break;
            case 2:
                holder.tvAnchorHot.setText("回放");
                holder.tvAnchorNum.setVisibility(View.GONE);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,contentBean,0, holder);
                }
            }
        });
    }

    public static class HotAnchorHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_anchor_bg)
        ImageView ivAnchorBg;
        @BindView(R.id.tv_anchor_hot)
        TextView tvAnchorHot;
        @BindView(R.id.tv_anchor_num)
        TextView tvAnchorNum;
        @BindView(R.id.civ_anchor_pic)
        CircleImageView civAnchorPic;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.tv_anchor_msg)
        TextView tvAnchorMsg;
        public HotAnchorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
