/*
 * Lists shop search results, one row per SearchBean.AdminCouponVOPageBean.ContentBean from the
 * constructor's list. Each bind loads the avatar with Glide, writes the distance, name and
 * summary, and shows or hides the extra info line. It also sets a tap listener that reports the
 * row to the click handler from SimpleRecAdapter. HotPlaceChildHolder keeps the row views, which
 * ButterKnife binds in its constructor.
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
import com.rensatia.meilv.net.bean.SearchBean;

import java.util.List;

public class SearchShopAdapter extends SimpleRecAdapter<String, SearchShopAdapter.HotPlaceChildHolder> {
    /**
     * Kept as passed in and read by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<SearchBean.AdminCouponVOPageBean.ContentBean> hotShopBeens;


    public SearchShopAdapter(Context context, List<SearchBean.AdminCouponVOPageBean.ContentBean> hotShopBeens) {
        super(context);
        this.hotShopBeens = hotShopBeens;
    }

    @Override
    public HotPlaceChildHolder newViewHolder(View view) {
        return new HotPlaceChildHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_place_child;
    }

    @Override
    public void onBindViewHolder(HotPlaceChildHolder childViewholder, final int position) {

        SearchBean.AdminCouponVOPageBean.ContentBean model = hotShopBeens.get(position);
        Glide.with(context).load(model.getAvatar()).into(childViewholder.civChildPic);

        // Appends the unit to the value as returned, so a distance of 1.5 reads "1.5km".
        childViewholder.tvChildDistance.setText(model.getDistance() + "km");
        childViewholder.tvChildTitle.setText(model.getName());
        childViewholder.tvChildMsg.setText(model.getSummary());
        // Both branches set visibility because a recycled holder may still show or hide the line
        // from an earlier row. TextUtils.isEmpty treats null and "" alike as empty, and either one
        // hides the line.
        if (TextUtils.isEmpty(model.getInfo())) {
            childViewholder.tvInfo.setVisibility(View.GONE);
        } else {
            childViewholder.tvInfo.setVisibility(View.VISIBLE);
        }
        childViewholder.tvInfo.setText(model.getInfo());


        childViewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Passes an empty string rather than null as the second argument, together
                    // with the bind-time position and this holder.
                    getRecItemClick().onItemClick(position, "", 0, childViewholder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return hotShopBeens.size();
    }


    /**
     * ButterKnife.bind fills these fields in the constructor through
     * SearchShopAdapter$HotPlaceChildHolder_ViewBinding, so the layout must contain all five ids.
     */
    public static class HotPlaceChildHolder extends RecyclerView.ViewHolder {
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

        public HotPlaceChildHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
