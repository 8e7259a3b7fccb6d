/*
 * Shows users from a hot-user result as RecyclerView rows with avatar, nickname, signature and a
 * follow-status icon. The base SimpleRecAdapter inflates item_serach_hot_user and creates holders
 * via newViewHolder, and onBindViewHolder fills them from the list passed to the constructor. Each
 * row has two tap targets. Both report through the base class's item-click listener with different
 * tags, so one listener can tell a row tap from a tap on the follow icon.
 */
package com.rensatia.meilv.ui.adapter.search;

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
import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;

import java.util.List;

public class SearchHotUserAdapter extends SimpleRecAdapter<String, SearchHotUserAdapter.DynamicHolder> {

    /**
     * Rows are read from this list, not the base adapter's data, and getItemCount returns its
     * size.
     */
    private List<HotLiveAndNewPeopleBean.UserListBean> data;

    public SearchHotUserAdapter(Context context, List<HotLiveAndNewPeopleBean.UserListBean> data) {
        super(context);
        this.data = data;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_serach_hot_user;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {
        HotLiveAndNewPeopleBean.UserListBean contentBean = data.get(position);
        Glide.with(context)
                .load(contentBean.getAvatar())
                .into(holder.civFocusPic);
        holder.tvFocusName.setText(contentBean.getNicename());
        // Prefixes the signature with a label meaning "Intro:", so "hi" shows as "简介：hi". Because
        // string concatenation turns null into "null", a null signature shows as that word after
        // the label.
        holder.tvFocusDesc.setText("简介："+contentBean.getSignature());
        // Any nonzero follow flag selects the icon, and 0 clears it. Setting it on each bind also
        // resets recycled rows.
        holder.tvFocusStatus.setSelected(contentBean.getFollow()!=0);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 marks a tap on the row itself. The data argument is null, so the listener
                // finds the user by position.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
        holder.tvFocusStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 marks a tap on the follow icon. The icon's own click listener takes that
                // tap, so the row listener above does not also fire for it.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 1, holder);
                }
            }
        });

    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_focus_pic)//图片
                CircleImageView civFocusPic;
        @BindView(R.id.tv_focus_name)//名字
                TextView tvFocusName;
        @BindView(R.id.tv_focus_desc)//描述
                TextView tvFocusDesc;
        @BindView(R.id.tv_focus_status)//状态
                ImageView tvFocusStatus;

        /**
         * Exposes the follow icon, a package-private field, to code outside this package. The
         * setter only swaps the field and does not touch the view tree.
         */
        public ImageView getTvFocusStatus() {
            return tvFocusStatus;
        }

        public void setTvFocusStatus(ImageView tvFocusStatus) {
            this.tvFocusStatus = tvFocusStatus;
        }

        public DynamicHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through
            // SearchHotUserAdapter$DynamicHolder_ViewBinding before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
