/*
 * Shows a paged list of followed entries, either people or shops depending on the int type passed
 * to newInstance, and lets the user open an entry or cancel following it. initData builds the
 * adapter over the Rvdata list, wires item clicks and the refresh/load-more listener, then starts
 * the first load once the type has been read from the arguments. Requests go to the presenter;
 * results come back through the public methods: setListData for a page of data, reqError for a
 * failed request, and cancekFollowSuccess after an unfollow. The fields page and type are shared
 * between the listeners and the error retry, so a retry repeats the last request.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.MyFollowListBean;
import com.rensatia.meilv.present.FocusTalentPresent;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.adapter.personal.FocusAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class FocusTalentFragmentV4 extends BaseFragmentV4<FocusTalentPresent> {
    @BindView(R.id.rlv_list)
    XRecyclerContentLayout rlvList;
    private EmptyView emptyView;
    /**
     * The two type values decide the click target and the empty-state image; any other value opens
     * the shop detail on click and leaves the empty view with its defaults.
     */
    public static final int FOCUS_TYPE_PERSONAGE = 1117;
    public static final int FOCUS_TYPE_SHOP = 1118;
    private static String TYPE_KEY = "type_key";
    private FocusAdapter focusAdapter;
    private List<MyFollowListBean.ContentBean> Rvdata;
    /**
     * Stays -1 when the fragment has no arguments, and in that case no load is started.
     */
    private int type = -1;
    /**
     * Last page requested; reqError's retry re-sends this page.
     */
    private int page = 0;
    private int size = 10;
    private StateView stateView;

    public static FocusTalentFragmentV4 newInstance(int type) {
        Bundle args = new Bundle();
        // The type travels in the arguments Bundle so that it is available in initData.
        args.putInt(TYPE_KEY, type);
        FocusTalentFragmentV4 fragment = new FocusTalentFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first because initEvent registers its callback on focusAdapter, which
        // initView creates.
        initView();
        initEvent();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The type is set before the refresh below, so the first request carries it.
            type = arguments.getInt(TYPE_KEY);
            rlvList.getRecyclerView().refreshData();
        }
    }


    private void reqListData(int type, int page, int size) {

        getP().reqListData(type, page, size);
    }

    private void initEvent() {
        focusAdapter.setRecItemClick(new RecyclerItemCallback<String, FocusAdapter.FocusHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, FocusAdapter.FocusHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Rvdata is the same list the adapter shows, so the clicked position maps to this
                // row's id.
                int toBeFollowId = Rvdata.get(position).getId();
                // Tag 0 opens the entry and tag 1 cancels the follow; other tags do nothing.
                switch (tag) {
                    case 0:
                        if (type == FOCUS_TYPE_PERSONAGE) {
                            OtherPersonalActivity.toOtherPersonalActivity(getActivity(), toBeFollowId);
                        } else {
                            ShopDetailActivity.toShopDetailActivity(getActivity(), toBeFollowId);
                        }
                        break;
                    case 1:
                        cancelFollow(toBeFollowId, type);
                        break;
                }
            }
        });
        rlvList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes setListData clear the old rows instead of appending.
                page = 0;
                reqListData(type, page, size);
            }

            @Override
            public void onLoadMore(int page) {
                // The parameter shadows the field, so the qualified name is needed to store the
                // page for a later retry.
                FocusTalentFragmentV4.this.page = page;
                reqListData(type, page, size);
            }
        });
    }

    private void cancelFollow(int toBeFollowId, int type) {
        getP().cancekFollow(toBeFollowId, type);
    }

    private void initView() {

        // The null checks keep the empty view and the data list when the view is built again; the
        // adapter is recreated each time over the same list.
        if (emptyView == null) {
            emptyView = new EmptyView(getActivity());
        }
        if (Rvdata == null) {
            Rvdata = new ArrayList<>();
        }
        focusAdapter = new FocusAdapter(getActivity(), Rvdata);

        rlvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.getRecyclerView().setAdapter(focusAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus_talent;
    }

    @Override
    public FocusTalentPresent newP() {
        return new FocusTalentPresent();
    }

    public void setListData(MyFollowListBean data, int page) {
        // Page 0 replaces the list and any later page appends to it, e.g. page 1 with 10 items
        // after a first page of 10 leaves 20 rows.
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(data.getContent());
        focusAdapter.notifyDataSetChanged();
        // The maximum page comes from Helper using the total element count, which lets the widget
        // decide when load-more stops.
        rlvList.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // The empty view is shown only when the merged list has no rows, such as a page-0 response
        // with empty content.
        if (Rvdata.size() < 1) {
            switch (type) {
                case FOCUS_TYPE_PERSONAGE:
                    emptyView.setImg(R.mipmap.follow_master_refresh);
                    emptyView.setMsg(getString(R.string.follow_master_refresh));
                    break;
                case FOCUS_TYPE_SHOP:
                    emptyView.setImg(R.mipmap.follow_business_refresh);
                    emptyView.setMsg(getString(R.string.follow_business_refresh));
                    break;
            }
            rlvList.emptyView(emptyView);
            rlvList.showEmpty();
        }
    }

    public void cancekFollowSuccess() {
        // Reloads from the first page through the refresh listener, so the list is rebuilt from
        // the server after the unfollow.
        rlvList.getRecyclerView().onRefresh();
    }

    public void reqError() {
        // The error view is created and registered only once; its retry button re-requests the
        // current type and page.
        if (stateView == null) {
            stateView = new StateView(getActivity());
            stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
                @Override
                public void onRefresh() {

                    reqListData(type, page, size);
                }
            });
            rlvList.errorView(stateView);
        }

        rlvList.showError();

    }
}
