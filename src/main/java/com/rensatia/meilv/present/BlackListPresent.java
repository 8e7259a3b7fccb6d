/*
 * Drives the blacklist settings screen through the shared singleton blacklist model.
 * reqBlackListInfo fetches one page of blocked users and hands it, with its page number, to the
 * fragment. deleteBlackListUser removes one entry behind a loading dialog, then re-enters the
 * fragment's onResume.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BlackListPageBean;
import com.rensatia.meilv.net.model.BlackListModel;
import com.rensatia.meilv.net.model.impl.BlackListModelImpl;
import com.rensatia.meilv.ui.fragment.setting.BlackListFragment;

public class BlackListPresent extends BasePresent<BlackListFragment> {

    BlackListModel blackListModel = BlackListModelImpl.getInstance();

    /**
     * page is final so that the anonymous subscriber can capture it and pass it back with the
     * result.
     */
    public void reqBlackListInfo(final int page,int size) {




        addSubscription(blackListModel.blackListPage(page,size), new ApiSubscriber<BlackListPageBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BlackListPageBean blackListPageBean) {
                getV().setInfo(page, blackListPageBean);
            }
        });
    }

    public void deleteBlackListUser(int id){
        getV().showLoadingDialog();

        addSubscription(blackListModel.deleteBlackList(id), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The dialog is dismissed with the success flag before onResume is called, so that
                // resume path runs only after a successful delete.
                getV().disarmLoadingDialog("已移除",true);
                getV().onResume();
            }
        });
    }






}
