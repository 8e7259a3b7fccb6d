/*
 * Gift requests as Flowables: a paged gift list, sending a quantity of one gift to a target and
 * its user, and listing rewards for a target.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.GiftListBean;
import com.rensatia.meilv.net.bean.RewardGiftBean;
import com.rensatia.meilv.net.bean.RewardGiftListBean;

import io.reactivex.Flowable;

public interface GiftModel {

    /**
     * pageSize precedes pageNum in this signature.
     */
    Flowable<GiftListBean> giftList(Integer pageSize, Integer pageNum);

    Flowable<RewardGiftBean> rewardGift(Integer targetId, Integer targetUserId, Integer giftId, Integer giftQuantity, Integer type);

    Flowable<RewardGiftListBean> rewardGiftList(Integer targetId, Integer type);
}
