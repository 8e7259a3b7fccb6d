/*
 * Shows the user's parking spaces in a list, or a not-set-up panel when there are none, and routes
 * taps to the operation, apply, rules and dialer screens. The presenter from newP is asked for
 * data on every onResume; setPlacesData and setUserNotCarPlace are the public entry points for
 * results and swap which container is visible. initData must build the adapter and menu widget in
 * initView before initEvent registers listeners on them. The title action button's text doubles as
 * state: onViewClicked compares it with the literal set in setPlacesData to choose between the
 * rules screen and the phone menu.
 */
package com.rensatia.meilv.ui.activity.parking.master;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterFindPlacesPrestent;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.adapter.parking.MyParkingLotAdapter;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.util.ArrayList;
import java.util.List;

public class MasterFindPlacesActivity extends BaseActivity<MasterFindPlacesPrestent> {

    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.ll_apply)
    LinearLayout llapply;
    @BindView(R.id.rl_xrcl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    private MyParkingLotAdapter myParkingLotAdapter;
    /**
     * Numbers offered by selectedMenuWidget; the index its listener receives is used directly as
     * an index into this array.
     */
    private String[] phone = {"400-1234567"};
    /**
     * The same list instance is handed to the adapter and read by the item click handler, so it is
     * only ever mutated in place.
     */
    private List<MasterFindPlaceBean> masterFindPlaceBeans = new ArrayList<>();
    private SelectedMenuWidget selectedMenuWidget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_masterfindplaces;
    }

    @Override
    public MasterFindPlacesPrestent newP() {
        return new MasterFindPlacesPrestent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the content view and also attaches the @OnClick handler, so it
        // must come after the layout is set.
        ButterKnife.bind(this);
    }

    /**
     * Static launcher; no extras are passed, and all data is loaded by the presenter on resume.
     */
    public static void toMasterFindPlacesActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, MasterFindPlacesActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initEvent dereferences the adapter and menu widget that initView creates.
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made on the operation or apply
        // screens show up when the user comes back.
        loadMasterFindPlacesData();
    }

    private void initEvent() {
        myParkingLotAdapter.setRecItemClick(new RecyclerItemCallback<String, MyParkingLotAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MyParkingLotAdapter.OrderHolder holder) {
                // Tag 0 opens the operation screen with that bean's id and cwType; any other tag
                // opens the apply screen. position indexes masterFindPlaceBeans directly, which
                // lines up with the adapter's rows because both use that list.
                if (tag == 0) {
                    MasterOperationPlaceActivity.toMasterOperationPlaceActivity(MasterFindPlacesActivity.this, masterFindPlaceBeans.get(position).getId(), masterFindPlaceBeans.get(position).getCwType());
                } else {
                    ApplyPlaceActivity.toApplyPlaceActivity(MasterFindPlacesActivity.this);
                }
                super.onItemClick(position, model, tag, holder);
            }
        });
        // dial the selected service number
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int i) {
                String callPhone = phone[i];
                call(callPhone);
            }
        });

        // Pull-to-refresh is off; fresh data comes only through onResume.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void loadMasterFindPlacesData() {
        getP().loadMasterFindPlacesData();
    }

    private void initView() {
        // Built from the phone array, so a menu choice at index i maps to phone[i] in the
        // listener.
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        tvTitle.setText("我的车位");
        myParkingLotAdapter = new MyParkingLotAdapter(this, masterFindPlaceBeans);
        xrclMaster.getRecyclerView().setAdapter(myParkingLotAdapter);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    public void setPlacesData(List<MasterFindPlaceBean> masterFindPlaceBeans) {
        rlMaster.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        // Clear plus addAll keeps the list instance shared with the adapter; an empty input leaves
        // the list container visible but empty rather than showing the not-set-up panel.
        this.masterFindPlaceBeans.clear();
        this.masterFindPlaceBeans.addAll(masterFindPlaceBeans);
        tvaction.setText("车位出租指南");
        // Resource 0 removes any icon background that setUserNotCarPlace set earlier.
        tvaction.setBackgroundResource(0);
        myParkingLotAdapter.notifyDataSetChanged();
    }

    public void setUserNotCarPlace() {
        rlMaster.setVisibility(View.GONE);
        // Any text other than the guide literal makes onViewClicked open the phone menu; the icon
        // background carries the visual instead of text.
        tvaction.setText(" ");
        tvaction.setBackgroundResource(R.mipmap.title_kefu);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_apply, R.id.tv_place_rental_guide, R.id.title_layout_tv_action, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_layout_tv_action:
                // Guide text means spaces were loaded, so open the rules screen; otherwise show
                // the phone menu anchored at the window's root view with zero offsets.
                if (tvaction.getText().equals("车位出租指南")){
                    ParkRuleActivity.toParkRuleActivity(this);
                }else {
                    selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
                }
                break;
            case R.id.tv_place_rental_guide:
                ParkRuleActivity.toParkRuleActivity(this);
                break;
            // Both the apply row and the open button start the same application flow.
            case R.id.ll_apply:
            case R.id.tv_open:
                openCarPlaces();
                break;
        }
    }

    private void openCarPlaces() {
        ApplyPlaceActivity.toApplyPlaceActivity(this);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
