/*
 * Shows circle posts from a search result in a RecyclerView, one row per item with an image, text,
 * address, comment count and like count. The base SimpleRecAdapter inflates the layout from
 * getLayoutId and builds holders through newViewHolder. Rows are then filled from the list given
 * to the constructor, which this adapter keeps and reads directly. Taps are reported through the
 * base class's item-click listener, when one is set.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.SearchBean;

import java.util.List;

public class SearchCircleAdapter extends SimpleRecAdapter<String, SearchCircleAdapter.DynamicHolder> {

    /**
     * Rows are read from this list, not from the base adapter's own data, so its size drives
     * getItemCount. The constructor takes a raw List, so an element of another type fails with a
     * ClassCastException only when its row is bound.
     */
    private List<SearchBean.CircleInfoDateVOPageBean.ContentBean> data;

    public SearchCircleAdapter(Context context, List data) {
        super(context);
        this.data = data;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_personal_dynamic_adapetr;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so when the caller changes it the adapter must be notified for
        // the count and rows to match.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {
        SearchBean.CircleInfoDateVOPageBean.ContentBean contentBean = data.get(position);
        Glide.with(context)
                .load(contentBean.getImage())
                .into(holder.rivDynamicImg);
        holder.tvDynamicDesc.setText(contentBean.getContent());
        holder.tvDynamicLocation.setText(contentBean.getAddress());
        // Concatenating with an empty string turns the count into text, so a value of 12 shows as
        // "12" rather than going to the setText overload that takes a resource id.
        holder.tvDynamicEdit.setText(contentBean.getDiscussNumber()+"");
        holder.tvDynamicLike.setText(contentBean.getLNumber()+"");
        // Any nonzero like flag marks the like view selected, and 0 clears it. Setting it on every
        // bind also resets a recycled row.
        holder.tvDynamicLike.setSelected(contentBean.getIsLikes()!=0);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and holder are those captured at bind time. The data argument is
                // always null and the tag 0, so the listener has to look the item up by position
                // itself.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_dynamic_img)//图片
                RoundCornerImageView rivDynamicImg;
        @BindView(R.id.tv_dynamic_location)//位置
                TextView tvDynamicLocation;
        @BindView(R.id.tv_dynamic_edit)//评论
                TextView tvDynamicEdit;
        @BindView(R.id.tv_dynamic_like)//喜欢
                TextView tvDynamicLike;
        @BindView(R.id.tv_dynamic_desc)//描述
                TextView tvDynamicDesc;

        public DynamicHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching
            // SearchCircleAdapter$DynamicHolder_ViewBinding, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
