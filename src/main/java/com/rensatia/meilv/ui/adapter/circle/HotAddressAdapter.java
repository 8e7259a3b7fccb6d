/*
 * Turns a list of HotAdminListBean.HotAdminBean entries into rows of the item_hot_place_child
 * layout, showing an avatar, name, distance, summary and an optional info line. The list passed to
 * the constructor sets both the item count and each row's content; the base adapter's String data
 * is not used. A row click goes to the base adapter's item callback when one is set.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.HotAdminListBean;

import java.util.List;

public class HotAddressAdapter extends SimpleRecAdapter<String,HotAddressAdapter.HotTalentHolder> {
    /**
     * Shadows the context field inherited from SimpleRecAdapter. The Glide loads in this class use
     * this copy.
     */
    private Context context;
    /**
     * Kept by reference, so changes the caller makes to the list appear once the adapter is
     * notified. A null list fails in getItemCount.
     */
    private List<HotAdminListBean.HotAdminBean> mListData ;

    public HotAddressAdapter(Context context, List<HotAdminListBean.HotAdminBean> mListData) {
        super(context);
        this.context = context;
        this.mListData = mListData;
    }

    @Override
    public HotTalentHolder newViewHolder(View itemView) {
        return new HotTalentHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_place_child;
    }

    @Override
    public void onBindViewHolder(final HotTalentHolder holder, final int position) {
        HotAdminListBean.HotAdminBean mapInAdminBean = mListData.get(position);
        Glide.with(context).load(mapInAdminBean.getAvatar()).into(holder.civChildPic);
        holder.tvChildMsg.setText(mapInAdminBean.getSummary());
        holder.tvChildInfo.setText(mapInAdminBean.getInfo());
        holder.tvChildTitle.setText(mapInAdminBean.getName());
        // Appends the unit to whatever getDistance returns; for example, 3.2 shows as "3.2km".
        holder.tvChildDistance.setText(mapInAdminBean.getDistance()+"km");
        // Holders are recycled, so both branches must set visibility. Without the VISIBLE branch,
        // a row reused after an entry with empty info would stay hidden.
        if (TextUtils.isEmpty(mapInAdminBean.getInfo())){
            holder.tvChildInfo.setVisibility(View.GONE);
        }else {
            holder.tvChildInfo.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    // Passes the position captured at bind time, a null model and tag 0. The
                    // receiver has to look the entry up by position.
                    getRecItemClick().onItemClick(position,null,0, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }



    public static class HotTalentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_child_pic)
        CircleImageView civChildPic;
        @BindView(R.id.tv_child_title)
        TextView tvChildTitle;
        @BindView(R.id.tv_child_distance)
        TextView tvChildDistance;
        @BindView(R.id.tv_child_msg)
        TextView tvChildMsg;
        @BindView(R.id.tv_child_info)
        TextView tvChildInfo;

        public HotTalentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
