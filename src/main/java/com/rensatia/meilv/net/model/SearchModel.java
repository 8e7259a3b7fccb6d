/*
 * Declares two calls via RxJava Flowable: hot lives with new people, and a search paged by pageNo
 * and filtered by user, type and sort order.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;
import com.rensatia.meilv.net.bean.SearchBean;

import io.reactivex.Flowable;

public interface SearchModel {

    Flowable<HotLiveAndNewPeopleBean> hotLiveAndNewPeople();

    Flowable<SearchBean> search(String userId, Integer type, Integer sortType, Integer pageNo);
}
