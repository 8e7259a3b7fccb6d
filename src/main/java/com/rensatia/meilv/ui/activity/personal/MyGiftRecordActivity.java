/*
 * Lists the user's gift records page by page, ten at a time. initData requests page 0, builds the
 * adapter over the gifts list, and wires pull-to-refresh and load-more to the presenter. The
 * presenter answers through setGiftRecordData. That method resets the list on page 0, appends the
 * page, and passes the recycler view the current page and the total page count.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.RewardGiftListBean;
import com.rensatia.meilv.present.MyGiftRecordPresent;
import com.rensatia.meilv.ui.adapter.personal.GiftRecordAdapter;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class MyGiftRecordActivity extends BaseActivity<MyGiftRecordPresent> {



    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rv_gift_list)
    XRecyclerContentLayout rvGiftList;
    private List<RewardGiftListBean.ContentBean> gifts;
    private GiftRecordAdapter giftRecordAdapter;
    /**
     * Starting page and page size for the first request. Refresh always asks for page 0, and
     * load-more uses the page number the recycler view passes in.
     */
    private int page = 0;
    private int size = 10;


    @Override
    public void initData(Bundle savedInstanceState) {
        getP().reqMyGiftRecordData(page,size);
        // The list exists before the adapter is built, so the adapter and setGiftRecordData share
        // one list.
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        giftRecordAdapter = new GiftRecordAdapter(this, gifts);

        rvGiftList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rvGiftList.getRecyclerView().setAdapter(giftRecordAdapter);
        // Uses the library's default footer view for load-more.
        rvGiftList.getRecyclerView().useDefLoadMoreView();
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_gift_record));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        rvGiftList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 0, so the reply clears the old records before adding
                // the new ones.
                getP().reqMyGiftRecordData(0,size);
            }

            @Override
            public void onLoadMore(int page) {
                getP().reqMyGiftRecordData(page,size);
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

    public static void toMyGiftRecordActivity(Activity activity) {
        Router.newIntent(activity).to(MyGiftRecordActivity.class).launch();
    }

    /**
     * 显示礼物记录
     */
    public void setGiftRecordData(int page, RewardGiftListBean giftListBean) {
        // Page 0 clears the list first; this response's content is then appended. setPage then gets the
        // page number and the server's total page count.
        if (page == 0) {
            gifts.clear();
        }
        gifts.addAll(giftListBean.getContent());
        giftRecordAdapter.notifyDataSetChanged();
        rvGiftList.getRecyclerView().setPage(page, giftListBean.getTotalPages());

    }
}
