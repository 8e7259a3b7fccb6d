/*
 * Handles account binding for BindAlipayFragment. getVerCode requests a code for the phone, bind
 * submits account, captcha and phone, and reqBindInfo loads the user so the view can show the
 * current binding. getVerCode and bind both require a phone of at least 11 characters and report
 * through showTs. bind also wraps its request in the loading dialog.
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
import com.rensatia.meilv.ui.fragment.personal.BindAlipayFragment;

public class BindAlipayFragmentPrestent extends BasePresent<BindAlipayFragment> {

    private UserModel userModel ;

    public BindAlipayFragmentPrestent() {

        this.userModel=UserModelImpl.getInstance();
    }


    public void getVerCode(String phone)
    {
        // Only the length is checked. "1380013800" (10 characters) is rejected, while any 11 or
        // more characters pass, digits or not. A null phone throws.
        if(phone.length()<11){
            getV().showTs("请输入正确手机号码");
        }else {
            addSubscription(userModel.verCode(phone), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {

                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {

                    getV().showTs("已发送验证码");
                    // sendVerCodeSuccess runs only after the server accepted the request,
                    // following the toast.
                    getV().sendVerCodeSuccess();

                }
            });
        }
    }

    public void bind(String phone,String account,String captcha)
    {
        if(phone.length()<11){
            getV().showTs("请输入正确手机号码");
        }else {
            getV().showLoadingDialog();
            // Only phone is validated; account and captcha go through unchecked. The model
            // receives account first, captcha second and phone last.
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
    }

    public void reqBindInfo(){
        // Failures are ignored, so setBindInfo is called only when the user has loaded.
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
