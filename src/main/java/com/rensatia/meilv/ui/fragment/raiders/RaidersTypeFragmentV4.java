/*
 * One page of strategy entries for a single type, taken from the fragment arguments and shown in a
 * refreshable, load-more list. Refresh and load-more both go through reqListData to the presenter,
 * which hands each page back through setData; page 0 replaces the list and later pages append.
 * Tapping a row opens the detail screen for that entry's id.
 */
package com.rensatia.meilv.ui.fragment.raiders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.StrategyListBean;
import com.rensatia.meilv.present.RaidersTypePresent;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;
import com.rensatia.meilv.ui.adapter.raiders.RaidersAdapter;
import com.rensatia.meilv.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class RaidersTypeFragmentV4 extends BaseFragmentV4<RaidersTypePresent> {
    /**
     * Argument key shared by newInstance and initData.
     */
    private static String TYPE_KEY = "type_key";
    /**
     * Stays -1 when there are no arguments, in which case no load is triggered.
     */
    private int type = -1;
    @BindView(R.id.xlv_strategy_content)
    XRecyclerContentLayout xlvStrategyContent;
    private RaidersAdapter raidersAdapter;
    private List<StrategyListBean.ContentBean> datas;
    /**
     * Never changed here, so every refresh asks for page 0 with size 10.
     */
    private int page = 0;
    private int size = 10;

    public static RaidersTypeFragmentV4 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        RaidersTypeFragmentV4 fragment = new RaidersTypeFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before initEvent, which sets a click callback on the adapter that
        // initView creates.
        initView();
        initEvent();
        Bundle args = getArguments();
        if (args != null) {
            // type is read before refreshData so that requests started from the refresh use it.
            this.type = args.getInt(TYPE_KEY);
            xlvStrategyContent.getRecyclerView().refreshData();
        }
    }

    /**
     * 请求攻略数据
     */
    private void reqListData(Integer type, Integer page, Integer size) {
        getP().reqCircleData(type, page, size);
    }

    private void initEvent() {
        raidersAdapter.setRecItemClick(new RecyclerItemCallback<String, RaidersAdapter.RaidersViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, RaidersAdapter.RaidersViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The row position indexes datas directly; the String model argument is not used.
                int raidersId = datas.get(position).getId();
                strategyDetailActivity.toStrategyDetailActivity(getActivity(), raidersId);
            }
        });

        xlvStrategyContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reqListData(type, page, size);
            }

            @Override
            public void onLoadMore(int page) {
                // This page is the list's own counter and shadows the field, so load-more requests
                // the page the list asks for.
                reqListData(type, page, size);
            }
        });
    }


    private void initView() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        raidersAdapter = new RaidersAdapter(getActivity(), datas);
        xlvStrategyContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvStrategyContent.getRecyclerView().setAdapter(raidersAdapter);
        xlvStrategyContent.getRecyclerView().useDefLoadMoreView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_raiders_type;
    }

    @Override
    public RaidersTypePresent newP() {
        return new RaidersTypePresent();
    }

    /**
     * 设置攻略数据
     */
    public void setData(StrategyListBean data, int page) {
        // Page 0 replaces the contents, matching a refresh; any other page appends to what is
        // already shown.
        if (page == 0) {
            datas.clear();
        }
        datas.addAll(data.getContent());
        raidersAdapter.notifyDataSetChanged();
        // Passes the current page and a maximum page that Helper computes from the total element
        // count.
        xlvStrategyContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
    }


}
