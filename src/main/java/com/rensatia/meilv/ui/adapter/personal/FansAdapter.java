/*
 * Shows a list of fans in a RecyclerView. Each item_focus row gets an avatar loaded with Glide,
 * the nickname, the signature and a status icon that is selected when isFlag is 1. Taps go to the
 * getRecItemClick() listener with a code: 0 for the row, 1 for the icon while it is selected, and
 * 2 while it is not. Taps are dropped when no listener is set. Rows read the list handed to the
 * constructor, which the adapter keeps without copying.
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
import com.rensatia.meilv.net.bean.MyFansListBean;

import java.util.List;

/**
 * 我的粉丝
 */

public class FansAdapter extends SimpleRecAdapter<String, FansAdapter.FocusHolder> {
    /**
     * Must hold MyFansListBean.ContentBean elements. Because the constructor takes a raw List, a
     * wrong element type only fails when that row is bound.
     */
    private List<MyFansListBean.ContentBean> datas;

    public FansAdapter(Context context, List datas) {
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
        MyFansListBean.ContentBean contentBean = datas.get(position);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civFocusPic);
        holder.tvFocusDesc.setText(contentBean.getSignature());
        holder.tvFocusName.setText(contentBean.getNicename());
        holder.tvFocusStatus.setSelected(contentBean.getIsFlag() == 1 ? true : false);
        holder.tvFocusStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Reads the icon's selection at tap time rather than isFlag, so if the
                    // listener changes the selection, the next tap reports the other code.
                    if(holder.tvFocusStatus.isSelected()) {
                        getRecItemClick().onItemClick(position, null, 1, holder);
                    }else {
                        getRecItemClick().onItemClick(position, null, 2, holder);
                    }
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

        FocusHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
