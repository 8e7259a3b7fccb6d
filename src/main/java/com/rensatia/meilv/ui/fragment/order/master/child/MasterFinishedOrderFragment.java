/*
 * Shows the landlord's finished parking orders in a pull-to-refresh list and opens the detail
 * screen for a tapped order. A refresh calls initHttpData, which asks the presenter for orders of
 * kind 2. onLoadMasterDataSuccess takes the result and refills mDatas in place. The adapter was
 * built on that same list, so it picks up the new rows. The same method also posts the reported
 * total money on EventBus. onStartLazy starts the refresh, which is answered by the onRefresh
 * listener set up in initEvent.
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
 * @Description:已完成的房东订单
 */

public class MasterFinishedOrderFragment extends BaseFragmentV4<MasterOrderPresenter> {
    /**
     * Order kind sent to the presenter for this list; the not-finished list sends 1 through the
     * same call.
     */
    public static final int MASTER_ORDER_FINISHED = 2;
    @BindView(R.id.xlv_have_in_hand)
    XRecyclerContentLayout mXlvFinished;
    private MasterOrderAdapter mMasterOrderAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled but never reassigned.
     */
    private List<MasterOrderBean.MyParkingOrderVOBean>  mDatas = new ArrayList<>();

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
        // Starts a refresh of the list; the onRefresh listener from initEvent answers it by
        // requesting the orders.
        mXlvFinished.getRecyclerView().refreshData();
    }

    private void initView() {
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setImg(R.drawable.transact_emptystate_normal);
        mXlvFinished.emptyView(emptyView);
        mMasterOrderAdapter = new MasterOrderAdapter(context, mDatas);
        mXlvFinished.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        mXlvFinished.getRecyclerView().setAdapter(mMasterOrderAdapter);
        mMasterOrderAdapter.setRecItemClick(new RecyclerItemCallback<String, MasterOrderAdapter.OrderHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, MasterOrderAdapter.OrderHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Stores 0 under "user_identity" before the detail screen opens; the not-finished
                // list stores 1 under the same key.
                SPUtil.put(getActivity(),"user_identity",0);
                Intent intent = new Intent(context, RentDetailActivity.class);
                // position indexes mDatas directly, which matches the adapter's rows because both
                // use one list. The id is sent as a String, for example 42 becomes "42".
                intent.putExtra("park_order_id","" + mDatas.get(position).getId());
                // Every finished order opens with the same fixed state 7; the not-finished list
                // sends parkingSpacesId instead.
                intent.putExtra("renant_order_state",7);
                context.startActivity(intent);
            }
        });
    }

    private void initEvent() {
        mXlvFinished.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                initHttpData();
            }

            // Load-more does nothing, because each refresh reloads the whole list as one page.
            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    private void initHttpData() {
        getP().onLoadMasterOrderDataSuccess(MASTER_ORDER_FINISHED);
    }

    public void onLoadMasterDataSuccess(MasterOrderBean masterOrderBean){
        // Clearing and refilling, rather than assigning a new list, keeps the adapter's reference
        // valid.
        mDatas.clear();
        mDatas.addAll(masterOrderBean.getMyParkingOrderVO());
        mMasterOrderAdapter.notifyDataSetChanged();
        // Marks the list as page 1 of 1, so no further page is expected.
        mXlvFinished.getRecyclerView().setPage(1,1);

        // When there are zero orders, the empty view with the image set in initView is shown.
        if (mDatas.size()<1){
            mXlvFinished.showEmpty();
        }
        // The total is posted even when the list is empty.
        EventBus.getDefault().post(new RefreshOrderAllCostEvent(masterOrderBean.getTotalMoney()));
    }
}
