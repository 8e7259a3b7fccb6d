/*
 * Supplies the circle fragment's header banners and its new-message indicator. reHeadData fetches
 * banner list 1 and splits each banner into parallel arrays for the view's page header. reqMessage
 * turns the server's news flag into a boolean for the view. The two requests are independent and
 * registered through addSubscription. Failures of either are ignored, leaving the view as it was.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BannerListBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.model.BannerModel;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.impl.BannerModelImpl;
import com.rensatia.meilv.net.model.impl.CircleModelImpl;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.ui.fragment.circle.CircleFragmentV4;

import java.util.List;

public class CirclePresent extends BasePresent<CircleFragmentV4> {
    private CircleModel circleModel = CircleModelImpl.getInstance();
    private BannerModel bannerModel = BannerModelImpl.getInstance();
    private MessageModel messageModel = MessageModelImpl.getInstance();

    public void reHeadData() {
        addSubscription(bannerModel.bannerList(1), new ApiSubscriber<List<BannerListBean>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(List<BannerListBean> bannerListBean) {
                // Five arrays of the same length are filled so that index i in each describes the
                // same banner. An empty list still reaches the view as five zero-length arrays.
                String[] imagUrl = new String[bannerListBean.size()];
                String[] content = new String[bannerListBean.size()];
                String[] title = new String[bannerListBean.size()];
                String[] detail = new String[bannerListBean.size()];
                int[] id = new int[bannerListBean.size()];
                for (int i = 0; i < imagUrl.length; i++) {
                    // The image URL is trimmed so stray whitespace around the address does not
                    // reach the image loader.
                    imagUrl[i] = bannerListBean.get(i).getImage().trim();
                    content[i] = bannerListBean.get(i).getContent();
                    title[i] = bannerListBean.get(i).getTitle();
                    detail[i] = bannerListBean.get(i).getDetail();
                    id[i] = bannerListBean.get(i).getId();
                }
                getV().setHeadImagePageData(imagUrl, content, title, detail, id);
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
                // Any non-zero flag means there is news. Only 0 clears the indicator.
                if (newsBean.getFlag() != 0) {
                    getV().News(true);
                } else {
                    getV().News(false);
                }
            }
        });
    }
}
