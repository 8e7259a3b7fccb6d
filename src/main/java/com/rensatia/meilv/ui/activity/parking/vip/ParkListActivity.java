/*
 * Lists parking lots near the user's location so one can be picked for a gate VIP signup. initData
 * prepares the list, copies the coordinates from TenantFindPlaceFragment and asks the presenter
 * for nearby lots using the saved token. The list arrives in onGetNearbyCarPlaceSuccess, which
 * builds the adapter; picking a lot opens plate entry and closes this screen. setUserNotCarPlace
 * hides the list.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.present.ParkListPresent;
import com.rensatia.meilv.ui.activity.parking.rentcar.InputCarNumberActivity2;
import com.rensatia.meilv.ui.adapter.NearParkingAdapter;
import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;
import com.rensatia.meilv.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class ParkListActivity extends BaseActivity<ParkListPresent> {


    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.xrcl_park)
    XRecyclerContentLayout xrclPark;

    private List<CarPlaceBean> mCarPlaceBeenList;
    private NearParkingAdapter parkingNearbyAdapter;
    double latitude, longitude;
    String token;
    @BindView(R.id.rl_xrcl_park)
    RelativeLayout rlPark;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
        // Coordinates are copied from the fragment's statics at creation; later updates there do
        // not reach this screen.
        latitude = TenantFindPlaceFragment.latitude;
        longitude = TenantFindPlaceFragment.longitude;
        loadMasterFindPlacesData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs before the request in initData so the layout manager is set before any adapter arrives.
     * Pull-to-refresh is off, so the list loads only once.
     */
    private void initEvent() {
        mCarPlaceBeenList = new ArrayList<>();
        xrclPark.getRecyclerView().setRefreshEnabled(false);
        xrclPark.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
        xrclPark.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadMasterFindPlacesData() {
        // Token is read from shared preferences and falls back to an empty string when none is
        // saved.
        token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().getNearbyCarPlace(token, longitude, latitude);
    }

    private void initView() {

        tvTitle.setText("选择停车场");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parklist;
    }

    @Override
    public ParkListPresent newP() {
        return new ParkListPresent();
    }

    public static void toParkListActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ParkListActivity.class));
    }

    /**
     * Replaces the placeholder list with the response and builds a new adapter around it, so click
     * positions index into this same list.
     */
    public void onGetNearbyCarPlaceSuccess(List<CarPlaceBean> carPlaceListBean) {
        mCarPlaceBeenList = carPlaceListBean;
        parkingNearbyAdapter = new NearParkingAdapter(this, mCarPlaceBeenList);
        parkingNearbyAdapter.buttonSetOnclick(new NearParkingAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                // The extras pass the lot id, the fixed type "daozhaVip" and the lot's hyWebOpen
                // value to the plate entry screen.
                CarPlaceBean carPlaceBean =  mCarPlaceBeenList.get(position);
                Intent intent = new Intent(ParkListActivity.this, InputCarNumberActivity2.class);
                intent.putExtra("car_place_id", carPlaceBean.getId());
                intent.putExtra("type","daozhaVip");
                intent.putExtra("hyWebOpen",carPlaceBean.getHyWebOpen());
                startActivity(intent);
                // Finishing here means back from plate entry skips the lot list.
                finish();
            }
        });
        xrclPark.getRecyclerView().setAdapter(parkingNearbyAdapter);
        parkingNearbyAdapter.notifyDataSetChanged();
    }
    /**
     * Hides the whole list container rather than showing an empty list.
     */
    public void setUserNotCarPlace() {
        rlPark.setVisibility(View.GONE);
    }
}
