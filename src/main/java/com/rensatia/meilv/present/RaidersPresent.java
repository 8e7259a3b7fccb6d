/*
 * Presenter for the guide fragment: one request loads banner entries for the header pager, another
 * checks whether there are new messages. Both ignore failures, so the view is only updated when a
 * request succeeds.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BannerListBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.model.BannerModel;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.impl.BannerModelImpl;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.ui.fragment.raiders.RaidersFragmentV4;

import java.util.List;

/**
 * 描述: 攻略
 */


public class RaidersPresent extends BasePresent<RaidersFragmentV4> {
    private BannerModel bannerModel = BannerModelImpl.getInstance();
    private MessageModel messageModel = MessageModelImpl.getInstance();

    //加载HeadView图片数据
    public void reHeadData() {
        addSubscription(bannerModel.bannerList(2), new ApiSubscriber<List<BannerListBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(List<BannerListBean> list) {
                // URLs are trimmed and copied into an array of the same length and order as the
                // list, so array index i matches list entry i; an empty list gives an empty array.
                String[] imagUrl = new String[list.size()];
                for (int i = 0; i < imagUrl.length; i++) {
                    imagUrl[i] = list.get(i).getImage().trim();
                }
                getV().setHeadImagePageData(imagUrl, list);

            }
        });
    }


    public void reqMessage() {
        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(NewsBean newsBean) {
                // Any non-zero flag, positive or negative, counts as having news; only 0 reports
                // none.
                if (newsBean.getFlag() != 0) {
                    getV().News(true);
                } else {
                    getV().News(false);
                }
            }
        });
    }
}
