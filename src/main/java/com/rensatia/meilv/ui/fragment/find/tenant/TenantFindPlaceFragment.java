/*
 * Shows tenants a map and a list of parking lots around a query point, plus a banner for any order
 * in progress. initData sets up the MapView, views and click handlers, then locates the device.
 * That fix, or a place picked on the search page and delivered by EventBus, goes through
 * onNearbyPosition, which stores the point in the static coordinates, recenters the map and
 * requests nearby lots. onGetNearbyCarPlaceSuccess rebuilds markers and list in step, and a tap on
 * either leads to toCarPlaceDetail.
 */
package com.rensatia.meilv.ui.fragment.find.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.MyOrderBean;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.event.SearchParkLocationEvent;
import com.rensatia.meilv.net.event.StartLocationEvent;
import com.rensatia.meilv.present.TenantFindPlacePresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMineActivitySingle;
import com.rensatia.meilv.ui.activity.parking.ParkingOrderActivitySingle;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceNoLockDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVirtualDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.ParkingCarPlaceDetailActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.SearchParkLocationActivity;
import com.rensatia.meilv.ui.adapter.NearParkingAdapter;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.SPUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找车位 首页地图  租客
 * 定位后在地图和列表上显示附近的停车场，顶部显示进行中的订单，点击停车场进入对应的详情页
 */
public class TenantFindPlaceFragment extends BaseFragmentV4<TenantFindPlacePresenter> {

    /**
     * Map container. The title switch button hides it while llNearbyList is shown, and shows it
     * again on the next tap.
     */
    @BindView(R.id.fl_map)
    FrameLayout mFlMap;
    @BindView(R.id.tv_my_location_txt)
    TextView mTvMyLocationTxt;
    @BindView(R.id.tv_my_location_value)
    TextView mTvMyLocationValue;
    @BindView(R.id.tv_park_location_txt)
    TextView mTvParkLocationTxt;
    @BindView(R.id.tv_park_location_value)
    TextView mTvParkLocationValue;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    /**
     * The MapView needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy forwarded
     * to it, which initData and the lifecycle overrides below do.
     */
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.iv_narrow)
    ImageView mIvNarrow;
    @BindView(R.id.iv_enlarge)
    ImageView mIvEnlarge;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_timeing)
    TextView tvTimeing;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_book_time)
    TextView mTvBookTime;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.ll_parking_order)
    RelativeLayout llParkingOrder;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_qrcode)
    ImageView tvQrcode;
    @BindView(R.id.iv_orderlist)
    ImageView ivOrderlist;
    @BindView(R.id.iv_park_mine)
    ImageView ivMine;
    @BindView(R.id.parking_titele_switch)
    ImageView ivSwitch;
    @BindView(R.id.title_parking_tv_title)
    TextView tvParkingTitle;
    @BindView(R.id.parking_titele_message)
    ImageView ivMessage;
    @BindView(R.id.parking_titele_search)
    ImageView ivSearch;
    @BindView(R.id.park_nearby_list)
    RecyclerView rvNearbyList;
    @BindView(R.id.ll_nearby_list)
    LinearLayout llNearbyList;

    //附近车位的查询点（定位点或搜索点），停车场列表页也从这里取
    public static double latitude;
    /**
     * Only onNearbyPosition writes this, together with latitude. Because it is static, it outlives
     * this fragment and starts at 0.0. Presenter calls take longitude before latitude.
     */
    public static double longitude;
    //当前定位的城市，搜索停车地点时限定在这个城市
    public static String Pickcity;

    Unbinder unbinder;
    private AMap aMap;
    //当前位置（或搜索位置）的点
    private Marker mCurrentMarker;
    //附近停车场的点，和mCarPlaceList下标一一对应
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * The same list instance is handed to mNearParkingAdapter, so it is cleared and refilled in
     * place. Replacing the reference would leave the adapter showing the old data.
     */
    private List<CarPlaceBean> mCarPlaceList = new ArrayList<>();
    private NearParkingAdapter mNearParkingAdapter;
    //是否已有查询点
    private boolean isHavePosition;
    private boolean isPayDeposit;
    private boolean isNotPayOrder;
    private MyOrderBean mMyOrderBean;
    //正在查询能否申请访客的停车场
    private int mVisitorParkId;

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static TenantFindPlaceFragment newInstance() {
        Bundle args = new Bundle();
        TenantFindPlaceFragment fragment = new TenantFindPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription follows the fragment rather
        // than its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tenant_find_place;
    }

    @Override
    public TenantFindPlacePresenter newP() {
        return new TenantFindPlacePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // MapView.onCreate must run before getMap. initView must come before initEvent, because
        // initEvent attaches a listener to the adapter that initView creates. startLocation comes
        // last because its callback uses aMap and the views.
        mMap.onCreate(savedInstanceState);
        aMap = mMap.getMap();
        initView();
        initEvent();
        startLocation();
    }

    /**
     * 每次回到本页刷新消息、押金、未支付订单，有查询点时刷新附近车位和进行中的订单
     */
    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        getP().reqMessage();
        getP().reqStatue();
        getP().getmyOrderList();
        // Until this instance has set a point, the static coordinates may be 0.0 or left over from
        // an earlier instance. For that reason nearby lots are re-fetched only after
        // onNearbyPosition has run.
        if (isHavePosition) {
            getP().getNearbyCarPlace(getToken(), longitude, latitude);
        }
    }

    private void initView() {
        tvParkingTitle.setText(R.string.app_name);
        mTvMyLocationTxt.setText("我的位置：");
        mTvParkLocationTxt.setText("停车位置：");
        // The built-in zoom buttons are turned off because iv_enlarge and iv_narrow zoom the map
        // instead.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        rvNearbyList.setLayoutManager(new LinearLayoutManager(context));
        mNearParkingAdapter = new NearParkingAdapter(context, mCarPlaceList);
        rvNearbyList.setAdapter(mNearParkingAdapter);
    }

    private void initEvent() {
        // All ten views share mOnClickListener, which dispatches on the view id.
        ivMine.setOnClickListener(mOnClickListener);
        ivOrderlist.setOnClickListener(mOnClickListener);
        tvQrcode.setOnClickListener(mOnClickListener);
        ivSearch.setOnClickListener(mOnClickListener);
        ivMessage.setOnClickListener(mOnClickListener);
        ivSwitch.setOnClickListener(mOnClickListener);
        llParkingOrder.setOnClickListener(mOnClickListener);
        ivLocation.setOnClickListener(mOnClickListener);
        mIvEnlarge.setOnClickListener(mOnClickListener);
        mIvNarrow.setOnClickListener(mOnClickListener);
        mNearParkingAdapter.buttonSetOnclick(new NearParkingAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                // position indexes mCarPlaceList, the list the adapter displays, so the tapped row
                // maps to its own bean.
                toCarPlaceDetail(mCarPlaceList.get(position));
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // mMarkerList is built from mCarPlaceList in the same order, so a marker's index
                // is also its lot's index. The current-position marker is not in the list, so it
                // gets -1 and returns false, which leaves the map's default marker handling in
                // place.
                int index = mMarkerList.indexOf(marker);
                if (index < 0) {
                    return false;
                }
                toCarPlaceDetail(mCarPlaceList.get(index));
                return true;
            }
        });
        //引导页返回后重新定位
        BusProvider.getBus().toFlowable(StartLocationEvent.class)
                .compose(this.<StartLocationEvent>getLifecycleDestroy())
                .subscribe(new Consumer<StartLocationEvent>() {
                    @Override
                    public void accept(StartLocationEvent startLocationEvent) throws Exception {
                        startLocation();
                    }
                });
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids that are not listed fall to default and do nothing.
            switch (v.getId()) {
                case R.id.iv_park_mine://个人中心
                    startActivity(new Intent(context, ParkingMineActivitySingle.class));
                    break;
                case R.id.iv_orderlist://我的订单，有未支付订单时打开已完成页（未支付的订单在其中）
                    startActivity(ParkingOrderActivitySingle.newIntent(context, isNotPayOrder ? "1" : "0"));
                    break;
                case R.id.tv_qrcode://扫码
                    QrCodeActivity.toQrCodeActivity(getActivity());
                    break;
                case R.id.parking_titele_search://搜索停车地点
                    startActivity(new Intent(context, SearchParkLocationActivity.class));
                    break;
                case R.id.parking_titele_message://消息
                    MessageActivity.toMessageActivity(getActivity());
                    break;
                case R.id.parking_titele_switch://地图和列表切换
                    // Flips whichever pane is showing. With the list GONE, showList is true, so
                    // the list becomes VISIBLE, the map GONE and the icon selected; the next tap
                    // reverses all three.
                    boolean showList = llNearbyList.getVisibility() != View.VISIBLE;
                    llNearbyList.setVisibility(showList ? View.VISIBLE : View.GONE);
                    mFlMap.setVisibility(showList ? View.GONE : View.VISIBLE);
                    ivSwitch.setSelected(showList);
                    break;
                case R.id.ll_parking_order://进行中的订单
                    ParkingBookActivity.toParkingBookActivity(getActivity());
                    break;
                case R.id.iv_location://重新定位
                    startLocation();
                    break;
                case R.id.iv_enlarge:
                    aMap.moveCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.iv_narrow:
                    aMap.moveCamera(CameraUpdateFactory.zoomOut());
                    break;
                default:
                    break;
            }
        }
    };

    private String getToken() {
        // Falls back to an empty string when no token is stored.
        return (String) SPUtil.get(context, getString(R.string.token), "");
    }

    /**
     * 定位，显示当前位置并查询附近车位
     */
    private void startLocation() {
        LocationServer.getLocationInfo()
                .compose(XApi.<AMapLocation>getScheduler())
                .compose(this.<AMapLocation>getLifecycleDestroy())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation aMapLocation) throws Exception {
                        // Within this class only a device fix updates Pickcity; a place chosen on
                        // the search page leaves it as it is.
                        Pickcity = aMapLocation.getCity();
                        // 当前位置，其他页面（如选择停车场列表）按它算距离
                        Constant.LATLNG = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // Both labels take the device address here. A later search replaces only
                        // the parking-location label.
                        mTvMyLocationValue.setText(aMapLocation.getAddress());
                        mTvParkLocationValue.setText(aMapLocation.getAddress());
                        // The old position marker is removed first so that relocating does not
                        // stack markers. On the first fix mCurrentMarker is null, and removeMarker
                        // skips it.
                        removeMarker(mCurrentMarker);
                        mCurrentMarker = getP().onCurrentMarker(context, aMapLocation, aMap);
                        onNearbyPosition(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
    }

    /**
     * 搜索页选中的停车地点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchParkLocationEvent(SearchParkLocationEvent searchParkLocationEvent) {
        // Delivered on the main thread, so views and the map can be touched directly. Unlike
        // startLocation, it leaves Pickcity, Constant.LATLNG and the my-location label unchanged.
        mTvParkLocationValue.setText(searchParkLocationEvent.getAddress());
        removeMarker(mCurrentMarker);
        mCurrentMarker = getP().onCurrentMarker(context, searchParkLocationEvent, aMap);
        onNearbyPosition(searchParkLocationEvent.getLatitude(), searchParkLocationEvent.getLongitude());
    }

    private void onNearbyPosition(double lat, double lon) {
        // This is the only place where the query point is set. It stores the point for onStartLazy
        // and other screens, zooms to level 15 around it and requests nearby lots, passing
        // longitude before latitude.
        latitude = lat;
        longitude = lon;
        isHavePosition = true;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15));
        getP().getNearbyCarPlace(getToken(), lon, lat);
    }

    private void removeMarker(Marker marker) {
        // Null-safe, so callers can pass mCurrentMarker before the first marker exists.
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Replaces the lots on screen. Old markers leave the map first, the shared list is refilled in
     * place, and mMarkerList is rebuilt from it so marker and list indexes match. An empty result
     * clears both map and list.
     */
    public void onGetNearbyCarPlaceSuccess(List<CarPlaceBean> carPlaceBeans) {
        for (Marker marker : mMarkerList) {
            removeMarker(marker);
        }
        mCarPlaceList.clear();
        mCarPlaceList.addAll(carPlaceBeans);
        mMarkerList = getP().markerAllCarPlace(context, mCarPlaceList, aMap);
        mNearParkingAdapter.notifyDataSetChanged();
    }

    /**
     * 按停车场的类型进入详情：路侧、红点（可申请访客）、地库、有锁车位、社区虚拟车位、无锁车位
     */
    private void toCarPlaceDetail(CarPlaceBean bean) {
        Intent intent;
        // The order of the checks decides overlapping cases: type 6 wins over nature, nature 1 and
        // 3 win over number, and number > 0 wins over nature 2. For example, type 3, nature 2 and
        // number 4 opens CarPlaceDetailActivity with car_park_count 4, while nature 2 with number
        // 0 opens CarPlaceVirtualDetailActivity with a count of 0.
        if (bean.getType() == 6) {//路侧
            intent = new Intent(context, CarPlaceNoLockDetailActivity.class);
            intent.putExtra("Type", 6);
        } else if (bean.getNature() == 1) {//红点，先查询能否申请访客
            // Kept because findApVisitSuccess receives only the answer, not which lot was asked
            // about. The early return skips startActivity; the page opens once that answer
            // arrives.
            mVisitorParkId = bean.getId();
            showLoadingDialog();
            getP().findApVisit("" + bean.getId());
            return;
        } else if (bean.getNature() == 3) {//地库
            intent = new Intent(context, ParkingCarPlaceDetailActivity.class);
        } else if (bean.getNumber() > 0) {//有锁车位
            intent = new Intent(context, CarPlaceDetailActivity.class);
            intent.putExtra("car_park_count", bean.getNumber());
        } else if (bean.getNature() == 2) {//社区虚拟车位
            intent = new Intent(context, CarPlaceVirtualDetailActivity.class);
            intent.putExtra("car_park_count", bean.getNumber());
        } else {
            intent = new Intent(context, CarPlaceNoLockDetailActivity.class);
        }
        // Every branch except nature 1 reaches this point, so each of those detail pages gets
        // car_park_id.
        intent.putExtra("car_park_id", bean.getId());
        startActivity(intent);
    }

    /**
     * 进入停车场详情，resCode 为 0（可以申请访客）时显示申请访客
     */
    public void findApVisitSuccess(RechargeBaseBean baseBean) {
        // Dismisses the dialog shown in toCarPlaceDetail. The page opens whatever the result, and
        // the visitor extras are added only for resCode "0". Putting the literal first in equals
        // copes with a null code.
        disarmLoadingDialog();
        Intent intent = new Intent(context, CarPlaceNoLockDetailActivity.class);
        intent.putExtra("car_park_id", mVisitorParkId);
        if ("0".equals(baseBean.getResCode())) {
            intent.putExtra("from", "red");
            intent.putExtra("visitorParkId", mVisitorParkId);
        }
        startActivity(intent);
    }

    public void setNoOrder() {
        llParkingOrder.setVisibility(View.GONE);
    }

    /**
     * 显示进行中的订单：1 预定中 2 使用中 4 已完成
     */
    public void setOrdering(ParkingOrderBean bean) {
        llParkingOrder.setVisibility(View.VISIBLE);
        tvParkingName.setText(bean.getParkingLotName());
        // Status 1 and 2 have their own labels; every other value, 4 included, shows as finished.
        if (bean.getStatus() == 1) {
            tvStatue.setText("预定中");
        } else if (bean.getStatus() == 2) {
            tvStatue.setText("使用中");
        } else {
            tvStatue.setText("已完成");
        }
        // Both times arrive as strings and must be numeric, or parseLong throws before the time
        // and fee text is set.
        long lockingTime = Long.parseLong(bean.getLockingTime());
        long systemTime = Long.parseLong(bean.getSystemTime());
        mTvBookTime.setText("预定时间：" + DateUtils.getCurrentTime(lockingTime));
        tvTimeing.setText("计费时长：" + DataUtils.generateTime(systemTime - lockingTime));
        //不足一小时按一小时计费
        long hour = DateUtils.getSubMinutes(systemTime, lockingTime);
        // Rounds minutes up to whole hours. For 125 minutes, 125 % 60 = 5 is not zero, so the
        // result is 125 / 60 + 1 = 3; for 120 minutes it is exactly 2.
        hour = hour % 60 != 0 ? hour / 60 + 1 : hour / 60;
        // Less than a minute of use gives 0 minutes even though time has passed, so it is billed
        // as 1 hour. With equal times the fee stays 0.
        if (hour == 0 && systemTime > lockingTime) {
            hour = 1;
        }
        // The fee is whole hours times the unit price, e.g. 3 hours at a unit price of 5 gives 15.
        tvMoney.setText(hour * bean.getUnitPrice() + "元");
    }

    /**
     * 是否有新消息
     */
    public void News(boolean isNews) {
        // The message icon's selected state marks that there are new messages.
        ivMessage.setSelected(isNews);
    }

    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public void getmyOrder(MyOrderBean myOrderBean) {
        mMyOrderBean = myOrderBean;
    }

    public void setNotPayOrder(boolean notPayOrder) {
        // Read by the iv_orderlist click to choose which order tab to open.
        isNotPayOrder = notPayOrder;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMap is null before views are bound and after unbind, so this check keeps the call from
        // throwing at those times.
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, because unbind nulls mMap.
        mMap.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
