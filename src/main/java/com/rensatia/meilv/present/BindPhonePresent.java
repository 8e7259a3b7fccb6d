/*
 * Binds a phone number to the current login for BindPhoneFragment. getVerCode requests a code, and
 * bindPhone validates phone, captcha and password before calling either newBindPhone or bindPhone
 * on the model with the same arguments. reqBindInfo loads the user to show the avatar. On a
 * successful bind, the returned phone is stored with SPUtil under the key from R.string.Phone
 * before the view is told. userModel is assigned in the constructor, which appears after bindPhone
 * but runs before any method.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindPhoneBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.setting.BindPhoneFragment;
import com.rensatia.meilv.utils.SPUtil;

public class BindPhonePresent extends BasePresent<BindPhoneFragment> {

    private UserModel userModel;

    /**
     * Checks phone, then captcha, then password, showing only the first empty one. The three
     * open-id values are forwarded unchecked.
     */
    public void bindPhone(boolean isNewBindPhone,String captcha,String phone,String password,String qqOpenId,String weboOpenId,String wechatUnionId){
        if (TextUtils.isEmpty(phone)) {
            getV().showTs("手机号不能为空");
        }else if(TextUtils.isEmpty(captcha)){
            getV().showTs("验证码不能为空");
        }else if(TextUtils.isEmpty(password)){
            getV().showTs("密码不能为空");
        }else {
            getV().showLoadingDialog();
        // isNewBindPhone selects which model call is made; both branches use identical callbacks.
        if(isNewBindPhone) {
            addSubscription(userModel.newBindPhone(captcha, phone, password, qqOpenId, weboOpenId, wechatUnionId), new ApiSubscriber<BindPhoneBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog(error.getMessage(),false);
                }

                @Override
                public void onNext(BindPhoneBean bindPhoneBean) {

                    // The saved phone comes from the server reply, not the phone argument. getV()
                    // must still be attached for getActivity and getString.
                    SPUtil.put(getV().getActivity(),getV().getString(R.string.Phone),bindPhoneBean.getPhone());
                    getV().bindPhoneSuccess();
                }
            });
        }else {
            addSubscription(userModel.bindPhone(captcha, phone, password, qqOpenId, weboOpenId, wechatUnionId), new ApiSubscriber<BindPhoneBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog(error.getMessage(),false);
                }

                @Override
                public void onNext(BindPhoneBean bindPhoneBean) {

                    SPUtil.put(getV().getActivity(),getV().getString(R.string.Phone),bindPhoneBean.getPhone());
                    getV().bindPhoneSuccess();
                }
            });

        }
        }

    }
    public BindPhonePresent() {
        this.userModel= UserModelImpl.getInstance();
    }


    /**
     * No local validation here: trim is sent as given, even when empty.
     */
    public void getVerCode(String trim) {
        addSubscription(userModel.verCode(trim), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().showTs(error.getMessage());

            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("已发送验证码");
                getV().sendVerCodeSuccess();
            }
        });

    }

    public void reqBindInfo(){

        // Failures are ignored, and only the avatar of the loaded user is used.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {

                initBindInfo(userBean);
            }
        });
    }

    private void initBindInfo(UserBean userBean) {
        getV().setIcon(userBean.getAvatar());
    }
}
