/*
 * Shows the signed-in owner's parking spaces in a list, or an empty-state panel offering a dial
 * menu and a rental guide when there are none. initData builds the views, asks the presenter to
 * load, then wires listeners. setPlacesData and setUserNotCarPlace each show one of the two panels
 * and hide the other. Row taps open the operation screen with the tapped entry's id, and menu
 * picks open the phone dialer.
 */
package com.rensatia.meilv.ui.fragment.center.renant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterFindPlacesPrestent;
import com.rensatia.meilv.ui.activity.parking.master.MasterOperationPlaceActivity;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.adapter.parking.MyParkingLotAdapter;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.util.ArrayList;
import java.util.List;

public class MasterFindPlacesActivity extends BaseActivity<MasterFindPlacesPrestent> {


    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;

    private MyParkingLotAdapter myParkingLotAdapter;
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * The dial menu is built from this array, so its single entry is the only number a menu pick
     * can reach.
     */
    private String[] phone = {"0123 - 45678900"};
    /**
     * Backs the adapter, and row positions index into it; it starts empty until setPlacesData
     * fills it.
     */
    private List<MasterFindPlaceBean> masterFindPlaceBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_masterfindplaces;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        loadMasterFindPlacesData();
        initEvent();
    }

    private void initEvent() {
        myParkingLotAdapter.setRecItemClick(new RecyclerItemCallback<String, MyParkingLotAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MyParkingLotAdapter.OrderHolder holder) {
                MasterOperationPlaceActivity.toMasterOperationPlaceActivity(MasterFindPlacesActivity.this, masterFindPlaceBeans.get(position).getId());
                super.onItemClick(position, model, tag, holder);
            }
        });

        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int i) {
                String callPhone = phone[i];
                call(callPhone);
            }
        });
        // Pull-to-refresh is turned off, so a later refresh depends only on the explicit load
        // call.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void loadMasterFindPlacesData() {
        getP().loadMasterFindPlacesData();
    }

    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        topView.setTitle("我的车位");
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {

            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The adapter receives the same list instance that setPlacesData later clears and refills.
        myParkingLotAdapter = new MyParkingLotAdapter(this, masterFindPlaceBeans);
        xrclMaster.getRecyclerView().setAdapter(myParkingLotAdapter);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public MasterFindPlacesPrestent newP() {
        return new MasterFindPlacesPrestent();
    }

    public static void toMasterFindPlacesActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, MasterFindPlacesActivity.class));
    }

    /**
     * The list is emptied and refilled in place rather than reassigned, so the instance handed to
     * the adapter stays the one that changes; an empty argument leaves the list panel visible with
     * no rows.
     */
    public void setPlacesData(List<MasterFindPlaceBean> masterFindPlaceBeans) {
        xrclMaster.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        this.masterFindPlaceBeans.clear();
        this.masterFindPlaceBeans.addAll(masterFindPlaceBeans);
        myParkingLotAdapter.notifyDataSetChanged();

    }

    /**
     * Only visibility changes; any rows already loaded stay in masterFindPlaceBeans.
     */
    public void setUserNotCarPlace() {
        xrclMaster.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_open, R.id.tv_place_rental_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                openCarPlaces();
                break;
            case R.id.tv_place_rental_guide:
                ParkRuleActivity.toParkRuleActivity(this);
                break;
        }
    }

    private void openCarPlaces() {
        // Anchors the dial menu to the window's root view at offset 0, 0.
        selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phone));
        // 开启系统拨号器
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
