/*
 * Lists, page by page, the fans of the user whose id comes in the launching intent. The viewer can
 * open a fan's profile, or follow or unfollow that fan. initData builds the adapter and listeners
 * and then starts a refresh. The list's refresh and load-more callbacks send the user id, page and
 * size to the presenter, which answers through setListData, reqError or cancekFollowSuccess. The
 * page field and Rvdata are shared by these paths: Rvdata backs the adapter and is indexed by item
 * clicks.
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
import com.rensatia.meilv.present.OtherAllFansPresent;
import com.rensatia.meilv.ui.adapter.personal.FansAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class OtherAllFansActivity extends BaseActivity<OtherAllFansPresent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rlv_fans_content)
    XRecyclerContentLayout rlvFansContent;
    @BindView(R.id.tv_all_fans)
    TextView tvAllFans;
    /**
     * Page most recently requested. Refresh resets it to 0, load-more sets it to the page the list
     * asks for, and the error retry reuses it.
     */
    private int page = 0;
    private int size = 10;
    private EmptyView emptyView;
    private FansAdapter focusAdapter;
    private List<MyFansListBean.ContentBean> Rvdata;
    private static String USERID_KEY="userid_key";
    private StateView stateView;
    private int userId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first. initEvent installs the item click on focusAdapter, which
        // initView creates, so swapping the two calls would throw a NullPointerException.
        initView();
        initEvent();
        // Read before refreshData so the first request carries the id. Without the extra it is 0.
        userId = getIntent().getIntExtra(USERID_KEY, 0);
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
                // position indexes Rvdata, the list the adapter was built on, so the id comes from
                // the tapped fan and not from model.
                int toBeFollowId = Rvdata.get(position).getId();
                // Tag 0 opens the fan's profile, and tags 1 and 2 go to the presenter. Any other
                // tag does nothing.
                switch (tag){
                    case 0:
                        OtherPersonalActivity.toOtherPersonalActivity(OtherAllFansActivity.this,toBeFollowId);
                        break;
                    case 1://取消关注
                        cancelFollow(toBeFollowId,1);
                        break;
                    case 2://关注
                        follow(toBeFollowId,1);
                        break;
                }

            }
        });
       rlvFansContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page=0;
                reqListData(userId,page,size);
            }

            @Override
            public void onLoadMore(int page) {
                // The parameter shadows the field, so the qualified name is needed to store it.
                OtherAllFansActivity.this.page = page;
                reqListData(userId,page,size);

            }
        });
    }

    private void cancelFollow(int toBeFollowId,int type) {
        getP().cancekFollow(toBeFollowId,type);
    }

    private void follow(int toBeFollowId,int type) {
        getP().follow(toBeFollowId,type);
    }

    private void initView() {
        if (emptyView==null){
            emptyView=new EmptyView(this);
        }

        if (Rvdata==null){
            Rvdata = new ArrayList<>();
        }
        // Rvdata is only changed in place after this and never reassigned, so the list given to
        // the adapter stays the one setListData fills.
        focusAdapter = new FansAdapter(this, Rvdata);
        rlvFansContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rlvFansContent.getRecyclerView().setAdapter(focusAdapter);

        topView.setViewVisible(5,true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_fans));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public OtherAllFansPresent newP() {
        return new OtherAllFansPresent();
    }
    //跳转到粉丝页
    public static void toAllFansActivity(Activity activity,Integer userId) {
        // The id is stored as an int under USERID_KEY, which initData reads back. A null Integer
        // fails on unboxing.
        Router.newIntent(activity)
                .putInt(USERID_KEY,userId)
                .to(OtherAllFansActivity.class)
                .launch();
    }

    //设置粉丝数据
    public void setListData(MyFansListBean data, int page) {

        // Page 0 means a fresh load, so old rows are dropped, while later pages append. For
        // example, page 0 then page 1 at size 10 leaves up to 20 rows.
        if (page==0){
            Rvdata.clear();
        }
        //粉丝的集合
        Rvdata.addAll(data.getContent());

        focusAdapter.notifyDataSetChanged();
        // Gives the list its current page and a last page that Helper derives from the total
        // count, which decides how far load-more can go.
        rlvFansContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));

        // The empty view is shown and the total text hidden only when no rows remain after
        // merging.
        if (Rvdata.size()<1){
            emptyView.setImg(R.mipmap.follow_fans);
            emptyView.setMsg(getString(R.string.follow_fans));
            rlvFansContent.emptyView(emptyView);
            rlvFansContent.showEmpty();
            tvAllFans.setVisibility(View.GONE);
        }

    }
    public  void  cancekFollowSuccess() {

        // Triggers the list's refresh, which requests the fans again from page 0.
        rlvFansContent.getRecyclerView().onRefresh();
    }

    //请求失败时显示错误页，可点击重新请求
    public void reqError() {

        // The error view and its retry listener are created once and kept. Later errors only show
        // it again.
        if (stateView == null) {
            stateView = new StateView(this);
            stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
                @Override
                public void onRefresh() {
                    // Retries with the page field, which is the last page refresh or load-more
                    // asked for.
                    reqListData(userId,page,size);
                }
            });
            rlvFansContent.errorView(stateView);
        }
        rlvFansContent.showError();
    }

    private void reqListData(int id,int page,int size) {

        getP().reqListData(id,page,size);
    }
}
