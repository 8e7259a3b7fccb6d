/*
 * Declares the login-side calls, each returning an RxJava Flowable that emits the parsed response:
 * two phone/password logins, third-party authorization, binding a third-party account to a phone,
 * and logout.
 */
package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindBean;
import com.rensatia.meilv.net.bean.LoginUserBean2;

import io.reactivex.Flowable;

public interface LoginModel {

    Flowable<LoginUserBean2> login(String phone, String password);

    Flowable<LoginUserBean2> newlogin(String phone, String password);

    /**
     * Emits an untyped Object, so callers must cast the payload or ignore it.
     */
    Flowable<Object> authorize(Integer type, String id, String nickname, String avatar, String unionId , Integer sex);

    Flowable<BindBean> thirdBind(String phone, String code, String unionId);

    Flowable<BaseBean> logout();
}
