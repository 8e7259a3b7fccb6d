/*
 * Shows the landlord's unfinished parking orders in a pull-to-refresh list and opens the detail
 * screen for a tapped order. A refresh calls initHttpData, which asks the presenter for orders of
 * kind 1. onLoadMasterDataSuccess replaces the contents of mData, the same list the adapter
 * renders, and then notifies the adapter. It also posts the total money on EventBus. The refresh
 * is started from onStartLazy and carried out through the onRefresh listener registered in
 * initEvent.
 */
package com.rensatia.meilv.ui.fragment.order.master.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.MasterOrderBean;
import com.rensatia.meilv.net.event.RefreshOrderAllCostEvent;
import com.rensatia.meilv.present.MasterOrderPresenter;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.ui.adapter.order.MasterOrderAdapter;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:房东未完成订单界面
 */

public class MasterNotFinishOrderFragment extends BaseFragmentV4<MasterOrderPresenter> {
    /**
     * Order kind sent to the presenter; the finished list uses 2 for the same request.
     */
    public static final int MASTER_ORDER_NOT_FINISHED = 1;
    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvHaveInHand;
    private MasterOrderAdapter mMasterOrderAdapter;
    /**
     * The adapter holds this exact instance, so updates must mutate it rather than replace it.
     */
    private List<MasterOrderBean.MyParkingOrderVOBean> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public MasterOrderPresenter newP() {
        return new MasterOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Triggers the refresh that the onRefresh listener in initEvent turns into the order
        // request.
        mXlvHaveInHand.getRecyclerView().refreshData();
    }

    private void initView() {
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        mXlvHaveInHand.emptyView(emptyView);

        mMasterOrderAdapter = new MasterOrderAdapter(context, mData);
        mXlvHaveInHand.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mXlvHaveInHand.getRecyclerView().setAdapter(mMasterOrderAdapter);
        mMasterOrderAdapter.setRecItemClick(new RecyclerItemCallback<String, MasterOrderAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MasterOrderAdapter.OrderHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Stores 1 under "user_identity" before opening the detail screen, where the
                // finished list stores 0.
                SPUtil.put(getActivity(),"user_identity",1);
                Intent intent = new Intent(context, RentDetailActivity.class);
                // The row's id is sent as a String by concatenation, and position is read from
                // mData, which backs the adapter's rows.
                intent.putExtra("park_order_id","" + mData.get(position).getId());
                // Unlike the finished list, this sends the parking space id and no order state.
                intent.putExtra("parkingSpacesId",mData.get(position).getParkingSpacesId());
                context.startActivity(intent);
            }
        });
    }

    private void initEvent() {
        mXlvHaveInHand.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                initHttpData();
            }

            // No paging: the full set comes back on each refresh.
            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    private void initHttpData() {
        getP().onLoadMasterOrderDataSuccess(MASTER_ORDER_NOT_FINISHED);
    }

    public void onLoadMasterDataSuccess(MasterOrderBean masterOrderBean) {
        // Clear then addAll on the same instance so the adapter sees the new rows after
        // notifyDataSetChanged.
        mData.clear();
        mData.addAll(masterOrderBean.getMyParkingOrderVO());
        mMasterOrderAdapter.notifyDataSetChanged();
        // Records page 1 as both current and last page, leaving nothing more to load.
        mXlvHaveInHand.getRecyclerView().setPage(1,1);

        // A result with no orders switches the layout to the empty view from initView.
        if (mData.size() < 1) {
            mXlvHaveInHand.showEmpty();
        }
        // Posted whether or not any orders came back.
        EventBus.getDefault().post(new RefreshOrderAllCostEvent(masterOrderBean.getTotalMoney()));
    }

}
