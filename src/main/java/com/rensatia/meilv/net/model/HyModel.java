/*
 * Two requests: a district list under a parent id, and standardTwo, which sends a name, type,
 * number and count and returns a HycardBean.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HycardBean;

import io.reactivex.Flowable;

import java.util.List;

public interface HyModel {

    /**
     * 标准化接口
     * @return
     */
    Flowable<List<HyDistrictlistBean>> districtlist(String parentId);


    /**
     * 入参数：name,type，number,count
     * @return
     */
    Flowable<HycardBean> standardTwo(String name,int type, String number, int count);

}
