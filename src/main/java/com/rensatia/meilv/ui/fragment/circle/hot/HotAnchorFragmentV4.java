/*
 * Shows a paged list of live broadcasts and opens a live room when one is tapped. initData wires
 * the adapter, the click handler and refresh and load-more listeners that request pages of 10
 * through the presenter. It then sets the error and empty views and starts a refresh. The
 * presenter returns each page through getDataSucess, which rebuilds or extends the shared list and
 * updates the list's page bound.
 */
package com.rensatia.meilv.ui.fragment.circle.hot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.present.HotAnchorPresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.adapter.circle.HotAnchorAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class HotAnchorFragmentV4 extends BaseFragmentV4<HotAnchorPresent> {
    @BindView(R.id.xlv_anchor_content)
    XRecyclerContentLayout xlvAnchorContent;
    private StateView errorView;
    private EmptyView emptyView;
    /**
     * Shared with the adapter, so it is cleared and filled in place.
     */
    private List<LiveInfoListBean.ContentBean> mListData = new ArrayList<>();
    private HotAnchorAdapter hotAnchorAdapter;

    public static HotAnchorFragmentV4 newInstance() {
        Bundle args = new Bundle();
        HotAnchorFragmentV4 fragment = new HotAnchorFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        hotAnchorAdapter = new HotAnchorAdapter(getActivity(), mListData);
        xlvAnchorContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvAnchorContent.getRecyclerView().setAdapter(hotAnchorAdapter);
        hotAnchorAdapter.setRecItemClick(new RecyclerItemCallback<LiveInfoListBean.ContentBean, HotAnchorAdapter.HotAnchorHolder>() {
            @Override
            public void onItemClick(int position, LiveInfoListBean.ContentBean model, int tag, HotAnchorAdapter.HotAnchorHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A flag of 2 opens the room with the playback address; any other flag uses the
                // pull-stream address. All other arguments are the same.
                if (model.getFlag() != 2) {
                    LiveRoomActivity.toLiveRoomActivity(getActivity(), model.getPullFlowAddr(), model.getUserId(), model.getId(), model.getFlag(), model.getTotalNumber(), model.getCoverImg());
                } else {
                    LiveRoomActivity.toLiveRoomActivity(getActivity(), model.getPlaybackAddr(), model.getUserId(), model.getId(), model.getFlag(), model.getTotalNumber(), model.getCoverImg());
                }
            }
        });
        xlvAnchorContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh requests page 0 with size 10; load-more passes the list's page number
                // with the same size.
                getP().ReqHotAnchorLiveData(0, 10);
            }

            @Override
            public void onLoadMore(int page) {
                getP().ReqHotAnchorLiveData(page, 10);
            }
        });
        if (errorView == null) {
            errorView = new StateView(context);
        }
        xlvAnchorContent.errorView(errorView);
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("您目前还没有直播");
        }
        xlvAnchorContent.emptyView(emptyView);
        xlvAnchorContent.getRecyclerView().useDefLoadMoreView();//样式
        xlvAnchorContent.getRecyclerView().refreshData();
    }


    /**
     * Page 0 clears the list before adding; page 1 appends after it. The maximum page comes from
     * Helper.getLoadMoreMaxPage applied to the total element count.
     */
    public void getDataSucess(int pageIndex, LiveInfoListBean listBean) {
        XLog.e("LiveListFragmentV4", listBean.toString());
        XLog.e("LiveListFragmentV4", pageIndex);
        if (pageIndex == 0) {
            mListData.clear();
        }
        mListData.addAll(listBean.getContent());
        hotAnchorAdapter.notifyDataSetChanged();
        xlvAnchorContent.getRecyclerView().setPage(pageIndex, Helper.getLoadMoreMaxPage(listBean.getTotalElements()));

        // Checked on the merged list, so the empty view appears only when no broadcasts are held
        // at all.
        if (mListData.size() < 1) {
            xlvAnchorContent.showEmpty();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor;
    }

    @Override
    public HotAnchorPresent newP() {
        return new HotAnchorPresent();
    }
}
