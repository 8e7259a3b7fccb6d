/*
 * Drives password recovery for BackPuUserPwdActivity. getVerCode checks a phone number and
 * requests a verification code. backPassword validates the code and both new-password entries,
 * then sends a reset request. Both methods report only through the view from getV(): toastShow for
 * messages, and sendCodeSuccess or BackPasswordSuccess on success. Each request is registered
 * through addSubscription, and any failure shows the NetError message.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.activity.login.BackPuUserPwdActivity;

public class BackPasswordActivityPresent extends BasePresent<BackPuUserPwdActivity> {
    private final  String PHONE_NOT_EMPTY="手机号不能为空";
    private final  String VERCODE_NOT_EMPTY="验证码不能为空";
    private final  String PWD_NOT_EMPTY="新密码不能为空";
    private static final  String PWD_NOT_AGREED="密码不一致";
    private static final String SEND_VERCODE_SUCCESS="发送验证码成功";
    /**
     * Set once in the constructor from UserModelImpl.getInstance() and used only by backPassword;
     * getVerCode goes through HttpRequest instead.
     */
    private UserModel userModel;
    public BackPasswordActivityPresent() {
        userModel= UserModelImpl.getInstance();
    }

    /**
     * A null or empty number is rejected locally and no request is made. Otherwise the request
     * runs through the library scheduler and the API transformer, and the callbacks below handle
     * the reply.
     */
    public void getVerCode(String phoneNumber)
    {
        if (TextUtils.isEmpty(phoneNumber)) {
            getV().toastShow(PHONE_NOT_EMPTY);
        } else {

            addSubscription(HttpRequest.getApiService()
                            .verCode(phoneNumber)
                            .compose(XApi.getScheduler())
                            .compose(XApi.<BaseBean>getApiTransformer()),
                    new ApiSubscriber<BaseBean>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().toastShow(error.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {

                            // The view hears of success only after the reply has passed the API
                            // transformer, and the toast is shown before sendCodeSuccess runs.
                            getV().toastShow(SEND_VERCODE_SUCCESS);
                            getV().sendCodeSuccess();
                        }
                    });

        }

    }


    /**
     * Checks run in a fixed order and only the first failure is shown. With verCode "" and phone
     * "", the user sees only VERCODE_NOT_EMPTY. Both passwords are known to be non-empty before
     * equals is called, so "abc" against "abd" gives PWD_NOT_AGREED.
     */
    public void backPassword(String verCode,String phone,String password1,String password2){
            if (TextUtils.isEmpty(verCode))
            {
                getV().toastShow(VERCODE_NOT_EMPTY);
            }else   if (TextUtils.isEmpty(password1))
            {
                getV().toastShow(PWD_NOT_EMPTY);
            }else   if (TextUtils.isEmpty(phone))
            {
                getV().toastShow(PHONE_NOT_EMPTY);
            }else if (TextUtils.isEmpty(password2))
            {
                getV().toastShow(PWD_NOT_EMPTY);
            }else if (!password1.equals(password2))
            {
                getV().toastShow(PWD_NOT_AGREED);
            }else {
                // The model takes phone first and verCode second, the reverse of this method's
                // parameters. Only password1 is sent, since here it equals password2.
                addSubscription(userModel.backPassword(phone, verCode, password1), new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().toastShow(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // No toast is shown on success; any message is left to
                        // BackPasswordSuccess.
                        getV().BackPasswordSuccess();

                    }
                });
            }
    }
}
