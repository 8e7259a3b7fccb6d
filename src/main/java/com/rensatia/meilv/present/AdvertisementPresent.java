/*
 * Loads advertisement data for the ad screen and hands it to the activity together with a flat
 * array of image URLs.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.AdBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.AdvertisementActivity;

public class AdvertisementPresent extends BasePresent<AdvertisementActivity> {


    public void reqAdvertisementData() {
        // The scheduler transformer is applied first and the API transformer second, before the
        // subscriber receives the result.
        addSubscription(HttpRequest.getApiService().ad()
                        .compose(XApi.<AdBean>getScheduler())
                        .compose(XApi.<AdBean>getApiTransformer())
                , new ApiSubscriber<AdBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On any failure the ad screen closes itself instead of showing an error.
                        getV().finish();
                    }

                    @Override
                    public void onNext(AdBean data) {
                        // The array is sized to the item list and filled in order, so imgUrl[i] is
                        // the image of item i. An empty list gives an empty array.
                        String[] imgUrl = new String[data.getAdItemList().size()];
                        for (int i = 0; i < data.getAdItemList().size(); i++) {
                            imgUrl[i] = data.getAdItemList().get(i).getImgUrl();
                        }
                        getV().setImgUrl(data, imgUrl);
                    }
                });
    }
}
