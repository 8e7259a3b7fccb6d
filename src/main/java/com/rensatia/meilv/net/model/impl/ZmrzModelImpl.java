/*
 * Forwards two certification calls to the shared API service. certifyParam sends a certificate
 * number, a name and a mobile number, and decryptAndVerifySign passes a params string together
 * with its sign. Both compose XApi's scheduler and API transformer. There is no getInstance here,
 * so callers construct the class directly.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CertifyParamBean;
import com.rensatia.meilv.net.model.ZmrzModel;
import com.rensatia.meilv.net.tools.HttpRequest;

import io.reactivex.Flowable;

public class ZmrzModelImpl implements ZmrzModel {


    @Override
    public Flowable<CertifyParamBean> certifyParam(String certNo, String name, String mobileNo) {
        return HttpRequest.getApiService().certifyParam(certNo, name, mobileNo)
                .compose(XApi.<CertifyParamBean>getScheduler())
                .compose(XApi.<CertifyParamBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> decryptAndVerifySign(String params, String sign) {
        return HttpRequest.getApiService().decryptAndVerifySign(params, sign)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
