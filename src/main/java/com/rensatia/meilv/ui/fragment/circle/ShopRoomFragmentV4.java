/*
 * Shows a paged list of one shop's live streams, live or not live depending on the type given at
 * creation. newInstance stores the shop id and type as arguments. initData reads them, sets up a
 * linear list with its adapter, error view and empty view, and then starts loading. Each refresh
 * or load-more calls the presenter with the shop id, type, page and a page size of 10. Results
 * arrive through getDataSucess, which appends items, and setPage, which passes paging counters to
 * the list. Tapping an item opens the live room with a stream address chosen by the item's flag.
 */
package com.rensatia.meilv.ui.fragment.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.present.ShopRoomPresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.adapter.circle.LiveRoomsAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家直播(已直播，预告直播)
 */
public class ShopRoomFragmentV4 extends BaseFragmentV4<ShopRoomPresent> {
    @BindView(R.id.xlv_anchor_content)
    XRecyclerContentLayout xlvAnchorContent;//列表

    private LiveRoomsAdapter liveRoomsAdapter;//适配器
    private List<AdminLiveListBean.ContentBean> mListData = new ArrayList<>();
    private StateView errorView;
    private EmptyView emptyView;
    /**
     * Expected to be TYPE_LIVE or TYPE_NOT_LIVE; it is read from the arguments and passed to the
     * presenter unchanged.
     */
    private int type;
    private static String TYPE_KEY = "type_key";
    public static int TYPE_LIVE = 2222;
    public static int TYPE_NOT_LIVE = 1111;
    private static String SHOPID_KEY = "shopid_key";
    private int shopId;
    /**
     * Both Integer parameters are unboxed by putInt, so passing null throws a
     * NullPointerException.
     */
    public static ShopRoomFragmentV4 newInstance(Integer shopId, Integer type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putInt(SHOPID_KEY,shopId);
        ShopRoomFragmentV4 fragment = new ShopRoomFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getInt(TYPE_KEY);
        shopId = getArguments().getInt(SHOPID_KEY);
        // Cleared so that running initData again does not keep items from an earlier load.
        mListData.clear();
        liveRoomsAdapter = new LiveRoomsAdapter(getActivity(), mListData);
        xlvAnchorContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvAnchorContent.getRecyclerView().setAdapter(liveRoomsAdapter);
        // Turns off the pull-to-refresh gesture; the onRefresh callback below still requests page
        // 0.
        xlvAnchorContent.getRecyclerView().setRefreshEnabled(false);
        liveRoomsAdapter.setRecItemClick(new RecyclerItemCallback<LiveInfoListBean.ContentBean, LiveRoomsAdapter.HotAnchorHolder>() {
            @Override
            public void onItemClick(int position, LiveInfoListBean.ContentBean model, int tag, LiveRoomsAdapter.HotAnchorHolder holder) {
                // The item is read from mListData by position rather than from model, which is
                // declared as a different bean type.
                AdminLiveListBean.ContentBean contentBean = mListData.get(position);
                //正在直播时用拉流地址，否则用回放地址
                if(contentBean.getFlag()==1){
                    LiveRoomActivity.toLiveRoomActivity(getActivity(),contentBean.getPullFlowAddr(),contentBean.getUserId(),contentBean.getId(),contentBean.getFlag(),contentBean.getTotalNumber(),contentBean.getCoverImg());
                }else {
                    LiveRoomActivity.toLiveRoomActivity(getActivity(),contentBean.getPlaybackAddr(),contentBean.getUserId(),contentBean.getId(),contentBean.getFlag(),contentBean.getTotalNumber(),contentBean.getCoverImg());
                }
                super.onItemClick(position, model, tag, holder);
            }
        });
        xlvAnchorContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page 0, and load-more passes the page number supplied by the
                // list; both request 10 items per page.
                getP().ReqHotAnchorLiveData(shopId,type,0, 10);
            }

            @Override
            public void onLoadMore(int page) {
                getP().ReqHotAnchorLiveData(shopId,type,page, 10);
            }
        });
        // Both state views are created once per fragment instance and reused if initData runs
        // again.
        if (errorView == null) {
            errorView = new StateView(context);
        }
        xlvAnchorContent.errorView(errorView);
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("该商家暂无直播");
        }
        xlvAnchorContent.emptyView(emptyView);
        xlvAnchorContent.getRecyclerView().useDefLoadMoreView();
        // Called last, after the adapter, listeners and state views are attached.
        xlvAnchorContent.getRecyclerView().refreshData();
    }
    public void getDataSucess(List<AdminLiveListBean.ContentBean> listBean) {
        // New items are appended without clearing, so pages accumulate: two loads of 10 items show
        // 20 rows.
        mListData.addAll(listBean);
        liveRoomsAdapter.notifyDataSetChanged();
        // The empty view appears only if the list is still empty after appending, for example when
        // the first response has no items.
        if (mListData.size()<1){
            xlvAnchorContent.showEmpty();
        }
    }
    /**
     * Forwards the current page and the last page to the list view, which uses them for load-more.
     */
    public void setPage(int page, int maxpage) {
        xlvAnchorContent.getRecyclerView().setPage(page, maxpage);

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor;
    }

    @Override
    public ShopRoomPresent newP() {
        return new ShopRoomPresent();
    }
}
