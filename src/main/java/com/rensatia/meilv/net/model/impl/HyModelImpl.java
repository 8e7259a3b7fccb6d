/*
 * Exposes two lookups from the shared API service, both keyed by carParkId, as RxJava Flowables
 * behind the HyModel interface, reusing one lazily created instance.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.net.model.HyModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class HyModelImpl implements HyModel {
    private static HyModel hyModel;
    public static HyModel getInstance(){
        if(hyModel==null){
            hyModel=new HyModelImpl();
        }
        return hyModel;
    }

    /**
     * Only the XApi scheduler transformer is applied here, not the API transformer, so the list
     * reaches subscribers without that extra step.
     */
    @Override
    public Flowable<List<HyDistrictlistBean>> districtlist(String carParkId) {
        return HttpRequest.getApiService()
                .districtlist(carParkId)
                .compose(XApi.<List<HyDistrictlistBean>>getScheduler());
    }

    /**
     * Adds the API transformer after the scheduler one, unlike districtlist; districtId and type
     * are primitive ints, so callers cannot pass null for them.
     */
    @Override
    public Flowable<HycardBean> standardTwo(String carParkId, int districtId, String carnumber1,int type) {
        return HttpRequest.getApiService()
                .standardTwo(carParkId,districtId,carnumber1,type)
                .compose(XApi.<HycardBean>getScheduler())
                .compose(XApi.<HycardBean>getApiTransformer());
    }
}
