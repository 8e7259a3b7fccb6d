/*
 * Shows one user's list of circle posts, strategies or lives in a paged recycler, picked by the
 * type passed to newInstance. initData reads type and user id from the arguments and asks the
 * presenter for page 0; pull-to-refresh, load-more and the error retry all go through reqListData
 * with the page field. Results come back through setCircleData, setStrategyData or setLiveData,
 * and failures through reqError. The first data callback creates the shared Rvdata list and the
 * adapter that suits it, and later calls reuse both.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.present.OtherPersonalTypePresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;
import com.rensatia.meilv.ui.adapter.circle.HotAnchorAdapter;
import com.rensatia.meilv.ui.adapter.personal.PersonalAdapter;
import com.rensatia.meilv.ui.adapter.raiders.MyRaidersAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class OhterPersonalTypeFragmentV4 extends BaseFragmentV4<OtherPersonalTypePresent>{

    @BindView(R.id.rlv_personal_content)
    XRecyclerContentLayout rlvPersonalContent;

    /**
     * Stays -1 until initData reads the arguments, and is then sent unchanged as the request type.
     */
    private int type = -1;
    private static String USERID_KEY = "userid_key";
    private static String TYPE_KEY = "type_key";

    /**
     * Values a caller passes as type to newInstance; this class only forwards type to the
     * presenter.
     */
    public static final  int PERSONALTYPE_CIRCLE = 1111;
    public static final  int PERSONALTYPE_STRATEGY = 1112;
    public static final  int PERSONALTYPE_LIVE = 1113;


    /**
     * The last page requested: onRefresh sets 0 and load-more the page it asks for.
     */
    private int page = 0;
    /**
     * Page size sent with every request.
     */
    private int size = 10;


    /**
     * Read from the arguments; when there are none it keeps its default of 0 and no request is
     * made.
     */
    private int userId ;

    /**
     * Raw list shared with the adapter, null until the first data callback. Item clicks cast its
     * elements to the ContentBean of the data type that created it.
     */
    private List Rvdata;
    private SimpleRecAdapter personalAdapter;



    /**
     * Registered once as the layout's empty view; each data callback only sets its image and
     * message before calling showEmpty.
     */
    private EmptyView emptyView ;



    /**
     * Stores both values under the bundle keys that initData reads back.
     */
    public static OhterPersonalTypeFragmentV4 newInstance(int type,int userId ) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putInt(USERID_KEY, userId);
        OhterPersonalTypeFragmentV4 fragment = new OhterPersonalTypeFragmentV4();
        fragment.setArguments(bundle);
        return fragment;
    }

    public OhterPersonalTypeFragmentV4() {
        super();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_type;
    }
    @Override
    public OtherPersonalTypePresent newP() {
        return new OtherPersonalTypePresent();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs first because the request below may lead to data callbacks that use the recycler
        // and emptyView.
        initView();
        Bundle bundle = getArguments();

        if (bundle != null) {
            type = bundle.getInt(TYPE_KEY);
            userId = bundle.getInt(USERID_KEY);

            // Uses the initial page value 0, so the first result replaces the list rather than
            // appending.
            reqListData(type, page, size);

        }

        initEvent();
    }
    private void initView() {
        rlvPersonalContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();
        emptyView = new EmptyView(getActivity());

        rlvPersonalContent.emptyView(emptyView);




    }

    /**
     * Must run after initView has given the recycler its layout manager; it only wires paging and
     * does not touch the adapter.
     */
    private void initEvent() {
        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();

        rlvPersonalContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 0;
                reqListData(type, page, size);
            }
            @Override
            public void onLoadMore(int page) {
                // This page parameter hides the field, so the field is set explicitly.
                OhterPersonalTypeFragmentV4.this.page = page;
                reqListData(type, page, size);
            }
        });


    }

    /**
     * The user id always comes from the field; type and page come from the caller, and each caller
     * passes the fields.
     */
    private void reqListData(int type, int page, int size) {

        getP().reqPersonalData(userId, type, page, size);
    }



    /**
     * On the first call this builds the list and a MyRaidersAdapter over it. Page 0 replaces the
     * contents and any other page appends. setPage receives the page count Helper derives from
     * totalElements, so the recycler can stop offering load-more.
     */
    public void setStrategyData(MyStrategyBean data,int page) {
        if (Rvdata == null) {

            Rvdata = new ArrayList();
            personalAdapter = new MyRaidersAdapter(getContext(),Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);

            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, MyRaidersAdapter.RaidersViewHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, MyRaidersAdapter.RaidersViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                        // The position indexes the same list the adapter shows, so the element at
                        // that position is the tapped strategy.
                        MyStrategyBean.ContentBean contentBean = (MyStrategyBean.ContentBean) Rvdata.get(position);
                    strategyDetailActivity.toStrategyDetailActivity(getActivity(),contentBean.getId());
                }
            });
        }

        // Page 0 arrives from the first load or a refresh, so old rows are dropped before the new
        // ones are added.
        if (page == 0) {
            Rvdata.clear();
        }


        Rvdata.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // Checked after appending, so the empty state shows only when page 0 came back with no
        // content.
        if (Rvdata.size() == 0) {
            emptyView.setImg(R.drawable.personal_raiders_emptystate);
            emptyView.setMsg("\u8fd8\u6ca1\u6709\u6536\u85cf\u8fc7\u653b\u7565\u54e6");
            rlvPersonalContent.showEmpty();
        }

    }
    /**
     * Same flow as setStrategyData, but with a HotAnchorAdapter and the live empty-state image.
     */
    public void setLiveData(LiveInfoListBean data,int page) {
        if (Rvdata == null) {

            Rvdata = new ArrayList();
            personalAdapter = new HotAnchorAdapter(getContext(),Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);

            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, HotAnchorAdapter.HotAnchorHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, HotAnchorAdapter.HotAnchorHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    LiveInfoListBean.ContentBean contentBean = (LiveInfoListBean.ContentBean) Rvdata.get(position);
                    // Opens the live room with the tapped item's playback address, owner, id,
                    // flag, total and cover image.
                    LiveRoomActivity.toLiveRoomActivity(getActivity()
                            , contentBean.getPlaybackAddr()
                            , contentBean.getUserId()
                            , contentBean.getId()
                            , contentBean.getFlag(),contentBean.getTotalNumber(),contentBean.getCoverImg());
                }
            });
        }

        if (page == 0) {
            Rvdata.clear();
        }


        Rvdata.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        if (Rvdata.size() == 0) {
            emptyView.setImg(R.drawable.personal_live_emptystate);
            emptyView.setMsg("\u8fd8\u6ca1\u6709\u53d1\u5e03\u8fc7\u76f4\u64ad\u54e6");
            rlvPersonalContent.showEmpty();
        }
    }
    /**
     * Hands the TextView to the presenter together with the post id.
     */
    private void like(TextView tvDynamicEdit, int id) {
        getP().like(tvDynamicEdit,id);
    }

    private void cancelLike(TextView tvDynamicEdit, int id) {
        getP().cancelLike(tvDynamicEdit,id);
    }

    /**
     * Same list flow as the other data callbacks, with a PersonalAdapter. The click handler acts
     * only on the like tag.
     */
    public void setCircleData(MyCircleInfoListBean data,int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList();
            personalAdapter = new PersonalAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, PersonalAdapter.DynamicHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, PersonalAdapter.DynamicHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    MyCircleInfoListBean.ContentBean contentBean = (MyCircleInfoListBean.ContentBean) Rvdata.get(position);
                    // The like TextView's selected state says whether the post is already liked,
                    // so a tap sends cancelLike when it is selected and like when it is not.
                    if (tag == holder.getTagForLike()) {

                        if (holder.getTvDynamicEdit().isSelected()) {
                            cancelLike(holder.getTvDynamicEdit(), contentBean.getId());
                        } else {
                            like(holder.getTvDynamicEdit(), contentBean.getId());

                        }
                    }else if(tag == holder.getTagForItem()){

                    }
                }

            });
        }



        if (page == 0) {
            Rvdata.clear();
        }

        Rvdata.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        if (Rvdata.size() == 0) {
            emptyView.setImg(R.drawable.personal_circle_emptystate);
            emptyView.setMsg("\u8fd8\u6ca1\u6709\u53d1\u5e03\u8fc7\u5708\u5b50\u54e6");
            rlvPersonalContent.showEmpty();
        }


    }

    /**
     * Each call builds a new StateView and sets it as the error view. Its retry resends the page
     * field, so after a failed load of page 2 the retry asks for page 2 again.
     */
    public void reqError() {
        StateView stateView = new StateView(getActivity());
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
