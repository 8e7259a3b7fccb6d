/*
 * Adapter that lists the live tasks of an AdminDetailBean in item_shop_detail rows and shows each
 * task's name and content. Each row has a toggle view whose selected flag records the current mode
 * and switches the content between single-line and wrapped display. A second view forwards taps to
 * the base adapter's item-click callback, tagged CLICK_ITEM_TAG.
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

public class ShopLiveTaksAdapter extends SimpleRecAdapter<String, ShopLiveTaksAdapter.DynamicHolder> {
    private List<AdminDetailBean.LiveTasksBean> datas;

    public ShopLiveTaksAdapter(Context context, List<AdminDetailBean.LiveTasksBean> datas) {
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

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {

        final AdminDetailBean.LiveTasksBean liveTasksBean = datas.get(position);
        holder.tvContentText.setText(liveTasksBean.getContent());
        holder.tvCommentNew.setText(liveTasksBean.getName());
        // The toggle's own selected flag holds the state between clicks. A click on a selected
        // toggle makes the content single-line, and a click on an unselected one lets it wrap.
        // Each case also sets one of two labels, and the flag is then flipped, so consecutive
        // clicks alternate.
        holder.tvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected = view.isSelected();
                if(isSelected){
                    holder.tvContentText.setSingleLine(true);
                    holder.tvZhankai.setText("收起");
                }else{
                    holder.tvContentText.setSingleLine(false);
                    holder.tvZhankai.setText("展开");
                }
                holder.tvZhankai.setSelected(!isSelected);
            }
        });
        holder.tvShowMoryo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is forwarded only when getRecItemClick returns a callback. The position is
                // the one this bind call received, and no data object is passed, so the handler
                // must look the task up itself.
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, null, CLICK_ITEM_TAG, holder);
                }
            }
        });

    }

    /**
     * Zero is the only tag this adapter sends.
     */
    private static final int CLICK_ITEM_TAG = 0;


    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_show_more)
        TextView tvShowMoryo;
        @BindView(R.id.tv_comment_new)
        TextView tvCommentNew;
        @BindView(R.id.tv_content_text)
        TextView tvContentText;
        @BindView(R.id.tv_zhankai)
        TextView tvZhankai;

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
