/*
 * Shows a list of live rooms, one row per AdminLiveListBean.ContentBean in the list given to the
 * constructor. For each row, onBindViewHolder loads the avatar and cover images with Glide, fills
 * in the nickname and room name, and picks the status label and viewer count from the item's flag.
 * HotAnchorHolder holds the row views, which ButterKnife binds when the holder is created. A tap
 * on a row is forwarded to the click handler inherited from SimpleRecAdapter.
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
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomsAdapter extends SimpleRecAdapter<LiveInfoListBean.ContentBean, LiveRoomsAdapter.HotAnchorHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, which getItemCount and
     * onBindViewHolder then read. Passing null makes getItemCount throw.
     */
    private List<AdminLiveListBean.ContentBean> mListData = new ArrayList<>();
    private Context context;

    public LiveRoomsAdapter(Context context, List<AdminLiveListBean.ContentBean> mListData) {
        super(context);
        this.context = context;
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
    public void onBindViewHolder(HotAnchorHolder roomsHolder, final int position) {

        AdminLiveListBean.ContentBean model = mListData.get(position);

        Glide.with(context).load(model.getAvatar()).into(roomsHolder.civAnchorPic);

        Glide.with(context).load(model.getCoverImg()).into(roomsHolder.ivAnchorBg);

        roomsHolder.tvAnchorName.setText(model.getNicename());
        roomsHolder.tvAnchorMsg.setText(model.getName());

        // Flag 1 shows the viewer count, so 25 viewers read "25人在看"; flags 0 and 2 hide it. A flag
        // outside 0 to 2 matches no case, so the label and count keep whatever an earlier row left
        // in this recycled holder.
        switch (model.getFlag()) {
//                直播状态(0关播，1开播，2回放)
            case 0:
                roomsHolder.tvAnchorHot.setText("结束");
                roomsHolder.tvAnchorNum.setVisibility(View.GONE);
                break;
            case 1:
                roomsHolder.tvAnchorHot.setText("直播");
                roomsHolder.tvAnchorNum.setText(model.getOnlineNumber() + "人在看");
                roomsHolder.tvAnchorNum.setVisibility(View.VISIBLE);
                // A nonzero isHot replaces the live label set two lines above with the hot label;
                // zero keeps the live label.
                roomsHolder.tvAnchorHot.setText(model.getIsHot() == 0 ? roomsHolder.tvAnchorHot.getText().toString() : "火热");
                break;
            case 2:
                roomsHolder.tvAnchorHot.setText("回放");
                roomsHolder.tvAnchorNum.setVisibility(View.GONE);
                break;
        }

        // The listener keeps the position given at bind time and passes it along with null, 0 and
        // this holder.
        roomsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, roomsHolder);
                }
            }
        });
    }

    public static class HotAnchorHolder extends RecyclerView.ViewHolder {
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

        public HotAnchorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
