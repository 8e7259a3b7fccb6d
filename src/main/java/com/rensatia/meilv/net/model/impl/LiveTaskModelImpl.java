/*
 * Fetches two paged task lists from the shared API service as Flowables behind the LiveTaskModel
 * interface. Each applies the XApi scheduler transformer and then the API transformer. The single
 * instance is created lazily on the first getInstance call.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.LiveTaskListBean;
import com.rensatia.meilv.net.bean.UserLiveTaskBean;
import com.rensatia.meilv.net.model.LiveTaskModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

public class LiveTaskModelImpl implements LiveTaskModel {
    /**
     * Declared with the concrete type, but getInstance hands it out as LiveTaskModel.
     */
    private static LiveTaskModelImpl liveTaskModel;
    private LiveTaskModelImpl() {}
public static LiveTaskModel getInstance(){
    if (liveTaskModel == null)
        liveTaskModel = new LiveTaskModelImpl();
    return liveTaskModel;
}

    /**
     * 通告任务列表
     * @param adminId
     * @param betweenId
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<LiveTaskListBean> liveTaskList(Integer adminId, Integer betweenId, Integer current, Integer size) {
        // adminId and betweenId are forwarded together with the paging values exactly as given.
        return HttpRequest.getApiService()
                .liveTaskList(adminId, betweenId, current, size)
                .compose(XApi.<LiveTaskListBean>getScheduler())
                .compose(XApi.<LiveTaskListBean>getApiTransformer());
    }

    /**
     * 个人通告列表
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<UserLiveTaskBean> userLiveTaskList(Integer current, Integer size) {
        // Takes only the paging values, with no admin or between id as in liveTaskList.
        return HttpRequest.getApiService()
                .userLiveTaskList(current,size)
                .compose(XApi.<UserLiveTaskBean>getScheduler())
                .compose(XApi.<UserLiveTaskBean>getApiTransformer());
    }

}
