/*
 * Wraps the gift endpoints of the shared API service from HttpRequest as RxJava Flowables for
 * callers that hold the GiftModel interface. Each method makes one service call, then applies the
 * XApi scheduler transformer followed by the XApi API transformer. The paged methods pass their
 * values straight through, while rewardGift packs its fields into a RequestBodyParam. The only
 * state kept is the single instance, which is created lazily.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.GiftListBean;
import com.rensatia.meilv.net.bean.RewardGiftBean;
import com.rensatia.meilv.net.bean.RewardGiftListBean;
import com.rensatia.meilv.net.model.GiftModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class GiftModelImpl implements GiftModel{
    private static GiftModel giftModel;

    private GiftModelImpl() {}

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor keeps every caller on this one instance.
     */
    public static GiftModel getInstance(){
        if (giftModel == null)
            giftModel = new GiftModelImpl();
        return giftModel;
    }

    /**
     * 礼物打赏详情列表
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<RewardGiftListBean> rewardGiftList(Integer current, Integer size) {
        // current and size go to the service unchanged as the page values, the same way giftList
        // passes them.
        return HttpRequest.getApiService().rewardGiftList(current,size)
                .compose(XApi.<RewardGiftListBean>getScheduler())
                .compose(XApi.<RewardGiftListBean>getApiTransformer());
    }

    /**
     * 打赏礼物
     * @param giftId
     * @param giftNumber
     * @param liveBetweenId
     * @param toPraiseUserId
     * @param totalPrice
     * @return
     */
    @Override
    public Flowable<RewardGiftBean> rewardGift(Integer giftId, Integer giftNumber, Integer liveBetweenId, Integer toPraiseUserId, Integer totalPrice) {
        // Each of the five arguments goes into the body under its own name; totalPrice is sent as
        // passed and is not computed here from giftNumber.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("giftId",giftId);
        param.addParam("giftNumber",giftNumber);
        param.addParam("liveBetweenId",liveBetweenId);
        param.addParam("toPraiseUserId",toPraiseUserId);
        param.addParam("totalPrice",totalPrice);
        return HttpRequest.getApiService().rewardGift(param)
                .compose(XApi.<RewardGiftBean>getScheduler())
                .compose(XApi.<RewardGiftBean>getApiTransformer());
    }

    /**
     * 礼物列表
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<GiftListBean> giftList(Integer current, Integer size) {
        return HttpRequest.getApiService().giftList(current,size)
                .compose(XApi.<GiftListBean>getScheduler())
                .compose(XApi.<GiftListBean>getApiTransformer());
    }
}
