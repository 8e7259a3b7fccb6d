/*
 * Shows a paged list of circle posts and lets the user like or unlike a post from its list item.
 * initData builds the list and wires its listeners, reads the type argument, then starts a
 * refresh. Refresh, load-more, a StartLocationEvent on the bus and onStartLazy all go through
 * reqCircleListData, which asks the presenter for data only when a stored preference is non-empty.
 * The presenter hands results back through setData, which edits the list shared with the adapter
 * in place.
 */
package com.rensatia.meilv.ui.fragment.circle.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;
import com.rensatia.meilv.net.event.StartLocationEvent;
import com.rensatia.meilv.present.DynamicPresent;
import com.rensatia.meilv.ui.adapter.circle.DynamicAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.EmptyView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentV4 extends BaseFragmentV4<DynamicPresent> {
    /**
     * Bundle key under which newInstance stores the type and initData reads it back.
     */
    private static String TYPE_KEY = "type_key";
    @BindView(R.id.xlv_dynamic_content)
    XRecyclerContentLayout xlvDynamicContent;
    /**
     * The adapter is given this same list instance, so it must be changed in place, never
     * replaced, or the adapter stops seeing updates.
     */
    private List<IndexCircleInfoListBean.ContentBean> datas;
    private DynamicAdapter dynamicAdapter;
    private EmptyView emptyView;
    /**
     * Holds -1 until initData copies the argument in.
     */
    private int type = -1;
    /**
     * Never reassigned in this class, so refresh and the location event request page 0; load-more
     * uses the listener's own page argument instead.
     */
    private int page = 0;
    private int size = 10;

    /**
     * Keeping the type in the arguments bundle lets the framework restore it when it re-creates
     * the fragment.
     */
    public static DynamicFragmentV4 newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        DynamicFragmentV4 fragment = new DynamicFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before initEvent, because initEvent attaches the click callback to the
        // adapter that initView creates.
        initView();
        initEvent();
        Bundle args = getArguments();
        type = args.getInt(TYPE_KEY);
        // Runs after type is assigned, so any request this refresh leads to carries the real type
        // rather than -1.
        xlvDynamicContent.getRecyclerView().refreshData();
    }

    /**
     * Only calls the presenter when isShowCourse is false, that is, when the IS_SHOWCOURSE_PARK
     * preference holds a non-empty string.
     */
    private void reqCircleListData(Integer type, Integer page, Integer size) {
        if (!isShowCourse()) {
            getP().reqCircleData(type, page, size);
        }
    }

    /**
     * The default "" stands in for a missing key, so both an absent and an empty preference return
     * true.
     */
    private boolean isShowCourse() {
        String isShowCourse = (String) SPUtil.get(getContext(), "IS_SHOWCOURSE_PARK", "");
        return TextUtils.isEmpty(isShowCourse);
    }

    private void initView() {
        // Keeps an existing list, so the fragment and any adapter go on sharing one instance.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        emptyView = new EmptyView(getActivity());
        // The empty view gets its image and message only later, in setData, when the list turns
        // out empty.
        xlvDynamicContent.emptyView(emptyView);

        dynamicAdapter = new DynamicAdapter(getActivity(), datas);
        xlvDynamicContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvDynamicContent.getRecyclerView().setAdapter(dynamicAdapter);
        xlvDynamicContent.getRecyclerView().useDefLoadMoreView();
    }

    private void initEvent() {
        // For the like tag, the like TextView's selected state picks cancelLike or like, with the
        // post id taken from datas at the clicked position.
        dynamicAdapter.setRecItemClick(new RecyclerItemCallback<String, DynamicAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, DynamicAdapter.DynamicHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (tag == holder.getTagForLike()) {
                    if (holder.getTvDynamicLike().isSelected()) { //取消点赞
                        cancelLike(holder.getTvDynamicLike(), datas.get(position).getId());
                    } else {//点赞
                        like(holder.getTvDynamicLike(), datas.get(position).getId());
                    }
                } else if (tag == holder.getTagForItem()) {//item点击事件

                }
            }
        });

        // Inside onLoadMore the parameter page shadows the field, so load-more sends the list's
        // page number rather than 0.
        xlvDynamicContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                reqCircleListData(type, page, size);
            }

            @Override
            public void onLoadMore(int page) {
                reqCircleListData(type, page, size);
            }
        });
        //收到开始定位事件时重新请求数据
        BusProvider.getBus().toFlowable(StartLocationEvent.class)
                .compose(this.<StartLocationEvent>getLifecycleDestroy())
                .subscribe(new Consumer<StartLocationEvent>() {
                    @Override
                    public void accept(StartLocationEvent startLocationEvent) throws Exception {
                        reqCircleListData(type, page, size);
                    }
                });
    }

    /**
     * Passes the TextView on so the presenter can update it after the request.
     */
    private void like(TextView tvDynamicLike, int id) {
        getP().like(tvDynamicLike, id);
    }

    private void cancelLike(TextView tvDynamicLike, int id) {
        getP().cancelLike(tvDynamicLike, id);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public DynamicPresent newP() {
        return new DynamicPresent();
    }

    /**
     * Page 0 replaces the list; a later page, e.g. 2, appends after what is there. The maximum
     * page for load-more comes from Helper.getLoadMoreMaxPage using the total element count.
     */
    public void setData(IndexCircleInfoListBean data, int page) {
        if (page == 0) datas.clear();
        datas.addAll(data.getContent());
        dynamicAdapter.notifyDataSetChanged();
        xlvDynamicContent.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(data.getTotalElements()));

        // Checked after the merge, so the empty state appears only when the whole list is empty,
        // such as a first page with no content.
        if (datas.size() == 0) {
            emptyView.setImg(R.drawable.personal_circle_emptystate);
            emptyView.setMsg("还没有发布过圈子哦");
            xlvDynamicContent.showEmpty();
        }
    }


    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Each lazy start reloads the list through a fresh refresh.
        xlvDynamicContent.getRecyclerView().refreshData();
    }
}
