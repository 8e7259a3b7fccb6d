/*
 * Lists car parks where the user is registered, showing park name, owner role and name, address
 * and up to three plates. One listener serves both the row and the plate text and tells them apart
 * by the clicked view. It reports tag 1 for the plate text and tag 0 otherwise.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.VisitorListBean;

import java.util.List;

/**
 * 访客系统：我登记为业主/坐席的车场，点一行回调 tag 0，点车牌回调 tag 1。
 */
public class VisitorOwnerListAdapter extends SimpleRecAdapter<String, VisitorOwnerListAdapter.OrderHolder> {

    /**
     * The caller's list, kept by reference.
     */
    private List<VisitorListBean> mDatas;

    public VisitorOwnerListAdapter(Context context, List<VisitorListBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visitor_owner_list;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        VisitorListBean bean = mDatas.get(position);
        holder.tvParkName.setText(bean.getCarParkName());
        //拥有者类型，1-业主,2=坐席
        holder.tvOwner.setText((bean.getOwnerType() == 2 ? "坐席 " : "业主 ") + bean.getOwnerName());
        // Null parts become empty strings so the word null never shows; the two parts are joined
        // with no separator.
        holder.tvAddress.setText((bean.getVillageName() == null ? "" : bean.getVillageName())
                + (bean.getFullAddress() == null ? "" : bean.getFullAddress()));
        // 三个车牌位置，空的不显示
        StringBuilder sb = new StringBuilder();
        // Empty slots are skipped, e.g. plates A, empty, C give "A  C"; if all three are empty the
        // text is "车牌 " with nothing after it.
        for (String carnum : new String[]{bean.getCarnumber1(), bean.getCarnumber2(), bean.getCarnumber3()}) {
            if (!TextUtils.isEmpty(carnum)) {
                // The two-space separator goes only between non-empty plates, never before the
                // first.
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(carnum);
            }
        }
        holder.tvCarNumbers.setText("车牌 " + sb);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The plate text has its own listener, so a tap on it arrives with v equal to
                    // tvCarNumbers rather than the row.
                    getRecItemClick().onItemClick(position, null, v == holder.tvCarNumbers ? 1 : 0, holder);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.tvCarNumbers.setOnClickListener(click);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvParkName;//车场
        TextView tvOwner;//业主姓名
        TextView tvAddress;//小区地址
        TextView tvCarNumbers;//车牌

        public OrderHolder(View itemView) {
            super(itemView);
            tvParkName = (TextView) itemView.findViewById(R.id.tv_park_name);
            tvOwner = (TextView) itemView.findViewById(R.id.tv_owner_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_owner_address);
            tvCarNumbers = (TextView) itemView.findViewById(R.id.tv_owner_carnums);
        }
    }
}
