/*
 * Shows one category of search results (circle, strategy, live or shop, picked by the type code in
 * the arguments) as a paged list with pull-to-refresh and load-more. Every request goes through
 * the presenter with the stored search text, the type, the current page and a fixed page size of
 * 10. Nothing is requested until setSearchContent has stored non-empty text. Results come back
 * through the public set*Data methods, which append or replace rows and update paging and the
 * empty view. reqError swaps in a retry view that repeats the last request.
 */
package com.rensatia.meilv.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.SearchBean;
import com.rensatia.meilv.present.SearchTypePresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;
import com.rensatia.meilv.ui.adapter.circle.SearchShopAdapter;
import com.rensatia.meilv.ui.adapter.search.SearchCircleAdapter;
import com.rensatia.meilv.ui.adapter.search.SearchLiveAdapter;
import com.rensatia.meilv.ui.adapter.search.SearchRaidersAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeFragmentV4 extends BaseFragmentV4<SearchTypePresent> {
    /**
     * Bundle key that newInstance writes and initData reads back to recover the category.
     */
    private static String TYPE_KEY = "type_key";
    @BindView(R.id.rlv_personal_content)
    XRecyclerContentLayout rlvPersonalContent;
    /**
     * Stays circle when the fragment has no arguments.
     */
    private int type = PERSONALTYPE_CIRCLE;
    /**
     * Category codes given to newInstance and forwarded unchanged in every list request.
     */
    public final static int PERSONALTYPE_CIRCLE = 1111;
    public final static int PERSONALTYPE_STRATEGY = 1112;
    public final static int PERSONALTYPE_LIVE = 1113;
    public final static int PERSONALTYPE_SHOP = 1114;
    private String searchContent;
    /**
     * Raw list shared by all four set*Data methods. The first of them to run creates it along with
     * the adapter, so that call fixes which adapter the list uses from then on.
     */
    private List Rvdata;
    private SimpleRecAdapter personalAdapter;
    /**
     * Zero-based page. Page 0 means a fresh result set that replaces the rows, and any higher page
     * appends.
     */
    private int page = 0;
    private int size = 10;

    /**
     * The type is kept in the arguments Bundle, so it survives the fragment being recreated and is
     * read back in initData.
     */
    public static SearchTypeFragmentV4 newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        SearchTypeFragmentV4 personalTypeFragmentV4 = new SearchTypeFragmentV4();
        personalTypeFragmentV4.setArguments(bundle);
        return personalTypeFragmentV4;
    }

    @Override
    public void initData(Bundle bundle) {
        // View setup does not depend on type, so it can run before the arguments are read.
        initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(TYPE_KEY);
        }
        initEvent();
    }

    private void initView() {
        rlvPersonalContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();
        // This empty view appears only when a set*Data call leaves the combined list empty.
        rlvPersonalContent.emptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null));

    }

    private void initEvent() {
        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();
        rlvPersonalContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next set*Data call clear the old rows before adding new
                // ones.
                page = 0;
                reqListData(type, page, size);
            }

            @Override
            public void onLoadMore(int nextPage) {
                // The requested page is stored so that the retry in reqError asks for the same
                // page again.
                page = nextPage;
                reqListData(type, nextPage, size);
            }
        });
    }

    /**
     * Restarts the search from the first page. Does nothing while searchContent is null or empty,
     * so setSearchContent must be called first.
     */
    public void serachContent() {
        if (!TextUtils.isEmpty(searchContent)) {
            page = 0;
            reqListData(type, page, size);
        }

    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        if (!TextUtils.isEmpty(searchContent)) {
            page = 0;
            reqListData(type, page, size);
        }
    }

    private void reqListData(int type, int page, int size) {
        // searchContent is read at call time, so text changed through setSearchContent also
        // applies to later refreshes and load-mores.
        getP().reqPersonalData(searchContent, type, page, size);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_type;
    }

    @Override
    public SearchTypePresent newP() {
        return new SearchTypePresent();
    }

    public void setStrategyData(SearchBean.StrategyPageBean strategyPageVO, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<SearchBean.StrategyPageBean.ContentBeanXX>();
            personalAdapter = new SearchRaidersAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, SearchRaidersAdapter.RaidersViewHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, SearchRaidersAdapter.RaidersViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Reads the clicked row from Rvdata by position and opens the strategy detail
                    // screen for its id.
                    SearchBean.StrategyPageBean.ContentBeanXX contentBeanXX = (SearchBean.StrategyPageBean.ContentBeanXX) Rvdata.get(position);
                    strategyDetailActivity.toStrategyDetailActivity(getActivity(), contentBeanXX.getId());
                }
            });
        }
        // Example: page 0 with 10 items leaves 10 rows, and page 1 with 10 more leaves 20. A
        // refresh back to page 0 returns to 10.
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(strategyPageVO.getContent());
        personalAdapter.notifyDataSetChanged();

        // Passes the current page and a maximum page, which Helper computes from the server's
        // total count, to the recycler's paging state.
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(strategyPageVO.getTotalElements()));
        // Checked on the combined list, so an empty later page keeps the earlier rows visible.
        if(Rvdata.size()==0){
            rlvPersonalContent.showEmpty();
        }
    }

    public void setLiveData(SearchBean.LiveBetweenVOPageBean liveBetweenVOPage, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<SearchBean.LiveBetweenVOPageBean.ContentBeanX>();
            personalAdapter = new SearchLiveAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<SearchBean.LiveBetweenVOPageBean.ContentBeanX, SearchLiveAdapter.HotAnchorHolder>() {
                @Override
                public void onItemClick(int position, SearchBean.LiveBetweenVOPageBean.ContentBeanX model, int tag, SearchLiveAdapter.HotAnchorHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The two calls differ only in the address passed: flag 1 uses the pull-flow
                    // address and any other flag uses the playback address.
                    if (model.getFlag() == 1) {// 直播房
                        LiveRoomActivity.toLiveRoomActivity(getActivity(), model.getPullFlowAddr(), model.getUserId(), model.getId(), model.getFlag(), model.getTotalNumber(), model.getCoverImg());
                    } else {
                        LiveRoomActivity.toLiveRoomActivity(getActivity(), model.getPlaybackAddr(), model.getUserId(), model.getId(), model.getFlag(), model.getTotalNumber(), model.getCoverImg());
                    }
                }
            });
        }
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(liveBetweenVOPage.getContent());
        personalAdapter.notifyDataSetChanged();

        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(liveBetweenVOPage.getTotalElements()));
        if(Rvdata.size()==0){
            rlvPersonalContent.showEmpty();
        }
    }

    public void setCircleData(SearchBean.CircleInfoDateVOPageBean circleInfoDateVOPage, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<SearchBean.CircleInfoDateVOPageBean.ContentBean>();
            personalAdapter = new SearchCircleAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, SearchCircleAdapter.DynamicHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, SearchCircleAdapter.DynamicHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    SearchBean.CircleInfoDateVOPageBean.ContentBean contentBean = (SearchBean.CircleInfoDateVOPageBean.ContentBean) Rvdata.get(position);
                }
            });
        }
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(circleInfoDateVOPage.getContent());
        personalAdapter.notifyDataSetChanged();

        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(circleInfoDateVOPage.getTotalElements()));
        if(Rvdata.size()==0){
            rlvPersonalContent.showEmpty();
        }
    }

    public void setShopData(SearchBean.AdminCouponVOPageBean data, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<SearchBean.AdminCouponVOPageBean.ContentBean>();
            personalAdapter = new SearchShopAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, SearchShopAdapter.HotPlaceChildHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, SearchShopAdapter.HotPlaceChildHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The shop row is looked up by position, and its id opens the shop detail
                    // screen.
                    SearchBean.AdminCouponVOPageBean.ContentBean contentBean = ( SearchBean.AdminCouponVOPageBean.ContentBean )Rvdata.get(position);
                    ShopDetailActivity.toShopDetailActivity(getActivity(), contentBean.getId());
                }
            });
        }
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();

        // Same paging and empty-view handling as the other set*Data methods, driven by this page's
        // total count.
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        if(Rvdata.size()==0){
            rlvPersonalContent.showEmpty();
        }

    }

    /**
     * Builds a new StateView on each failure. Its retry uses the current type and page, so a
     * failed load-more retries that same next page.
     */
    public void reqError() {
        StateView stateView=new StateView(getActivity());
        stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
            @Override
            public void onRefresh() {
                reqListData(type, page, size);
            }
        });
        rlvPersonalContent.errorView(stateView);
        rlvPersonalContent.showError();
    }
}
