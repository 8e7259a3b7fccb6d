/*
 * Lists parking coupons in a RecyclerView, one row per MyParkingCouponBean taken from the list
 * given to the constructor. The base adapter is typed on String, but its data is not used: item
 * count and binding both read this adapter's own list. Each bind fills the text views, loads the
 * avatar as a circle through Glide, and shows the usage period as two dates. A row tap goes to the
 * base adapter's item-click listener with no bean attached.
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

import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MyParkingCouponBean;
import com.rensatia.meilv.utils.GlideCircleTransform;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyParkingCouponAdapter extends SimpleRecAdapter<String, MyParkingCouponAdapter.MyCouponHolder> {

    private List<MyParkingCouponBean> myCouponBeens;

    public MyParkingCouponAdapter(Context context, List<MyParkingCouponBean> myCouponBeens) {
        super(context);
        this.myCouponBeens = myCouponBeens;
    }

    @Override
    public MyCouponHolder newViewHolder(View itemView) {
        return new MyCouponHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_coupon;
    }

    @Override
    public void onBindViewHolder(final MyCouponHolder holder, final int position) {
        final MyParkingCouponBean bean = myCouponBeens.get(position);

        holder.tvCouponDesc.setText(bean.getTitle());
        holder.tvCouponExplanation.setText(bean.getInfo());
        // The status image is always put in its selected state, whatever the coupon.
        holder.ivCouponStatus.setSelected(true);
        Glide.with(context).load(bean.getAvatar())
                .placeholder(R.mipmap.def_business)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(holder.ivCouponPic);
        // Start and end are epoch milliseconds shown as dates only, with the start date, then a
        // line break and 至 before the end date. A formatting error is printed, and the row keeps
        // its previous deadline text.
        try {
            String YMD_PATTERN = "yyyy-MM-dd";
            SimpleDateFormat mDataFormat = new SimpleDateFormat(YMD_PATTERN);
            holder.tvCouponDeadline.setText("使用时间:" + mDataFormat.format(new Date(bean.getStartTime()))
                    + "\r\n至" + mDataFormat.format(new Date(bean.getEndTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The bean is passed as null, so the listener has to use the position to find
                    // the coupon.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return myCouponBeens.size();
    }

    public static class MyCouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coupon_pic)
        ImageView ivCouponPic;
        @BindView(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.tv_coupon_explanation)
        TextView tvCouponExplanation;
        @BindView(R.id.tv_coupon_deadline)
        TextView tvCouponDeadline;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        View view;

        MyCouponHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
