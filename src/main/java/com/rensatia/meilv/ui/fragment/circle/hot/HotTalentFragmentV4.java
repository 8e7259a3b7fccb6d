/*
 * Shows a paged list of users with a follow toggle, loading pages of ten through HotTalentPresent.
 * initData builds the adapter over mListData and registers the refresh, load-more and item-click
 * listeners and the error and empty views. It calls refreshData last, so the first load starts
 * only once everything is wired. getDataSucess merges each page into the list the adapter already
 * holds, and follow changes go to the presenter together with the follow icon view.
 */
package com.rensatia.meilv.ui.fragment.circle.hot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.HotUserBean;
import com.rensatia.meilv.present.HotTalentPresent;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.adapter.circle.HotTalentAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class HotTalentFragmentV4 extends BaseFragmentV4<HotTalentPresent> {
    @BindView(R.id.xlv_talent_content)
    XRecyclerContentLayout xlvTalentContent;
    private HotTalentAdapter hotTalentAdapter;
    /**
     * Created at construction and handed to the adapter, so it is never null and the adapter
     * always renders this list.
     */
    private List<HotUserBean.ContentBean> mListData = new ArrayList<>();
    private StateView errorView;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        hotTalentAdapter = new HotTalentAdapter(getActivity(), mListData);
        xlvTalentContent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        xlvTalentContent.getRecyclerView().setAdapter(hotTalentAdapter);
        xlvTalentContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh asks for page 0 with a page size of 10; getDataSucess clears the list
                // whenever it receives page index 0.
                getP().ReqHotTalentLiveData(0, 10);
            }

            @Override
            public void onLoadMore(int page)
            {
                getP().ReqHotTalentLiveData(page, 10);
            }
        });
        hotTalentAdapter.setRecItemClick(new RecyclerItemCallback<String, HotTalentAdapter.HotTalentHolder>()
        {
            @Override
            public void onItemClick(int msgBusId, String model, int tag, HotTalentAdapter.HotTalentHolder holder)
            {
                super.onItemClick(msgBusId, model, tag, holder);
                // The click position indexes mListData, giving the id used both to open the
                // profile and for the follow calls.
                int busId = mListData.get(msgBusId).getId();
                // Tag 0 opens the user's profile and tag 1 toggles following; any other tag does
                // nothing.
                switch (tag) {
                    case 0:
                        OtherPersonalActivity.toOtherPersonalActivity(getActivity(), busId );
                        break;
                    case 1:
                        // The icon's selected state is read as already followed: a selected icon
                        // triggers cancelFollow, an unselected one triggers follow, and the icon
                        // view is passed along with the request.
                        if (holder.getIvTalentFollow().isSelected()) {
                            canelcFollow(busId,holder.getIvTalentFollow());
                        }else {
                            follow(busId,holder.getIvTalentFollow());
                        }
                        break;
                }
            }
        });

        // The null checks keep one error view and one empty view across repeated initData calls.
        if (errorView == null) {
            errorView = new StateView(context);
        }
        xlvTalentContent.errorView(errorView);

        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg("尚未有达人");
        }
        xlvTalentContent.emptyView(emptyView);
        xlvTalentContent.getRecyclerView().useDefLoadMoreView();
        xlvTalentContent.getRecyclerView().refreshData();
    }

    private void follow(int busId, View view) {
        getP().follow(busId,view);
    }

    private void canelcFollow(int busId, View view) {
        getP().cancelFollow(busId,view);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_talent;
    }


    @Override
    public HotTalentPresent newP()
    {
        return new HotTalentPresent();
    }

    public static HotTalentFragmentV4 newInstance()
    {
        Bundle args = new Bundle();
        HotTalentFragmentV4 fragment = new HotTalentFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 0 replaces the list and later pages append; the empty view is shown only when the
     * merged list has no rows.
     */
    public void getDataSucess(int pageIndex, HotUserBean listBean) {
        if (pageIndex == 0) {
            mListData.clear();
        }
        mListData.addAll(listBean.getContent());
        hotTalentAdapter.notifyDataSetChanged();
        xlvTalentContent.getRecyclerView().setPage(pageIndex, Helper.getLoadMoreMaxPage(listBean.getTotalElements()));
        if (mListData.size() < 1) xlvTalentContent.showEmpty();
    }
}
