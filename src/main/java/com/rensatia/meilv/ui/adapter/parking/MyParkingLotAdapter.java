/*
 * Lists the user's parking spaces with car park, space code, address, hourly price and in-use
 * state. It reports two kinds of taps through the base item-click callback. A tap on a row reports
 * tag 0. The apply text is shown only on the final row and reports tag 1, with the same position
 * and holder as a row tap.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;

import java.util.List;

/**
 * 我的车位列表。点一行回调 tag 0；最后一行下面的“申请更多车位”回调 tag 1。
 */
public class MyParkingLotAdapter extends SimpleRecAdapter<String, MyParkingLotAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference; its size also decides which row counts as last.
     */
    private List<MasterFindPlaceBean> mDatas;

    public MyParkingLotAdapter(Context context, List<MasterFindPlaceBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_parking_lot;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        MasterFindPlaceBean bean = mDatas.get(position);
        holder.tvParkName.setText(bean.getCarParkName());
        holder.tvPlaceCode.setText("车位号 " + bean.getCode());
        holder.tvAddress.setText(bean.getAddress());
        // The unit price is appended as the bean returns it, with no rounding here.
        holder.tvPrice.setText(bean.getUnitPrice() + "元/小时");
        // Only the value 1 counts as in use; any other value shows idle.
        if (bean.getIsUsing() == 1) {
            holder.tvState.setText("使用中");
        } else {
            holder.tvState.setText("空闲");
        }
        // A fresh listener on each bind captures this row's position and replaces the one from an
        // earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
        //只在最后一行显示申请入口
        holder.tvApply.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        // Attached on every row, but a GONE view gets no taps, so tag 1 only comes from the last
        // row.
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 1, holder);
                }
            }
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvParkName;//车场
        TextView tvState;//车位状态
        TextView tvPlaceCode;//车位号
        TextView tvAddress;//地址
        TextView tvPrice;//单价
        TextView tvApply;//申请车位

        public OrderHolder(View itemView) {
            super(itemView);
            tvParkName = (TextView) itemView.findViewById(R.id.tv_park_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_place_state);
            tvPlaceCode = (TextView) itemView.findViewById(R.id.tv_place_code);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_place_address);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_place_price);
            tvApply = (TextView) itemView.findViewById(R.id.tv_place_apply);
        }
    }
}
