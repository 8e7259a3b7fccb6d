/*
 * Shows the user's gift record as a paged list, with a back button in the top bar. initData asks
 * the presenter for page 0, builds the adapter over the gifts list, and wires refresh to reload
 * page 0 and load-more to fetch the page the widget passes. setGiftRecordData takes each response,
 * replacing the list on page 0 and appending otherwise, and shows the empty view when nothing is
 * left.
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
import com.rensatia.meilv.net.bean.RewardGiftListBean;
import com.rensatia.meilv.present.MyGiftRecordPresent;
import com.rensatia.meilv.ui.adapter.personal.GiftRecordAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class MyGiftRecordFragment extends BaseFragment<MyGiftRecordPresent> {

    @BindView(R.id.rv_gift_list)
    XRecyclerContentLayout rvGiftList;
    @BindView(R.id.topView)
    TopView topView;
    private GiftRecordAdapter giftRecordAdapter;
    private List<RewardGiftListBean.ContentBean> gifts;
    private EmptyView emptyView;
    private int page = 0;
    private int size = 10;

    public static MyGiftRecordFragment newInstance() {
        Bundle args = new Bundle();
        MyGiftRecordFragment fragment = new MyGiftRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first page is requested before the adapter is set up below.
        getP().reqMyGiftRecordData(page, size);
        // Creating the empty view inside this check means it is built and registered only once,
        // together with the list.
        if (gifts == null) {
            gifts = new ArrayList<>();
            emptyView = new EmptyView(getActivity());
            rvGiftList.emptyView(emptyView);
        }
        giftRecordAdapter = new GiftRecordAdapter(getActivity(), gifts);
        rvGiftList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGiftList.getRecyclerView().setAdapter(giftRecordAdapter);
        // Uses the widget's standard footer for load-more.
        rvGiftList.getRecyclerView().useDefLoadMoreView();
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_gift_record));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });
        rvGiftList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 0 and leaves the page field unchanged.
                getP().reqMyGiftRecordData(0, size);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from the widget and is passed straight to the presenter.
                getP().reqMyGiftRecordData(page, size);
            }
        });
        giftRecordAdapter.setRecItemClick(new RecyclerItemCallback<String, GiftRecordAdapter.GiftRecordViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, GiftRecordAdapter.GiftRecordViewHolder holder) {
                super.onItemClick(position, model, tag, holder);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift_record;
    }

    @Override
    public MyGiftRecordPresent newP() {
        return new MyGiftRecordPresent();
    }

    public void setGiftRecordData(int page, RewardGiftListBean giftListBean) {
        if (page == 0) {
            gifts.clear();
        }
        gifts.addAll(giftListBean.getContent());
        giftRecordAdapter.notifyDataSetChanged();
        // The server's total page count sets the last page that load-more will reach.
        rvGiftList.getRecyclerView().setPage(page, giftListBean.getTotalPages());
        // Only an entirely empty list shows the empty view; for example, a page-0 response with no
        // content.
        if (gifts.size() == 0) {
            emptyView.setMsg("还没有礼物来往哦");
            emptyView.setImg(R.drawable.girt_emptystate_normal);
            rvGiftList.showEmpty();
        }
    }
}
