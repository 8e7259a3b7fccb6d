/*
 * Shows invoiceable orders as checkable rows, and each row's tick state lives on its
 * InvoiceDetailBean. Because the state is on the bean, it survives view recycling and the list's
 * owner can read it back. onBindViewHolder copies bean fields into an OrderHolder and wires two
 * click paths. The checkbox stores its own new state in the bean. A tap on the row flips the bean
 * flag, mirrors it to the checkbox, then reports tag 0 through the item-click callback.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.utils.DataUtils;

import java.util.List;

/**
 * 可开发票的订单列表。勾选状态存在 bean 的 ischeck 里，开发票时调用方按它挑出订单；
 * 点一行切换勾选，再回调 tag 0。
 */
public class InvoicelListAdapter extends SimpleRecAdapter<String, InvoicelListAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference; getItemCount reads its size on each call.
     */
    private List<InvoiceDetailBean> mDatas;

    public InvoicelListAdapter(Context context, List<InvoiceDetailBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoicel_list;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        final InvoiceDetailBean bean = mDatas.get(position);
        // Set on every bind so a recycled holder shows this row's state, not the previous row's.
        holder.cbCheck.setChecked(bean.isIscheck());
        holder.tvParkName.setText(bean.getCarParkName());
        holder.tvCarNumber.setText("车牌 " + bean.getCarCode());
        // Two decimals in the device's default locale, e.g. money 12.5 shows as 12.50元.
        holder.tvMoney.setText(String.format("%.2f", bean.getMoney()) + "元");
        // A missing create time leaves the field blank instead of passing null to the formatter.
        if (bean.getCreateTime() == null) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText(DataUtils.timestampToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked holds
                // the new state to store.
                bean.setIscheck(holder.cbCheck.isChecked());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips from the bean rather than the view, keeping the bean as the one source;
                // the checkbox is then set to match.
                bean.setIscheck(!bean.isIscheck());
                holder.cbCheck.setChecked(bean.isIscheck());
                if (getRecItemClick() != null) {
                    // Passes the position captured at bind time, a null model and tag 0; the
                    // caller reads the new tick state from the bean.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;//是否勾选
        TextView tvParkName;//车场
        TextView tvCarNumber;//车牌
        TextView tvMoney;//金额
        TextView tvTime;//订单时间

        public OrderHolder(View itemView) {
            super(itemView);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_invoice_check);
            tvParkName = (TextView) itemView.findViewById(R.id.tv_invoice_park);
            tvCarNumber = (TextView) itemView.findViewById(R.id.tv_invoice_carnum);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_invoice_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_invoice_time);
        }
    }
}
