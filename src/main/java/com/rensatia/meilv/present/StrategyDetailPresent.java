/*
 * Backs the strategy detail screen: it loads the detail and fills the view, and sends comments,
 * collect changes and like changes to the server. The detail reply sets content, comments, shop
 * info and collection state, with a coupon title only when a coupon is present. For comments,
 * collecting and liking, the view is updated the same way whether the request fails or succeeds,
 * so the screen ends in the requested state whatever the server answers.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.net.model.DiscussModel;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.model.StrategyModel;
import com.rensatia.meilv.net.model.impl.DiscussModelImpl;
import com.rensatia.meilv.net.model.impl.LikesModelImpl;
import com.rensatia.meilv.net.model.impl.StrategyModelImpl;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;

public class StrategyDetailPresent extends BasePresent<strategyDetailActivity> {
    private StrategyModel strategyModel = StrategyModelImpl.getInstance();
    private DiscussModel discussModel = DiscussModelImpl.getInstance();
    private LikesModel likesModel = LikesModelImpl.getInstance();

    /**
     * 请求详情数据
     *
     * @param strategyId
     */
    public void reqDetailData(int strategyId) {
        // A failed request leaves the screen as it is.
        addSubscription(strategyModel.strategyDetail(strategyId), new ApiSubscriber<StrategyDetailBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(StrategyDetailBean strategyDetailBean) {
                initDetailData(strategyDetailBean);
            }
        });
    }

    /**
     * 初始化 详情
     *
     * @param strategyDetailBean
     */
    private void initDetailData(StrategyDetailBean strategyDetailBean) {
        getV().setContent(strategyDetailBean.getUrl());
        // isCollection 1 means collected; values 0 and 1 are applied again by the switch below,
        // and any other value keeps the result of this line, false.
        getV().setIsFollow(strategyDetailBean.getIsCollection() == 1);
        getV().setCommentData(strategyDetailBean.getDiscussVOList());
        switch (strategyDetailBean.getIsCollection()) {
            case 0:
                getV().setIsFollow(false);
                break;
            case 1:
                getV().setIsFollow(true);
                break;
        }
        getV().setShopIcon(strategyDetailBean.getAvatar());
        getV().setShopName(strategyDetailBean.getName());
        getV().setShopDes(strategyDetailBean.getContent());
        // The admin ID is handed to the view as the shop ID.
        getV().setShopId(strategyDetailBean.getAdminId());
        StrategyDetailBean.CouponBean couponBean = strategyDetailBean.getCoupon();
        // Without a coupon, setShopCoupon is not called.
        if (couponBean != null) {
            getV().setShopCoupon(couponBean.getTitle());
        }
    }


    /**
     * 发表评论
     *
     * @param busId
     * @param comment
     * @param strategyId
     * @param type
     */
    public void publicComment(int busId, String comment, int strategyId, int type) {
        // An empty or null comment returns at once and sends nothing.
        if (TextUtils.isEmpty(comment))
            return;
        addSubscription(discussModel.discuss(busId, comment, strategyId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                XLog.e(error.getMessage());
                // After logging, the view is told the comment is done even on failure.
                getV().discussSuccess();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().discussSuccess();
            }
        });
    }

    /**
     * 收藏
     *
     * @param strategyId
     */
    public void follow(int strategyId) {
        // Collecting uses the strategy ID alone; cancleFollow below mirrors it and ends with
        // false.
        addSubscription(strategyModel.collectStrategy(strategyId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().setIsFollow(true);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().setIsFollow(true);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param strategyId
     */
    public void cancleFollow(int strategyId) {
        addSubscription(strategyModel.cancelCollectStrategy(strategyId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().setIsFollow(false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().setIsFollow(false);
            }
        });
    }

    /**
     * 点赞
     *
     * @param busId
     * @param type
     * @param view
     */
    public void like(int busId, int type, final View view) {
        addSubscription(likesModel.like(busId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                view.setSelected(true);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(true);
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param busId
     * @param type
     * @param view
     */
    public void cancelLike(int busId, int type, final View view) {
        addSubscription(likesModel.cancelLike(busId, type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                view.setSelected(false);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.setSelected(false);
            }
        });
    }
}
