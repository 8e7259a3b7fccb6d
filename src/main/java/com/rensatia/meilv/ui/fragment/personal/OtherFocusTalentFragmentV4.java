/*
 * Shows the people or shops a given user follows in a paged recycler, with tap-to-open and a
 * follow toggle on each entry. initData builds the list and adapter, attaches the click and paging
 * listeners, reads userId and type from the arguments, then starts the first load through the
 * recycler's refreshData. The presenter's requests go through reqListData. setListData,
 * cancekFollowSuccess and reqError take the results back and update the list, the empty state or
 * the error view. Rvdata is created once and shared with the adapter, so every update mutates that
 * one list.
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
import com.rensatia.meilv.present.OtherFocusTalentPresent;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.adapter.personal.FocusAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * description:关注达人fragment
 *
 */

public class OtherFocusTalentFragmentV4 extends BaseFragmentV4<OtherFocusTalentPresent> {



    @BindView(R.id.rlv_list)
    XRecyclerContentLayout rlvList;
    private EmptyView emptyView;

    //用于接收参数
    private int type = -1;//1117为关注达人，1118为关注商家
    /**
     * Stays -1 until the arguments are read, like type.
     */
    private int userId = -1;
    private int page = 0;
    private int size = 10;



    private static String USER_KEY = "user_key";
    private static String TYPE_KEY = "type_key";

    /**
     * type is compared with these to choose the screen an item opens and the empty-state image and
     * text.
     */
    public static final int FOCUS_TYPE_PERSONAGE = 1117;
    public static final int FOCUS_TYPE_SHOP = 1118;
    /**
     * The adapter holds this same instance, so clearing or appending here followed by
     * notifyDataSetChanged changes what it shows.
     */
    private List<MyFollowListBean.ContentBean> Rvdata;

    private FocusAdapter focusAdapter;
    /**
     * Built on the first failure only, then reused.
     */
    private StateView stateView;


    /**
     * The argument order is userId then type, the reverse of the bundle writes below; both are
     * stored by key, so the order of the writes does not matter.
     */
    public static OtherFocusTalentFragmentV4 newInstance(int userId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putInt(USER_KEY, userId);
        OtherFocusTalentFragmentV4 fragment = new OtherFocusTalentFragmentV4();
        fragment.setArguments(bundle);
        return fragment;
    }

    public OtherFocusTalentFragmentV4() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus_talent;
    }

    @Override
    public OtherFocusTalentPresent newP() {
        return new OtherFocusTalentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            // initView must come before initEvent, which sets the click callback on the
            // focusAdapter that initView creates.
            initView();
            initEvent();

        Bundle bundle = getArguments();

        //接收参数
        if (bundle != null) {
            // Without arguments type and userId stay -1 and no load is started.
            type = bundle.getInt(TYPE_KEY);
            userId = bundle.getInt(USER_KEY);
            //请求数据
            rlvList.getRecyclerView().refreshData();
        }
    }

    private void reqListData(int userId,int type,int page,int size) {
        getP().reqListData(userId,type,page,size);
    }
    private void initEvent() {

        // Tag 0 is a tap on the entry and opens a screen; tag 1 is the follow button, whose
        // selected state tells the current follow status and so picks unfollow or follow.
        focusAdapter.setRecItemClick(new RecyclerItemCallback<String, FocusAdapter.FocusHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, FocusAdapter.FocusHolder holder) {
                super.onItemClick(position, model, tag, holder);

                // The tapped entry's id is the target both for opening a screen and for follow
                // changes.
                int toBeFollowId = Rvdata.get(position).getId();

                switch (tag) {
                    case 0:
                        // Any type other than FOCUS_TYPE_PERSONAGE, including the default -1,
                        // opens the shop detail screen.
                        if (type == FOCUS_TYPE_PERSONAGE) {
                            OtherPersonalActivity.toOtherPersonalActivity(getActivity(),toBeFollowId);
                        } else {
                            ShopDetailActivity.toShopDetailActivity(getActivity(),toBeFollowId);
                        }
                        break;
                    case 1:

                      boolean  isFollow = holder.getTvFocusStatus().isSelected();

                        if (isFollow) {
                            cancelFollow(toBeFollowId,type);
                        } else {
                            follow(toBeFollowId, type);
                        }


                        break;
                     default:
                        break;
                }
            }
        });


        rlvList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 0;
                reqListData(userId,type,page,size);
            }

            @Override
            public void onLoadMore(int page) {
                // This page parameter hides the field, so the field is set explicitly.
                OtherFocusTalentFragmentV4.this.page = page;
                reqListData(userId,type,page,size);
            }
        });

    }

    /**
     * Passes type along so the presenter knows whether the target is a person or a shop.
     */
    private void follow(int toBeFollowId,int type) {
        getP().follow(toBeFollowId,type);
    }
    private void cancelFollow(int toBeFollowId,int type) {
        getP().cancekFollow(toBeFollowId,type);
    }

    /**
     * The null checks keep an existing empty view and list; the adapter is rebuilt each call
     * around the same list.
     */
    private void initView() {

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

    /**
     * Page 0 replaces the rows and later pages append: three entries on page 0 followed by two on
     * page 1 leave five rows. The page count from Helper lets the recycler stop loading more.
     */
    public void setListData(MyFollowListBean data, int page) {

        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(data.getContent());
        focusAdapter.notifyDataSetChanged();
        rlvList.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // A type that is neither constant keeps the empty view's previous image and message.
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
            return;
        }


    }

    /**
     * After an unfollow succeeds, the recycler refreshes so the list is fetched again.
     */
    public void cancekFollowSuccess() {
        rlvList.getRecyclerView().onRefresh();
    }

    public void reqError() {
        // Created and registered once; later failures only show it again. A retry uses the page
        // field, the last page requested.
        if (stateView == null) {
            stateView = new StateView(getActivity());
            stateView.setRefreshNormalListener(new StateView.RefreshNormalListener() {
                @Override
                public void onRefresh() {

                    reqListData(userId,type,page,size);

                }
            });
            rlvList.errorView(stateView);
        }
        rlvList.showError();

    }


}
