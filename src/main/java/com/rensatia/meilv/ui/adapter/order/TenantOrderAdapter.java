/*
 * Binds tenant parking orders into rows showing plate, car park, optional space number, entry
 * time, state, duration and price. The state comes from the end time: null or 0 means in progress,
 * anything else means completed. The duration appears only when both start and end are set. Rows
 * with a space name open RentDetailActivity with the order id, and rows without one get no click
 * listener.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.DataUtils;

import java.util.List;

/**
 * 租客订单列表（未完成 / 已完成）。mDatas 是调用方的列表，调用方原地刷新后 notifyDataSetChanged。
 */
public class TenantOrderAdapter extends SimpleRecAdapter<String, TenantOrderAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference and refreshed in place by its owner.
     */
    private List<TenantOrderBean.MyParkingOrderVOBean> mDatas;

    public TenantOrderAdapter(Context context, List<TenantOrderBean.MyParkingOrderVOBean> mDatas) {
        super(context);
        this.mDatas = mDatas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tenant_order;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        TenantOrderBean.MyParkingOrderVOBean bean = mDatas.get(position);
        holder.mTvCarNumber.setText("车牌 " + bean.getCarCode());
        // A null park name is shown as empty text.
        holder.mTvCarLocation.setText(bean.getCarParkName() == null ? "" : bean.getCarParkName());
        //道闸订单没有车位号
        if (TextUtils.isEmpty(bean.getParkingSpacesName())) {
            // GONE, not INVISIBLE, so gate orders leave no gap; the VISIBLE branch matters because
            // a recycled holder may have been hidden.
            holder.mTvCarPlaceNumber.setVisibility(View.GONE);
        } else {
            holder.mTvCarPlaceNumber.setVisibility(View.VISIBLE);
            holder.mTvCarPlaceNumber.setText("车位号 " + bean.getParkingSpacesName());
        }
        Long startUseTime = bean.getStartUseTime();
        Long endUseTime = bean.getEndUseTime();
        // Null and 0 both mean the car has not entered yet.
        if (startUseTime == null || startUseTime == 0) {
            holder.mTvInTime.setText("停入时间：未停入");
        } else {
            holder.mTvInTime.setText("停入时间：" + DataUtils.timestampToString(startUseTime, "yyyy/MM/dd HH:mm"));
        }
        //没有驶出时间的订单还在进行中
        if (endUseTime == null || endUseTime == 0) {
            holder.mTvState.setText("进行中");
            // An in-progress order has no end time, so no duration is shown.
            holder.mTvTimeCount.setVisibility(View.GONE);
        } else {
            holder.mTvState.setText("已完成");
            // Completed but with no start time: no duration can be computed, so it stays hidden.
            if (startUseTime == null || startUseTime == 0) {
                holder.mTvTimeCount.setVisibility(View.GONE);
            } else {
                // 与车主订单相同：毫秒差按最大的整单位显示
                long time_count = endUseTime - startUseTime;
                String count;
                // The thresholds are int products well within int range and widen to long in the
                // comparison.
                if (time_count < 1000 * 60) {
                    count = time_count / 1000 + "秒";
                } else if (time_count < 1000 * 60 * 60) {
                    count = time_count / (1000 * 60) + "分钟";
                } else {
                    count = time_count / (1000 * 60 * 60) + "小时";
                }
                holder.mTvTimeCount.setVisibility(View.VISIBLE);
                holder.mTvTimeCount.setText("停放时长：" + count);
            }
        }
        // Two decimals in the default locale, e.g. 8 shows as 8.00元.
        holder.mTvOrderPrice.setText(String.format("%.2f", bean.getMoney()) + "元");
        //车位订单点开租用详情（未支付的在那里去支付）
        holder.itemView.setOnClickListener(TextUtils.isEmpty(bean.getParkingSpacesName()) ? null : v -> {
            Intent intent = new Intent(context, RentDetailActivity.class);
            // The id goes out as a String extra under park_order_id, built by concatenating with
            // an empty string.
            intent.putExtra("park_order_id", "" + bean.getId());
            context.startActivity(intent);
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView mTvCarNumber;//车牌
        TextView mTvState;//订单状态
        TextView mTvCarLocation;//车场
        TextView mTvCarPlaceNumber;//车位编号
        TextView mTvInTime;//停入时间
        TextView mTvTimeCount;//停车时长
        TextView mTvOrderPrice;//订单金额

        public OrderHolder(View itemView) {
            super(itemView);
            mTvCarNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
            mTvState = (TextView) itemView.findViewById(R.id.tv_order_state);
            mTvCarLocation = (TextView) itemView.findViewById(R.id.tv_car_location);
            mTvCarPlaceNumber = (TextView) itemView.findViewById(R.id.tv_car_place_number);
            mTvInTime = (TextView) itemView.findViewById(R.id.tv_in_time);
            mTvTimeCount = (TextView) itemView.findViewById(R.id.tv_time_count);
            mTvOrderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
        }
    }
}
