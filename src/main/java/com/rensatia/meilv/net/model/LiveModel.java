/*
 * Live-stream requests returned as Flowables. They cover creating a room, paged lists by category
 * or of hot anchors, the caller's own or another user's streams, and a playback request for one
 * live id.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;

import io.reactivex.Flowable;

public interface LiveModel {
    /**
     * 直播信息类型：
     */
    public static final int LIVEINFOTYPE_HOT  = 0;

    /**
     * LIVEINFOTYPE codes run from 0 to 3, with LIVEINFOTYPE_HOT as 0, whereas the LIVE_TYPE codes
     * below start at 1.
     */
    public static final int LIVEINFOTYPE_FOOD  = 1;
    public static final int LIVEINFOTYPE_VIEW  = 2;
    public static final int LIVEINFOTYPE_ENTERTAINMENT  = 3;

    /**
     * 直播方式
     */
    public static final int LIVE_TYPE_PERSONAGE  = 1;
    /**
     * LIVE_TYPE values 1 and 2 share numbers with LIVEINFOTYPE_FOOD and LIVEINFOTYPE_VIEW. A
     * constant from the wrong group therefore compiles and passes without complaint.
     */
    public static final int LIVE_TYPE_SHOP  = 2;

    /**
     * 创建直播间
     * @param cover_image
     * @param type
     * @param liveType
     * @param title
     * @param state
     * @return
     */
    Flowable<LiveCreateInfoBean> createLiveRoom(String cover_image, Integer type, Integer liveType, String title, Integer state);

    Flowable<LiveInfoListBean> getLiveInfoList(Integer type, Integer pageNum, Integer pageSize);

    Flowable<LiveInfoListBean> getHotAnchorLiveList(Integer pageNum, Integer pageSize);

    Flowable<LiveInfoListBean> getMyLiveList(Integer pageNum, Integer pageSize);

    Flowable<BaseBean> livePlayBack(Integer liveId);

    Flowable<LiveInfoListBean> OtherLiveList(Integer userId, Integer pageNum, Integer pageSize);
}
