/*
 * Shows the user's equipment and deposit records in a list that the presenter reloads on every
 * onResume. Results come back through setlistData, which refills the list the adapter holds, or
 * through setUserNotCarPlace, which hides the list. initView must run before initEvent, because
 * initEvent attaches listeners to the adapter and menu widget that initView creates. The menu
 * widget passes the tapped index to the phone array and opens the dialer with that number.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.present.RentalListActivityPrestent;
import com.rensatia.meilv.ui.adapter.parking.RentalListAdapter;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.util.ArrayList;
import java.util.List;

public class RentalListActivity extends BaseActivity<RentalListActivityPrestent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.xrcl_rental)
    XRecyclerContentLayout xrclRental;
    /**
     * Looked up by the index the menu widget reports, so that index must stay within this array.
     */
    private String[] phone = {"400-0000000"};

    /**
     * The adapter keeps this exact instance. setlistData refills it in place so that
     * notifyDataSetChanged redraws the same list.
     */
    private List<RentalListBean> listsBeans =new ArrayList<>();
    private RentalListAdapter rentalListAdapter;
    private SelectedMenuWidget selectedMenuWidget;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initEvent depends on the adapter and widget that initView creates, so this order must be
        // kept.
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, including the first time it opens.
        loadMasterFindPlacesData();
    }

    private void initEvent() {
        rentalListAdapter.setRecItemClick(new RecyclerItemCallback<String, RentalListAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, RentalListAdapter.OrderHolder holder) {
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
        // With pull-to-refresh off, onResume is the only point that reloads the list.
        xrclRental.getRecyclerView().setRefreshEnabled(false);
        xrclRental.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void loadMasterFindPlacesData() {
         getP().loadRentalListData();

    }

    private void initView() {
        selectedMenuWidget=new SelectedMenuWidget(this,phone);
        tvTitle.setText("设备/保险金");
        rentalListAdapter=new RentalListAdapter(this,listsBeans);
        xrclRental.getRecyclerView().setAdapter(rentalListAdapter);
        xrclRental.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rentallist;
    }

    @Override
    public RentalListActivityPrestent newP() {
        return new RentalListActivityPrestent();
    }

    public static void toRentalListActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, RentalListActivity.class));

    }

    public void setlistData(List<RentalListBean> masterFindPlaceBeans) {
        // Shown again here because setUserNotCarPlace may have hidden the list after an earlier
        // load.
        xrclRental.setVisibility(View.VISIBLE);
        listsBeans.clear();
        listsBeans.addAll(masterFindPlaceBeans);
        rentalListAdapter.notifyDataSetChanged();
    }

    public void setUserNotCarPlace() {
        // Hides the list for the no-data case and leaves listsBeans as it is.
        xrclRental.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_layout_tv_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void openCarPlaces() {
        VisitorApplyChoParkActivity.toChoParkActivity(this);
    }

    private void call(String phone) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
