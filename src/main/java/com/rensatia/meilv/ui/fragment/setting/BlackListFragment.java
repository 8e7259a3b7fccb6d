/*
 * Shows the user's blacklist as a paged list of 10 items per page. Pull-to-refresh asks the
 * presenter for page 0, and load-more asks for the page the recycler passes in. The presenter's
 * pages come back through setInfo, which fills the list shared with the adapter. Tapping a row
 * remembers that entry and opens a confirm dialog; confirming asks the presenter to delete the
 * user by id. The list refreshes on every lazy resume.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.net.bean.BlackListPageBean;
import com.rensatia.meilv.present.BlackListPresent;
import com.rensatia.meilv.ui.adapter.BlcakListAdapter;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends BaseFragment<BlackListPresent> {


    @BindView(R.id.xrl_black_list)
    XRecyclerContentLayout xrlBlackList;
    @BindView(R.id.topView)
    TopView topView;
    /**
     * The adapter holds this same list instance, so clearing or adding to it followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<BlackListPageBean.ContentBean> datas;
    private BlcakListAdapter blcakListAdapter;
    /**
     * The entry tapped last. The confirm listener reads it when it is clicked, not when the dialog
     * is built.
     */
    private BlackListPageBean.ContentBean bean;


    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setTitle("黑名单");
        topView.setViewVisible(1,false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });
        EmptyView emptyView = new EmptyView(getActivity());
        xrlBlackList.emptyView(emptyView);
        xrlBlackList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        datas = new ArrayList<>();
        blcakListAdapter = new BlcakListAdapter(getActivity(),datas);
        blcakListAdapter.setRecItemClick(new RecyclerItemCallback<View, BlcakListAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, View model, int tag, BlcakListAdapter.DynamicHolder holder) {
                // The position indexes straight into datas, which relies on the adapter showing
                // exactly this list in the same order.
                bean = datas.get(position);
                showShieldDiaglog();
                super.onItemClick(position, model, tag, holder);
            }
        });
        xrlBlackList.getRecyclerView().setAdapter(blcakListAdapter);
        xrlBlackList.getRecyclerView().useDefLoadMoreView();
        xrlBlackList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
              // Refresh always starts at page 0, and that page makes setInfo replace the list
              // instead of appending to it.
              getP().reqBlackListInfo(0,10);
            }

            @Override
            public void onLoadMore(int page) {

                getP().reqBlackListInfo(page,10);
            }
        });

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Triggers a refresh each time the fragment resumes, so removals made elsewhere show up on
        // return.
        xrlBlackList.getRecyclerView().refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blcaklist;
    }

    @Override
    public BlackListPresent newP() {
        return new BlackListPresent();
    }

    /**
     * Page 0 replaces the list with its items; later pages are appended. The maximum page number is
     * derived from the total element count.
     */
    public void setInfo(int currentPage,BlackListPageBean blackListPageBean){
        // For example, page 0 with 10 items leaves 10 rows, and a following page 1 with 3 items
        // makes 13.
        if(currentPage==0){
            datas.clear();
        }
        datas.addAll(blackListPageBean.getContent());
        blcakListAdapter.notifyDataSetChanged();
        // Tells the recycler the current page and the last page, worked out from the server's
        // total count, so load-more stops at the end.
        xrlBlackList.getRecyclerView().setPage(currentPage, Helper.getLoadMoreMaxPage(blackListPageBean.getTotalElements()));
        xrlBlackList.notifyContent();
        // Checked after the merge, so the empty view appears only when the whole list is empty,
        // such as page 0 with no content.
        if(datas.size()==0){
            xrlBlackList.showEmpty();
        }
    }

    public void showShieldDiaglog(){
            ParkingDialog dialog = new ParkingDialog(getActivity(),4);
            dialog.showCancelButton(true).setCustomImage(R.drawable.personal_defriend_popup);
            dialog.setCancelTextColor(R.color.black);
            dialog.setTitleColor(R.color.hint_color);
          // Builds the title from the stored bean, so bean must already be set, which onItemClick
          // does before calling here.
          dialog.setTitleText("确定把"+bean.getNicename()+"从黑名单中移除?");
          dialog.showContentText(false);
            dialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                @Override
                public void onClick(ParkingDialog sweetAlertDialog) {
                   // Only the delete request is sent here; the rows change only when a later
                   // refresh reloads the list.
                   getP().deleteBlackListUser(bean.getId());
                    sweetAlertDialog.cancel();
                }
            });
            dialog.show();
        }
}
