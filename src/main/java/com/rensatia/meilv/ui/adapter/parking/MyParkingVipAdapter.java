/*
 * Lists membership parking spaces with car park, space code, address and membership end date. A
 * row tap is reported as tag 0 through the base item-click callback. An empty or null end date is
 * shown as not yet a member.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.VipParkBean;

import java.util.List;

/**
 * 会员车位列表，点一行回调 tag 0。
 */
public class MyParkingVipAdapter extends SimpleRecAdapter<String, MyParkingVipAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference.
     */
    private List<VipParkBean> mDatas;

    public MyParkingVipAdapter(Context context, List<VipParkBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_parking_vip;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        VipParkBean bean = mDatas.get(position);
        holder.tvParkName.setText(bean.getCarParkName());
        holder.tvPlaceCode.setText("车位号 " + bean.getCode());
        holder.tvAddress.setText(bean.getAddress());
        // TextUtils.isEmpty treats null and an empty string alike, so both fall to the non-member
        // text.
        if (TextUtils.isEmpty(bean.getEndDate())) {
            holder.tvEndDate.setText("到期时间：" + "暂时非会员");
        } else {
            // The end date string is shown as received, with no parsing or formatting.
            holder.tvEndDate.setText("到期时间：" + bean.getEndDate());
        }
        // A new listener per bind captures this row's position and replaces the one left on a
        // recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvParkName;//车场
        TextView tvPlaceCode;//车位号
        TextView tvAddress;//地址
        TextView tvEndDate;//会员到期时间

        public OrderHolder(View itemView) {
            super(itemView);
            tvParkName = (TextView) itemView.findViewById(R.id.tv_park_name);
            tvPlaceCode = (TextView) itemView.findViewById(R.id.tv_place_code);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_place_address);
            tvEndDate = (TextView) itemView.findViewById(R.id.tv_end_date);
        }
    }
}
