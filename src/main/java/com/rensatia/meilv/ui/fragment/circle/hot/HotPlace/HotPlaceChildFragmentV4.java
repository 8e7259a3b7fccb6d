/*
 * Shows one paged list of shops for a category code taken from the fragment arguments, loading
 * pages through HotPlaceChildPresent. newInstance stores the code in a Bundle. initData wires the
 * recycler view and its listeners, reads the code, then starts a refresh. Every request goes
 * through reqListData with the shared type, page and size fields. setStrategyData and reqError are
 * the public entry points for a loaded page and for a failure.
 */
package com.rensatia.meilv.ui.fragment.circle.hot.HotPlace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.HotShopBean;
import com.rensatia.meilv.present.HotPlaceChildPresent;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.adapter.circle.HotPlaceChildAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class HotPlaceChildFragmentV4 extends BaseFragmentV4<HotPlaceChildPresent> {

    /**
     * Bundle key that newInstance writes the category code under and initData reads it back from.
     */
    private static String TYPE_KEY = "type_key";
    @BindView(R.id.xlv_hot_place_content)
    XRecyclerContentLayout xlvHotPlaceContent;
    /**
     * Stays -1 until initData reads the argument; the refresh listener sends whatever this field
     * holds.
     */
    private int type = -1;
    /**
     * 美金
     */
    public static final int PLACE_TYPE_MEIJIN = 1111;

    /**
     * 美食
     */
    public static final int PLACE_TYPE_MEISHI = 1112;
    /**
     * 玩乐
     */
    public static final int PLACE_TYPE_WANLE = 1113;
    private HotPlaceChildAdapter hotPlaceChildAdapter;
    private SimpleRecAdapter personalAdapter;
    private List RvData;
    private int size=10;
    /**
     * Index of the last page requested: refresh resets it to 0 and load-more overwrites it, so
     * reqError's retry asks again for the page that failed.
     */
    private int page=0;
    private EmptyView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_place_child;
    }

    @Override
    public HotPlaceChildPresent newP() {
        return new HotPlaceChildPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
        // Must run before refreshData on the next line, because the refresh listener sends this
        // field to the presenter.
        type=getArguments().getInt(TYPE_KEY);
        xlvHotPlaceContent.getRecyclerView().refreshData();
    }

    public static HotPlaceChildFragmentV4 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        HotPlaceChildFragmentV4 fragment = new HotPlaceChildFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        xlvHotPlaceContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvHotPlaceContent.getRecyclerView().useDefLoadMoreView();
        emptyView =new EmptyView(getActivity());
        xlvHotPlaceContent.emptyView(emptyView);
    }

    private void initEvent() {
        xlvHotPlaceContent.getRecyclerView().useDefLoadMoreView();
        xlvHotPlaceContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page =0;
                reqListData(type,page, size);
            }

            @Override
            public void onLoadMore(int page) {
                // The parameter hides the page field, so the field is updated explicitly here.
                HotPlaceChildFragmentV4.this.page = page;
                reqListData(type,page, size);
            }
        });
    }

    private void reqListData(int type,int page, int size) {
        getP().reqPersonalData(type,page, size);
    }
    /**
     * Page 0 replaces the list and later pages append; for example, a refresh with ten items
     * followed by load-more page 1 with ten more leaves twenty rows.
     */
    public void setStrategyData(HotShopBean data,int page) {
        // The list and adapter are built on the first result only; the adapter holds this same
        // list, so later clear and addAll calls change what it displays.
        if (RvData == null) {
            RvData = new ArrayList<>();

            personalAdapter = new HotPlaceChildAdapter(getContext(), RvData);
            xlvHotPlaceContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, HotPlaceChildAdapter.HotPlaceChildHolder>() {
                @Override
                public void onItemClick(int msgBusId, Object model, int tag, HotPlaceChildAdapter.HotPlaceChildHolder holder) {
                    super.onItemClick(msgBusId, model, tag, holder);
                   // The click position indexes RvData directly, so it relies on the adapter
                   // showing RvData in the same order.
                   int shopId=((HotShopBean.ContentBean)RvData.get(msgBusId)).getId();
                    ShopDetailActivity.toShopDetailActivity(getActivity(), shopId);
                }
            });
        }
        if (page==0){
            RvData.clear();
        }
        RvData.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();
        // Passes the current page and a maximum page derived from the total element count, so the
        // recycler view can decide whether more pages may load.
        xlvHotPlaceContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // Checked after merging, so the empty view appears only when the whole list is empty, not
        // merely this page.
        if (RvData.size() == 0){
            emptyView.setImg(R.drawable.personal_raiders_emptystate);
            emptyView.setMsg("附近暂无店铺哦");
            xlvHotPlaceContent.showEmpty();
        }
    }

    /**
     * Builds a fresh retry view on each failure; its button repeats the request with the current
     * type, page and size fields.
     */
    public void reqError() {
        StateView stateView = new StateView(getActivity());
        stateView.setRefreshNormalListener(new StateView.RefreshNormalListener()
        {
            @Override public void onRefresh()
            {
                reqListData(type,page, size);
            }
        });
        xlvHotPlaceContent.errorView(stateView);
        xlvHotPlaceContent.showError();
    }
}
