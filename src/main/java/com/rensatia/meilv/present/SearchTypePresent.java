/*
 * Presenter for SearchTypeFragmentV4 that runs a paged search. The fragment's type code chooses
 * both the type number sent to SearchModel.search and which page of the SearchBean goes to the
 * view. The page number is passed back with the data so the fragment can place the results.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.SearchBean;
import com.rensatia.meilv.net.model.SearchModel;
import com.rensatia.meilv.net.model.impl.SearchModelImpl;
import com.rensatia.meilv.ui.fragment.search.SearchTypeFragmentV4;

public class SearchTypePresent extends BasePresent<SearchTypeFragmentV4> {
    private SearchModel searchModel = new SearchModelImpl();

    public void reqPersonalData(String content, final int type, final int page, int size) {
        // Unknown type codes fall back to search type 1, yet no result is delivered for them
        // because onNext has no matching case.
        int reqType = 1;
        XLog.e("type" + type);
        // 页面类型转换为搜索接口的类型
        switch (type) {
            case 1111:
                reqType = 1;
                break;
            case 1112:
                reqType = 2;
                break;
            case 1113:
                reqType = 3;
                break;
            case 1114:
                reqType = 4;
                break;
            default:
                break;
        }

        addSubscription(searchModel.search(content, reqType, page, size), new ApiSubscriber<SearchBean>() {
            // Search errors are dropped, so the fragment receives nothing on failure.
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(SearchBean searchBean) {
                // The original page type, not reqType, selects the setter. For 1113,
                // getLiveBetweenVOPage goes to setLiveData with the requested page.
                switch (type) {
                    case 1111:
                        getV().setCircleData(searchBean.getCircleInfoDateVOPage(),page);
                        break;
                    case 1112:
                        getV().setStrategyData(searchBean.getStrategyPage(),page);
                        break;
                    case 1113:
                        getV().setLiveData(searchBean.getLiveBetweenVOPage(),page);
                        break;
                    case 1114:
                        getV().setShopData(searchBean.getAdminCouponVOPage(),page);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
