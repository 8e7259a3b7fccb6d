/*
 * Shows the details of one trade record. newInstance stores the record as a Serializable under
 * DATA_KEY, and initData sets up the top bar and then reads the record back. The record's type
 * code, revenue flag, amount and timestamp then fill the name, description, icon, signed amount
 * and date views. There is no presenter.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.net.bean.TradeRecordBean;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.TopView;

public class DealDetailFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance, which writes the record, and setData, which reads it.
     */
    public static final String DATA_KEY = "DATA_KEY";
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.civ_type_icon)
    CircleImageView civTypeIcon;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_des)
    TextView tvTypeDes;
    @BindView(R.id.tv_type_date)
    TextView tvTypeDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Assigned in setData before setType runs, because the revenue checks inside setType read this
     * field rather than a parameter.
     */
    TradeRecordBean.ContentBean contentBean;

    public static Fragment newInstance(TradeRecordBean.ContentBean data) {
        Bundle bundle = new Bundle();
        // putSerializable accepts the record only because ContentBean is Serializable; the
        // fragment gets a copy of the record back rather than sharing the caller's object.
        bundle.putSerializable(DATA_KEY, data);
        Fragment fragment = new DealDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
        setData();
    }

    private void initView() {
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setViewVisible(5, true);

        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                DealDetailFragment.this.brackFragment();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    private void setData() {
        // Requires the arguments set by newInstance; a fragment built any other way has no
        // arguments bundle and fails here.
        contentBean =
                (TradeRecordBean.ContentBean)
                        getArguments().getSerializable(DATA_KEY);

        // The field must be set before this call, since setType's cases 21, 22, 41, 42, 60 and 62
        // read contentBean.getRevenue().
        setType(contentBean.getType());
        setMoney(contentBean.getRevenue(), contentBean.getMoney());
        setDate(contentBean.getTradeTime());
    }

    private void setDate(String tradeTime) {
        // tradeTime must be a numeric string; null or non-digit text makes Long.parseLong throw
        // NumberFormatException before any date is shown.
        String date = DateUtils.getCurrentTime(Long.parseLong(tradeTime));
        tvTypeDate.setText(date);
    }

    /**
     * revenue 1 gives a plus sign and any other value a minus. For example, revenue 1 with money
     * 12.5 gives "+   ¥ 12.5", and revenue 0 with 3.0 gives "-   ¥ 3.0", since a double always
     * prints with a decimal part.
     */
    private void setMoney(int revenue, double money) {
        if (revenue == 1) {
            tvMoney.setText("+   ¥ " + money);
        } else {
            tvMoney.setText("-   ¥ " + money);
        }
    }

    /**
     * Codes 0 and those in the 20s use the Alipay icon, the 40s the WeChat icon and the 60s the
     * live_gold_normal icon. Codes 21, 41 and 60 switch between refund and payment labels by
     * revenue, as do 22, 42 and 62. A code no case lists, such as 23 or 61, changes no view, so
     * the layout's defaults stay.
     */
    private void setType(int type) {
        switch (type) {
            case 0:
                tvTypeName.setText("提现");
                tvTypeDes.setText("账户提现");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            //支付宝
            case 21:
                // Within one code, revenue 1 picks the income-side labels and any other value the
                // spending-side labels.
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("押金退还");
                    tvTypeDes.setText("押金退还");
                } else {
                    tvTypeName.setText("交押金");
                    tvTypeDes.setText("支付宝停车押金");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            case 20:
                tvTypeName.setText("充值");
                tvTypeDes.setText("支付宝充值");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            case 22:
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("车位出租收入");
                    tvTypeDes.setText("车位出租收入");
                } else {
                    tvTypeName.setText("停车支付");
                    tvTypeDes.setText("支付宝停车支付");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            case 24:
                tvTypeName.setText("会员充值");
                tvTypeDes.setText("支付宝充值会员");
                civTypeIcon.setBackgroundResource(
                        R.mipmap.order_pay_alipay_normal);
                break;
            case 26:
                tvTypeName.setText("道闸订单");
                tvTypeDes.setText("支付宝支付道闸订单");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_alipay_normal);
                break;
            //微信
            case 41:
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("押金退还");
                    tvTypeDes.setText("押金退还");
                } else {
                    tvTypeName.setText("交押金");
                    tvTypeDes.setText("微信停车押金");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                break;
            case 40:
                tvTypeName.setText("充值");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                tvTypeDes.setText("微信充值");
                break;
            case 42:
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("车位出租收入");
                    tvTypeDes.setText("车位出租收入");
                } else {
                    tvTypeName.setText("停车支付");
                    tvTypeDes.setText("微信停车支付");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                break;
            case 44:
                tvTypeName.setText("会员充值");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                tvTypeDes.setText("微信充值会员");
                break;
            case 46:
                tvTypeName.setText("道闸订单");
                civTypeIcon.setBackgroundResource(R.mipmap.order_pay_wechat_normal);
                tvTypeDes.setText("微信支付道闸订单");
                break;
            //余额
            case 60:
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("押金退还");
                    tvTypeDes.setText("押金退还");
                } else {
                    tvTypeName.setText("交押金");
                    tvTypeDes.setText("余额缴纳停车押金");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.live_gold_normal);
                break;
            case 62:
                if (contentBean.getRevenue() == 1) {
                    tvTypeName.setText("车位出租收入");
                    tvTypeDes.setText("车位出租收入");
                } else {
                    tvTypeName.setText("停车支付");
                    tvTypeDes.setText("余额停车支付");
                }
                civTypeIcon.setBackgroundResource(R.mipmap.live_gold_normal);
                break;
            case 66:
                tvTypeName.setText("道闸订单");
                civTypeIcon.setBackgroundResource(R.mipmap.live_gold_normal);
                tvTypeDes.setText("余额支付道闸订单");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    @Override
    public Object newP() {
        // No presenter is created, so getP() is never usable in this fragment; all data comes from
        // the arguments.
        return null;
    }
}
