/*
 * Shows a user's coupons in a RecyclerView list, one row per MyCouponNewBean. Rows come from the
 * list handed to the constructor, not from the base adapter's own data, so getItemCount and
 * onBindViewHolder both read that list, and the caller must change it and notify the adapter
 * together. Binding fills a holder whose views MyCouponHolder looked up. It picks the left-hand
 * value and the colored label from the coupon type, then shows either the expiry time or the car
 * plate. A row tap goes to the base adapter's item-click listener.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MyCouponNewBean;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyCouponNewAdapter extends SimpleRecAdapter<MyCouponNewBean, MyCouponNewAdapter.MyCouponHolder> {

    /**
     * The list is kept by reference, so this adapter sees any later change the caller makes to it.
     */
    private List<MyCouponNewBean> myCouponBeens;

    public MyCouponNewAdapter(Context context, List<MyCouponNewBean> myCouponBeens) {
        super(context);
        this.myCouponBeens = myCouponBeens;
    }

    @Override
    public MyCouponHolder newViewHolder(View itemView) {
        return new MyCouponHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_couponcws;
    }

    @Override
    public void onBindViewHolder(final MyCouponHolder holder, final int position) {
        final MyCouponNewBean bean = myCouponBeens.get(position);
        holder.tvCouponR1.setText(bean.getCouponTitle());

        // The count badge shows only for two or more coupons, e.g. 3 gives "3张". With 1 or less it
        // is hidden, which also clears a badge left over on a recycled row.
        if (bean.getNumber() > 1) {
            // 显示优惠券张数
            String numberText = bean.getNumber() + "张";
            holder.tvCouponLNum.setVisibility(View.VISIBLE);
            holder.tvCouponLNum.setText(Html.fromHtml(numberText));
        } else {
            holder.tvCouponLNum.setVisibility(View.GONE);
        }

        // ================折扣\抵扣\减免===============
        //优惠券类型（1：折扣券，2：抵扣券,3:减免券）
        if (bean.getType() == 1) { // 折扣


            // The discount string is parsed and multiplied by ten, so "0.85" becomes 8.5 and shows
            // as "8.5折". A string that is not a number makes this throw.
            holder.tvCouponL1.setText(BigDecimal.valueOf(Double.parseDouble(bean.getDiscount())).multiply(BigDecimal.TEN).doubleValue() + "折");
            holder.tvCouponL2.setVisibility(View.GONE);
            holder.tvCouponR2.setText("折扣券");
            holder.tvCouponR2.setBackgroundColor(context.getResources().getColor(R.color.x_yellow));

        } else if (bean.getType() == 2) { // 抵扣，时长
            holder.tvCouponL1.setText(bean.getTime() + "小时");
            holder.tvCouponL2.setVisibility(View.GONE);
            holder.tvCouponR2.setText("抵扣券");
            holder.tvCouponR2.setBackgroundColor(context.getResources().getColor(R.color.txt_red));

        } else if (bean.getType() == 3) {// 减免，金额

            holder.tvCouponL1.setText(bean.getValue() + "元");
            holder.tvCouponL2.setVisibility(View.GONE);
            holder.tvCouponR2.setText("减免券");
            holder.tvCouponR2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // ==================转换日期  到期时间=================
        if(bean.getExpireTime()!=0){
            try {
                String YMD_PATTERN = "yyyy-MM-dd HH:mm";
                SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
                holder.tvCouponR3.setText("到期时间:" + mDataFormat.format(new Date(bean.getExpireTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            holder.tvCouponR3.setText("适用车牌: "+bean.getCarCode());
        }


        // The listener captures the position and bean from bind time and passes 0 as the third
        // argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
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

        @BindView(R.id.tv_coupon_num)
        TextView tvCouponLNum;
        @BindView(R.id.tv_coupon_left1)
        TextView tvCouponL1;
        @BindView(R.id.tv_coupon_left2)
        TextView tvCouponL2;
        @BindView(R.id.tv_coupon_right1)
        AppCompatTextView tvCouponR1;
        @BindView(R.id.tv_coupon_right2)
        TextView tvCouponR2;
        @BindView(R.id.tv_coupon_right3)
        TextView tvCouponR3;

        MyCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
