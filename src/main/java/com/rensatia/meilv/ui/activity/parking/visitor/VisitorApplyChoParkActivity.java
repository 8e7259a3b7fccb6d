/*
 * Lets the user pick a car park from a list filtered by the search box. Every text change in
 * etSearch and every onResume sends the current text to getP().getCarParklist, and the result
 * arrives in onCarParkListSuccess, which refills mParkList and sets parksAdapter on the recycler
 * view. initView must run before initEvent, since initEvent registers the button callback on the
 * parksAdapter that initView creates.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.present.ApplyVisitorChoParkPresent;

import java.util.ArrayList;
import java.util.List;

/**
 *访客申请-选择车场
 */

public class VisitorApplyChoParkActivity extends BaseActivity<ApplyVisitorChoParkPresent> {

    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.xrcl_master)
    XRecyclerContentLayout xrclMaster;
    String carParkId= "";
    int ownerType =1;
    /**
     * Shared with the adapter; cleared and refilled with each result.
     */
    List<CarParkBean> mParkList = new ArrayList<>();
    private ParksListAdapter parksAdapter;
    public static void toChoParkActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VisitorApplyChoParkActivity.class));
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initEvent dereferences parksAdapter, which initView creates.
        initView();
        initEvent();
    }
    private void initEvent() {
        // 按钮进行操作时回调
        parksAdapter.buttonSetOnclick(new ParksListAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position) {

            }

        });
        // Pull-to-refresh is off, so reloads come only from search edits and onResume.
        xrclMaster.getRecyclerView().setRefreshEnabled(false);
        xrclMaster.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with whatever is in the search box, so returning to the screen shows the same
        // filtered list.
        loadParksData(etSearch.getText().toString());
    }
    private void initView() {
        tvTitle.setText("选择停车场");

        parksAdapter = new ParksListAdapter(this, mParkList);
        xrclMaster.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a new request with the full current text, not just the
                // change.
                loadParksData(etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_visitor_chopark;
    }

    @Override
    public ApplyVisitorChoParkPresent newP() {
        return new ApplyVisitorChoParkPresent();
    }
    /**
     * An empty search box sends an empty keyword.
     */
    private void loadParksData(String keyword) {
           getP().getCarParklist(keyword);
    }

    /**
     * Receives the car park list; clear then addAll replaces rather than appends, so repeated
     * searches do not pile up entries.
     */
    public void onCarParkListSuccess(List<CarParkBean> bean) {
        mParkList.clear();
        mParkList.addAll(bean);
        xrclMaster.getRecyclerView().setAdapter(parksAdapter);
        parksAdapter = new ParksListAdapter(this, mParkList);
        parksAdapter.notifyDataSetChanged();
    }
}
