/*
 * Shows the user's deposit amount and lets them ask for it back. initData sets the title, wires
 * the top bar and the return row, and asks DepositRechargePresent for the deposit through
 * MyDeposit. Tapping the return row opens a confirm dialog whose confirm button calls the
 * presenter's onReturnDeposit, and the notice text opens DepositRuleActivity. setMoney,
 * onReturnDepositSuccess and onReturnDepositSuccessshow are public entry points that outside code
 * can call to show the amount, close the screen or show a message.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.DepositRechargePresent;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 我的·退还押金
 */
public class DepositRechargeActivity extends BaseActivity<DepositRechargePresent> {
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_deposit_amount)
    TextView mTvDepositAmount;
    @BindView(R.id.tv_deposit_notice)
    TextView mTvDepositNotice;
    @BindView(R.id.tv_return_payment)
    TextView mTvReturnPayment;
    @BindView(R.id.rl_return_payment)
    RelativeLayout mRlReturnPayment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_recharge;
    }

    @Override
    public DepositRechargePresent newP() {
        return new DepositRechargePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    private void initView() {
        mTopView.setTitle(R.string.txt_return_payment);
    }

    private void initEvent() {
        // mOnClickListener and topViewClickListener are field initialisers, so they already exist
        // when initData runs and are not null here.
        mTopView.setOnTopViewClickListener(topViewClickListener);
        mTopView.setRightIcon(View.GONE);
        mRlReturnPayment.setOnClickListener(mOnClickListener);
        getP().MyDeposit();
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReturnDeposit();
        }
    };

    private void onReturnDeposit() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("确定退还押金?");
        sweetAlertDialog.setCancelText("取消");
        // The dialog is dismissed before the request starts, so it does not stay on screen while
        // the presenter works.
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                getP().onReturnDeposit();
            }
        });
        // showCancelButton returns the dialog, which lets the cancel listener be chained. Cancel
        // only closes the dialog and sends nothing.
        sweetAlertDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }

    ParkTopView.TopViewClickListener topViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {
        }
    };


    public void setMoney(Double money) {
        // Concatenation uses Double's string form, so 99.0 shows as ￥99.0 and a null money shows
        // as ￥null.
        mTvDepositAmount.setText("￥" + money);
    }


    @OnClick(R.id.tv_deposit_notice)
    public void onViewClicked() {
        DepositRuleActivity.toDepositRuleActivity(this);
    }

    public void onReturnDepositSuccess() {
        finish();
    }

    public void onReturnDepositSuccessshow(String showitem) {
        toastShow(showitem);
    }
}
