/*
 * Live task requests: a paged task list for a live id and type, and a user's task list sized by
 * pageSize alone.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.LiveTaskListBean;
import com.rensatia.meilv.net.bean.UserLiveTaskBean;

import io.reactivex.Flowable;

public interface LiveTaskModel {

    Flowable<LiveTaskListBean> liveTaskList(Integer liveId, Integer type, Integer pageNum, Integer pageSize);

    Flowable<UserLiveTaskBean> userLiveTaskList(Integer liveId, Integer pageSize);
}
