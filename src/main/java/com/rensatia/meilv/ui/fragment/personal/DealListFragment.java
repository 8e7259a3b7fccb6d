/*
 * Lists the user's trade records in a paged recycler list and opens a detail fragment when a
 * record is tapped. initData requests the first page, builds the adapter over the deals list, and
 * wires refresh and load-more requests. Results come back through setDealData, which replaces or
 * appends records and shows an empty view when the list ends up empty.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.net.bean.TradeRecordBean;
import com.rensatia.meilv.present.DealDetailPresent;
import com.rensatia.meilv.ui.adapter.DealDetailAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class DealListFragment extends BaseFragment<DealDetailPresent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rv_gift_list)
    XRecyclerContentLayout rvGiftList;
    /**
     * Read only by the first request in initData; later pages use the page number supplied by
     * load-more instead.
     */
    private int page = 0;
    /**
     * Page size sent with every request: ten records each.
     */
    private int size = 10;
    private List<TradeRecordBean.ContentBean> deals;
    private DealDetailAdapter detailAdapter;
    private EmptyView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift_record;
    }

    @Override
    public DealDetailPresent newP() {
        return new DealDetailPresent();
    }

    public static DealListFragment newInstance() {
        Bundle args = new Bundle();
        DealListFragment fragment = new DealListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request is sent before deals and the adapter exist, so setDealData relies on its
        // result arriving after initData has finished.
        getP().reqDealDetailData(page, size);

        // The list and empty view are created only once; if initData runs again on the same
        // instance, the existing records are kept and only the adapter is rebuilt.
        if (deals == null) {
            deals = new ArrayList<>();
            emptyView = new EmptyView(getActivity());
            rvGiftList.emptyView(emptyView);
        }

        detailAdapter = new DealDetailAdapter(getActivity(), deals);
        rvGiftList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGiftList.getRecyclerView().setAdapter(detailAdapter);

        rvGiftList.getRecyclerView().useDefLoadMoreView();
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.dealdetail));

        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                DealListFragment.this.brackFragment();
            }

            @Override
            public void rightClick() {
            }
        });

        rvGiftList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 0, which makes setDealData clear the old records
                // first.
                getP().reqDealDetailData(0, size);
            }

            @Override
            public void onLoadMore(int page) {
                getP().reqDealDetailData(page, size);
            }
        });

        detailAdapter.setRecItemClick(new RecyclerItemCallback<String, DealDetailAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, DealDetailAdapter.DynamicHolder holder) {
                // The position indexes deals directly, so the adapter must show the records in the
                // same order as this list.
                TradeRecordBean.ContentBean contentBean = deals.get(position);
                startFragment(DealDetailFragment.newInstance(contentBean));
                super.onItemClick(position, model, tag, holder);
            }
        });
    }

    public void setDealData(int page, TradeRecordBean tradeRecordBean) {
        // Page 0 replaces the list and any other page appends. For example, a refresh of page 0
        // with 10 records leaves 10, and load-more of page 1 adds the next 10.
        if (page == 0) deals.clear();
        deals.addAll(tradeRecordBean.getContent());
        detailAdapter.notifyDataSetChanged();
        // The current page and the server's total page count are passed to the list's paging, so
        // load-more can stop at the last page.
        rvGiftList.getRecyclerView().setPage(page, tradeRecordBean.getTotalPages());

        // The empty view is checked on the merged list, so an empty later page keeps the earlier
        // records on screen.
        if (deals.size() == 0) {
            emptyView.setMsg("当前暂无交易明细~");
            emptyView.setImg(R.drawable.bill_empty);
            rvGiftList.showEmpty();
        }
    }
}
