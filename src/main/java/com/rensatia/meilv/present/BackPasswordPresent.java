/*
 * Backs the password-reset screen in BackPasswordFragment. reqUser loads the current user and
 * passes the phone to the view. getVerCode requests a verification code, and backPassword
 * validates the inputs and submits the reset. Messages go out through showTs. The reset request
 * sits between showLoadingDialog and one of the disarmLoadingDialog overloads, so the dialog
 * closes on both success and failure. The userModel from the constructor serves reqUser and
 * backPassword, while getVerCode calls HttpRequest.getApiService() directly.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.ui.fragment.setting.BackPasswordFragment;

public class BackPasswordPresent extends BasePresent<BackPasswordFragment> {
    private final  String PHONE_NOT_EMPTY="手机号不能为空";
    private final  String VERCODE_NOT_EMPTY="验证码不能为空";
    private final  String PWD_NOT_EMPTY="新密码不能为空";
    private static final  String PWD_NOT_AGREED="两次密码不一致";
    private static final String SEND_VERCODE_SUCCESS="发送验证码成功";
    private UserModel userModel;
    public BackPasswordPresent() {
        userModel= UserModelImpl.getInstance();
    }

    /**
     * 获取手机号
     */
    public void reqUser(){
        // A failed user request is ignored, so the phone field keeps whatever it showed before.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {
                initphone(userBean);
            }
        });
    }

    /**
     * Forwards only getPhone() to the view, so userBean must be non-null.
     */
    public void initphone(UserBean userBean){
        getV().initphone(userBean.getPhone());
    }

    public void getVerCode(String phoneNumber)
    {
        if (TextUtils.isEmpty(phoneNumber)) {
            getV().showTs(PHONE_NOT_EMPTY);
        } else {

            // Unlike the other requests in this class, this one is subscribed directly rather than
            // passed to addSubscription.
            HttpRequest.getApiService()
                            .verCode(phoneNumber)
                            .compose(XApi.getScheduler())
                            .compose(XApi.<BaseBean>getApiTransformer()).subscribe(new ApiSubscriber<BaseBean>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().showTs(error.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {

                            getV().showTs(SEND_VERCODE_SUCCESS);
                            getV().sendVerCodeSuccess();
                        }
                    });

        }

    }


    /**
     * Checks run in this order: verCode, password1, phone, password2, then equality. The first
     * failing check shows its message and nothing is sent. For example, verCode "1234", password1
     * "a1", phone "" and password2 "" shows PHONE_NOT_EMPTY, not the second-password message.
     */
    public void backPassword(String verCode,String phone,String password1,String password2){
            if (TextUtils.isEmpty(verCode))
            {
                getV().showTs(VERCODE_NOT_EMPTY);
            }else   if (TextUtils.isEmpty(password1))
            {
                getV().showTs(PWD_NOT_EMPTY);
            }else   if (TextUtils.isEmpty(phone))
            {
                getV().showTs(PHONE_NOT_EMPTY);
            }else if (TextUtils.isEmpty(password2))
            {
                getV().showTs(PWD_NOT_EMPTY);
            }else if (!password1.equals(password2))
            {
                getV().showTs(PWD_NOT_AGREED);
            }else {
                // The dialog opens only after every check passes, so rejected input never leaves a
                // dialog open.
                getV().showLoadingDialog();
                addSubscription(userModel.backPassword(phone, verCode, password1), new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closes the dialog with the server error text, passing false through to
                        // the view unchanged.
                        getV().disarmLoadingDialog(error.getMessage(),false);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // The dialog is closed before BackPasswordSuccess runs.
                        getV().disarmLoadingDialog();
                        getV().BackPasswordSuccess();

                    }
                });
            }
    }
}
