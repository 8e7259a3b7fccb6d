/*
 * Shows a tenant's orders requested with status "2", with a back button in the top bar and an
 * empty-state view. initData builds the bar, the list and its adapter, and registers the refresh
 * listener. onStartLazy then asks the list to refresh, and that listener's onRefresh is the only
 * caller of initHttpData, which reads the saved token and calls the presenter. The result comes in
 * through onLoadOrderInfoSuccess, which refills the one list the adapter was given, or through
 * onLoadFail, which shows the error view.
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
import com.rensatia.meilv.net.event.OrderAllCountEvent;
import com.rensatia.meilv.present.TenantOrderPresenter;
import com.rensatia.meilv.ui.adapter.order.TenantOrderAdapter;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已完成
 */
public class AlreadyFinishOrderFragment extends BaseFragmentV4<TenantOrderPresenter> {
    /**
     * Status code sent with the token on every request this screen makes.
     */
    public static final String FINISH_ORDER = "2";

    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvOrderFinished;
    @BindView(R.id.topView)
    TopView topView;
    /**
     * The adapter holds this same list, so results are cleared and refilled in place and the field
     * is never reassigned.
     */
    private List<TenantOrderBean.MyParkingOrderVOBean> mFinishDatas = new ArrayList<>();
    private TenantOrderAdapter mTenantOrderAdapter;
    private EmptyView emptyView;


    public static AlreadyFinishOrderFragment newInstance() {
        Bundle args = new Bundle();
        AlreadyFinishOrderFragment fragment = new AlreadyFinishOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first, because initEvent reaches into the recycler view whose layout
        // manager and adapter are set there.
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        mXlvOrderFinished.getRecyclerView().refreshData();
    }

    private void initView() {
        topView.setViewVisible(5,true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("订单记录");
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {

            }
        });

        emptyView = new EmptyView(getActivity());
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        emptyView.setMsg("您还没有账单哟~");
        mXlvOrderFinished.emptyView(emptyView);
        mXlvOrderFinished.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mTenantOrderAdapter = new TenantOrderAdapter(context, mFinishDatas);
        mXlvOrderFinished.getRecyclerView().setAdapter(mTenantOrderAdapter);
    }

    private void initHttpData() {
        // When no token has been saved, an empty string is sent instead.
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().onLoadTenantOrderData(token, FINISH_ORDER);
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
        mXlvOrderFinished.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                initHttpData();
            }

            @Override
            public void onLoadMore(int page) {

            }
        });

    }

    /**
     * The bean's order list must be non-null, since addAll throws on null. An empty result shows
     * the empty view and posts nothing, so subscribers get no new total. Any other result posts
     * the bean's total money in an OrderAllCountEvent.
     */
    public void onLoadOrderInfoSuccess(TenantOrderBean tenantOrderBean) {
        mXlvOrderFinished.getRecyclerView();
        mFinishDatas.clear();
        mFinishDatas.addAll(tenantOrderBean.getMyParkingOrderVO());
        if (mFinishDatas == null || mFinishDatas.size() <= 0) {
            mTenantOrderAdapter.notifyDataSetChanged();
            mXlvOrderFinished.getRecyclerView().setPage(1,1);
            mXlvOrderFinished.showEmpty();
        } else {
            mTenantOrderAdapter.notifyDataSetChanged();
            mXlvOrderFinished.getRecyclerView().setPage(1,1);
            if (mFinishDatas.size() < 1) {
                mXlvOrderFinished.showEmpty();
            }
            EventBus.getDefault().post(new OrderAllCountEvent(tenantOrderBean.getTotalMoney()));
        }
    }

    public void onLoadFail() {
        mXlvOrderFinished.showError();
    }
}
