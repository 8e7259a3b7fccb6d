/*
 * Wraps live-stream requests against the shared API service: paged lists of one's own, hot-anchor,
 * other users' and typed streams, room creation, and playback. Paged methods forward current and
 * size straight to the service, with userId or type where needed. Room creation builds a
 * RequestBodyParam that leaves out its optional fields when they are not given. Every method
 * applies the XApi scheduler transformer and then the API transformer, and the class keeps only
 * its lazily created single instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class LiveModelImpl implements LiveModel{
    private static LiveModel liveModel;

    private LiveModelImpl() {}

    /**
     * With the constructor private, this method is the only way to obtain the instance.
     */
    public static LiveModel getInstance(){
        if (liveModel == null)
            liveModel = new LiveModelImpl();
        return liveModel;
    }

    /**
     * 我的直播列表
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<LiveInfoListBean> getMyLiveList(Integer current, Integer size) {
        return HttpRequest.getApiService().getMyLiveList(current,size)
                .compose(XApi.<LiveInfoListBean>getScheduler())
                .compose(XApi.<LiveInfoListBean>getApiTransformer());
    }

    /**
     * 刷新热门主播个人直播列表
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<LiveInfoListBean> getHotAnchorLiveList(Integer current, Integer size) {
        return HttpRequest.getApiService().getHotAnchorLiveList(current,size)
                .compose(XApi.<LiveInfoListBean>getScheduler())
                .compose(XApi.<LiveInfoListBean>getApiTransformer());
    }

    /**
     * 创建直播间
     * @param coverImg
     * @param liveTaskId
     * @param liveType
     * @param name
     * @param type
     * @return
     */
    @Override
    public Flowable<LiveCreateInfoBean> createLiveRoom(String coverImg, Integer liveTaskId, Integer liveType, String name, Integer type) {
        RequestBodyParam param = new RequestBodyParam();
        // A null coverImg leaves the key out of the body entirely rather than sending it empty.
        if (coverImg != null)
        param.addParam("coverImg",coverImg);
        // liveTaskId is unboxed for the comparison, so it must not be null; a value of 0 or below
        // leaves the key out, e.g. 0 is omitted while 5 is sent as liveTaskId 5.
        if (liveTaskId>0)
        param.addParam("liveTaskId",liveTaskId);
        // liveType, name and type are added with no check, unlike the two optional fields above.
        param.addParam("liveType",liveType);
        param.addParam("name",name);
        param.addParam("type",type);
        return HttpRequest.getApiService().createLiveRoom(param)
                .compose(XApi.<LiveCreateInfoBean>getScheduler())
                .compose(XApi.<LiveCreateInfoBean>getApiTransformer());
    }

    /**
     * 其它用户直播列表
     * @param userId
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<LiveInfoListBean> OtherLiveList(Integer userId, Integer current, Integer size) {
        // userId selects whose streams are listed; the paging values pass through unchanged.
        return HttpRequest.getApiService().OtherLiveList(userId,current,size)
                .compose(XApi.<LiveInfoListBean>getScheduler())
                .compose(XApi.<LiveInfoListBean>getApiTransformer());
    }

    /**
     * 直播回放
     * @param liveId
     * @return
     */
    @Override
    public Flowable<BaseBean> livePlayBack(Integer liveId) {
        // Takes only liveId and yields a BaseBean rather than a list bean.
        return HttpRequest.getApiService().livePlayBack(liveId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * 直播列表
     * @param type
     * @param current
     * @param size
     * @return
     */
    @Override
    public Flowable<LiveInfoListBean> getLiveInfoList(Integer type, Integer current, Integer size) {
        // type is forwarded to the service along with the paging values to select which list is
        // fetched.
        return HttpRequest.getApiService().getLiveInfoList(type,current,size)
                .compose(XApi.<LiveInfoListBean>getScheduler())
                .compose(XApi.<LiveInfoListBean>getApiTransformer());
    }
}
