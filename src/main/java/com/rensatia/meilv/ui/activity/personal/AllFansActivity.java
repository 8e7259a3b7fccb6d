/*
 * Shows a paged list of the user's fans and lets each row open that person's profile, unfollow
 * them or follow them. Setup runs in initData: initView builds the adapter over the shared Rvdata
 * list, initEvent wires the clicks and the refresh and load-more listener, then a refresh starts
 * the first load. Both listener paths go through reqListData to the AllFansPresent presenter.
 * Results come back through the public setListData, cancekFollowSuccess and reqError methods,
 * which update the list, reload it or show an error view.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.present.AllFansPresent;
import com.rensatia.meilv.ui.adapter.personal.FansAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class AllFansActivity extends BaseActivity<AllFansPresent> {

    private static String USERID_KEY = "userid_key";
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rlv_fans_content)
    XRecyclerContentLayout rlvFansContent;
    @BindView(R.id.tv_all_fans)
    TextView tvAllFans;
    /**
     * Index of the page last requested, where 0 is the first page; onRefresh and onLoadMore keep
     * it current so the retry in reqError asks again for the page that failed.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Backing list handed to FansAdapter as the same instance, so setListData changes it in place
     * and the adapter sees the change after notifyDataSetChanged; clicks also read rows from it by
     * position.
     */
    private List<MyFansListBean.ContentBean> Rvdata;
    private FansAdapter focusAdapter;
    private EmptyView emptyView;
    private StateView stateView;

    @Override
    public void initData(Bundle savedInstanceState) {

        // initView has to run before initEvent, because initEvent attaches the item callback to
        // focusAdapter, which initView creates; in the other order that call would hit a null
        // adapter.
        initView();

        initEvent();

        // The first load starts only after the adapter and the refresh listener are set up.
        rlvFansContent.getRecyclerView().refreshData();

    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        focusAdapter.setRecItemClick(new RecyclerItemCallback<String, FansAdapter.FocusHolder>() {


            @Override
            public void onItemClick(int position, String model, int tag, FansAdapter.FocusHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The clicked row's id is looked up once and used by each tag case: tag 0 opens
                // the profile, and tags 1 and 2 send an unfollow or a follow with type 1.
                int toBeFollowId = Rvdata.get(position).getId();
                switch (tag) {
//                    整块点击
                    case 0:
                        OtherPersonalActivity.toOtherPersonalActivity(AllFansActivity.this, toBeFollowId);
                        break;
//                    取消关注
                    case 1:
                        cancelFollow(toBeFollowId, 1);
                        break;
                    case 2:
//                        关注
                        follow(toBeFollowId, 1);
                        break;
                    default:
                        break;
                }
            }
        });

//        rl刷新
        rlvFansContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 0, so setListData clears the old rows instead
                // of appending to them.
                page = 0;
                reqListData(page, size);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from the recycler view and is stored in the field as well
                // as passed on, so an error retry repeats this page.
                AllFansActivity.this.page = page;
                reqListData(page, size);
            }
        });


    }

    private void cancelFollow(int toBeFollowId, int type) {
        getP().cancekFollow(toBeFollowId, type);
    }

    private void follow(int toBeFollowId, int type) {
        getP().follow(toBeFollowId, type);
    }

    private void initView() {

        // The null checks keep any existing empty view and list if initView runs again; the
        // adapter itself is rebuilt each time.
        if (emptyView == null) {
            emptyView = new EmptyView(this);
        }
//        rl设置适配器
        if (Rvdata == null) {
            Rvdata = new ArrayList<>();
        }
        focusAdapter = new FansAdapter(this, Rvdata);
        rlvFansContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rlvFansContent.getRecyclerView().setAdapter(focusAdapter);
//        topview
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_fans));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public AllFansPresent newP() {
        return new AllFansPresent();

    }

    public static void toAllFansActivity(Activity activity) {

        Router.newIntent(activity).to(AllFansActivity.class).launch();

    }

    public void setListData(MyFansListBean data, int page) {
        // Page 0 replaces the list, and later pages append: ten fans on page 0 followed by ten on
        // page 1 leave twenty rows.
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(data.getContent());
        focusAdapter.notifyDataSetChanged();
        // Passes the current page and a maximum page that Helper derives from the total element
        // count, so the recycler view can decide whether more pages can load.
        rlvFansContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // Checked after the append, so the empty view appears only when the combined list has no
        // rows; the all-fans text is hidden at the same time.
        if (Rvdata.size() < 1) {
            emptyView.setImg(R.mipmap.follow_fans);
            emptyView.setMsg(getString(R.string.follow_fans));
            rlvFansContent.emptyView(emptyView);
            rlvFansContent.showEmpty();
            tvAllFans.setVisibility(View.GONE);

        }
    }

    public void cancekFollowSuccess() {
        // After an unfollow the whole list is refreshed from page 0 rather than edited locally.
        rlvFansContent.getRecyclerView().onRefresh();
    }

    public void reqError() {
        // The state view is created and registered as the error view only on the first failure;
        // later failures just show it again.
        if (stateView == null) {
            stateView = new StateView(this);
            stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
                @Override
                public void onRefresh() {
                    // The retry reads the page field, so it repeats the page that was last
                    // requested.
                    reqListData(page, size);
                }
            });
            rlvFansContent.errorView(stateView);
        }
        rlvFansContent.showError();
    }

    private void reqListData(int page, int size) {
        getP().reqListData(page, size);
    }
}
