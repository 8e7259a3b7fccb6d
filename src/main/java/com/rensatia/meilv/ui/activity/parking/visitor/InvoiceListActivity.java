/*
 * Shows the user's invoiceable orders in a list, lets them tick orders one by one or all at once,
 * and narrows the list by a start and end date. The presenter delivers results back through
 * setlistData, setUserNotCarPlace and applySuccess. listsBeans is the one list shared with the
 * adapter, and the selection flags stored on its items are read when the title action builds the
 * invoice request. Two date pickers share startyy/startmm/startdd, so a picked start date becomes
 * the earliest date the end picker allows. initView must run before initEvent, because initEvent
 * uses the adapter and menu widget that initView creates.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.present.InvoiceListPrestent;
import com.rensatia.meilv.ui.adapter.order.InvoicelListAdapter;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceListActivity extends BaseActivity<InvoiceListPrestent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.xrcl_rental)
    XRecyclerContentLayout xrclRental;
    /**
     * Entries are looked up by the index that the menu widget reports, so that index must stay
     * inside this array.
     */
    private String[] phone = {"400-0000000"};

    /**
     * The adapter keeps this exact list instance. setlistData empties and refills it in place, so
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private List<InvoiceDetailBean> listsBeans = new ArrayList<>();
    private InvoicelListAdapter invoicelListAdapter;
    private SelectedMenuWidget selectedMenuWidget;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reflist)
    TextView tvRefList;

    /**
     * Read with Integer.parseInt when the end picker opens, so each must always hold a plain
     * number string.
     */
    String startdd, startmm, startyy;
    /**
     * Both stay null until the matching picker confirms a date. The refresh button sends them as
     * they are, so an unpicked side goes to the presenter as null.
     */
    String starttime,endtime;
    /**
     * Formats today's date for the end label. yy, mm and dd split today into the three integers
     * that set each picker's upper bound.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat yy = new SimpleDateFormat("yyyy");
    SimpleDateFormat mm = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    @BindView(R.id.cb_chose_all)
    CheckBox cbChoseAll;

    /**
     * Reassigned once per selected order while building maplist, so each list entry is a separate
     * map.
     */
    private Map<String, String> map = new HashMap<>();
    private List<Map> maplist = new ArrayList<>();

    /**
     * Order matters: initEvent attaches listeners to objects that initView creates.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and passes two empty strings, not the picked range,
        // so it reloads without the dates the user chose.
        loadMasterFindPlacesData();
    }

    private void initEvent() {
        invoicelListAdapter.setRecItemClick(new RecyclerItemCallback<String, InvoicelListAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, InvoicelListAdapter.OrderHolder holder) {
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

        // Pull-to-refresh is turned off, so the list only reloads through onResume and the refresh
        // button.
        xrclRental.getRecyclerView().setRefreshEnabled(false);
        xrclRental.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void loadMasterFindPlacesData() {
        getP().invoiceorderListData("","");
    }


    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        tvTitle.setText("发票管理");
        tvaction.setText("开发票");
        invoicelListAdapter = new InvoicelListAdapter(this, listsBeans);
        xrclRental.getRecyclerView().setAdapter(invoicelListAdapter);
        xrclRental.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        // Only the label shows today's date. endtime stays null until the end picker is confirmed.
        tvEndTime.setText(df.format(new Date()));

        // Select-all writes the same flag to every item and then redraws once. The title action
        // later reads these flags to decide which orders to send.
        cbChoseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listsBeans.size() != 0) {
                    if (isChecked) {
                        for (int i = 0; i < listsBeans.size(); i++) {
                            listsBeans.get(i).setIscheck(true);

                        }
                        invoicelListAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < listsBeans.size(); i++) {
                            listsBeans.get(i).setIscheck(false);

                        }
                        invoicelListAdapter.notifyDataSetChanged();
                    }

                } else {
                    // With nothing loaded, a tap hides the checkbox instead of toggling any items.
                    cbChoseAll.setVisibility(View.GONE);
                }
            }
        });

        // Earliest date the end picker allows until the user picks a start date, which then
        // replaces these three values. The start picker always starts at this date.
        startyy = "2018";
        startmm = "1";
        startdd = "1";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoicelist;
    }

    @Override
    public InvoiceListPrestent newP() {
        return new InvoiceListPrestent();
    }

    public static void toInvoiceListActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, InvoiceListActivity.class));

    }

    /**
     * Called by the presenter with a new page of results. It shows the list again in case
     * setUserNotCarPlace hid it earlier.
     */
    public void setlistData(List<InvoiceDetailBean> listbean) {
        xrclRental.setVisibility(View.VISIBLE);
        listsBeans.clear();
        listsBeans.addAll(listbean);
        invoicelListAdapter.notifyDataSetChanged();
    }


    public void applySuccess(RechargeBaseBean bean) {
        // Opens the web screen with whatever getResult returns from the apply call.
        InvoiceWebActivity.toInvoiceWebActivity(this, bean.getResult());
    }
    /**
     * Presenter callback for the no-data case: it hides the list and leaves listsBeans unchanged.
     */
    public void setUserNotCarPlace() {
        xrclRental.setVisibility(View.GONE);
    }

    /**
     * The two date labels swap highlight styles, so the one most recently tapped is drawn in the
     * primary colour and the other in black.
     */
    @OnClick({R.id.title_layout_tv_action, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reflist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reflist:
                // Query with the picked range. starttime ends in 00:00:00 and endtime in 23:59:59,
                // so both days are fully included.
                getP().invoiceorderListData(starttime, endtime);

                break;
            case R.id.tv_start_time:
                showStartDatePicker();
                tvStartTime.setBackground(getResources().getDrawable(R.drawable.add_bg_main_cicle));
                tvStartTime.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvEndTime.setBackground(getResources().getDrawable(R.drawable.add_bg_black_circle));
                tvEndTime.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                tvEndTime.setBackground(getResources().getDrawable(R.drawable.add_bg_main_cicle));
                tvStartTime.setTextColor(getResources().getColor(R.color.black));

                tvStartTime.setBackground(getResources().getDrawable(R.drawable.add_bg_black_circle));
                tvEndTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.title_layout_tv_action:
                // Cleared first so that repeated taps do not send orders collected on an earlier
                // tap.
                maplist.clear();
                for (int i = 0; i < listsBeans.size(); i++) {

                    if (listsBeans.get(i).isIscheck()) {
                        // each selected order needs its own entry
                        map = new HashMap<>();
                        // Each entry holds two string values, type and orderId, built by string
                        // concatenation. For a selected order of type 2 and id 15, the entry is
                        // {type="2", orderId="15"}.
                        map.put("type", "" + listsBeans.get(i).getType());
                        map.put("orderId", "" + listsBeans.get(i).getOrderId());
                        maplist.add(map);
                    }
                }
                // The request is sent only when at least one order is ticked. Otherwise the user
                // gets a toast asking them to select at least one order.
                if (maplist.size() > 0) {
                    getP().applyInvoicetoJson(maplist);
                } else {
                    toastShow("请选择至少一条订单");
                }

                break;
        }
    }

    private void openCarPlaces() {
        VisitorApplyChoParkActivity.toChoParkActivity(this);
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number already entered and does not place the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /* Date picker (date only, no time) for the start of the query range */
    private void showStartDatePicker( ) {
        DateTimePicker picker = new DateTimePicker(this, 0, -1);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // Lower bound is always the initial date from initView, so the start can be moved earlier.
        picker.setDateRangeStart(2018, 1, 1);
        // Upper bound is today, split into year, month and day by three separate formatters.
        picker.setDateRangeEnd(Integer.parseInt(yy.format(new Date())), Integer.parseInt(mm.format(new Date())), Integer.parseInt(dd.format(new Date())));
        String[] defaultValue = tvStartTime.getText().toString().split(":");
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Example: picking year "2023", month "05", day "07" gives starttime "2023-05-07
                // 00:00:00" and label "2023-05-07".
                starttime = year + "-" + month + "-" + day + " 00:00:00";
                // Kept so the end picker cannot go earlier.
                startyy=year;
                startmm=month;
                startdd=day;
                tvStartTime.setText(year + "-" + month + "-" + day);

            }
        });
        picker.show();
    }
    /* Date picker (date only, no time) for the end of the query range */
    private void showEndTimePicker() {
        DateTimePicker picker = new DateTimePicker(this, 0, -1);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // Lower bound comes from the last confirmed start date, or from the initial 2018-1-1.
        // After picking 2023-05-07 as the start, the end picker begins at 2023, 5, 7.
        picker.setDateRangeStart(Integer.parseInt(startyy), Integer.parseInt(startmm), Integer.parseInt(startdd));
        picker.setDateRangeEnd(Integer.parseInt(yy.format(new Date())), Integer.parseInt(mm.format(new Date())), Integer.parseInt(dd.format(new Date())));
        String[] defaultValue = tvStartTime.getText().toString().split(":");
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Example: picking year "2023", month "06", day "30" gives endtime "2023-06-30
                // 23:59:59", which covers the whole last day.
                endtime = year + "-" + month + "-" + day + " 23:59:59";
                tvEndTime.setText(year + "-" + month + "-" + day);

            }
        });
        picker.show();
    }
}
