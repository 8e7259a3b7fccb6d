/*
 * Presenter for the wallet fragment. reqWalletData fetches the current user through the shared
 * user model, and initWalletData copies the balance, the frozen amount and the Alipay binding onto
 * the view. Network failures are ignored, so the view keeps whatever values it already had.
 */
package com.rensatia.meilv.present;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.personal.WalletFragment;

public class WalletPresent extends BasePresent<WalletFragment> {

    private UserModel userModel = UserModelImpl.getInstance();

    public void reqWalletData() {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(UserBean userBean) {
                initWalletData(userBean);
            }
        });
    }

    /**
     * The binding state comes only from whether the Alipay field is empty. Null or "" marks the
     * account unbound, and the account text is then not set.
     */
    private void initWalletData(UserBean userBean) {
        //余额
        getV().setBalance(userBean.getBalance() + "");
        //冻结
        getV().setFreeze(userBean.getFreeze());
        //是否绑定支付宝
        if (TextUtils.isEmpty(userBean.getAlipay())) {
            getV().setIsBind(false);
        } else {
            getV().setIsBind(true);
            getV().setAliPay(userBean.getAlipay());
        }
    }

    /**
     * Divides the stored balance by 100.0 before turning it into text, e.g. 1234 gives "12.34" and
     * 100 gives "1.0".
     */
    @NonNull
    private String getBalanceNum(UserBean userBean) {
        return userBean.getBalance()/100.0+"";
    }
}
