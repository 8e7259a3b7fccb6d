/*
 * Shows one personal content list (saved strategies, own live sessions or own circle posts),
 * chosen by the int type in the fragment arguments. Page requests go to the presenter's
 * reqPersonalData, and results come back through the public setters setStrategyData, setLiveData
 * and setCircleData, or through reqError. The first setter call creates the shared Rvdata list and
 * its matching adapter and binds item clicks, so one instance serves only one kind of list. Later
 * calls clear the list on page 0 or append to it, then update the load-more state and the empty
 * view.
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
import com.rensatia.meilv.present.PersonalTypePresent;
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

public class PersonalTypeFragmentV4 extends BaseFragmentV4<PersonalTypePresent> {
    public static final int PERSONALTYPE_CIRCLE = 1111;
    public static final int PERSONALTYPE_STRATEGY = 1112;
    public static final int PERSONALTYPE_LIVE = 1113;
    public static final int PERSONALTYPE_PARK =1114 ;
    @BindView(R.id.rlv_personal_content)
    XRecyclerContentLayout rlvPersonalContent;
    /**
     * Bundle key that newInstance writes and initData reads for the list type.
     */
    private static String TYPE_KEY = "type_key";
    /**
     * Stays -1 until initData finds arguments, and that value is still sent with requests when
     * there are none.
     */
    private int type = -1;
    private int page = 0;
    private int size = 10;
    /**
     * Raw list that is null until the first setter call; its element type is whichever bean that
     * setter uses, and every later item-click cast depends on it.
     */
    private List Rvdata;
    private SimpleRecAdapter personalAdapter;
    private EmptyView emptyView;


    /**
     * The type should be one of the PERSONALTYPE constants; keeping it in the arguments Bundle
     * lets it survive fragment recreation.
     */
    public static PersonalTypeFragmentV4 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        PersonalTypeFragmentV4 fragment = new PersonalTypeFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView runs first, so the layout manager and empty view are already attached when the
        // list is told to refresh.
        initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so a Bundle without TYPE_KEY gives
            // type 0, not -1.
            type = arguments.getInt(TYPE_KEY);
            rlvPersonalContent.getRecyclerView().refreshData();//自动刷新
        }
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Uses the field page, which only onRefresh resets, together with the type read in
        // initData.
        reqListData(type, page, size);
    }

    private void initView() {
        rlvPersonalContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();
        emptyView = new EmptyView(getActivity());
        rlvPersonalContent.emptyView(emptyView);

    }

    private void initEvent() {
        rlvPersonalContent.getRecyclerView().useDefLoadMoreView();
        rlvPersonalContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the setter clear Rvdata before adding, so a pull-to-refresh
                // replaces the list instead of appending to it.
                page = 0;
                reqListData(type, page, size);
            }

            @Override
            public void onLoadMore(int page) {
                // The page parameter here shadows the field: the request uses the page the list
                // supplies, and the field page is left unchanged.
                reqListData(type, page, size);
            }
        });

    }

    private void reqListData(int type, int page, int size) {
        getP().reqPersonalData(type, page, size);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_type;
    }

    @Override
    public PersonalTypePresent newP() {
        return new PersonalTypePresent();
    }


    /**
     * For example, with page 0 and an empty content list, Rvdata is cleared, nothing is added, its
     * size is 0, and the empty view with the strategy image and message is shown.
     */
    public void setStrategyData(MyStrategyBean data, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<MyStrategyBean.ContentBean>();
            personalAdapter = new MyRaidersAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, MyRaidersAdapter.RaidersViewHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, MyRaidersAdapter.RaidersViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Reads the bean from Rvdata by position rather than using model; the cast
                    // holds only because this adapter was built on this same list.
                    MyStrategyBean.ContentBean contentBean = (MyStrategyBean.ContentBean) Rvdata.get(position);
                    strategyDetailActivity.toStrategyDetailActivity(getActivity(), contentBean.getId());
                }
            });
        }
        if (page == 0) {
            Rvdata.clear();
        }
        Rvdata.addAll(data.getContent());
        personalAdapter.notifyDataSetChanged();
        // Passes the page just loaded and the last page worked out from the total count, which
        // controls whether load-more stays enabled.
        rlvPersonalContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));
        // Checked after merging, so an empty later page does not show the empty state while
        // earlier items remain.
        if (Rvdata.size()==0){
            emptyView.setImg(R.drawable.personal_raiders_emptystate);
            emptyView.setMsg("还没有收藏过攻略哦");
            rlvPersonalContent.showEmpty();
        }
    }

    public void setLiveData(LiveInfoListBean data, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<LiveInfoListBean.ContentBean>();

            // The same setup as setStrategyData, with HotAnchorAdapter and live-session beans.
            personalAdapter = new HotAnchorAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, HotAnchorAdapter.HotAnchorHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, HotAnchorAdapter.HotAnchorHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    LiveInfoListBean.ContentBean contentBean = (LiveInfoListBean.ContentBean) Rvdata.get(position);
                    // Ended sessions open with the playback address; every other flag value opens
                    // with the pull-stream address, and all other arguments are the same.
                    if (contentBean.getFlag() == 2) {
                        //0:未播，1直播中，2：已结束
                        LiveRoomActivity.toLiveRoomActivity(getActivity(), contentBean.getPlaybackAddr(), contentBean.getUserId(), contentBean.getId(),contentBean.getFlag(),contentBean.getTotalNumber(),contentBean.getCoverImg());
                    } else {
                        LiveRoomActivity.toLiveRoomActivity(getActivity(), contentBean.getPullFlowAddr(), contentBean.getUserId(), contentBean.getId(),contentBean.getFlag(),contentBean.getTotalNumber(),contentBean.getCoverImg());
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
        if (Rvdata.size()==0){
            emptyView.setImg(R.drawable.personal_live_emptystate);
            emptyView.setMsg("还没有发布过直播哦");
            rlvPersonalContent.showEmpty();
        }
    }

    public void setCircleData(MyCircleInfoListBean data, int page) {
        if (Rvdata == null) {
            Rvdata = new ArrayList<MyCircleInfoListBean.ContentBean>();

            // The same lazy setup, with PersonalAdapter and circle-post beans.
            personalAdapter = new PersonalAdapter(getContext(), Rvdata);
            rlvPersonalContent.getRecyclerView().setAdapter(personalAdapter);
            personalAdapter.setRecItemClick(new RecyclerItemCallback<Object, PersonalAdapter.DynamicHolder>() {
                @Override
                public void onItemClick(int position, Object model, int tag, PersonalAdapter.DynamicHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    MyCircleInfoListBean.ContentBean cb = (MyCircleInfoListBean.ContentBean) Rvdata.get(position);
                    // The tag tells a like-button tap apart from a tap on the whole item; the
                    // selected state of the like TextView decides whether to cancel or add the
                    // like, and the view goes to the presenter along with the post id.
                    if (tag == holder.getTagForLike()) {
                        if (holder.getTvDynamicEdit().isSelected()) {
                            cancelLike(holder.getTvDynamicEdit(), cb.getId());
                        } else {
                            like(holder.getTvDynamicEdit(), cb.getId());
                        }
                    } else if (tag == holder.getTagForItem()) {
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
        if (Rvdata.size()==0){
            emptyView.setImg(R.drawable.personal_circle_emptystate);
            emptyView.setMsg("还没有发布过圈子哦");
            rlvPersonalContent.showEmpty();
        }
    }

    private void like(TextView tvDynamicEdit, int id) {
        getP().like(tvDynamicEdit, id);
    }

    private void cancelLike(TextView tvDynamicEdit, int id) {
        getP().cancelLike(tvDynamicEdit, id);
    }

    /**
     * Builds a new StateView on each error; its retry button sends the current type and the field
     * page again.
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

    //未开放
    public void notOpen() {
        emptyView.setMsg("此功能尚未开放");
        rlvPersonalContent.showEmpty();
    }
}
