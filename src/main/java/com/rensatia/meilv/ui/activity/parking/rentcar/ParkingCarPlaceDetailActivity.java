/*
 * Shows one parking lot, chosen by the id in the launching intent, and offers navigation, a phone
 * call and immediate use. initData reads the id, sets up the title bar and asks the presenter for
 * status and details, then attaches the click listener. The presenter's success callback fills the
 * views and stores the detail, coordinates and phone number; later taps depend on these stored
 * values. The three setters supply user id, deposit state and unpaid-order state, and immediate()
 * uses the last two to pick between the payment screen, a warning dialog and the rent screen.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.model.NaviLatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.ParkingCarPlaceDetail;
import com.rensatia.meilv.present.ParkingCarPlaceDetailPresent;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.util.ArrayList;

/**
 * 描述:停车位详情界面
 */
public class ParkingCarPlaceDetailActivity extends BaseActivity<ParkingCarPlaceDetailPresent> {

    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.cv_item1)
    CardView cvItem1;
    @BindView(R.id.cv_item2)
    CardView cvItem2;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_immediate_use)
    ImageView ivImmediateUse;
    @BindView(R.id.iv_car_place_detail)
    ImageView ivCarPlaceDetail;
    @BindView(R.id.rl_attribute_unit1)
    RelativeLayout rlAttributeUnit1;
    @BindView(R.id.iv_parking_type)
    ImageView ivParkingType;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_parking_price)
    TextView tvParkingPrice;
    @BindView(R.id.tv_parking_address)
    TextView tvParkingAddress;
    @BindView(R.id.tv_parking_explain)
    TextView tvParkingExplain;
    @BindView(R.id.tv_parkingcall)
    ImageView tvParkingcall;
    /**
     * Passed to the rent screen as the "userId" extra.
     */
    private int userId;
    /**
     * False sends immediate use to the payment screen instead of renting.
     */
    private boolean isPayDeposit;
    /**
     * True blocks renting and shows the unfinished-order dialog.
     */
    private boolean isNotPayOrder;
    private int mCarParkId;//车位id
    /**
     * One-slot array that stays empty until the details load; slot 0 then holds the lot's phone
     * number, and the array is passed whole to the call menu as its items.
     */
    private String[] phone = new String[1];

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
    }

    /**
     * initIntent must run before the data request so that mCarParkId holds the intent value rather
     * than the default 0.
     */
    @Override
    public void initData(Bundle bundle) {
        initIntent();
        initView();
        initCarPlaceDetailData();
        initEvent();
    }

    /**
     * view点击事件监听
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_navigation:
                    getP().getAddressInfoAndOpenNavigation();
                    break;
                case R.id.iv_immediate_use:
                    immediate();
                    break;
                case R.id.tv_parkingcall:

                    // The menu is built lazily and only once, and only after a non-empty number
                    // has arrived; later taps reuse that menu.
                    if (!TextUtils.isEmpty(phone[0]) && selectedMenuWidget == null) {
                        selectedMenuWidget = new SelectedMenuWidget(ParkingCarPlaceDetailActivity.this, phone);
                    }
                    // 没有电话号码时菜单尚未创建
                    if (selectedMenuWidget != null) {
                        // The item listener is set again on every tap, replacing the previous one,
                        // so only one handler is ever active.
                        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
                            @Override
                            public void onClick(int i) {
                                // Any menu item, whatever its index i, asks for CALL_PHONE and
                                // dials phone[0] only if the subscriber receives true.
                                new RxPermissions(ParkingCarPlaceDetailActivity.this)
                                .request(Manifest.permission.CALL_PHONE)
                                        .subscribe(aBoolean ->{
                                            if (aBoolean) {
                                                callPhone1(phone[0]);
                                            } else {
                                                // On refusal only a toast is shown; nothing is
                                                // retried.
                                                ToastUtils.showToast(ParkingCarPlaceDetailActivity.this,"权限问题");
                                            }
                                        });
                            }
                        });
                        // Shown over the window's root view at offset 0,0.
                        selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
                    }
                    break;
            }
        }
    };


    private SelectedMenuWidget selectedMenuWidget;


    public void callPhone(String phoneNum) {

    }

    public void callPhone1(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to confirm
        // the call.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 获取传递过来车位id
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the launching intent has no "car_park_id" extra.
            mCarParkId = intent.getIntExtra("car_park_id", -1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_place_detail;
    }

    @Override
    public ParkingCarPlaceDetailPresent newP() {
        return new ParkingCarPlaceDetailPresent();
    }


    /**
     * 初始化view
     */
    private void initView() {
        topView.setTitle(R.string.car_place_detail);
        topView.setOnTopViewClickListener(mOnTopViewClickListener);
    }

    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {

            // Left button closes this screen; right button opens messages.
            ParkingCarPlaceDetailActivity.this.finish();
        }

        @Override
        public void rightClick() {
            MessageActivity.toMessageActivity(ParkingCarPlaceDetailActivity.this);
        }
    };

    /**
     * 租用车位
     */
    private void rentCarPlace() {
        // Does nothing until onLoadCarPlaceDetailSuccess has stored the detail.
        if (mCarPlaceDetail == null) {
            return;
        }
        Intent intent = new Intent(this, InputCarNumberActivity2.class);
        intent.putExtra("car_place_id", mCarPlaceDetail.getParkingLotId());
        intent.putExtra("userId", userId);
        intent.putExtra("parking_pirce", mCarPlaceDetail.getPrice());
        startActivity(intent);
        // The detail screen is finished after launching, so going back skips it.
        finish();
    }

    /**
     * 控件相应事件
     */
    private void initEvent() {
        ivImmediateUse.setOnClickListener(mOnClickListener);
        ivNavigation.setOnClickListener(mOnClickListener);
        tvParkingcall.setOnClickListener(mOnClickListener);

    }

    /**
     * 立即使用车位
     */
    private void immediate() {
        // Decision order: with no deposit paid, go to payment; with a deposit but an unfinished
        // order, warn; otherwise rent.
        if (!isPayDeposit) {
            // Opens the payment screen with the fixed arguments 0 and 10.00, then closes this
            // screen.
            PayOrderActivity.toPayOrderActivity(this, 0, 10.00);
            finish();//关闭租用界面
        } else {
            if (!isNotPayOrder) {
                rentCarPlace();
            } else {
                //提示是否含有未完费订单
                showNotPayTipsDialog();
            }
        }

    }

    /**
     * 显示 -是否含有未完费订单 -提示框
     */
    private void showNotPayTipsDialog() {
        ParkingDialog pDialog = new ParkingDialog(this, 4);
        pDialog.showCancelButton(true)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .setTitleText("提示")
                .setContentText("当前尚有未完成订单")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // setResult comes before finish, which lets the caller receive code 1108
                        // when this screen closes.
                        setResult(1108);
                        finish();
                        sweetAlertDialog.dismiss();

                    }
                }).show();
    }


    /**
     * 获取车位基本信息
     */
    private void initCarPlaceDetailData() {
        // Both requests go through the presenter; the detail request sends the id read from the
        // intent, which is -1 if the extra was missing.
        getP().reqStatue();
        getP().getCarPlaceDetailData(mCarParkId);
    }

    private ParkingCarPlaceDetail mCarPlaceDetail;

    /**
     * @param carPlaceDetail 获取数据成功
     */
    public void onLoadCarPlaceDetailSuccess(ParkingCarPlaceDetail carPlaceDetail) {
        // Hides the loading dialog before filling the views.
        disarmLoadingDialog();
        mCarPlaceDetail = carPlaceDetail;
        //加载图片
        GlideUtils.onLoadImageNotPlace(context, carPlaceDetail.getPhoto(), ivCarPlaceDetail);
        //车场名字
        tvParkingName.setText(carPlaceDetail.getParkingLotName());
        //车场地址
        tvParkingAddress.setText(carPlaceDetail.getFullAddress());
        // Saved for openNavigation, which treats 0 as "not loaded yet".
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        //车场价格
        tvParkingPrice.setText(carPlaceDetail.getPrice() + "元/小时");
        //车场描述
        tvParkingExplain.setText(carPlaceDetail.getChargeDescription());
        phone[0] = carPlaceDetail.getTel();
        //根据单位类型显示不同效果
        if (carPlaceDetail.getParkingLotType() == 2) {
            ivParkingType.setBackgroundResource(R.drawable.detail_free_normal);
            ivImmediateUse.setVisibility(View.GONE);
        }
    }


    /**
     * Both stay 0 until the details load.
     */
    private double carPlaceLongitude = 0;//车位经度
    private double carPlaceLatitude = 0;//车位纬度

    public void openNavigation(double latitude, double longitude) {
        // Navigation is skipped while either coordinate is 0; once both are set, mCarPlaceDetail
        // is also set, so the getParkingLotType call below is reached only after a load.
        if (carPlaceLongitude != 0 && carPlaceLatitude != 0) {
            ArrayList<NaviLatLng> sList = new ArrayList<NaviLatLng>();
            // The given latitude/longitude is the start point and the stored lot coordinates are
            // the destination, each wrapped in a one-element list.
            sList.add(new NaviLatLng(latitude, longitude));
            ArrayList<NaviLatLng> eList = new ArrayList<NaviLatLng>();
            eList.add(new NaviLatLng(carPlaceLatitude, carPlaceLongitude));
            NaviActivity.toNaviActivity(this, sList, eList, mCarPlaceDetail.getParkingLotType());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view; until it runs they are
        // null.
        ButterKnife.bind(this);
    }
}
