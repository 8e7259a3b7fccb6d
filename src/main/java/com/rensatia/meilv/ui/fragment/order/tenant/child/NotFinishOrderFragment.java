/*
 * Shows a tenant's orders fetched through the presenter's onLoadWilOrderData, in a refreshable
 * list with an empty-state view and no top bar. initData builds the list and adapter and attaches
 * the refresh listener held in a field. onStartLazy then refreshes the list, and the listener's
 * onRefresh is the only caller of initHttpData, which sends the saved token. Results arrive
 * through onLoadOrderInfoSuccess, which refills the adapter's list, or through onLoadFail, which
 * shows the error view.
 */
package com.rensatia.meilv.ui.fragment.order.tenant.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.TenantOrderPresenter;
import com.rensatia.meilv.ui.adapter.order.TenantOrderAdapter;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成
 */
public class NotFinishOrderFragment extends BaseFragmentV4<TenantOrderPresenter> {
    public static final String NOT_FINISH_ORDER = "1";
    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvHaveInHand;
    /**
     * Shared with the adapter, so each update clears and refills it in place.
     */
    private List<TenantOrderBean.MyParkingOrderVOBean> mNotFinishDatas = new ArrayList<>();
    private TenantOrderAdapter mTenantOrderAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();

    }
    private void initView() {
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setMsg("您还没有账单哟~");
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        mXlvHaveInHand.emptyView(emptyView);
        mXlvHaveInHand.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mTenantOrderAdapter = new TenantOrderAdapter(context, mNotFinishDatas);
        mXlvHaveInHand.getRecyclerView().setAdapter(mTenantOrderAdapter);
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        mXlvHaveInHand.getRecyclerView().refreshData();
    }

    private void initHttpData() {
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        // This request carries only the token, which is an empty string when none was saved.
        getP().onLoadWilOrderData(token);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public TenantOrderPresenter newP() {
        return new TenantOrderPresenter();
    }

    private void initEvent() {
        mXlvHaveInHand.getRecyclerView().setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    /**
     * onLoadMore does nothing, so the list never grows past its first page.
     */
    XRecyclerView.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new XRecyclerView.OnRefreshAndLoadMoreListener() {

        @Override
        public void onRefresh() {
            initHttpData();
        }

        @Override
        public void onLoadMore(int page) {

        }
    };

    /**
     * The adapter is notified before the empty check, so an empty result first clears the old rows
     * and then shows the empty view. addAll needs a non-null list from the bean. No total is
     * posted from here.
     */
    public void onLoadOrderInfoSuccess(TenantOrderBean tenantOrderBean) {
        mNotFinishDatas.clear();
        mNotFinishDatas.addAll(tenantOrderBean.getMyParkingOrderVO());
        mTenantOrderAdapter.notifyDataSetChanged();
        mXlvHaveInHand.getRecyclerView().setPage(1, 1);
        if (mNotFinishDatas.size() < 1) {
            mXlvHaveInHand.showEmpty();
        }
    }

    public void onLoadFail() {
        mXlvHaveInHand.showError();
    }

}
