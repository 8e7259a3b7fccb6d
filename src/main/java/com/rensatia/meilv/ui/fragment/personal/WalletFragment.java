/*
 * A wallet home screen that shows the balance, the frozen amount and the bound payment account.
 * The presenter sets these through the public setters and reloads them on every onResume. Taps
 * open sub-screens through startFragment. When the screen opens, the host activity's Intent can
 * send it straight to recharge, either through a data URI with a host or through the type_key
 * extra. Recharge and withdraw both require a phone number stored through SPUtil, and withdraw
 * also requires the isBind flag set by the presenter.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.router.Router;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.WalletPresent;
import com.rensatia.meilv.ui.activity.personal.DrawMoneyActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.SPUtil;

public class WalletFragment extends BaseFragment<WalletPresent> {
    @BindView(R.id.title_layout_tv_title)
    TextView titleLayoutTvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView titleLayoutTvAction;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_wallet_freeze)
    TextView tvWalletFreeze;
    @BindView(R.id.tv_wallet_recharge)
    TextView tvWalletRecharge;
    @BindView(R.id.tv_wallet_gift_record)
    TextView tvWalletGiftRecord;
    @BindView(R.id.tv_wallet_withdraw)
    TextView tvWalletWithdraw;
    @BindView(R.id.tv_wallet_coupon)
    TextView tvWalletCoupon;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wallet_bind)
    LinearLayout tvWalletBind;
    @BindView(R.id.tv_wallet_rule)
    TextView tvWalletRule;
    Unbinder unbinder;

    /**
     * Stays false until the presenter calls setIsBind, so a withdraw tap before the wallet data
     * loads opens the binding screen.
     */
    private boolean isBind;//是否绑定支付宝

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleLayoutTvTitle.setText("我的钱包");
        titleLayoutTvAction.setText("交易明细");
        tvWalletRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvWalletRule.getPaint().setAntiAlias(true);//抗锯齿
        //外部跳转
        Intent intent = getActivity().getIntent();
        // Any data URI with a non-empty host opens recharge; nothing else in the URI is read.
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                startFragment(RechargeFragment.newInstance());
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart; the extra is removed once read, so coming back to this screen
        // does not open the same sub-screen again.
        int type = getActivity().getIntent().getIntExtra("type_key", 0);
        getActivity().getIntent().removeExtra("type_key");
        // 1108 opens coupons and 1109 opens recharge; 0 (no extra) and any other value open
        // nothing.
        switch (type) {
            case 1108:
                startFragment(MyCouponsFragment.newInstance());
                break;
            case 1109:
                startFragment(RechargeFragment.newInstance());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume refreshes the balance each time the user comes back from a
        // sub-screen or another activity.
        reqWalletData();
    }

    private void reqWalletData() {
        getP().reqWalletData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public WalletPresent newP() {
        return new WalletPresent();
    }

    /**
     * Launches WalletActivity through the Router and does not create this fragment itself.
     */
    public static void toWalletActivity(Activity pActivity) {
        Router.newIntent(pActivity).to(WalletActivity.class).launch();
    }

    @OnClick({R.id.tv_wallet_balance, R.id.tv_wallet_freeze, R.id.tv_wallet_recharge, R.id.tv_wallet_withdraw, R.id.tv_wallet_gift_record, R.id.tv_wallet_coupon, R.id.tv_wallet_bind, R.id.tv_wallet_rule, R.id.title_layout_tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_layout_tv_action://交易记录
                startFragment(new DealListFragment());
                break;
            case R.id.tv_wallet_recharge://充值

                // 判断是否已绑定手机号
                if (!isBindPhone()){
                    startFragment(RechargeFragment.newInstance());
                }else{
                    //未绑定，弹窗提示绑定手机号
                    showBindPhoneDialog();
                }
                break;
            case R.id.tv_wallet_withdraw://提现

                if (!isBindPhone()){
                    toWithdraw();
                }else{
                    //未绑定，弹窗提示绑定手机号
                    showBindPhoneDialog();
                }

                break;
            case R.id.tv_wallet_coupon://优惠券
                startFragment(MyCouponsFragment.newInstance());
                break;
            case R.id.tv_wallet_gift_record://礼物消费记录
                startFragment(MyGiftRecordFragment.newInstance());
                break;
            case R.id.tv_wallet_bind://立即绑定
                startFragment(BindAlipayFragment.newInstance());
                break;
            case R.id.tv_wallet_rule://充值规则
                break;
        }
    }

    /**
     * 提现，未绑定支付宝时先去绑定
     */
    private void toWithdraw(){
        // Binding status comes only from setIsBind.
        if (isBind) {
            DrawMoneyActivity.toDrawMoneyActivity(getActivity());
        } else {
            showDialog();
        }
    }
    /**
     * Despite its name, this opens the binding fragment directly and shows no dialog.
     */
    private void showDialog() {
        startFragment(BindAlipayFragment.newInstance());
    }


    /**
     * 设置余额
     */
    public void setBalance(String balance) {
        tvWalletBalance.setText(balance);
    }

    /**
     * 设置提现中（冻结）的金额
     */

    public void setFreeze(double freeze) {
        // The double is joined with Java's default formatting: 12.5 shows as "12.5" and 100 as
        // "100.0".
        tvWalletFreeze.setText("提现中（冻结）:" + freeze);
    }

    /**
     * 设置支付宝账号
     */
    public void setAliPay(String alipay) {
        tvAlipay.setText(alipay);
    }

    public void setIsBind(boolean bind) {
        isBind = bind;
    }

    private boolean isBindPhone(){
        // The stored value defaults to "" when absent; TextUtils.isEmpty also treats null as
        // empty, and both cases return true.
        String phone=(String)SPUtil.get(getActivity(),getString(R.string.Phone),"");
        if (TextUtils.isEmpty(phone)){
            return true;//未绑定
        }
        return false;//已绑定
    }

    public void showBindPhoneDialog(){
        AlertDialog.Builder normalDialog=new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the settings activity with the argument 1101.
                SettingActivity.toSettingActivity(getActivity(),1101);
            }
        });
        normalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        normalDialog.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's fields to the view the base class returns; the Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
