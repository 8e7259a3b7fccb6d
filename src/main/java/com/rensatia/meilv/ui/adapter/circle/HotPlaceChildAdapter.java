/*
 * Shows a list of HotShopBean.ContentBean entries as item_hot_place_child rows, the same layout
 * HotAddressAdapter uses. Each row has an avatar, name, distance in km, summary and an info line
 * that is hidden when empty. Item count and content come from the list given to the constructor. A
 * row click calls the base adapter's item callback with the position, an empty-string model and
 * tag 0.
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
import com.rensatia.meilv.net.bean.HotShopBean;

import java.util.List;

public class HotPlaceChildAdapter extends SimpleRecAdapter<String,HotPlaceChildAdapter.HotPlaceChildHolder> {

    /**
     * Held by reference and never copied or null-checked; get and size go straight to it.
     */
    private List<HotShopBean.ContentBean> hotShopBeens;

    public HotPlaceChildAdapter(Context context, List<HotShopBean.ContentBean> hotShopBeens) {
        super(context);
        this.hotShopBeens = hotShopBeens;
    }

    @Override
    public HotPlaceChildHolder newViewHolder(View itemView) {
        return new HotPlaceChildHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_place_child;
    }

    @Override
    public void onBindViewHolder(final HotPlaceChildHolder holder, final int position) {
        HotShopBean.ContentBean contentBean = hotShopBeens.get(position);
        // This context is the field inherited from SimpleRecAdapter, since this class declares
        // none.
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civChildPic);
        holder.tvChildDistance.setText(contentBean.getDistance()+"km");
        holder.tvChildTitle.setText(contentBean.getName());
        holder.tvChildMsg.setText(contentBean.getSummary());
        // Visibility is reset in both branches so a recycled holder does not keep its previous
        // row's state. The text is set in either case.
        if (TextUtils.isEmpty(contentBean.getInfo())){
            holder.tvInfo.setVisibility(View.GONE);
        }else {
            holder.tvInfo.setVisibility(View.VISIBLE);
        }
        holder.tvInfo.setText(contentBean.getInfo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    // The position is the one captured when the row was bound.
                    getRecItemClick().onItemClick(position,"",0, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotShopBeens.size();
    }



    public static class HotPlaceChildHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_child_pic)
        CircleImageView civChildPic;
        @BindView(R.id.tv_child_title)
        TextView tvChildTitle;
        @BindView(R.id.tv_child_distance)
        TextView tvChildDistance;
        @BindView(R.id.tv_child_msg)
        TextView tvChildMsg;
        @BindView(R.id.tv_child_info)
        TextView tvInfo;

        public HotPlaceChildHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
