/*
 * Declares the message calls, each returning an RxJava Flowable: a check for new messages, a list
 * paged by pageNo, and deleting or marking one message read by its id.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.InfoListBean;
import com.rensatia.meilv.net.bean.NewsBean;

import io.reactivex.Flowable;

public interface MessageModel {
    Flowable<NewsBean> isNews();

    Flowable<InfoListBean> infoList(Integer pageNo);

    Flowable<BaseBean> deleteInfo(Integer id);

    Flowable<BaseBean> readInfo(Integer id);
}
