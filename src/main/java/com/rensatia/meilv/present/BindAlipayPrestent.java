/*
 * Activity counterpart for BindAlipayActivity, offering getVerCode, bind and reqBindInfo with
 * messages through toastShow. getVerCode rejects phones shorter than 11 characters. bind sends its
 * inputs without any local check, opening the loading dialog and closing it in either callback.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindAlipayBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.personal.BindAlipayActivity;

public class BindAlipayPrestent extends BasePresent<BindAlipayActivity> {

    private UserModel userModel ;

    public BindAlipayPrestent() {

        this.userModel=UserModelImpl.getInstance();
    }


    public void getVerCode(String phone)
    {
        // Only length is checked: a 10-character phone shows the message and no request is made,
        // and a null phone throws.
        if(phone.length()<11){
            getV().toastShow("请输入正确手机号码");
        }else {
            addSubscription(userModel.verCode(phone), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {

                    getV().toastShow(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {

                    getV().toastShow("已发送验证码");
                    getV().sendVerCodeSuccess();

                }
            });
        }
    }

    public void bind(String phone,String account,String captcha)
    {
        // The dialog opens before any request result, and both callbacks below close it.
        getV().showLoadingDialog();
        // Arguments reach the model in the order account, captcha, phone, not in this method's
        // order of phone, account, captcha.
        addSubscription(userModel.bindAlipay(account, captcha, phone), new ApiSubscriber<BindAlipayBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(BindAlipayBean o) {

                getV().disarmLoadingDialog();
                getV().BindSuccess();

            }
        });
    }

    public void reqBindInfo(){
        // An empty onFail leaves the view unchanged when the user cannot be loaded.
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(UserBean userBean) {

                getV().setBindInfo(userBean);
            }
        });
    }

}
