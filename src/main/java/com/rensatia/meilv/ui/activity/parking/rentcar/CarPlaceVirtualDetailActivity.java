/*
 * Shows one parking space of a car park and lets the user switch to another space, navigate to it,
 * or start using it. Startup reads the saved token and the intent extras, then asks the presenter
 * for the car park's space list and for one space's details. The presenter answers through the
 * public callbacks, such as onLoadPlaceParkList, onLoadCarPlaceDetailSuccess, setNotPayOrder and
 * getUnpaidOrder. Those callbacks fill shared fields (mCarPlaceDetail, models, the coordinates,
 * the unpaid-order flag and bean), and the click handlers read those fields later, so what a tap
 * does depends on which responses have already arrived.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.CarPlaceVirtualDetailPresent;
import com.rensatia.meilv.utils.ClickUtil;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.dialog.BottomListDialogContribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 虚拟停车位详情页
 */
public class CarPlaceVirtualDetailActivity extends BaseActivity<CarPlaceVirtualDetailPresent> {

    private boolean isPayDeposit;

    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initIntent runs first because it attaches the click listeners and starts the data
        // requests; initView only sets up the top bar.
        initIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the presenter's reqStatue request every time the page comes back to the
        // foreground, in addition to the call made from initCarPlaceDetailData during startup.
        getP().reqStatue();


    }

    /**
     * Starts as -1 when the intent has no "car_park_id" extra, and is replaced by the chosen
     * space's car park id in showBottomList.
     */
    private int mCarParkId;
    private void initIntent() {

        initEvent();
        // The token comes from SharedPreferences with "" as the default, and showNotPayTipsDialog
        // sends it to the presenter later.
        token = (String) SPUtil.get(context, getString(R.string.token), "");
        Intent intent = getIntent();
        // With a null intent the space-list request is skipped, but initCarPlaceDetailData still
        // runs with mCarParkId 0 and parkingSpacesId null, so the details are requested by car
        // park id 0.
        if (intent != null) {
            mCarParkId = intent.getIntExtra("car_park_id", -1);
            parkingSpacesId = intent.getStringExtra("parkingSpacesId");
            mParkOrderId = intent.getStringExtra("park_order_id");
            // The list response arrives through onLoadPlaceParkList and fills models, which the
            // bottom list dialog shows.
            getP().getParkingSpacesList(mCarParkId);


        }
        initCarPlaceDetailData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place_virtual_detail;
    }


    @Override
    public CarPlaceVirtualDetailPresent newP() {
        return new CarPlaceVirtualDetailPresent();
    }

    @BindView(R.id.topView)
    ParkTopView mTopView;
    String token;
    private int type = 2;

    private void initView() {
        mTopView.setTitle(getResources().getString(R.string.virtual));
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mOnTopViewClickListener);

    }

    private String endTimeStr;
    /**
     * Must run only after mCarPlaceDetail is set, because it reads the space's end time; it joins
     * today's date in "yyyy年MM月dd日" form with that end time.
     */
    private void initDialog() {
        endTimeStr = DataUtils.timestampToString(new Date().getTime(), "yyyy年MM月dd日");
        endTimeStr = endTimeStr + DateUtils.getTimeForHm(mCarPlaceDetail.getEndTime());
    }

    /**
     * Needs mCarPlaceDetail to be non-null; immediate checks this on the path that leads here.
     */
    private void showRentDialog() {
        new ParkingDialog(this, 4)
                .showTitleText(false)
                .showCancelButton(true)
                .setCancelTextColor(R.color.black)
                .setCustomImage(R.mipmap.popup_car_normal)
                .setContentText("该车位使用截止时间至" + DateUtils.getTimeForHm( mCarPlaceDetail.getEndTime()) + "，请按时驶离，以免产生超时费用或违规封禁。")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // Confirming hands the space id and the "xuni" type to
                        // InputCarNumberActivity2 and then finishes this page, so pressing back
                        // will not return here.
                        Intent intent = new Intent(CarPlaceVirtualDetailActivity.this, InputCarNumberActivity2.class);
                        intent.putExtra("car_place_id", mCarPlaceDetail.getId());
                        intent.putExtra("type", "xuni");
                        startActivity(intent);
                        finish();
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void initEvent() {
        mIvNavigation.setOnClickListener(mOnClickListener);
        mTvCarPlaceName.setOnClickListener(mOnClickListener);
        ivImmediateUse.setOnClickListener(mOnClickListener);


    }

    /**
     * 立即使用车位
     */
    private void immediate() {
        // Three cases: an unpaid order shows the tips dialog even before details load; no unpaid
        // order and no details does nothing; no unpaid order with details opens the rent dialog.
        if (!isNotPayOrder && mCarPlaceDetail == null)
            return;
        if (!isNotPayOrder)
            showRentDialog();
        else
            showNotPayTipsDialog();
    }

    /**
     * Null until the presenter calls getUnpaidOrder after the tenant-order request made in
     * showNotPayTipsDialog.
     */
    TenantOrderBean.MyParkingOrderVOBean UnpaidOrderBean;

    public void getUnpaidOrder(TenantOrderBean.MyParkingOrderVOBean unpaidOrderBean) {
        UnpaidOrderBean = unpaidOrderBean;
    }

    private void showNotPayTipsDialog() {

        // The order request starts each time the dialog opens and runs while the dialog is shown.
        // If the user confirms before the reply arrives, UnpaidOrderBean is still null and the
        // dialog just closes.
        getP().onLoadTenantOrderData(token, "1");

        new ParkingDialog(this, 4)
                .showCancelButton(true)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .setTitleText("提示")
                .setContentText("当前尚有未完成订单，点击确定查看订单")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        if (UnpaidOrderBean == null) {
                            sweetAlertDialog.dismiss();
                            return;
                        }
                        Intent intent = new Intent(context, RentDetailActivity.class);
                        // The order id is sent as a string under "park_order_id", the same key
                        // this activity reads from its own intent.
                        intent.putExtra("park_order_id", "" + UnpaidOrderBean.getId());
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }



    /**
     * False by default, so immediate takes the rent path until the presenter reports an unpaid
     * order through setNotPayOrder.
     */
    private boolean isNotPayOrder;

    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
    }

    @BindView(R.id.tv_car_address)
    TextView mTvParkAddress;//地址
    @BindView(R.id.tv_car_place_name)
    TextView mTvCarPlaceName;//车位编号
    @BindView(R.id.tv_car_place_value)
    TextView mTvCarPlaceValue;//车位状态
    @BindView(R.id.tv_userable_time_value)
    TextView mTvUserableTimeValue;//可用时间
    @BindView(R.id.tv_car_usage_criteria1)
    TextView mTvCarUsageCriteria1;//车位使用准则
    @BindView(R.id.tv_car_usage_criteri2)
    TextView mTvCarUsageCriteri2;//车位使用准则
    @BindView(R.id.iv_navigation)
    TextView mIvNavigation;//车位导航
    @BindView(R.id.iv_immediate_use)
    TextView ivImmediateUse;//立即使用


    /**
     * Replaced either by a details response or by a pick from the bottom list; both the rent
     * dialog and navigation read it.
     */
    private CarPlaceDetail mCarPlaceDetail;

    private String mParkOrderId;
    /**
     * Overwritten by onLoadparkDetailSuccess with the id of the space currently shown.
     */
    private String parkingSpacesId;//车位id

    private void initCarPlaceDetailData() {
        getP().reqStatue();
        // Picks the overload: the String space id when the intent gave one, otherwise the int car
        // park id.
        if (!android.text.TextUtils.isEmpty(parkingSpacesId)) {
            getP().getCarPlaceDetailData(parkingSpacesId);//按车位id请求车位详情
        } else {
            getP().getCarPlaceDetailData(mCarParkId);//按停车场id请求车位详情
        }
    }
    private List<CarPlaceDetail> models = new ArrayList<>();

    public void onLoadPlaceParkList(List<CarPlaceDetail> carplacelist) {
        // Keeps the presenter's list object itself, and showBottomList indexes into this same list
        // by the tapped position.
        models = carplacelist;
    }

    public void onLoadCarPlaceDetailSuccess(CarPlaceDetail carPlaceDetail) {

        // Coordinates, address and the end-time string are set only here, so choosing another
        // space in the bottom list keeps the values from this load.
        mCarPlaceDetail = carPlaceDetail;
        mTvParkAddress.setText(carPlaceDetail.getCarParkAddress());
        mTvCarUsageCriteria1.setText("车位使用准则:\n预约成功后，超时10分钟未驶入自动取消预约");
        onLoadparkDetailSuccess(mCarPlaceDetail);
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        carPlaceAddress = carPlaceDetail.getAddress();
        initDialog();
    }

    /**
     * 显示车位详情
     *
     * @param carPlaceDetail
     */
    public void onLoadparkDetailSuccess(CarPlaceDetail carPlaceDetail) {
        // Stores the shown space's id as a string, e.g. id 15 becomes "15", so later requests
        // refer to this space.
        parkingSpacesId = carPlaceDetail.getId() + "";
        mTvCarPlaceName.setText(carPlaceDetail.getCode());
        // 可用时间
        StringBuilder strSb = new StringBuilder();
        // Day codes map as 1 → 每天, 2 → 工作日, 3 → 周末. Any other value adds no prefix, so only the
        // time range is shown.
        if (carPlaceDetail.getDayInWeek() == 1) {
            strSb.append("每天");
        }
        if (carPlaceDetail.getDayInWeek() == 3) {
            strSb.append("周末");
        }
        if (carPlaceDetail.getDayInWeek() == 2) {
            strSb.append("工作日");
        }

        // The text is the day prefix followed by "start - end", with each time formatted by
        // DateUtils.getTimeForHm.
        strSb.append(DateUtils.getTimeForHm(Long.valueOf(carPlaceDetail.getStartTime()))).append(" - " + DateUtils.getTimeForHm(Long.valueOf(carPlaceDetail.getEndTime())));
        mTvUserableTimeValue.setText(strSb.toString());
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_navigation://导航
                    // When ClickUtil.isFastClick reports a quick repeat tap, the navigation
                    // request is dropped.
                    if (!ClickUtil.isFastClick())
                        getP().getAddressInfoAndOpenNavigation();
                    break;
                case R.id.tv_car_place_name://车位编号
                    showBottomList();
                    break;

                case R.id.iv_immediate_use://立即使用
                    immediate();
                    break;
            }
        }
    };

    private double carPlaceLongitude = 0;
    private double carPlaceLatitude = 0;
    private String carPlaceAddress = "";

    /**
     * 打开导航页面
     */
    public void openNavigation(double latitude, double longitude) {
        // Zero means "coordinates not loaded yet", so a space that really lies at latitude or
        // longitude 0 also gets no navigation.
        if (carPlaceLongitude != 0 && carPlaceLatitude != 0) {
            // The start point is the latitude and longitude passed in, and the end point is the
            // space's stored coordinates.
            ArrayList<NaviLatLng> sList = new ArrayList<>();
            //起点
            sList.add(new NaviLatLng(latitude, longitude));

            //终点
            ArrayList<NaviLatLng> eList = new ArrayList<>();
            eList.add(new NaviLatLng(carPlaceLatitude, carPlaceLongitude));

            NaviActivity.toNaviActivity(this, sList, eList, mCarPlaceDetail.getType());
        }
    }


    public void showBottomList() {
        BottomListDialogContribute.Builder dialog = new BottomListDialogContribute.Builder(this);
        // If the list response has not arrived, the dialog shows the empty list created at field
        // initialisation.
        dialog.create(models, 1).show();
        dialog.setOnItemClickListener(new BottomListDialogContribute.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(String str, int po) {
                mTvCarPlaceName.setText(models.get(po).getCode());
                // A pick replaces the current space and its car park id. onLoadparkDetailSuccess
                // then refreshes parkingSpacesId and the available-time text.
                mCarPlaceDetail = models.get(po);
                mCarParkId = mCarPlaceDetail.getCarParkId();
                onLoadparkDetailSuccess(mCarPlaceDetail);
            }
        });
    }


    /**
     * topbar的按钮点击事件
     */
    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            // The left top-bar button closes the page; the right button does nothing.
            CarPlaceVirtualDetailActivity.this.finish();
        }

        @Override
        public void rightClick() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and fills every @BindView field through
        // CarPlaceVirtualDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
