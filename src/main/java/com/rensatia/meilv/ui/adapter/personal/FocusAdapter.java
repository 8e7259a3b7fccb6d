/*
 * Shows the followed users in a RecyclerView with the same item_focus row as the fans list. Glide
 * loads the avatar, the name and signature fill the text views, and the status icon is selected
 * when isFlag is 1. A tap on the row reports code 0 to the getRecItemClick() listener. A tap on
 * the icon always reports code 1, whatever the icon's state. Taps are dropped when no listener is
 * set.
 */
package com.rensatia.meilv.ui.adapter.personal;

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
import com.rensatia.meilv.net.bean.MyFollowListBean;

import java.util.List;

/**
 * 我的关注
 */

public class FocusAdapter extends SimpleRecAdapter<String, FocusAdapter.FocusHolder> {
    /**
     * Kept as given, not copied. It must contain MyFollowListBean.ContentBean items, because the
     * constructor accepts a raw List and the cast only happens in onBindViewHolder.
     */
    private List<MyFollowListBean.ContentBean> datas;

    public FocusAdapter(Context context, List datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public FocusHolder newViewHolder(final View itemView) {
        return new FocusHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_focus;
    }

    @Override
    public void onBindViewHolder(final FocusHolder holder, final int position) {
        MyFollowListBean.ContentBean contentBean = datas.get(position);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civFocusPic);
        holder.tvFocusDesc.setText(contentBean.getSignature());
        holder.tvFocusName.setText(contentBean.getNicename());
        holder.tvFocusStatus.setSelected(contentBean.getIsFlag() == 1 ? true : false);
        holder.tvFocusStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                        // The code is 1 whether or not the icon is selected. A listener that needs
                        // the state can read it through holder.getTvFocusStatus().isSelected().
                        getRecItemClick().onItemClick(position, null, 1, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the stored list's current size, so the list passed to the constructor must not
        // be null.
        return datas.size();
    }

    public static class FocusHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_focus_pic)
        CircleImageView civFocusPic;
        @BindView(R.id.tv_focus_name)
        TextView tvFocusName;
        @BindView(R.id.tv_focus_desc)
        TextView tvFocusDesc;
        @BindView(R.id.tv_focus_status)
        ImageView tvFocusStatus;

        /**
         * The view fields have no access modifier, so this getter and setter are how code in other
         * packages reaches the status icon.
         */
        public ImageView getTvFocusStatus() {
            return tvFocusStatus;
        }

        public void setTvFocusStatus(ImageView tvFocusStatus) {
            this.tvFocusStatus = tvFocusStatus;
        }

        FocusHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
