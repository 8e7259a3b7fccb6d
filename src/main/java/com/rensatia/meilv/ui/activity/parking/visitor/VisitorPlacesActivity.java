/*
 * Shows the visitor's list of parking entries and sends taps on them to other screens. Each
 * onResume asks the presenter to load the entries. setPlacesData and setUserNotCarPlace are the
 * public entry points that switch between the list panel and the empty panel. initView must run
 * before initEvent, because the listeners are attached to the adapter and menu that initView
 * creates. A title-bar menu built from the phone array opens the dialer with the chosen number.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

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
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.present.VisitorPlacesPrestent;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.CarPlaceVisiterDetailActivity;
import com.rensatia.meilv.ui.adapter.parking.VisitorOwnerListAdapter;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.util.ArrayList;
import java.util.List;

public class VisitorPlacesActivity extends BaseActivity<VisitorPlacesPrestent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    @BindView(R.id.rl_xrcl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.ll_apply)
    LinearLayout llapply;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    @BindView(R.id.tv_order_list)
    TextView tvorderlist;
    /**
     * Entries shown in the call menu. The menu's click index selects from this same array, so the
     * menu items and the array must stay in the same order.
     */
    private String[] phone = {"400-0000000"};
    /**
     * This object is the one passed to the adapter in initView, and setPlacesData refills it in
     * place instead of reassigning the field.
     */
    private List<VisitorListBean> masterFindPlaceBeans = new ArrayList<>();
    private VisitorOwnerListAdapter visitorOwnerListAdapter;
    private SelectedMenuWidget selectedMenuWidget;


    @Override
    public void initData(Bundle savedInstanceState) {
        // initView creates the adapter and menu widget that initEvent attaches listeners to;
        // swapping these two calls would dereference null fields.
        initView();

        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the list is requested again
        // after coming back from any screen launched here.
        loadMasterFindPlacesData();//加载数据
    }

    /**
     * 加载事件
     */

    private void initEvent() {
        visitorOwnerListAdapter.setRecItemClick(new RecyclerItemCallback<String, VisitorOwnerListAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, VisitorOwnerListAdapter.OrderHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 1 marks the plate button of a row. The position indexes masterFindPlaceBeans
                // directly, so the adapter's row order must match the list's order.
                if (tag == 1) {//我的车牌
                    VisitorListBean place = masterFindPlaceBeans.get(position);
                    // The id is turned into a String by concatenating it with an empty string,
                    // because VisitorSetCarNum reads it with getStringExtra.
                    startActivity(new Intent(context, VisitorSetCarNum.class).putExtra("id", "" + place.getId())
                            .putExtra("carnumber1", place.getCarnumber1()).putExtra("carnumber2", place.getCarnumber2())
                            .putExtra("carnumber3", place.getCarnumber3()));
                    // Returning here keeps a plate tap from also opening the detail screen below.
                    return;
                }
                // Any other tag opens the detail screen for the row's car park, with the extras
                // visitor and car_park_count fixed as constants for this entry point.
                Intent intent = new Intent(VisitorPlacesActivity.this.context, CarPlaceVisiterDetailActivity.class);
                intent.putExtra("visitor", 1);
                intent.putExtra("car_park_id", masterFindPlaceBeans.get(position).getCarParkId());
                intent.putExtra("car_park_count", 2);
                startActivity(intent);
            }
        });
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int index) {
                // With one entry in phone, index 0 is the only valid choice; a larger index would
                // throw ArrayIndexOutOfBoundsException.
                String callPhone = phone[index];
                call(callPhone);
            }
        });
        // Pull-to-refresh is turned off; reloading happens in onResume instead.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 加载车主找位置
     */
    private void loadMasterFindPlacesData() {
        getP().loadMasterFindPlacesData();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The menu is built from phone, so its items and the indexes later passed to onClick
        // follow that array's order.
        selectedMenuWidget = new SelectedMenuWidget(this, phone);//电话弹窗
        tvTitle.setText("访客系统");
        visitorOwnerListAdapter = new VisitorOwnerListAdapter(this, masterFindPlaceBeans);
        xrclMaster.getRecyclerView().setAdapter(visitorOwnerListAdapter);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(VisitorPlacesActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitorplaces;
    }

    @Override
    public VisitorPlacesPrestent newP() {
        return new VisitorPlacesPrestent();
    }

    /**
     * Static launcher: callers need only a FragmentActivity and pass no extras.
     */
    public static void toVisitorFindPlacesActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, VisitorPlacesActivity.class));
    }

    /**
     * 设置车位数据
     */
    public void setPlacesData(List<VisitorListBean> masterFindPlaceBeans) {
        // Shows the list panel and hides the empty panel, reversing setUserNotCarPlace.
        rlMaster.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        // Clearing before addAll makes a reload replace the entries rather than append to them. An
        // empty input leaves an empty list while the list panel is still shown.
        this.masterFindPlaceBeans.clear();
        this.masterFindPlaceBeans.addAll(masterFindPlaceBeans);
        visitorOwnerListAdapter.notifyDataSetChanged();

    }

    /**
     * 用户没有车位
     */
    public void setUserNotCarPlace() {
        rlMaster.setVisibility(View.GONE);
        // Sets the title action's background to the title_kefu image; setPlacesData does not reset
        // it.
        tvaction.setBackgroundResource(R.mipmap.title_kefu);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_layout_tv_action, R.id.tv_place_rental_guide, R.id.tv_order_list, R.id.ll_apply})
    public void onViewClicked(View view) {
        // All four bound views share this handler, and the branch is picked by view id.
        switch (view.getId()) {
            case R.id.tv_order_list:
                startActivity(new Intent(this,VisitorOrderListActivitySingle.class));
                break;
            case R.id.ll_apply:
                Intent intent = new Intent(context, VisitorApplyChoParkActivity.class);
                startActivity(intent);
                break;
            case R.id.title_layout_tv_action:
                // Shows the phone menu at offset 0,0 against the window's root view.
                selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
                break;
            case R.id.tv_place_rental_guide:
                ParkRuleActivity.toParkRuleActivity(this);
                break;
        }
    }

    private void openCarPlaces() {
        VisitorApplyChoParkActivity.toChoParkActivity(this);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity through
        // ButterKnife.
        ButterKnife.bind(this);
    }
}
