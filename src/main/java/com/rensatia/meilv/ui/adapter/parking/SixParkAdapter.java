/*
 * Shows the spaces of a scanned car park as rows of space code and state. In-use spaces are
 * colored with red_btn and idle ones with colorAccent. No click handling is set.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.SixPlaceBean;

import java.util.List;

/**
 * 扫码车场下的车位列表：车位号和是否使用中。
 */
public class SixParkAdapter extends SimpleRecAdapter<String, SixParkAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference.
     */
    private List<SixPlaceBean> mDatas;

    public SixParkAdapter(Context context, List<SixPlaceBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_six_park;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        SixPlaceBean bean = mDatas.get(position);
        holder.tvPlaceCode.setText("车位号 " + bean.getCode());
        // Only 1 means in use; both branches set text and color, so a recycled holder never keeps
        // the previous row's color.
        if (bean.getIsUsing() == 1) {
            holder.tvState.setText("使用中");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.red_btn));
        } else {
            holder.tvState.setText("空闲");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvPlaceCode;//车位号
        TextView tvState;//车位状态

        public OrderHolder(View itemView) {
            super(itemView);
            tvPlaceCode = (TextView) itemView.findViewById(R.id.tv_place_code);
            tvState = (TextView) itemView.findViewById(R.id.tv_place_state);
        }
    }
}
