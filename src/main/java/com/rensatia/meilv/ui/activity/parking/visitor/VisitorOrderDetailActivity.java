/*
 * Owner-side screen that shows a visitor's parking order and lets the owner confirm or decline it.
 * The order id comes from the "OrderId" intent extra unless Constant.VISITOR_FROM_WX is non-zero,
 * in which case that value is used instead. onResume fetches the order via getP().ownerselect and
 * onShowDataIntoView fills the fields; the sure and cancel buttons send getP().owneranswer with
 * "1" or "2". The back paths, both success callbacks and the error dialog reset
 * Constant.VISITOR_FROM_WX to 0, so a later opening falls back to the intent's id.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.Constant;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.present.VisitorOrderDelPrestent;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

/**
 * 业主确认订单
 */
public class VisitorOrderDetailActivity extends BaseActivity<VisitorOrderDelPrestent> {

    private static final long DELAY_MILLIS = 60000;
    private static final long REFRESH_USED_TIME = 1000;
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_car_address)
    TextView tvCarAddress;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_place_number)
    TextView tvCarPlaceNumber;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_name)
    LinearLayout llname;
    @BindView(R.id.tv_tv_car_price_value)
    TextView tvTvCarPriceValue;
    @BindView(R.id.tv_car_usage_criteri2)
    TextView tvCarUsageCriteri2;
    @BindView(R.id.tv_car_usage_criteria1)
    TextView tvCarUsageCriteria1;


    private boolean isRenting = false;
    /**
     * Order type from the fetched bean; 2 hides the name row and shows the 24-hour validity text.
     */
    private int type;
    /**
     * Starts empty, is set from the intent in initIntent, and is overwritten by the WeChat id in
     * onShowDataIntoView when that id is non-zero.
     */
    private String orderId = "";

    ParkTopView.TopViewClickListener mTopViewClickListener = new ParkTopView.TopViewClickListener() {

        @Override
        public void leftClick() {
            // Resetting the shared WeChat id before leaving keeps it from redirecting the next
            // opening of this screen.
            Constant.VISITOR_FROM_WX = 0;
            finish();
        }

        @Override
        public void rightClick() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_order_detail;
    }


    @Override
    public VisitorOrderDelPrestent newP() {
        return new VisitorOrderDelPrestent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // initIntent runs here, before onResume, so orderId is set by the time initRentDetailData
        // reads it.
        initIntent();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRentDetailData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, replacing the empty default.
            orderId = intent.getStringExtra("OrderId");
        }
    }

    private void initView() {
        mTopView.setViewVisible(1, false);
        mTopView.setTitle(R.string.txt_rent_detail);
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
    }

    private void initEvent() {

    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel://取消车位
                // Sends the current orderId; when entered from WeChat with id 123,
                // ownerselect("123") runs first and onShowDataIntoView sets orderId to "123", so
                // both answers carry that id.
                getP().owneranswer(orderId, "2");
                break;
            case R.id.tv_sure://确认车位
                getP().owneranswer(orderId, "1");
                break;
        }
    }

    private void initRentDetailData() {
        // A non-zero WeChat id takes precedence and is turned into a string by concatenation;
        // otherwise the intent's order id is queried.
        if(Constant.VISITOR_FROM_WX!=0){
            getP().ownerselect(Constant.VISITOR_FROM_WX+"");
        }else {
            getP().ownerselect(orderId);
        }

    }

    /**
     * Fills the detail views from the fetched order and, for WeChat entry, syncs orderId so the
     * answer buttons act on the displayed order.
     */
    public void onShowDataIntoView(VisitorAddSuccBean bean) {
        type = bean.getType();
        // 仅在从微信进入时才用其订单号替换
        if (Constant.VISITOR_FROM_WX != 0) {
            orderId = Constant.VISITOR_FROM_WX + "";
        }
        tvCarAddress.setText(bean.getCarParkName());
        tvCarNumber.setText(bean.getCarCode());
        tvCarPlaceNumber.setText(bean.getParkingSpacesName());
        tvPhonenumber.setText(bean.getPhone());
        // Unit price shown in yuan per hour.
        tvTvCarPriceValue.setText(bean.getUnitPrice() + "元/小时");
        if (type == 2) {
            llname.setVisibility(View.GONE);
            tvCarUsageCriteri2.setText("确认预约后24小时内有效");
        } else {
            llname.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Confirmation succeeded: toasts, clears the WeChat id and closes.
     */
    public void onLoadDetailDataSuccess(VisitorAddSuccBean rentDetailBean) {
        toastShow("订单确认成功");
        Constant.VISITOR_FROM_WX = 0;
        finish();
    }


    /**
     * Decline succeeded: same cleanup as confirmation, with a different message.
     */
    public void onCancelRentSuccess() {
        toastShow("订单已取消");
        Constant.VISITOR_FROM_WX = 0;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Clears the WeChat id before the default back handling finishes the activity.
        Constant.VISITOR_FROM_WX = 0;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request and result code pair closes the screen; other results pass straight to the
        // superclass.
        if (requestCode == 4444 && resultCode == 8848) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Failure from either action: shows a dialog with no cancel button whose confirm dismisses it,
     * clears the WeChat id and closes the screen.
     */
    public void onDefiniteRentError(String message) {
        isRenting = false;
        ParkingDialog sweetAlertDialog = new ParkingDialog(this, 4);
        sweetAlertDialog.setCustomImage(R.mipmap.popup_fail_normal).showCancelButton(false)
                .setTitleText("操作失败").setContentText(message)
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Constant.VISITOR_FROM_WX = 0;
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handler to this activity.
        ButterKnife.bind(this);
    }
}
