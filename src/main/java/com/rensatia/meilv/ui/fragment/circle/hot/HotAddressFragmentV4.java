/*
 * Shows hot shops for the current area as map markers above a clickable list. initData first sets
 * up the MapView with the saved state, then the list, a click that opens ShopDetailActivity, the
 * error and empty views, and starts a refresh whose only handler calls the presenter. Results come
 * back through getDataSucess, which replaces both the list data and the map-entry data and passes
 * each map entry to the presenter with the map. setMap centres the camera on a given point, and
 * the MapView's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.rensatia.meilv.ui.fragment.circle.hot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.HotAdminListBean;
import com.rensatia.meilv.present.HotAddressPresent;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.adapter.circle.HotAddressAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class HotAddressFragmentV4 extends BaseFragmentV4<HotAddressPresent> {
    @BindView(R.id.xlv_address_content)
    XRecyclerContentLayout xlvAddressContent;
    @BindView(R.id.mv_map)
    MapView mvMap;
    private StateView errorView;
    private EmptyView emptyView;
    /**
     * Shared with the adapter and changed in place; indexes here match list positions on click.
     */
    private List<HotAdminListBean.HotAdminBean> mListData = new ArrayList<>();
    /**
     * Map entries kept apart from the list; each result replaces them before they are handed to
     * the presenter.
     */
    private List<HotAdminListBean.MapInAdminBean> mMapListData = new ArrayList<>();
    private HotAddressAdapter hotAddressAdapter;
    private AMap mAMap;
    private UiSettings mUiSettings;

    public static HotAddressFragmentV4 newInstance() {
        Bundle args = new Bundle();
        HotAddressFragmentV4 fragment = new HotAddressFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets mAMap, which setMap and the no-argument initMap use, so both need initData to have run
     * first.
     */
    private void initMap(Bundle savedInstanceState) {
        mvMap.onCreate(savedInstanceState);// 此方法必须调用
        mAMap = mvMap.getMap();
        mUiSettings = mAMap.getUiSettings();
        // 隐藏放大缩小按钮
        mUiSettings.setZoomControlsEnabled(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_address;
    }

    @Override
    public HotAddressPresent newP() {
        return new HotAddressPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        hotAddressAdapter = new HotAddressAdapter(getActivity(), mListData);
        xlvAddressContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvAddressContent.getRecyclerView().setAdapter(hotAddressAdapter);
        // Only refresh loads data; load-more does nothing, so each result is one complete set.
        xlvAddressContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reqAddress();
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
        hotAddressAdapter.setRecItemClick(new RecyclerItemCallback<String, HotAddressAdapter.HotTalentHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, HotAddressAdapter.HotTalentHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // position indexes mListData, the same list the adapter displays.
                HotAdminListBean.HotAdminBean hotAdminBean = mListData.get(position);
                ShopDetailActivity.toShopDetailActivity(getActivity(), hotAdminBean.getId());
            }
        });
        // Turns off the refresh gesture; the list is still loaded by the refreshData call at the
        // end of this method.
        xlvAddressContent.getRecyclerView().setRefreshEnabled(false);
        if (errorView == null) {
            // context is used for these views while the adapter and layout manager use
            // getActivity().
            errorView = new StateView(context);
        }
        xlvAddressContent.errorView(errorView);
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("当前地点暂无热门店铺");
        }
        xlvAddressContent.emptyView(emptyView);
        xlvAddressContent.getRecyclerView().useDefLoadMoreView();//样式
        xlvAddressContent.getRecyclerView().refreshData();
    }

    private void reqAddress() {
        getP().ReqHotAddressData();
    }

    /**
     * Clears before adding, so each result replaces the previous one rather than paging onto it.
     */
    public void getDataSucess(HotAdminListBean listBean) {
        mListData.clear();
        mMapListData.clear();
        mMapListData.addAll(listBean.getMapInAdmin());
        // The no-argument initMap, distinct from initMap(Bundle); it reads mMapListData, so the
        // addAll above must come first.
        initMap();
        mListData.addAll(listBean.getHotAdmin());
        hotAddressAdapter.notifyDataSetChanged();

        // Only the list is checked, so map entries are still handed over even when the empty view
        // is shown.
        if (mListData.size() < 1) {
            xlvAddressContent.showEmpty();
        }
    }


    /**
     * Longitude comes first here while LatLng takes latitude first, so the two are swapped when
     * the point is built.
     */
    public void setMap(Double lon, Double lat) {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.myLocationType(1);
        // The style is applied before location display is enabled.
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        LatLng latLng = new LatLng(lat, lon);
        // The camera is moved in two steps: centre on the point, then set the zoom.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(15);//设置的是地图视图缩放级别
        mAMap.moveCamera(zoomTo);
    }

    /**
     * Hands each map entry's latitude and longitude to the presenter together with the map.
     */
    private void initMap() {
        for (int i = 0; i < mMapListData.size(); i++) {
            HotAdminListBean.MapInAdminBean mapInAdminBean = mMapListData.get(i);
            getP().onCurrentMarker(mapInAdminBean.getLatitude(), mapInAdminBean.getLongitude(), mAMap);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mvMap.onResume()，实现地图生命周期管理
        if (mvMap != null) {
            mvMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mvMap.onPause()，实现地图生命周期管理
        if (mvMap != null) {
            mvMap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment执行onDestroy时执行mvMap.onDestroy()，实现地图生命周期管理
        if (mvMap != null) {
            mvMap.onDestroy();
        }
    }
}
