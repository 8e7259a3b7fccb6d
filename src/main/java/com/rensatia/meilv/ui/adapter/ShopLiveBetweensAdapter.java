/*
 * Adapter for a RecyclerView that shows one item_shop_detail row per live-between entry of an
 * AdminDetailBean. The list passed in is held by reference and alone decides getItemCount, apart
 * from the base adapter's own data. Each new holder gets its four text views through ButterKnife
 * when it is constructed.
 */
package com.rensatia.meilv.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.AdminDetailBean;

import java.util.List;

public class ShopLiveBetweensAdapter extends SimpleRecAdapter<String, ShopLiveBetweensAdapter.DynamicHolder> {
    private List<AdminDetailBean.LiveBetweensBean> datas;

    public ShopLiveBetweensAdapter(Context context, List<AdminDetailBean.LiveBetweensBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_detail;
    }

    /**
     * Counts the list kept here, so rows added to or removed from that list show up only after the
     * RecyclerView is told to refresh. A null list fails on the first count.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, int position) {

        // The position must lie inside the list; it comes from the RecyclerView, which only asks
        // for positions below getItemCount.
        AdminDetailBean.LiveBetweensBean liveBetweensBean = datas.get(position);
        liveBetweensBean.getId();


    }


    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_show_more)
        TextView tvShowMoryo;
        @BindView(R.id.tv_comment_new)
        TextView tvCommentNew;
        @BindView(R.id.tv_content_text)
        TextView tvContentText;
        @BindView(R.id.tv_zhankai)
        TextView tvZhankai;

        /**
         * Binding happens once per created holder, so recycled rows reuse the same four field
         * references.
         */
        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
