/*
 * Handles sign-in against the shared API service: phone login by captcha or by password, logout,
 * third-party authorization and third-party binding. Login, logout and binding apply the XApi
 * scheduler and API transformers. authorize applies only the scheduler transformer and widens its
 * result to Object. Both authorize and thirdBind pick one of three service endpoints from their
 * arguments, so callers must supply the value that selects one. One instance is created lazily and
 * reused.
 */
package com.rensatia.meilv.net.model.impl;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.AuthorizeBean;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindBean;
import com.rensatia.meilv.net.bean.LoginUserBean2;
import com.rensatia.meilv.net.model.LoginModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImpl implements LoginModel {
    private static LoginModel loginModel;

    private LoginModelImpl(){
    }
    public static  LoginModel getInstance()
       {
        if(loginModel == null)
        {
            loginModel = new LoginModelImpl();
        }
        return loginModel;
            }

    @Override
    public Flowable<LoginUserBean2> newlogin(String verifyCode, String phone) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        // The verification code travels under the key captcha, not verifyCode.
        requestBodyParam.addParam("captcha",verifyCode);
        requestBodyParam.addParam("phone",phone);
        return HttpRequest.getApiService()
                .newlogin(requestBodyParam)
                .compose(XApi.<LoginUserBean2>getScheduler())
                .compose(XApi.<LoginUserBean2>getApiTransformer());
    }
    @Override
    public Flowable<LoginUserBean2> login(String pwd, String phone) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        // Uses the same phone key as newlogin, with the password in place of the captcha.
        requestBodyParam.addParam("password",pwd);
        requestBodyParam.addParam("phone",phone);
        return HttpRequest.getApiService()
                .login(requestBodyParam)
                .compose(XApi.<LoginUserBean2>getScheduler())
                .compose(XApi.<LoginUserBean2>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> logout() {
        return  HttpRequest.getApiService()
                .logout()
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());

    }
    @Override
    public Flowable<Object> authorize(Integer type,String openId, String accessToken, String icon, String name, Integer sex) {
        // type is unboxed by the comparison, so null is not accepted; 1 routes to qqAuthorize, 2
        // to wechatAuthorize and any other value, e.g. 0 or 3, to weboAuthorize, each with the
        // same five profile arguments.
        return (type == 1) ? (HttpRequest.getApiService()
                .qqAuthorize(openId, accessToken, icon, name, sex)
                .map(new Function<AuthorizeBean, Object>() {
                    // This identity map only widens AuthorizeBean to Object, so all three branches
                    // share the declared Flowable<Object> type; the same holds for the two maps
                    // below.
                    @Override
                    public Object apply(AuthorizeBean downSuccessBean) throws Exception {
                        return downSuccessBean;
                    }

                })
                .compose(XApi.<Object>getScheduler()))
                : (type == 2) ? (HttpRequest.getApiService()
                .wechatAuthorize(openId, accessToken, icon, name, sex)
                .map(new Function<AuthorizeBean, Object>() {
                    @Override
                    public Object apply(AuthorizeBean downSuccessBean) throws Exception {
                        return downSuccessBean;
                    }

                })
                .compose(XApi.<Object>getScheduler()))
                : (HttpRequest.getApiService()
                .weboAuthorize(openId, accessToken, icon, name, sex)
                .map(new Function<AuthorizeBean, Object>() {
                    @Override
                    public Object apply(AuthorizeBean downSuccessBean) throws Exception {
                        return downSuccessBean;
                    }

                })
                .compose(XApi.<Object>getScheduler()));
    }

    @Override
    public Flowable<BindBean> thirdBind(String qqOpenId, String webo, String wechatId) {
        Map<String, String> requestBodyParam = new HashMap<>();
        // The ids are checked in the order qqOpenId, webo, wechatId, and the first non-empty one
        // wins; TextUtils.isEmpty treats both null and "" as empty, so with qqOpenId "" and webo
        // "w1" the weboBind call is made.
        if (!TextUtils.isEmpty(qqOpenId)) {
            return  HttpRequest.getApiService()
                    .qqBind(qqOpenId)
                    .compose(XApi.<BindBean>getScheduler())
                    .compose(XApi.<BindBean>getApiTransformer());
        }
        else if (!TextUtils.isEmpty(webo)) {
            return  HttpRequest.getApiService()
                    .weboBind(webo)
                    .compose(XApi.<BindBean>getScheduler())
                    .compose(XApi.<BindBean>getApiTransformer());
        }
        else if (!TextUtils.isEmpty(wechatId)) {
            return  HttpRequest.getApiService()
                    .wechatBind(wechatId)
                    .compose(XApi.<BindBean>getScheduler())
                    .compose(XApi.<BindBean>getApiTransformer());

        }
        // Reached when all three ids are null or empty; the method then returns null instead of a
        // Flowable, so callers must check before subscribing.
        return null;
    }

}
