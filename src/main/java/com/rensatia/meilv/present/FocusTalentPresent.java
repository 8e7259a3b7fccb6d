/*
 * Loads pages of the followed list and cancels follows for the fragment. Both methods turn the
 * fragment's type codes into request types with the same switch: 1117 becomes 1 and 1118 becomes
 * 2.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.MyFollowListBean;
import com.rensatia.meilv.net.model.FollowModel;
import com.rensatia.meilv.net.model.impl.FollowModelImpl;
import com.rensatia.meilv.ui.fragment.personal.FocusTalentFragmentV4;

public class FocusTalentPresent extends BasePresent<FocusTalentFragmentV4> {

    private FollowModel followModel = FollowModelImpl.getInstance();

    /**
     * page is final so the callback can pass the same page number to setListData together with the
     * response.
     */
    public void reqListData(int type, final int page, int size) {
        // Any type other than 1117 or 1118 leaves -1, and -1 is sent to the server as is.
        int ReqType = -1;
        switch (type) {
            case 1117:
                ReqType = 1;
                break;
            case 1118:
                ReqType = 2;
                break;
            default:
                break;
        }

        addSubscription(followModel.myFollowList(ReqType, page, size), new ApiSubscriber<MyFollowListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().reqError();
            }

            @Override
            public void onNext(MyFollowListBean myFollowListBean) {
                getV().setListData(myFollowListBean, page);
            }
        });
    }

    /**
     * Failures are ignored here, so the view hears back only when the cancel succeeds.
     */
    public void cancekFollow(int toBeFollowId, int type) {

        int ReqType = -1;
        switch (type) {
            case 1117:
                ReqType = 1;
                break;
            case 1118:
                ReqType = 2;
                break;
            default:
                break;
        }
        addSubscription(followModel.cancelFollow(toBeFollowId, ReqType), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

                getV().cancekFollowSuccess();


            }
        });


    }
}
