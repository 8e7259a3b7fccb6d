/*
 * Feeds a RecyclerView with one cell per entry of the list given to the constructor, each cell
 * showing a cover image loaded by Glide and a name. Item count and binding both read that same
 * list, so after changing it the caller must notify the adapter for the screen to follow.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.AdminDetailBean;

import java.util.List;

/**
 * 商家详情里的直播间(横向列表): 封面图和直播标题. 列表由调用方持有, 刷新时原地清空再填入.
 */
public class ShopLivePicAdapter extends SimpleRecAdapter<AdminDetailBean.LiveBetweensBean, ShopLivePicAdapter.LivePicHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder rather than through the base adapter's
     * data; a null list makes getItemCount throw.
     */
    private List<AdminDetailBean.LiveBetweensBean> datas;

    public ShopLivePicAdapter(Context context, List<AdminDetailBean.LiveBetweensBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public LivePicHolder newViewHolder(View itemView) {
        return new LivePicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_live_pic;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(LivePicHolder holder, int position) {
        AdminDetailBean.LiveBetweensBean bean = datas.get(position);
        // Glide loads asynchronously and replaces an earlier request on the same ImageView, so a
        // recycled holder does not end up with the previous cover.
        Glide.with(context).load(bean.getCoverImg()).into(holder.ivLivePic);
        holder.tvLiveName.setText(bean.getName());
    }

    public static class LivePicHolder extends RecyclerView.ViewHolder {
        ImageView ivLivePic;
        TextView tvLiveName;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public LivePicHolder(View itemView) {
            super(itemView);
            ivLivePic = itemView.findViewById(R.id.iv_live_pic);
            tvLiveName = itemView.findViewById(R.id.tv_live_name);
        }
    }
}
