/*
 * Shows one category of live streams in a paged recycler list, with the category taken from the
 * integer type that getCreate stores in the arguments. initData sets the header text for types 0
 * to 3, wires the adapter, click handling and refresh or load-more callbacks, and then starts
 * loading. Each request goes through the presenter with the type, a page index and a page size of
 * 10. Results come back through getDataSucess, which fills the shared mListData list that the
 * adapter displays.
 */
package com.rensatia.meilv.ui.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.present.LiveListPresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.adapter.circle.HotAnchorAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragmentV4 extends BaseFragmentV4<LiveListPresent> {
    @BindView(R.id.xlv_live_all)
    XRecyclerContentLayout xlvLiveAll;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;

    /**
     * Backing list shared with hotAnchorAdapter; it is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<LiveInfoListBean.ContentBean> mListData = new ArrayList<>();
    private static final String TYPE = "TYPE";
    /**
     * Stays 0 when there are no arguments; any value outside 0 to 3 leaves the title text as it is
     * in the layout.
     */
    private Integer type = 0;
    private HotAnchorAdapter hotAnchorAdapter;
    private EmptyView emptyView;

    public static LiveListFragmentV4 getCreate(Integer Type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, Type);
        LiveListFragmentV4 liveListFragment = new LiveListFragmentV4();
        liveListFragment.setArguments(bundle);
        return liveListFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
        switch (type) {
            case 0:
                tvLiveTitle.setText("热门直播");
                break;
            case 1:
                tvLiveTitle.setText("美食");
                break;
            case 2:
                tvLiveTitle.setText("美景");
                break;
            case 3:
                tvLiveTitle.setText("娱乐");
                break;
        }

        hotAnchorAdapter = new HotAnchorAdapter(getActivity(), mListData);
        xlvLiveAll.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvLiveAll.getRecyclerView().setAdapter(hotAnchorAdapter);
        hotAnchorAdapter.setRecItemClick(new RecyclerItemCallback<LiveInfoListBean.ContentBean, HotAnchorAdapter.HotAnchorHolder>() {
            @Override
            public void onItemClick(int position, LiveInfoListBean.ContentBean model, int tag, HotAnchorAdapter.HotAnchorHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A flag of 1 opens the room with the pull-stream address, and any other flag
                // value uses the playback address; the remaining arguments are the same in both
                // calls.
                if(model.getFlag()==1){
                    LiveRoomActivity.toLiveRoomActivity(getActivity(),model.getPullFlowAddr(),model.getUserId(),model.getId(),model.getFlag(),model.getTotalNumber(),model.getCoverImg());
                }else{
                    LiveRoomActivity.toLiveRoomActivity(getActivity(),model.getPlaybackAddr(),model.getUserId(),model.getId(),model.getFlag(),model.getTotalNumber(),model.getCoverImg());
                }
            }
        });

        xlvLiveAll.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 0 with 10 items, which getDataSucess treats as a
                // reset.
                getP().ReqLiveListData(type, 0, 10);
            }

            @Override
            public void onLoadMore(int page) {
                getP().ReqLiveListData(type, page, 10);
            }
        });
        // Created only once per instance, so repeated initData calls do not attach a second empty
        // view.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("还没有直播");
            xlvLiveAll.emptyView(emptyView);
        }
        xlvLiveAll.getRecyclerView().useDefLoadMoreView();
        xlvLiveAll.getRecyclerView().refreshData();
    }

    public void getDataSucess(int pageindex, LiveInfoListBean listBean) {
        // Page 0 clears the old rows first; later pages append to them.
        if (pageindex == 0) {
            mListData.clear();
        }
        // A null result stops the refresh indicator and sets the max page from a total of 0; for
        // example, a null first page leaves the list empty, so the empty view is shown below.
        if (listBean == null) {
            xlvLiveAll.getRecyclerView().getStateCallback().refreshState(false);
            xlvLiveAll.getRecyclerView().setPage(pageindex, Helper.getLoadMoreMaxPage(0));
        } else {
            mListData.addAll(listBean.getContent());
            // The max page is derived from the total element count through Helper.
            xlvLiveAll.getRecyclerView().setPage(pageindex, Helper.getLoadMoreMaxPage(listBean.getTotalElements()));
        }
        hotAnchorAdapter.notifyDataSetChanged();
        // Checked after every result, so an empty first page or a null reload shows the empty
        // view.
        if (mListData.size() < 1) {
            xlvLiveAll.showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public LiveListPresent newP() {
        return new LiveListPresent();
    }
}
