/*
 * Lists coupons as RecyclerView rows built from item_my_coupon_new. onBindViewHolder fills the
 * title, validity range and description. It then shows either a discount figure or a cash value,
 * and sets the status icon's selection, visibility and background from the bean's receive, flag
 * and isTask values. The holder keeps the icon's inflated background so that bind can put it back
 * on reused rows. Tapping the status icon forwards the row to the base adapter's item-click
 * listener.
 */
package com.rensatia.meilv.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.AdminCouponListBean;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class CouponAdapter extends SimpleRecAdapter<String, CouponAdapter.DynamicHolder> {
    private List<AdminCouponListBean> datas;

    public CouponAdapter(Context context, List<AdminCouponListBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_coupon_new;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {

        AdminCouponListBean bean = datas.get(position);
        holder.tvCouponDesc.setText(bean.getTitle());
        try {
            String YMD_PATTERN = "yyyy-MM-dd";
            // A new formatter on each bind, using the device's default locale and time zone.
            SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
            // Both times are taken as epoch milliseconds, e.g. start 0 and end 86400000 show
            // 1970-01-01 to 1970-01-02 in UTC. If formatting throws, the trace is printed and the
            // row keeps its earlier deadline text.
            holder.tvCouponDeadline.setText("使用时间:" + mDataFormat.format(new Date(bean.getStartTime()))
                    + "至" + mDataFormat.format(new Date((bean.getEndTime()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvCouponExplanation.setText(bean.getInfo());
        if (bean.getValue() == 0.00) {//如果等于0.00，那就证明是折扣券
            // BigDecimal.valueOf keeps the decimal digits while scaling by ten, so a discount of
            // "0.85" shows as 8.5. A discount that does not parse as a number makes parseDouble
            // throw and the bind fail.
            holder.tvCode.setText(BigDecimal.valueOf(Double.parseDouble(bean.getDiscount())).multiply(BigDecimal.TEN).doubleValue() + "");
            holder.tvRMBUnit.setVisibility(View.GONE);
            holder.tvDiscountText.setVisibility(View.VISIBLE);//折的文字
        } else {
            holder.tvCode.setText(String.valueOf(bean.getValue()));
            holder.tvRMBUnit.setVisibility(View.VISIBLE);//元的符号
            holder.tvDiscountText.setVisibility(View.GONE);
        }

        holder.mLlCouponDetails.setVisibility(View.GONE);//隐藏各个数据

        holder.ivCouponStatus.setVisibility(View.VISIBLE);
        holder.ivCouponStatus.setSelected(!(bean.getReceive() == 0));//getReceive:1 已领取，不可领取

        // This sets the icon's final visibility: flag 0 hides it whatever was set above.
        holder.ivCouponStatus.setVisibility(bean.getFlag() == 0 ? View.GONE : View.VISIBLE);

        // Any non-zero isTask clears the selection set above and applies the obtain background.
        // Otherwise the background captured in the holder is restored, which undoes a task
        // background left on a reused holder.
        if (bean.getIsTask() != 0) {
            holder.ivCouponStatus.setSelected(false);
            holder.ivCouponStatus.setBackgroundResource(R.drawable.business_obtain_normal);//待领取
        } else {
            holder.ivCouponStatus.setBackgroundDrawable(holder.defaultStatusBackground);
        }

        holder.ivCouponStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The listener gets no view, so it reaches the icon through the holder's
                    // getIvCouponStatus.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });

    }


    public static class DynamicHolder extends RecyclerView.ViewHolder {
        //The below three are sliding out data
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.tv_coupon_explanation)
        TextView tvCouponExplanation;
        @BindView(R.id.tv_coupon_deadline)
        TextView tvCouponDeadline;
        //this item obtain or not obtain
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        //下面这三个都是中间要展示数据的地方
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_rmb_unit)
        TextView tvRMBUnit;
        @BindView(R.id.ll_details)
        LinearLayout mLlCouponDetails;
        /**
         * The icon's background as inflated, taken once per holder before any bind changes it.
         */
        private Drawable defaultStatusBackground;

        public ImageView getIvCouponStatus() {
            return ivCouponStatus;
        }

        public void setIvCouponStatus(ImageView ivCouponStatus) {
            this.ivCouponStatus = ivCouponStatus;
        }

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, since ivCouponStatus is null until then.
            defaultStatusBackground = ivCouponStatus.getBackground();
        }
    }
}
