/*
 * Shows a membership order for payment and sends the payment request. The order id, start and end
 * dates and amount come from intent extras set by toHyAddPayActivity; the park name and car codes
 * come from VipDzListActivity's static hyinfo or, when that is null, from HyOpenAddActivity's
 * static fields. The user picks Alipay or WeChat Pay through either the radio buttons or their
 * rows, and the pay button sends the order id and the chosen type to the presenter. close finishes
 * this screen together with the earlier screens of the flow.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.present.HyAddPayPrestent;

public class HyAddPayActivity extends BaseActivity<HyAddPayPrestent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.tv_hy_parkname)
    TextView tvHyParkname;
    @BindView(R.id.tv_hy_st)
    TextView tvHySt;
    @BindView(R.id.tv_hy_et)
    TextView tvHyEt;
    @BindView(R.id.tv_hy_carcode)
    TextView tvHyCarcode;
    @BindView(R.id.tv_hy_money)
    TextView tvHyMoney;
    @BindView(R.id.tv_hy_pay)
    TextView tvHyPay;
    /**
     * Start, end and amount as text, shown exactly as received.
     */
    String stime;
    String etime;
    String money;
    HyParkBean.Result hyinfo;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechatpay)
    RelativeLayout rlWechatpay;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    int payType = 34;//支付类型支付宝：34微信：74
    /**
     * Order id to pay; 0 when the extra is missing.
     */
    int busid;
    @Override
    public void initData(Bundle savedInstanceState) {
        stime = getIntent().getStringExtra("stime");
        etime = getIntent().getStringExtra("etime");
        money = getIntent().getStringExtra("money");
        busid=getIntent().getIntExtra("busid",0);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initEvent() {
        // The radio buttons are checked and unchecked by hand here and in onViewClicked, so
        // payType and the two check marks change together.
        rbAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 34;
                rbAlipay.setChecked(true);
                rbWechat.setChecked(false);
            }
        });
        rbWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 74;
                rbWechat.setChecked(true);
                rbAlipay.setChecked(false);
            }
        });
    }


    private void applydate(){

    }


    private void initView() {
        tvTitle.setText("道闸充值支付");
        // Prefers the member record from the list screen; the open-membership screen's static
        // values are used otherwise.
        if (VipDzListActivity.hyinfo != null){
            hyinfo=VipDzListActivity.hyinfo;
            tvHyParkname.setText(hyinfo.getCarParkName());
            tvHyCarcode.setText(hyinfo.getCarCodes());
        }else {
            tvHyParkname.setText(HyOpenAddActivity.carParkName);
            tvHyCarcode.setText(HyOpenAddActivity.carCode);
        }
        tvHySt.setText(stime);
        tvHyEt.setText(etime);
        tvHyMoney.setText(money );
        // Matches the default payType of 34.
        rbAlipay.setChecked(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hyaddpay;
    }

    @Override
    public HyAddPayPrestent newP() {
        return new HyAddPayPrestent();
    }

    public static void toHyAddPayActivity(FragmentActivity activity,int busid,String stime,String etime,String money) {
        activity.startActivity(new Intent(activity, HyAddPayActivity.class).putExtra("busid",busid).putExtra("stime",stime).putExtra("etime",etime).putExtra("money",money));
    }
    public void getId(HyParkBean datas) {

    }
    @OnClick({R.id.rl_wechatpay,R.id.rl_alipay,R.id.tv_hy_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                payType = 34;
                rbAlipay.setChecked(true);
                rbWechat.setChecked(false);
                break;
            case R.id.rl_wechatpay:
                payType = 74;
                rbWechat.setChecked(true);
                rbAlipay.setChecked(false);
                break;
            case R.id.tv_hy_pay:
                // Sends the order id with the pay type last chosen.
                getP().appPayMemberOrder(busid,payType);
                break;
        }
    }

    /**
     * Finishes the whole flow through static instances. An instance that is not set (that screen
     * is not open) is skipped.
     */
    public void close(){
        if (HyCardListActivity.instance != null) {
            HyCardListActivity.instance.finish();
        }
        if (HyAddActivity.instance != null) {
            HyAddActivity.instance.finish();
        }
        if (HyOpenAddActivity.instance != null) {
            HyOpenAddActivity.instance.finish();
        }
        HyAddPayActivity.this.finish();
    }
}
