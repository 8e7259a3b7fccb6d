/*
 * Shows one rental record identified by the "virOrderid" intent extra and offers navigation to its
 * location. initData sets up the top bar and reads the id. Each onResume asks the presenter to
 * load the record by that id. When onLoadVirRentDetailSuccess receives the record, it fills the
 * text views and saves the destination coordinates. The navigation button asks the presenter for
 * address info, and openNavigation then routes from the point it is given to those saved
 * coordinates.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.RentVirDetailBean;
import com.rensatia.meilv.present.RentVirDetailPresent;
import com.rensatia.meilv.utils.ClickUtil;
import com.rensatia.meilv.widget.ParkTopView;

import java.util.ArrayList;

public class RentVirDetailActivity extends BaseActivity<RentVirDetailPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_car_address)
    TextView tvCarAddress;
    @BindView(R.id.tv_car_place_name)
    TextView tvCarPlaceName;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.park_address)
    TextView parkAddress;
    @BindView(R.id.rlpark_address)
    RelativeLayout rlparkAddress;

    /**
     * Last record passed to onLoadVirRentDetailSuccess; it stays null until one arrives.
     */
    private RentVirDetailBean OrderBean;
    /**
     * Null until initIntent runs, and still null if the extra is absent; it is passed to the
     * presenter unchanged either way.
     */
    private String id;

    /**
     * The top bar's left button closes the screen; the right button does nothing.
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


    ParkTopView.TopViewClickListener mTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {

        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_rentvir_detail;
    }

    @Override
    public RentVirDetailPresent newP() {
        return new RentVirDetailPresent();
    }

    /**
     * initView runs before initIntent, so the top bar is set up even if reading the intent finds
     * nothing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initIntent();
        initEvent();
    }

    @Override
    protected void onResume() {
        // The record is reloaded on every resume, not just once, so the fields are refreshed after
        // the user returns from another screen such as navigation.
        super.onResume();
        initRentDetailData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("virOrderid");
        }
    }

    private void initView() {
        mTopView.setViewVisible(1, false);
        mTopView.setTitle(R.string.txt_rent_detail);
        mTopView.setOnTopViewClickListener(mOnTopViewClickListener);
    }

    private void initEvent() {
    }

    @OnClick(R.id.tv_navigation)
    public void onViewClicked() {
        // The presenter call is skipped when ClickUtil.isFastClick() returns true. This filters
        // repeat taps on top of the binding's own debouncing.
        if (!ClickUtil.isFastClick()) {
            getP().getAddressInfoAndOpenNavigation();
        }
    }

    /**
     * 初始化租车的详情数据
     */
    private void initRentDetailData() {
        getP().onLoadWilRentDetail(id);
    }

    /**
     * 将数据展示到view中
     */
    private void onShowDataIntoView(RentVirDetailBean bean) {

        tvCarAddress.setText(bean.getCarParkName());
        tvCarPlaceName.setText(bean.getCode());
        tvCarCode.setText(bean.getCarCode());
        tvCreateTime.setText(bean.getCreateTime());
        tvUpdateTime.setText(bean.getUpdateTime());

        // These coordinates are the only input openNavigation takes for the destination. Until a
        // record loads they stay 0, and navigation does nothing.
        carPlaceLatitude = bean.getLatitude();
        carPlaceLongitude = bean.getLongitude();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 虚拟车位数据请求成功，显示到view 中
     */
    public void onLoadVirRentDetailSuccess(RentVirDetailBean bean) {
        OrderBean = bean;
        onShowDataIntoView(OrderBean);
    }

    //开启导航页面
    public void openNavigation(double latitude, double longitude) {
        // If either stored coordinate is exactly 0, no route is opened. For example, a record with
        // latitude 0.0 and longitude 120.1 is rejected.
        if (carPlaceLongitude == 0 || carPlaceLatitude == 0) return;
        // Each list holds a single point: the start comes from the arguments, and the end comes
        // from the saved record coordinates.
        ArrayList<NaviLatLng> sList = new ArrayList<>();
        sList.add(new NaviLatLng(latitude, longitude));
        ArrayList<NaviLatLng> eList = new ArrayList<>();
        eList.add(new NaviLatLng(carPlaceLatitude, carPlaceLongitude));
        NaviActivity.toNaviActivity(this, sList, eList);
    }

    /**
     * 去往导航页面所需要的的终点位置的经度
     */
    private double carPlaceLongitude = 0;
    /**
     * 去往导航页面所需要的的终点位置的纬度
     */
    private double carPlaceLatitude = 0;
}
