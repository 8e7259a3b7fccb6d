/*
 * Shows one rentable parking place and starts the actions a tenant can take on it: renting it,
 * switching to another place in the same car park, navigating there, showing a QR code,
 * registering a visitor, or swapping the place's lock on an existing order. On start, initIntent
 * reads the launch extras and asks the presenter for the place list and the place detail. Public
 * methods such as onLoadPlaceParkList, onLoadCarPlaceDetailSuccess and getUnpaidOrder store the
 * results in fields. The click handlers read those fields, so actions that need the detail do
 * nothing, or skip a step, until it has arrived.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.CarPlaceDetailPresent;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InputCarNumberVisitorActivity;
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

public class CarPlaceDetailActivity extends BaseActivity<CarPlaceDetailPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_car_place_name)
    TextView mTvCarPlaceName;
    @BindView(R.id.tv_car_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.iv_change_car_place)
    ImageView mIvChangeCarPlace;
    @BindView(R.id.tv_car_place_value)
    TextView mTvCarPlaceValue;
    @BindView(R.id.ll_attribute_unit1)
    LinearLayout mLlAttributeUnit1;
    @BindView(R.id.tv_userable_time_value)
    TextView mTvUserableTimeValue;
    @BindView(R.id.tv_tv_car_price_value)
    TextView mTvTvCarPriceValue;
    @BindView(R.id.tv_car_usage_criteria1)
    TextView mTvCarUsageCriteria1;
    @BindView(R.id.tv_car_usage_criteri2)
    TextView mTvCarUsageCriteri2;
    @BindView(R.id.iv_navigation)
    ImageView mIvNavigation;
    @BindView(R.id.iv_immediate_use)
    TextView mIvImmediateUse;
    @BindView(R.id.rl_attribute_unit1)
    RelativeLayout rlAttributeUnit1;
    /**
     * Park id from the "car_park_id" extra, or -1 when that extra is absent. Replaced when another
     * place is picked in the bottom list, then passed to the visitor screen and, as a string, to
     * the lock screen.
     */
    private int mCarParkId;
    /**
     * Set once and never changed here; it is sent unchanged as the "type" extra to the visitor
     * screen.
     */
    private int type = 2;

    private CarPlaceDetail mCarPlaceDetail;

    /**
     * Places shown in the bottom list. It starts empty, so the list shows nothing until
     * onLoadPlaceParkList replaces it.
     */
    private List<CarPlaceDetail> models = new ArrayList<>();

    @BindView(R.id.iv_my_parking)
    ImageView ivMyParking;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_car_place_attribute)
    TextView tvCarPlaceAttribute;
    /**
     * Order id from the launch extras, passed on when the lock is changed and to the lock screen
     * in changeSuccess.
     */
    private String mParkOrderId;
    /**
     * Chooses how the detail is fetched: by this id when it is non-empty, otherwise by park id.
     * onLoadparkDetailSuccess overwrites it with the shown place's id, so the lock change always
     * targets the place currently displayed.
     */
    private String parkingSpacesId;
    private String endTimeStr;
    //是否支付过押金和使用费
    private boolean isPayDeposit;
    /**
     * True means an unfinished order exists; immediate then shows the unpaid-order dialog instead
     * of renting.
     */
    private boolean isNotPayOrder;

    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
    }

    /**
     * Read from preferences, with "" as the default, and passed to the order query in
     * showNotPayTipsDialog.
     */
    String token;
    /**
     * One listener serves every view registered in initEvent and dispatches on the view id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.iv_immediate_use://立即使用
                    // With the "ChangeLock" extra at 0 this is the rent flow. Any other value asks
                    // the presenter to change the lock for the current place and order, and the
                    // result comes back through changeSuccess.
                    if(isChangeLock==0){
                        immediate();
                    }else{//更换车位锁
                        getP().changeParkingSpace("1",parkingSpacesId,mParkOrderId);
                    }
                    break;
                case R.id.iv_navigation://跳转导航
                    // A repeated fast tap is ignored. The route can only open once the detail's
                    // coordinates are loaded, because both openNavigation overloads return early
                    // on zero.
                    if (!ClickUtil.isFastClick()) {
                        getP().getAddressInfoAndOpenNavigation();
                    }
                    break;
                case R.id.iv_change_car_place:
                case R.id.tv_car_place_name:
                    // Only reachable with more than one place; initIntent removes the name's
                    // listener and hides the change icon when car_park_count is 1.
                    showBottomList();
                    break;
                case R.id.tv_qrcode:
                    QrCodeActivity.toQrCodeActivity(CarPlaceDetailActivity.this);
                    break;
                case R.id.tv_visitor:
                    // Without a loaded detail there is no place id to send, so the tap is ignored.
                    if (mCarPlaceDetail == null) {
                        break;
                    }
                    intent = new Intent(CarPlaceDetailActivity.this, InputCarNumberVisitorActivity.class);
                    intent.putExtra("car_park_id", mCarParkId);
                    intent.putExtra("type", type);
                    intent.putExtra("car_place_id", mCarPlaceDetail.getId());
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Zero means "not loaded yet". Both values are set only in onLoadCarPlaceDetailSuccess.
     */
    private double carPlaceLongitude = 0;
    private double carPlaceLatitude = 0;
    private String carPlaceAddress = "";
    /**
     * Both come from intent extras and default to 0. A non-zero isVisitor shows the visitor
     * button; a non-zero isChangeLock turns the main button into a lock change.
     */
    private int isVisitor,isChangeLock;
    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            CarPlaceDetailActivity.this.finish();
        }

        @Override
        public void rightClick() {

        }
    };
    /**
     * Filled by getUnpaidOrder and read when the unpaid-order dialog is confirmed. While it is
     * null, confirming only closes the dialog.
     */
    TenantOrderBean.MyParkingOrderVOBean UnpaidOrderBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The navigation icon and the attribute row stay hidden, so the navigation case of the
        // click listener is not reachable from this layout state.
        mIvNavigation.setVisibility(View.GONE);
        rlAttributeUnit1.setVisibility(View.GONE);
        initIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-issues the status request each time the screen comes to the front. On first start
        // this is in addition to the request already made in initCarPlaceDetailData.
        getP().reqStatue();
    }

    private void initIntent() {
        // Listeners are attached first so the single-place branch below can remove the name's
        // listener again. Swapping the order would leave the name clickable.
        initEvent();

        token = (String) SPUtil.get(context, getString(R.string.token), "");
        Intent intent = getIntent();
        if (intent != null) {
            mCarParkId = intent.getIntExtra("car_park_id", -1);
            parkingSpacesId = intent.getStringExtra("parkingSpacesId");
            mParkOrderId = intent.getStringExtra("park_order_id");
            isVisitor = intent.getIntExtra("visitor",0);
            isChangeLock = intent.getIntExtra("ChangeLock",0);
            // A missing extra counts as one place, which hides switching. With 3 places, the
            // change icon is shown and the name stays clickable.
            int count = intent.getIntExtra("car_park_count", 1);
            if (count == 1) {
                mTvCarPlaceName.setCompoundDrawables(null, null, null, null);
                mTvCarPlaceName.setOnClickListener(null);
            }
            if(isVisitor!=0){
                tvVisitor.setVisibility(View.VISIBLE);
            }
            if(isChangeLock!=0){
                mIvImmediateUse.setText("更换并下降车位锁");
            }
            mIvChangeCarPlace.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
            // The place list is requested only when an intent exists, but the detail request below
            // runs either way.
            getP().getParkingSpacesList(mCarParkId);
        }
        initCarPlaceDetailData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place_detail;
    }

    @Override
    public CarPlaceDetailPresent newP() {
        return new CarPlaceDetailPresent();
    }

    private void initView() {
        mTopView.setTitle("预约停车");
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mOnTopViewClickListener);
    }

    private void initDialog() {
        // Joins today's date with the place's end time as hours and minutes. It needs
        // mCarPlaceDetail and is called only right after it is set.
        endTimeStr = DataUtils.timestampToString(new Date().getTime(), "yyyy年MM月dd日");
        endTimeStr = endTimeStr + DateUtils.getTimeForHm(mCarPlaceDetail.getEndTime());
    }

    private void showRentDialog() {
        // Confirming opens the plate-entry screen for this place with type "park" and finishes
        // this activity before dismissing the dialog. It reads mCarPlaceDetail, which immediate
        // guarantees is loaded on this path.
        new ParkingDialog(this, 4)
                .showTitleText(false)
                .showCancelButton(true)
                .setCancelTextColor(R.color.black)
                .setCustomImage(R.mipmap.popup_car_normal)
                .setContentText("该车位使用截止时间至" + DateUtils.getTimeForHm(mCarPlaceDetail.getEndTime()) + "，请按时驶离，以免产生超时费用或违规封禁。")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        Intent intent = new Intent(CarPlaceDetailActivity.this, InputCarNumberActivity2.class);
                        intent.putExtra("car_place_id", mCarPlaceDetail.getId());
                        intent.putExtra("type", "park");
                        startActivity(intent);
                        CarPlaceDetailActivity.this.finish();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    //事件
    private void initEvent() {
        // All seven views share one listener. Views whose id has no case in the switch react to
        // nothing.
        mIvImmediateUse.setOnClickListener(mOnClickListener);
        mIvNavigation.setOnClickListener(mOnClickListener);
        mTvCarPlaceName.setOnClickListener(mOnClickListener);
        mIvChangeCarPlace.setOnClickListener(mOnClickListener);
        ivMyParking.setOnClickListener(mOnClickListener);
        tvQrcode.setOnClickListener(mOnClickListener);
        tvVisitor.setOnClickListener(mOnClickListener);
    }
    private boolean isAutent(){
        String auten = (String) SPUtil.get(this, getString(R.string.Auten), "");
        if(TextUtils.isEmpty(auten)){
            return true;
        }else return false;
    }
    /**
     * Checks run in this order: deposit first, then unfinished orders. Village VIP places and a
     * not-yet-loaded detail skip the deposit step; the rent dialog waits for the detail.
     */
    private void immediate() {
        // Trace of the checks. No unpaid order and no detail means return. isPayDeposit false on a
        // non-VIP place opens payment. Otherwise, no unpaid order opens the rent dialog. With an
        // unpaid order and no detail, the deposit check is skipped and the unpaid-order dialog is
        // shown.
        if (!isNotPayOrder && mCarPlaceDetail == null)
            return;
        if(!isPayDeposit && mCarPlaceDetail!=null && !mCarPlaceDetail.getVillageVip()){
            PayOrderActivity.toPayOrderActivity(this, 0, 10.0);
        }else if(!isNotPayOrder){
            showRentDialog();
        }else{
            showNotPayTipsDialog();
        }

    }

    public void getUnpaidOrder(TenantOrderBean.MyParkingOrderVOBean data) {
        this.UnpaidOrderBean = data;
    }

    private void showNotPayTipsDialog(){
        // The order load starts before the dialog opens and its result arrives later through
        // getUnpaidOrder. A confirm tap before that uses whatever UnpaidOrderBean already holds.
        getP().onLoadTenantOrderData(token,"1");
        new ParkingDialog(this, 4)
                .showCancelButton(true)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .setTitleText("提示")
                .setContentText("当前尚有未完成订单，点击确定查看订单")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        if (UnpaidOrderBean != null) {
                            Intent intent = new Intent(context, RentDetailActivity.class);
                            // The id is turned into a String so it matches how "park_order_id" is
                            // read back as a string extra.
                            intent.putExtra("park_order_id", "" + UnpaidOrderBean.getId());
                            startActivity(intent);
                        }
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * The returned data is not read. The lock screen gets the stored order id, the park id as text
     * and AutoDown 1, and this activity stays open.
     */
    public void changeSuccess(RentDetailBean data) {
        Intent intent = new Intent(CarPlaceDetailActivity.this, OperationCarLockActivity.class);
        intent.putExtra("park_order_id", mParkOrderId);
        intent.putExtra("car_park_id", mCarParkId + "");
        intent.putExtra("AutoDown", 1);
        startActivity(intent);
    }

    public void openNavigation() {
        // The zero sentinel stops the route from opening before onLoadCarPlaceDetailSuccess has
        // supplied coordinates.
        if (carPlaceLongitude == 0 || carPlaceLatitude == 0) {
            return;
        }
        // LatLng takes latitude first. The destination is named by the stored address.
        Poi end = new Poi(carPlaceAddress, new LatLng(carPlaceLatitude, carPlaceLongitude), "");

        // Opens the map library's own route page. Every callback is left empty or returns null, so
        // this screen does not react to navigation events.
        AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(end), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }
        });
    }

    private void initCarPlaceDetailData() {
        // Issues the status request, then fetches the detail by place id when one was passed and
        // by park id otherwise.
        getP().reqStatue();
        if (!TextUtils.isEmpty(parkingSpacesId)) {
            getP().getCarPlaceDetailData(parkingSpacesId);
        } else {
            getP().getCarPlaceDetailData(mCarParkId);
        }

    }

    /**
     * Replaces the reference outright; showBottomList reads whatever list is held at the moment it
     * opens.
     */
    public void onLoadPlaceParkList(List<CarPlaceDetail> carplacelist) {
        this.models = carplacelist;
    }

    public void onLoadCarPlaceDetailSuccess(CarPlaceDetail carPlaceDetail) {
        // Stored before onLoadparkDetailSuccess and initDialog run, because both read it.
        this.mCarPlaceDetail = carPlaceDetail;
        //展示数据
        mTvCarAddress.setText(carPlaceDetail.getAddress());
        mTvTvCarPriceValue.setText(carPlaceDetail.getUnitPrice() + "元/小时");
        mTvCarUsageCriteria1.setText("车位使用准则:\n"+"超时罚款" + carPlaceDetail.getOverTimePrice() + "元/小时，超时违规" + carPlaceDetail.getSystemParkingTimeout() + "次自动封禁");
        mTvCarUsageCriteri2.setText("预约成功后，十分钟自动计费。");
        onLoadparkDetailSuccess(mCarPlaceDetail);
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        carPlaceAddress = carPlaceDetail.getAddress();

        // Type 1 shows "小区" and 2 shows "个人". Every other value falls through to "停车场".
        if (carPlaceDetail.getType() == 1) {
            mTvCarPlaceValue.setText("小区");
        } else if (carPlaceDetail.getType() == 2) {
            mTvCarPlaceValue.setText("个人");
        } else {
            mTvCarPlaceValue.setText("停车场");
        }
        initDialog();
    }

    public void onLoadparkDetailSuccess(CarPlaceDetail carPlaceDetail) {
        // Keeps parkingSpacesId in step with the shown place, including one chosen from the bottom
        // list.
        parkingSpacesId = carPlaceDetail.getId() + "";
        mTvCarPlaceName.setText(carPlaceDetail.getName());
        mTvCarNumber.setText(carPlaceDetail.getCode());
        StringBuilder strSb = new StringBuilder();
        // A dayInWeek of 1, 2 or 3 adds "每天", "工作日" or "周末"; any other value adds no prefix. For
        // example, 2 gives "工作日" followed by the start time, " - " and the end time.
        if (carPlaceDetail.getDayInWeek() == 1) {
            strSb.append("每天");
        }
        if (carPlaceDetail.getDayInWeek() == 3) {
            strSb.append("周末");
        }
        if (carPlaceDetail.getDayInWeek() == 2) {
            strSb.append("工作日");
        }
        strSb.append(DateUtils.getTimeForHm(carPlaceDetail.getStartTime()));
        strSb.append(" - " + DateUtils.getTimeForHm(carPlaceDetail.getEndTime()));
        mTvUserableTimeValue.setText(strSb.toString());
    }

    public void openNavigation(double toLatitude, double toLongitude) {
        // Coordinates become non-zero only in onLoadCarPlaceDetailSuccess, which also sets
        // mCarPlaceDetail. That keeps getType below from running on a null detail in the normal
        // flow.
        if (carPlaceLongitude == 0 || carPlaceLatitude == 0) {
            return;
        }
        // The start and end lists each hold one point: the given position and the place.
        ArrayList<NaviLatLng> sList = new ArrayList<>();
        sList.add(new NaviLatLng(toLatitude, toLongitude));
        ArrayList<NaviLatLng> eList = new ArrayList<>();
        eList.add(new NaviLatLng(carPlaceLatitude, carPlaceLongitude));
        NaviActivity.toNaviActivity(this, sList, eList, mCarPlaceDetail.getType());
    }

    public void showBottomList() {
        // Builds the sheet from the current models list. A picked row becomes the current detail
        // and park id, and onLoadparkDetailSuccess refreshes the name, code, usable time and
        // parkingSpacesId.
        BottomListDialogContribute.Builder dialog = new BottomListDialogContribute.Builder(CarPlaceDetailActivity.this);
        dialog.create(models).show();
        dialog.setOnItemClickListener(new BottomListDialogContribute.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(String account, int po) {
                mTvCarPlaceName.setText(models.get(po).getName());
                mCarPlaceDetail = models.get(po);
                mCarParkId = models.get(po).getCarParkId();
                onLoadparkDetailSuccess(mCarPlaceDetail);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
