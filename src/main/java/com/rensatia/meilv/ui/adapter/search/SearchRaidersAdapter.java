/*
 * Shows entries from the strategy page of a search result as RecyclerView rows with an image, a
 * title and body text. The base SimpleRecAdapter inflates item_raiders and makes holders through
 * newViewHolder. onBindViewHolder reads each row from the list given to the constructor. Row taps
 * reach the base class's item-click listener with the position and holder but no data.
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

public class SearchRaidersAdapter extends SimpleRecAdapter<String, SearchRaidersAdapter.RaidersViewHolder> {

    /**
     * Rows come from this list rather than the base adapter's data, and getItemCount reports its
     * size.
     */
    private List<SearchBean.StrategyPageBean.ContentBeanXX> datas;

    public SearchRaidersAdapter(Context context,List<SearchBean.StrategyPageBean.ContentBeanXX> data) {
        super(context);
        datas=data;
    }

    @Override
    public RaidersViewHolder newViewHolder(View itemView) {
        return new RaidersViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_raiders;
    }

    @Override
    public void onBindViewHolder(final RaidersViewHolder holder, final int position) {
        SearchBean.StrategyPageBean.ContentBeanXX serachPushGuideVOsBean = datas.get(position);
        Glide.with(context)
                .load(serachPushGuideVOsBean.getImage())
                .into(holder.rivRaidersImg);
        // The regex removes each double CRLF, so "a\r\n\r\nb" becomes "ab", while a single "\r\n"
        // stays. Content must be non-null here, since replaceAll is called on it.
        holder.tvRaidersDesc.setText(serachPushGuideVOsBean.getContent().replaceAll("\\r\\n\\r\\n",""));
        // The title goes into the view whose id is tv_raiders_location.
        holder.tvRaidersLocation.setText(serachPushGuideVOsBean.getTitle());
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Position and holder are captured at bind time. The data argument is null and
                    // the tag 0, so the listener finds the entry by position.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the list's current size, so an empty list shows no rows.
        return datas.size();
    }

    public static class RaidersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_raiders_img)//图片
                RoundCornerImageView rivRaidersImg;
        @BindView(R.id.tv_raiders_location)//位置
                TextView tvRaidersLocation;
        @BindView(R.id.tv_raiders_desc)//描述
                TextView tvRaidersDesc;

        RaidersViewHolder(View view) {
            super(view);

            // Fills the three annotated fields through
            // SearchRaidersAdapter$RaidersViewHolder_ViewBinding before the holder is bound.
            ButterKnife.bind(this, view);
        }
    }
}
