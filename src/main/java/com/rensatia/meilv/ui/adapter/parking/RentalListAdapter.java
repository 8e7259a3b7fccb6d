/*
 * Shows one row per deposit or insurance record with name, amount and payment time. A row tap goes
 * through the base item-click callback as tag 0 with no model object, so the caller looks the item
 * up by position.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.utils.DataUtils;

import java.util.List;

/**
 * 设备/保险金列表，点一行回调 tag 0。
 */
public class RentalListAdapter extends SimpleRecAdapter<String, RentalListAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference.
     */
    private List<RentalListBean> mDatas;

    public RentalListAdapter(Context context, List<RentalListBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rental_list;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        RentalListBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getName());
        // Two decimals in the default locale, e.g. 300 shows as 300.00元.
        holder.tvMoney.setText(String.format("%.2f", bean.getMoney()) + "元");
        // A null create time leaves the field blank instead of reaching the formatter.
        if (bean.getCreateTime() == null) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText(DataUtils.timestampToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with none set, a tap does nothing.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvName;//名称
        TextView tvMoney;//金额
        TextView tvTime;//缴纳时间

        public OrderHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_rental_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_rental_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_rental_time);
        }
    }
}
