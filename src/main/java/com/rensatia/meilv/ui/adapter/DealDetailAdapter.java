/*
 * Renders transaction records as RecyclerView rows from item_deal_detail. For each record,
 * onBindViewHolder formats the signed amount and colours it by the revenue flag, turns the trade
 * time into display text through DateUtils, and maps the numeric type to a label and a channel
 * icon. The amount colour is set before the type switch, which can override it. Tapping a row
 * forwards it to the base adapter's item-click listener.
 */
package com.rensatia.meilv.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.TradeRecordBean;
import com.rensatia.meilv.utils.DateUtils;

import java.util.List;

/**
 * 交易详情适配器
 */
public class DealDetailAdapter extends SimpleRecAdapter<String, DealDetailAdapter.DynamicHolder> {
    /**
     * Shared with the caller, not copied; getItemCount and binding read it directly.
     */
    private List<TradeRecordBean.ContentBean> deals;

    public DealDetailAdapter(Activity activity, List<TradeRecordBean.ContentBean> deals) {
        super(activity);
        this.deals = deals;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_deal_detail;
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, final int position) {

        final TradeRecordBean.ContentBean bean = deals.get(position);
        // Only revenue 1 counts as income; every other value, including unknown ones, is shown as
        // a payment in txt_red.
        if (bean.getRevenue() == 1) {//收入，+
            // Two decimal places, e.g. money 12.5 becomes "+ 12.50". String.format uses the
            // default locale, so the decimal mark can differ by device.
            holder.tvDealNum.setText("+ " + String.format("%.2f", Double.valueOf(bean.getMoney())));
            holder.tvDealNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {//支出，-
            holder.tvDealNum.setText("- " + String.format("%.2f", Double.valueOf(bean.getMoney())));
            holder.tvDealNum.setTextColor(context.getResources().getColor(R.color.txt_red));
        }

        // The trade time must be a decimal string that parses as a long; otherwise parseLong
        // throws and the bind fails.
        Long date = Long.parseLong(bean.getTradeTime());
        String time = DateUtils.getCurrentTimeForMd(date);
        holder.tvDealTime.setText(time);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // The listener is looked up at tap time, so one registered after binding still
                    // receives taps.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });

        // Types group by channel: the 20s use the Alipay icon, the 40s WeChat, and the 60s and 0
        // the balance icon. Several labels switch on revenue between income and payment. Any type
        // not listed clears the label and icon.
        switch (bean.getType()) {
            case 20:
                holder.tvDealType.setText("支付宝充值");
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            // Revenue 1 means the deposit comes back, so the same type reads as a refund instead
            // of a deposit payment.
            case 21:
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("押金退还");
                } else {
                    holder.tvDealType.setText("支付宝停车押金");
                }
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            case 22:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("车位出租收入");
                } else {
                    holder.tvDealType.setText("支付宝停车支付");
                }
                break;
            // Recharge and membership types such as 20 and 24 have a single label whatever the
            // revenue flag.
            case 24:
                holder.tvDealType.setText("支付宝充值会员");
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            case 0:
                holder.tvDealType.setText("提现");
                holder.ivDealType.setBackgroundResource(R.mipmap.live_gold_normal);
                // Runs after the revenue colouring above, so a withdrawal always shows
                // coupon_color, whichever sign it has.
                holder.tvDealNum.setTextColor(context.getResources().getColor(R.color.coupon_color));
                break;
            case 26:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("道闸订单收入");
                } else {
                    holder.tvDealType.setText("支付宝道闸订单支付");
                }
                break;
            // The WeChat cases mirror the Alipay ones with the type raised by 20, e.g. 22 and 42
            // both read as rental income when revenue is 1.
            case 40:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                holder.tvDealType.setText("微信充值");
                break;
            case 41:
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("押金退还");
                } else {
                    holder.tvDealType.setText("微信停车押金");
                }
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                break;
            case 42:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("车位出租收入");
                } else {
                    holder.tvDealType.setText("微信停车支付");
                }
                break;
            case 44:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                holder.tvDealType.setText("微信充值会员");
                break;
            case 46:
                holder.ivDealType.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("道闸订单收入");
                } else {
                    holder.tvDealType.setText("微信道闸订单支付");
                }
                break;
            // Balance types 60, 62 and 66 follow 21, 22 and 26. Type 61 has one label regardless
            // of revenue.
            case 60:
                holder.ivDealType.setBackgroundResource(R.mipmap.live_gold_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("押金退还");
                } else {
                    holder.tvDealType.setText("余额缴纳停车押金");
                }
                break;
            case 61:
                holder.ivDealType.setBackgroundResource(R.mipmap.live_gold_normal);
                holder.tvDealType.setText("余额打赏");
                break;
            case 62:
                holder.ivDealType.setBackgroundResource(R.mipmap.live_gold_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("车位出租收入");
                } else {
                    holder.tvDealType.setText("余额停车支付");
                }
                break;
            case 66:
                holder.ivDealType.setBackgroundResource(R.mipmap.live_gold_normal);
                if (bean.getRevenue() == 1) {
                    holder.tvDealType.setText("道闸订单收入");
                } else {
                    holder.tvDealType.setText("余额道闸订单支付");
                }
                break;
            default:
                holder.tvDealType.setText("");
                // Resource id 0 removes the background, so a reused row does not keep the previous
                // record's icon or label.
                holder.ivDealType.setBackgroundResource(0);
                break;
        }
    }


    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deal_time)
        TextView tvDealTime;
        @BindView(R.id.iv_deal_type)
        ImageView ivDealType;
        @BindView(R.id.tv_deal_num)
        TextView tvDealNum;
        @BindView(R.id.tv_deal_type)
        TextView tvDealType;

        public DynamicHolder(View itemView) {
            super(itemView);
            // Binds the four @BindView fields through the matching binding class; all must exist
            // in item_deal_detail.
            ButterKnife.bind(this, itemView);
        }
    }
}
