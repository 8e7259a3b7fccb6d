/*
 * Lists the user's own live streams in a paged list with refresh, load-more, error and empty
 * states. initData builds the adapter over mListData, wires refresh to page 0 and load-more to the
 * requested page, attaches the state views, and then requests the first page of ten. The presenter
 * answers through getDataSucess. That method resets the list on page 0, appends the page, sets the
 * page limit, and switches to the empty view if no items are held.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.present.MyLivePresent;
import com.rensatia.meilv.ui.adapter.circle.HotAnchorAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class MyLiveActivity extends BaseActivity<MyLivePresent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.xlv_live_all)
    XRecyclerContentLayout xlvLiveAll;
    /**
     * Created along with the field, so the adapter always wraps this one list, which getDataSucess
     * clears and refills in place.
     */
    private List<LiveInfoListBean.ContentBean> mListData = new ArrayList<>();
    private HotAnchorAdapter hotAnchorAdapter;
    private EmptyView emptyView;
    private StateView errorView;

    @Override
    public void initData(Bundle savedInstanceState) {
        hotAnchorAdapter = new HotAnchorAdapter(this, mListData);
        xlvLiveAll.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        xlvLiveAll.getRecyclerView().setAdapter(hotAnchorAdapter);
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_my_live));
        xlvLiveAll.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().ReqMyLiveListData(0, 10);
            }

            @Override
            public void onLoadMore(int page) {
                getP().ReqMyLiveListData(page, 10);
            }
        });
        // The state views are created once per activity instance and handed to the content layout;
        // showEmpty later displays the empty one.
        if (errorView == null) {
            errorView = new StateView(context);
        }
        xlvLiveAll.errorView(errorView);
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("您目前还没有直播");
        }
        xlvLiveAll.emptyView(emptyView);
        xlvLiveAll.getRecyclerView().useDefLoadMoreView();
        // The first request is made after the listener and state views are attached, so its reply
        // finds them in place.
        getP().ReqMyLiveListData(0, 10);

    }


    public void getDataSucess(int page, LiveInfoListBean liveInfoListBean) {
        XLog.e("LiveListFragmentV4", liveInfoListBean.toString());
        XLog.e("LiveListFragmentV4", page);
        if (page == 0) {
            mListData.clear();
        }
        mListData.addAll(liveInfoListBean.getContent());
        hotAnchorAdapter.notifyDataSetChanged();
        // The page limit comes from Helper working on the total element count, not from a page
        // count in the response.
        xlvLiveAll.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(liveInfoListBean.getTotalElements()));
        // This check runs after the append, so the empty view appears only when the whole list,
        // not just this page, holds no items.
        if (mListData.size() < 1) {
            xlvLiveAll.showEmpty();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_live;
    }

    @Override
    public MyLivePresent newP() {
        return new MyLivePresent();
    }

    public static void toMyAllLive(Activity activity) {
        Router.newIntent(activity).to(MyLiveActivity.class).launch();
    }

}
