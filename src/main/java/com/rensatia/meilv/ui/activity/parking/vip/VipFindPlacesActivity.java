/*
 * Lists the user's member parking places and opens VipFindPlaceActivity for the one tapped.
 * initData creates the adapter over vipParkBeans before initEvent sets its item callback, and each
 * onResume asks the presenter to load the places again. setPlacesData and setUserNotCarPlace
 * switch between the list and the panel shown when there is no place.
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
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.VipParkBean;
import com.rensatia.meilv.present.VipFindPlacesPrestent;
import com.rensatia.meilv.ui.adapter.parking.MyParkingVipAdapter;
import com.rensatia.meilv.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class VipFindPlacesActivity extends BaseActivity<VipFindPlacesPrestent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.rl_xrcl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    @BindView(R.id.rl_not_setting_vipcarplace)
    RelativeLayout rlNotSettingCarplace;
    private MyParkingVipAdapter myParkingVipAdapter;
    /**
     * The adapter holds this same instance, so it must be refilled in place, never reassigned.
     */
    private List<VipParkBean> vipParkBeans = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMasterFindPlacesData();
    }
    //事件
    private void initEvent() {
        myParkingVipAdapter.setRecItemClick(new RecyclerItemCallback<String, MyParkingVipAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MyParkingVipAdapter.OrderHolder holder) {
                // Writes user_identity as 1 to preferences before opening the detail screen. That
                // screen gets the tapped place's id and the "Vip" marker.
                SPUtil.put(VipFindPlacesActivity.this, "user_identity", 1);
                VipFindPlaceActivity.toMasterFindPlaceActivity(VipFindPlacesActivity.this, vipParkBeans.get(position).getId(),"Vip");
                // The superclass handler runs only after the detail screen has been started.
                super.onItemClick(position, model, tag, holder);
            }
        });
        // Pull-to-refresh is off, so the list changes only through the load on resume.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }
    //加载数据
    private void loadMasterFindPlacesData() {
        // Runs on every resume, so the list is refreshed after returning from the detail screen.
        getP().loadMasterFindPlacesData();
    }
    private void initView() {
        tvTitle.setText("会员车位");
        myParkingVipAdapter = new MyParkingVipAdapter(this, vipParkBeans);
        xrclMaster.getRecyclerView().setAdapter(myParkingVipAdapter);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_vipfindplaces;
    }


    @Override
    public VipFindPlacesPrestent newP() {
        return new VipFindPlacesPrestent();
    }
    /**
     * 跳转到会员车位列表
     */
    public static void toMasterFindPlacesActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, VipFindPlacesActivity.class));
    }
    /**
     * Copies the data into the list the adapter holds, then notifies it. An empty list still shows
     * the list container, just with no rows.
     */
    public void setPlacesData(List<VipParkBean> vipParkBeans) {
        rlMaster.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        this.vipParkBeans.clear();
        this.vipParkBeans.addAll(vipParkBeans);
        myParkingVipAdapter.notifyDataSetChanged();

    }
    /**
     * Hides the list and shows the no-place panel instead.
     */
    public void setUserNotCarPlace() {
        rlMaster.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields of this activity after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }
}
