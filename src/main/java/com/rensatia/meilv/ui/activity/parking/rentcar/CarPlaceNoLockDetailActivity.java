/*
 * Shows the details of one parking location and lets the user start navigation to it or apply for
 * visitor access. The Intent supplies the car park id, a Type flag (6 switches both the request
 * and the displayed category to the road-side variant), a source marker and a visitor park id.
 * onResume asks the presenter for data every time the screen comes back, and
 * onLoadCarPlaceDetailSuccess fills the text views and stores the coordinates. Those stored
 * coordinates gate both openNavigation overloads, so navigation does nothing until a detail has
 * been loaded.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.CarPlaceNoLockDetailPresent;
import com.rensatia.meilv.ui.activity.parking.visitor.ApplyVisitorActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;

import java.util.ArrayList;
import java.util.List;

public class CarPlaceNoLockDetailActivity extends BaseActivity<CarPlaceNoLockDetailPresent> {


    private String from = "";
    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Hidden before anything else; onLoadCarPlaceDetailSuccess never touches this row, so it
        // stays hidden whatever detail is loaded.
        rlAttributeUnit1.setVisibility(View.GONE);
        // initIntent must run before initView, because initView reads from, which only initIntent
        // sets; initIntent also attaches the click listeners.
        initIntent();

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Runs on every resume, not only on creation, so returning to this screen from another
       // activity reloads the shown data.
       initCarPlaceDetailData();
    }


    private void initIntent() {
        initEvent();
        // Read through SPUtil under the key from R.string.token, falling back to an empty string
        // when nothing is stored.
        token = (String) SPUtil.get(context, getString(R.string.token), "");
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to -1 for the car park id, 0 for Type and visitorParkId,
            // and null for the string extras; a -1 id is still passed on to the presenter on
            // resume.
            mCarParkId = intent.getIntExtra("car_park_id", -1);
            parkingSpacesId = intent.getStringExtra("parkingSpacesId");
            from = intent.getStringExtra("from");
            type = intent.getIntExtra("Type", 0);//6 为路侧
            visitorParkId=intent.getIntExtra("visitorParkId",0);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place_nolock_detail;
    }


    @Override
    public CarPlaceNoLockDetailPresent newP() {
        return new CarPlaceNoLockDetailPresent();
    }


    private void initView() {
        mTopView.setTitle("停车场详情");
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mOnTopViewClickListener);
        //如果是红点传过来的消息，需要显示申请访客的按钮
        if(from!=null&&from.equals("red")){
            mTvApplyVisitor.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        mIvImmediateUse.setOnClickListener(mOnClickListener);
        mIvChangeCarPlace.setOnClickListener(mOnClickListener);
        tvQrcode.setOnClickListener(mOnClickListener);
        mTvApplyVisitor.setOnClickListener(mOnClickListener);
    }


    /**
     * One handler shared by all listened views, dispatching on view id; ids not listed in the
     * switch reach default and do nothing.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_navigation:
                    getP().getAddressInfoAndOpenNavigation();
                    break;
                case R.id.iv_immediate_use://立即使用，获取地址并开始导航
                    getP().getAddressInfoAndOpenNavigation();
                    break;
                case R.id.tv_apply_visitor://申请访客
                    Intent intent2=new Intent(context, ApplyVisitorActivity.class);
                    // The visitor park id goes out as a string extra, e.g. 12 becomes "12", and
                    // "0" when the Intent carried no visitorParkId.
                    intent2.putExtra("id",""+visitorParkId);
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Filled only from outside through setNotPayOrder, setPayDeposit and getUnpaidOrder, which
     * despite its name stores the order instead of returning it.
     */
    private boolean isNotPayOrder;
    private boolean isPayDeposit;
    TenantOrderBean.MyParkingOrderVOBean UnpaidOrderBean;

    public void getUnpaidOrder(TenantOrderBean.MyParkingOrderVOBean result){
        this.UnpaidOrderBean=result;
    }

    @BindView(R.id.topView)
    ParkTopView mTopView;

    @BindView(R.id.tv_car_place_name)
    TextView mTvCarPlaceName;//车位数量

    @BindView(R.id.tv_car_address)
    TextView mTvCarAddress;//停车场地址详情

    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;//车牌数字

    @BindView(R.id.iv_change_car_place)
    ImageView mIvChangeCarPlace;

    @BindView(R.id.tv_car_place_value)
    TextView mTvCarPlaceValue;//停车场种类


    @BindView(R.id.tv_userable_time_value)
    TextView mTvUserableTimeValue;//最多可用时间
    @BindView(R.id.tv_tv_car_price_value)
    TextView mTvTvCarPriceValue;//停车场价格
    @BindView(R.id.tv_car_usage_criteria1)
    TextView mTvCarUsageCriteria1;//使用条件1.

    @BindView(R.id.tv_car_usage_criteri2)
    TextView mTvCarUsageCriteri2;//使用条件2.



    @BindView(R.id.iv_immediate_use)
    TextView mIvImmediateUse;//立即使用按钮

    @BindView(R.id.tv_apply_visitor)
    TextView mTvApplyVisitor;
    @BindView(R.id.rl_attribute_unit1)
    RelativeLayout rlAttributeUnit1;
    @BindView(R.id.ll_attribute_unit1)
    LinearLayout mLlAttributeUnit1;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;

    /**
     * Set on a successful detail load together with the coordinates, so once both coordinates are
     * non-zero this is non-null, which openNavigation(double, double) relies on.
     */
    private CarPlaceNoLockBean mCarPlaceDetail;

    private int mCarParkId;//停车场的ID

    private String endTimeStr;
    private String parkingSpacesId;
    private int type;
    private int visitorParkId;

    /**
     * The left action closes the screen; the right action has no effect.
     */
    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {

        }
    };

    private List<CarPlaceDetail> models = new ArrayList<>();
    String token;//token标识

    /*
    获取当前的停车场
     */
    public void onLoadPlaceParkList(List<CarPlaceDetail> carplacelist) {
        // Keeps the caller's list object rather than a copy, so later changes to that list are
        // seen here too.
        models = carplacelist;
    }

    /**
     * Zero means not yet loaded; both openNavigation overloads skip when either coordinate is
     * exactly 0.
     */
    private double carPlaceLongitude = 0d;
    private double carPlaceLatitude = 0d;
    private String carPlaceAddress = "";

    public void onLoadCarPlaceDetailSuccess(CarPlaceNoLockBean carPlaceDetail) {
        mCarPlaceDetail = carPlaceDetail;
        mTvCarAddress.setText(carPlaceDetail.getAddress());
        // Units are appended as plain text, e.g. a count of 8 shows 8个, a price of 5 shows 5元/小时
        // and a time of 30 shows 30分钟.
        mTvCarPlaceName.setText(carPlaceDetail.getNopsNumber() + "个");

        mTvTvCarPriceValue.setText(carPlaceDetail.getUnitPrice() + "元/小时");
        mTvUserableTimeValue.setText(carPlaceDetail.getLeaveOverTime() + "分钟");
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        carPlaceAddress = carPlaceDetail.getAddress();
        // Bean type 1 maps to 小区, 2 to 个人, and any other value to 停车场.
        if (carPlaceDetail.getType() == 1) {
            mTvCarPlaceValue.setText("小区");
        } else if (carPlaceDetail.getType() == 2) {
            mTvCarPlaceValue.setText("个人");
        } else {
            mTvCarPlaceValue.setText("停车场");
        }
        // The Intent's Type overrides the bean's type afterwards: bean type 2 arriving with Type 6
        // displays 路侧.
        if (type == 6) {
            mTvCarPlaceValue.setText("路侧");
        }
    }

    private void initCarPlaceDetailData() {
        // reqStatue is requested first on each load; Type 6 then picks the road-side detail
        // request and any other Type the regular one, both with the same car park id.
        getP().reqStatue();

        if (type == 6) {
            getP().getRoadLockDetailData(mCarParkId);
        } else {
            getP().getCarPlaceDetailData(mCarParkId);
        }
    }

    public void openNavigation() {
        // Both coordinates must be non-zero; otherwise the call returns without any feedback.
        if (carPlaceLongitude != 0d && carPlaceLatitude != 0d) {
            Poi end = new Poi(carPlaceAddress, new LatLng(carPlaceLatitude, carPlaceLongitude), "");
            // Only the destination is passed in AmapNaviParams; every callback below is empty and
            // both custom view hooks return null, so no custom views are supplied and no
            // navigation events are handled here.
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
    }


    /**
     * Builds one-point start and end lists from the given start latitude and longitude and the
     * stored car place, then hands them to NaviActivity with the bean's type, not the Intent's
     * Type.
     */
    public void openNavigation(double sLat,double sLot) {
        if (carPlaceLongitude != 0d && carPlaceLatitude != 0d) {

            ArrayList<NaviLatLng> sList = new ArrayList<NaviLatLng>();
            sList.add(new NaviLatLng(sLat, sLot));

            //终点坐标集合
            ArrayList<NaviLatLng> eList = new ArrayList<NaviLatLng>();
            eList.add(new NaviLatLng(carPlaceLatitude, carPlaceLongitude));
            NaviActivity.toNaviActivity(this,sList,eList,mCarPlaceDetail.getType());

        }
    }
}
