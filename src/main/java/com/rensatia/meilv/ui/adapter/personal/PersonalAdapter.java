/*
 * Lists a user's posts in a RecyclerView, one row per MyCircleInfoListBean.ContentBean, each with
 * an image, text, an address and two counters. The constructor takes an untyped List and stores it
 * in a typed field, so elements that are not ContentBean fail only when a row is bound. A row tap
 * and a tap on tvDynamicEdit both go to the base adapter's item-click listener. The listener tells
 * them apart by the tag values the holder returns.
 */
package com.rensatia.meilv.ui.adapter.personal;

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
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;

import java.util.List;

public class PersonalAdapter extends SimpleRecAdapter<String, PersonalAdapter.DynamicHolder> {

    private List<MyCircleInfoListBean.ContentBean> data;

    public PersonalAdapter(Context context, List data) {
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
        return data.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {
        MyCircleInfoListBean.ContentBean contentBean = data.get(position);
        Glide.with(context).load(contentBean.getImage()).into(holder.rivDynamicImg);
        holder.tvDynamicDesc.setText(contentBean.getContent());
        holder.tvDynamicLocation.setText(contentBean.getAddress());
        // tvDynamicEdit shows getLNumber, and its selected state follows getIsLikes: 0 clears it
        // and any other value sets it, so a recycled row is always reset.
        holder.tvDynamicEdit.setText(contentBean.getLNumber() + "");
        holder.tvDynamicLike.setText(contentBean.getDiscussNumber() + "");
        if (contentBean.getIsLikes() == 0) {
            holder.tvDynamicEdit.setSelected(false);
        } else {
            holder.tvDynamicEdit.setSelected(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // No bean is passed, only the position and the tag 1145 from getTagForItem.
                    // That tag sets this tap apart from the tvDynamicEdit tap, which sends 1177.
                    getRecItemClick().onItemClick(position, null, holder.getTagForItem(), holder);
                }
            }
        });
        holder.tvDynamicEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, holder.getTagForLike(), holder);
                }
            }
        });
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        public int getTagForItem() {
            return 1145;
        }

        public int getTagForLike() {
            return 1177;
        }

        @BindView(R.id.riv_dynamic_img)
        RoundCornerImageView rivDynamicImg;
        @BindView(R.id.tv_dynamic_location)
        TextView tvDynamicLocation;
        @BindView(R.id.tv_dynamic_edit)
        TextView tvDynamicEdit;
        @BindView(R.id.tv_dynamic_like)
        TextView tvDynamicLike;
        @BindView(R.id.tv_dynamic_desc)
        TextView tvDynamicDesc;

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Gives code that receives the holder in onItemClick a way to reach tvDynamicEdit, whose
         * field is package-private.
         */
        public TextView getTvDynamicEdit() {
            return tvDynamicEdit;
        }
    }
}
