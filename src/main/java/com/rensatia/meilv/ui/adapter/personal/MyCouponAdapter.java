/*
 * Fills each coupon row with a title, a description, an amount and a validity period. A coupon
 * whose value is zero is shown as a discount: ten times getDiscount(), with the discount label.
 * Any other coupon shows its value with the tvRMBUnit label. A tap on the row passes the bound
 * MyCouponBean with code 0 to the getRecItemClick() listener.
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

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MyCouponBean;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的优惠券
 */

public class MyCouponAdapter extends SimpleRecAdapter<MyCouponBean, MyCouponAdapter.MyCouponHolder> {
    private List<MyCouponBean> myCouponBeens;

    public MyCouponAdapter(Context context, List<MyCouponBean> myCouponBeens) {
        super(context);
        this.myCouponBeens = myCouponBeens;
    }

    @Override
    public MyCouponHolder newViewHolder(View itemView) {
        return new MyCouponHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_coupon_new;
    }

    @Override
    public void onBindViewHolder(final MyCouponHolder holder, final int position) {
        final MyCouponBean bean = myCouponBeens.get(position);
        holder.tvCouponDesc.setText(bean.getTitle());
        holder.tvCouponExplanation.setText(bean.getInfo());
        // Setting the visibility of both labels on every bind keeps a recycled row from showing
        // both. For example, if getDiscount() returns the double 0.8, tvCode shows "8.0".
        if (bean.getValue() == 0) {
            holder.tvCode.setText(String.valueOf(bean.getDiscount() * 10));
            holder.tvRMBUnit.setVisibility(View.GONE);
            holder.tvDiscountText.setVisibility(View.VISIBLE);
        } else {
            holder.tvCode.setText(String.valueOf(bean.getValue()));
            holder.tvRMBUnit.setVisibility(View.VISIBLE);
            holder.tvDiscountText.setVisibility(View.GONE);
        }
        final String YMD_PATTERN = "yyyy-MM-dd";
        try {
            // Start and end times go through java.sql.Date(long), so they are read as milliseconds
            // since the epoch. They are printed as year-month-day in the device's default time
            // zone.
            SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
            holder.tvCouponDeadline.setText("使用时间:"+mDataFormat.format(new Date(bean.getStartTime())) + "至" + mDataFormat.format(new Date(bean.getEndTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every row sets the status icon selected, independent of the coupon's data.
        holder.ivCouponStatus.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // The bean is passed as the model argument, so the listener gets the coupon
                    // without indexing the list.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return myCouponBeens.size();
    }

    public static class MyCouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.tv_coupon_explanation)
        TextView tvCouponExplanation;
        @BindView(R.id.tv_coupon_deadline)
        TextView tvCouponDeadline;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_rmb_unit)
        TextView tvRMBUnit;

        MyCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
