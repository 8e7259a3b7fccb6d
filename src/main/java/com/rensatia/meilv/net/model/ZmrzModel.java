/*
 * Declares two calls via RxJava Flowable: one fetches certification parameters for an identity
 * type, a certificate type and a name, and one sends data with a sign for decryption and
 * verification.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CertifyParamBean;

import io.reactivex.Flowable;

public interface ZmrzModel {

    Flowable<CertifyParamBean> certifyParam(String identity_type, String cert_type, String cert_name);

    Flowable<BaseBean> decryptAndVerifySign(String data, String sign);
}
