/*
 * Requests one page of hot shops for a child fragment, converting the fragment's type code into
 * the request type. The view receives the result with its page number. Failures produce no
 * callback.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HotShopBean;
import com.rensatia.meilv.net.model.ShopModel;
import com.rensatia.meilv.net.model.impl.ShopModelImpl;
import com.rensatia.meilv.ui.fragment.circle.hot.HotPlace.HotPlaceChildFragmentV4;

public class HotPlaceChildPresent extends BasePresent<HotPlaceChildFragmentV4> {
    private ShopModel shopModel = ShopModelImpl.getInstance();

    public void reqPersonalData(int type, final int page, int size) {
        // 1111, 1112 and 1113 map to 1, 2 and 3. Any other code leaves 0, which is sent as is.
        int ReqType = 0;
        switch (type) {
            case 1111:
                ReqType = 1;
                break;
            case 1112:
                ReqType = 2;
                break;
            case 1113:
                ReqType = 3;
                break;
            default:
                break;
        }
        addSubscription(shopModel.hotShop(ReqType, page, size), new ApiSubscriber<HotShopBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(HotShopBean hotShopBean) {
                getV().setStrategyData(hotShopBean, page);
            }
        });
    }
}
