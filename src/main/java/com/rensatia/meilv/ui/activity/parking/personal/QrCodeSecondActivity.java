/*
 * Entry screen for one car park, whose id arrives as the "car_park_id" extra. On start it reads
 * the stored token and asks the presenter for the tenant's orders and for the park's space count.
 * getUnpaidOrder and SpaceNumberSuccess are the public entry points that receive those results,
 * and the second one fills the bean that the "topark" button needs. Both buttons hand the park id
 * on to another screen and then close this one.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.QrCodeSecondPresent;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVirtualDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

public class QrCodeSecondActivity extends BaseActivity<QrCodeSecondPresent> {
    @BindView(R.id.payorder)
    RelativeLayout payorder;
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.topark)
    RelativeLayout topark;
    /**
     * Only SpaceNumberSuccess sets this, so it stays null until the space-number request returns
     * an entry.
     */
    CarPlaceBean bean;
    private int mCarParkId;
    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(1, false);
        topView.setTitle("");
        // Falls back to -1 when the extra is missing, so the space-number request below is then
        // sent as the string "-1".
        mCarParkId = getIntent().getIntExtra("car_park_id", -1);
        topView.setOnTopViewClickListener(mOnTopViewClickListener);
        // The token is read from shared preferences under the token string resource and defaults
        // to an empty string.
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().onLoadTenantOrderData(token, "1");
        getP().getParkingSpaceNumber(mCarParkId + "");

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_qr2;
    }

    @Override
    public QrCodeSecondPresent newP() {
        return new QrCodeSecondPresent();
    }

    /**
     * Opens a dialog that offers a cancel button; only the confirm button acts. Confirm starts
     * RentDetailActivity with the order id as a string (id 42 becomes "42") and dismisses the
     * dialog, while this screen stays open underneath.
     */
    public void getUnpaidOrder(final TenantOrderBean.MyParkingOrderVOBean unpaidOrderBean) {
        new ParkingDialog(this, 4)
                .showCancelButton(true)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .setTitleText("提示")
                .setContentText("当前尚有未完成订单，点击确定查看订单")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        Intent intent = new Intent(context, RentDetailActivity.class);
                        intent.putExtra("park_order_id", unpaidOrderBean.getId() + "");
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        // The annotated view fields are only filled once this binding has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.topark, R.id.payorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topark:
                Intent intent;
                // Until SpaceNumberSuccess has stored a result, a tap here does nothing and the
                // screen stays open.
                if (bean == null) {
                    break;
                }
                // A positive count opens the real space detail, and zero or a negative count opens
                // the virtual one. Both get the same two extras: a count of 3 goes to
                // CarPlaceDetailActivity with car_park_count 3.
                if (bean.getNumber() > 0) {
                    intent = new Intent(context, CarPlaceDetailActivity.class);
                    intent.putExtra("car_park_id", mCarParkId);
                    intent.putExtra("car_park_count", bean.getNumber());
                } else {
                    intent = new Intent(context, CarPlaceVirtualDetailActivity.class);
                    intent.putExtra("car_park_id", mCarParkId);
                    intent.putExtra("car_park_count", bean.getNumber());
                }
                startActivity(intent);
                // Closes this screen, so pressing back from the detail screen skips it.
                finish();

                break;
            case R.id.payorder:
                // The park id is passed under the key "car_place_id" here, together with the type
                // "daozha".
                intent = new Intent(this, InputCarNumberActivity2.class);
                intent.putExtra("type", "daozha");
                intent.putExtra("car_place_id", mCarParkId);
                startActivity(intent);
                finish();

                break;
        }
    }

    /**
     * Each call overwrites the stored result, so the latest response decides which detail screen
     * opens.
     */
    public void SpaceNumberSuccess(CarPlaceBean tenantOrderBean) {
        bean = tenantOrderBean;
    }
}
