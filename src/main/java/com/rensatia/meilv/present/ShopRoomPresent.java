/*
 * Loads one page of a shop's rooms and hands the view only those that match the tab: entries with
 * flag 1 for the live tab, all others for the non-live tab. The page number and a maximum page
 * derived from the server's total page count are passed back for paging.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.model.ShopModel;
import com.rensatia.meilv.net.model.impl.ShopModelImpl;
import com.rensatia.meilv.ui.fragment.circle.ShopRoomFragmentV4;
import com.rensatia.meilv.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class ShopRoomPresent extends BasePresent<ShopRoomFragmentV4> {
    private ShopModel shopModel = ShopModelImpl.getInstance();

    /**
     * shopId, page and size go to the server; type only filters the reply, so a page can hold
     * fewer than size items, or none.
     */
    public void ReqHotAnchorLiveData(Integer shopId, final Integer type, final Integer page, final Integer size) {
        addSubscription(shopModel.adminLiveList(shopId, page, size), new ApiSubscriber<AdminLiveListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AdminLiveListBean adminLiveListBean) {
                initData(page, type, adminLiveListBean);
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param type            直播/非直播
     * @param adminLiveListBean
     */
    private void initData(int page, Integer type, AdminLiveListBean adminLiveListBean) {
        List<AdminLiveListBean.ContentBean> datas = new ArrayList<>();
        for (int i = 0; i < adminLiveListBean.getContent().size(); i++) {
            if (adminLiveListBean.getContent().get(i).getFlag() == 1) {
                if (type == ShopRoomFragmentV4.TYPE_LIVE) {
                    datas.add(adminLiveListBean.getContent().get(i));
                }
            } else {
                if (type == ShopRoomFragmentV4.TYPE_NOT_LIVE) {
                    datas.add(adminLiveListBean.getContent().get(i));
                }
            }
        }
        // The filtered list is sent to the view even when empty.
        getV().getDataSucess(datas);
        //获取总页数
        getV().setPage(page, Helper.getLoadMoreMaxPage(adminLiveListBean.getTotalPages()));
    }
}
