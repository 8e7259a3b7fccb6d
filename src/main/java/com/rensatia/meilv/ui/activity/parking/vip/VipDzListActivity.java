/*
 * Shows the gate recharge list for one car park and car code, both taken from the launching
 * Intent, and sends taps on to HyCardListActivity. initData builds the adapter over the results
 * list before initEvent attaches the click callback. onResume then asks the presenter for members
 * and districts each time the screen resumes. The public methods setPlacesData, ishyopen, setname,
 * setUserNotCarPlace and district fill the list, the open flag, the park name and the picker
 * entries. Public static fields hold the chosen park name, member and district after this activity
 * is gone, and each new selection overwrites them.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.present.VipdaozhaListPrestent;
import com.rensatia.meilv.ui.adapter.parking.HyListAdapter;
import com.rensatia.meilv.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class VipDzListActivity extends BaseActivity<VipdaozhaListPrestent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.rl_xrcl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    @BindView(R.id.tv_park_name)
    TextView tvName;
    @BindView(R.id.tv_hy_new)
    TextView tvNew;
    private HyListAdapter hyListAdapter;
    /**
     * The adapter gets this same list instance, and setPlacesData refills it in place. So the
     * position handed to the item callback indexes the list the adapter draws.
     */
    private List<HyParkBean.Result> results = new ArrayList<>();
    String carParkId;
    String carCode;
    public static String carParkName;
    public static HyParkBean.Result hyinfo=null;
    /**
     * Set by ishyopen. When true, a row tap opens the card list by district in mode 2; when false,
     * it opens the card list by member id.
     */
    private boolean isopen;
    /**
     * Kept in step with stringlists: stringlists has "主区域" at index 0 and then one name per entry
     * here, so picker index i maps to dataList index i - 1.
     */
    List<HyDistrictlistBean> dataList = new ArrayList<>();
    List<String> stringlists = new ArrayList<>();
    /**
     * 0 is the value used for the "主区域" choice in showBottomList.
     */
    public static int districtId = 0;
    public static String districtName;
    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when an extra is absent. These values are passed unchanged
        // to the presenter and to HyCardListActivity.
        carParkId = getIntent().getStringExtra("carParkId");
        carCode = getIntent().getStringExtra("carCode");
        Log.e("kk", "carParkId:"+carParkId+"carCode:"+ carCode);
        // initView must run first, because initEvent uses the hyListAdapter that initView creates.
        initView();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The data reloads on every resume, including when the user comes back from
        // HyCardListActivity.
        loadData();
    }

    //事件
    private void initEvent() {
        hyListAdapter.setRecItemClick(new RecyclerItemCallback<String, HyListAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, HyListAdapter.OrderHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (isopen) {
                    // The static district fields are updated from the tapped row before the card
                    // list is started.
                    districtId = results.get(position).getDistrictId();
                    districtName = results.get(position).getDistrictName();
                    HyCardListActivity.toHyCardListActivity(VipDzListActivity.this, carParkId, carCode, results.get(position).getDistrictId(), 2);
                } else {
                    HyCardListActivity.toHyCardListActivity(VipDzListActivity.this, carParkId, carCode, results.get(position).getMemberId()+"");
                    // Saved in a static field for other screens. The new activity is created later
                    // on the main thread, so this assignment comes before it exists.
                    hyinfo = results.get(position);
                }
            }
        });
        // Pull-to-refresh is turned off, so new data arrives only through loadData on resume.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    //加载数据
    private void loadData() {
        // Requests the members for this park and car, then the park's districts for the bottom
        // picker.
        getP().hyfindMember(carParkId, carCode);
        getP().districtlist(carParkId);
    }


    private void initView() {
        tvTitle.setText("道闸充值");
        hyListAdapter = new HyListAdapter(VipDzListActivity.this, results);
        xrclMaster.getRecyclerView().setAdapter(hyListAdapter);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipdzlists;
    }

    @OnClick(R.id.tv_hy_new)
    public void onViewClicked() {
      showBottomList();
    }

    @Override
    public VipdaozhaListPrestent newP() {
        return new VipdaozhaListPrestent();
    }
    /**
     * 跳转到道闸充值列表
     */
    public static void toVipDzListActivity(FragmentActivity activity, String carParkId, String carCode) {
        activity.startActivity(new Intent(activity, VipDzListActivity.class).putExtra("carParkId", carParkId).putExtra("carCode", carCode));
    }

    public void setPlacesData(List<HyParkBean.Result> data) {
        rlMaster.setVisibility(View.VISIBLE);
        results.clear();
        results.addAll(data);
        hyListAdapter.notifyDataSetChanged();

    }

    /**
     * A value of 1 shows tv_hy_new and switches row taps to district mode. Any other value hides
     * the button and switches back to member mode.
     */
    public void ishyopen(int hyWebOpen) {
        if (hyWebOpen == 1) {
            isopen = true;
            tvNew.setVisibility(View.VISIBLE);
        } else {
            isopen = false;
            tvNew.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and changes the title action's background image.
     */
    public void setUserNotCarPlace() {
     rlMaster.setVisibility(View.GONE);
        tvaction.setBackgroundResource(R.mipmap.title_kefu);
    }


    public void setname(String name) {
        carParkName = name;
        tvName.setText(name);

    }

    /**
     * Rebuilds both lists from scratch, so reloading on each resume adds no duplicates. For
     * example, districts A and B give stringlists ["主区域","A","B"] and dataList [A,B].
     */
    public void district(List<HyDistrictlistBean> beanList) {
        stringlists.clear();
        stringlists.add("主区域");
        dataList.clear();
        dataList.addAll(beanList);
        if(beanList!=null&&beanList.size()>0){
            for (int i = 0; i < beanList.size(); i++) {
                HyDistrictlistBean b = beanList.get(i);
                stringlists.add(b.getName());
            }
        }
    }

    /**
     * Uses whatever stringlists holds at the moment of the tap. Until district has run, the list
     * is empty.
     */
    public void showBottomList() {
        final BottomListDialog.Builder dialog = new BottomListDialog.Builder(this);
        dialog.create(stringlists).show();
        dialog.setOnItemClickListener(new BottomListDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(String account, int po) {
                // The match is on text. Choosing "主区域" resets districtId to 0 and leaves
                // districtName unchanged.
                if (account.equals("主区域")) {
                    districtId = 0;
                } else {
                    // stringlists has the main area in front, so dataList is shifted by one
                    districtId = dataList.get(po - 1).getId();
                    districtName = stringlists.get(po);
                }
                // Mode 1 marks a pick from the bottom list, while row taps pass mode 2.
                HyCardListActivity.toHyCardListActivity(VipDzListActivity.this, carParkId, carCode, districtId, 1);
            }
        });
    }
}
