/*
 * Shows the finished orders in a pull-to-refresh list. onStartLazy requests a refresh, and the
 * refresh listener set in initEvent asks the presenter for orders of type "1".
 * onLoadOrderInfoSuccess replaces the list contents with the result, and onLoadFail switches the
 * list to its error state. mFinishDatas is the same list object the adapter reads, so it is only
 * cleared and refilled in place, never reassigned.
 */
package com.rensatia.meilv.ui.fragment.order.visitor.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.present.VisitorOrderPresenter;
import com.rensatia.meilv.ui.adapter.order.VisitorOrderAdapter;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class VisitorFinishOrderFragment extends BaseFragmentV4<VisitorOrderPresenter> {
    /**
     * Order-type code sent to the presenter; the in-progress fragment sends "0" instead.
     */
    public static final String FINISH_ORDER = "1";//已完成订单

    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvOrderFinished;
    /**
     * The same instance is handed to the adapter in initView, so changes appear after
     * notifyDataSetChanged.
     */
    private List<VisitorOrderBean.Content> mFinishDatas = new ArrayList<>();
    private VisitorOrderAdapter mTenantOrderAdapter;
    private EmptyView emptyView;
    @BindView(R.id.include_title)
    RelativeLayout tltle;

    /**
     * 创建订单页面
     *
     * @return VisitorFinishOrderFragment
     */
    public static VisitorFinishOrderFragment newInstance() {

        // An empty bundle is attached, so getArguments() returns non-null even though nothing is
        // read from it.
        Bundle args = new Bundle();

        VisitorFinishOrderFragment fragment = new VisitorFinishOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Requests a refresh every time the lazy start runs, so the list reloads whenever the tab
        // is started again.
        mXlvOrderFinished.getRecyclerView().refreshData();
    }


    private void initView() {
        tltle.setVisibility(View.GONE);
        emptyView = new EmptyView(getActivity());
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        emptyView.setMsg("您还没有账单哟~");
        // Registers the view that showEmpty displays when a load returns no orders.
        mXlvOrderFinished.emptyView(emptyView);
        mXlvOrderFinished.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mTenantOrderAdapter = new VisitorOrderAdapter(context, mFinishDatas);
        mXlvOrderFinished.getRecyclerView().setAdapter(mTenantOrderAdapter);
    }

    private void initHttpData() {
        String userId = (String) SPUtil.get(context, getString(R.string.token), "");
        // Asks for the finished orders by passing FINISH_ORDER.
        getP().onLoadTenantOrderData(FINISH_ORDER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public VisitorOrderPresenter newP() {
        return new VisitorOrderPresenter();
    }

    private void initEvent() {

        mXlvOrderFinished.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                initHttpData();
            }

            // Left empty, so load-more requests do nothing; only a refresh fetches data.
            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    public void onLoadOrderInfoSuccess(VisitorOrderBean tenantOrderBean) {
        mXlvOrderFinished.getRecyclerView();
        // Clearing before addAll replaces the old rows instead of appending to them; getContent
        // must not return null, or addAll throws.
        mFinishDatas.clear();
        mFinishDatas.addAll(tenantOrderBean.getContent());
        // Both branches redraw the list and set its page; an empty result, for example a content
        // list of size 0, also shows the empty view.
        if (mFinishDatas != null && mFinishDatas.size() > 0) {
            mTenantOrderAdapter.notifyDataSetChanged();
            mXlvOrderFinished.getRecyclerView().setPage(1, 1);
            if (mFinishDatas.size() < 1) {
                mXlvOrderFinished.showEmpty();
            }
        } else {
            mTenantOrderAdapter.notifyDataSetChanged();
            mXlvOrderFinished.getRecyclerView().setPage(1, 1);
            mXlvOrderFinished.showEmpty();
        }
    }

    public void onLoadFail() {
        // Shows the list's error state; the old rows stay in mFinishDatas.
        mXlvOrderFinished.showError();
    }
}
