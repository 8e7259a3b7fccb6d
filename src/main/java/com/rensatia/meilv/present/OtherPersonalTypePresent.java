/*
 * Serves the tabs of another user's personal page. reqPersonalData picks one of three list
 * requests by the fragment's type code, and each result returns to the fragment together with its
 * page number. like and cancelLike update a like counter shown in a TextView, reading the current
 * count from its text instead of keeping state. All requests go through addSubscription. List
 * failures call reqError, while like failures trigger no callback.
 */
package com.rensatia.meilv.present;

import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.StrategyModel;
import com.rensatia.meilv.net.model.impl.CircleModelImpl;
import com.rensatia.meilv.net.model.impl.LikesModelImpl;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.net.model.impl.StrategyModelImpl;
import com.rensatia.meilv.ui.fragment.personal.OhterPersonalTypeFragmentV4;

public class OtherPersonalTypePresent extends BasePresent<OhterPersonalTypeFragmentV4> {
    private LikesModel likesModel = LikesModelImpl.getInstance();
    private CircleModel circleModel = CircleModelImpl.getInstance();
    private StrategyModel strategyModel = StrategyModelImpl.getInstance();
    private LiveModel liveModel = LiveModelImpl.getInstance();

    /**
     * Codes 1111, 1112 and 1113 select the circle, strategy and live requests. Any other code
     * sends nothing, so the view gets neither data nor reqError.
     */
    public void reqPersonalData(int userId, int type, int page, int size) {
        switch (type) {
            case 1111:
                //圈子
                reqMyCircle(userId, page, size);
                break;
            case 1112:
                //攻略
                reqMyStrategy(userId, page, size);
                break;
            case 1113:
                //直播
                reqMyLive(userId, page, size);
                break;
        }
    }

    /**
     * The anonymous subscriber captures page, which must therefore stay effectively final, and
     * returns it with the live data.
     */
    private void reqMyLive(int userId, int page, int size) {
        addSubscription(liveModel.OtherLiveList(userId, page, size), new ApiSubscriber<LiveInfoListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().reqError();
            }

            @Override
            public void onNext(LiveInfoListBean liveInfoListBean) {
                getV().setLiveData(liveInfoListBean, page);
            }
        });
    }

    private void reqMyStrategy(int userId, int page, int size) {
        addSubscription(strategyModel.myStrategy(userId, page, size), new ApiSubscriber<MyStrategyBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().reqError();
            }

            @Override
            public void onNext(MyStrategyBean myStrategyBean) {
                getV().setStrategyData(myStrategyBean, page);
            }
        });
    }

    private void reqMyCircle(int userId, int page, int size) {
        addSubscription(circleModel.OtherCircleInfoList(userId, page, size), new ApiSubscriber<MyCircleInfoListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().reqError();
            }

            @Override
            public void onNext(MyCircleInfoListBean myCircleInfoListBean) {
                getV().setCircleData(myCircleInfoListBean, page);
            }
        });
    }

    public void like(final TextView tvDynamicEdit, int id) {
        // Likes item id with the fixed type 1. On success the counter is marked selected and its
        // text is raised by one, e.g. "7" becomes "8".
        addSubscription(likesModel.like(id, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                tvDynamicEdit.setSelected(true);
                // The count is parsed back from the TextView, so its text must be a plain integer
                // or parseInt throws NumberFormatException.
                tvDynamicEdit.setText((Integer.parseInt(tvDynamicEdit.getText().toString()) + 1) + "");
            }
        });
    }

    public void cancelLike(final TextView tvDynamicEdit, int id) {
        addSubscription(likesModel.cancelLike(id, 1), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                tvDynamicEdit.setSelected(false);
                int likes = Integer.parseInt(tvDynamicEdit.getText().toString());
                // The count stops at zero: "0" stays "0", while "5" becomes "4" through the
                // pre-decrement.
                tvDynamicEdit.setText("" + (likes == 0 ? 0 : --likes));
            }
        });
    }
}
