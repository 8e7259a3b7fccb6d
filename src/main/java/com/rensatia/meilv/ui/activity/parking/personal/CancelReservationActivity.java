/*
 * Shows a reservation for the order id passed in the launching intent and lets the user cancel it
 * or back out. initData reads the id and sets up the top bar. Each onStart asks
 * CancelReservationPresent for that order's data, and a tap on the cancel text asks it to cancel
 * the same id. setMoney, setShichan and toPay are public, so code outside the activity, such as
 * the presenter, can fill in the displayed values and move on to payment.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.CancelReservationPresent;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 我的车位·取消预约
 */

public class CancelReservationActivity extends BaseActivity<CancelReservationPresent> {
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.tv_shichan)
    TextView tvShichan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_not_cancel)
    TextView tvNotCancel;

    private int orderId;

    /**
     * Starts this screen with the order id under the key "orderId", which initIntent reads back,
     * so the two keys must match.
     */
    public static void toCancelReservationActivity(Activity activity, int orderId) {
        activity.startActivity(new Intent(activity, CancelReservationActivity.class)
        .putExtra("orderId",orderId));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is read before anything else so onStart's load already sees it; a missing extra
        // leaves it 0.
        initIntent();
        topView.setTitle(R.string.canceltitle);
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initData refetches the order each time the screen becomes
        // visible again, for example after returning from another screen.
        loadOredData();
    }

    private void loadOredData() {
        getP().getOredData(orderId);
    }

    private void initIntent() {
        orderId = getIntent().getIntExtra("orderId",0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancelreservation;
    }

    @Override
    public CancelReservationPresent newP() {
        return new CancelReservationPresent();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_not_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelOrder();
                break;
            case R.id.tv_not_cancel:
                finish();
                break;
        }
    }

    private void cancelOrder() {
        getP().cancelOrder(orderId);
    }

    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    public void setShichan(String shichan) {
        tvShichan.setText(shichan);
    }

    /**
     * Finishing right after starting the payment screen keeps Back from returning to this screen.
     */
    public void toPay(int id,double money) {
        PayOrderActivity.toPayOrderActivity(this,id,money);
        finish();
    }
}
