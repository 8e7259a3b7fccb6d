/*
 * Shows withdrawal details and sends withdrawals. reqMoneyData loads the user and fills in a
 * masked Alipay account, the balance as the maximum amount, and the frozen amount. withdraw sends
 * the amount and, on success, refreshes the maximum with the balance the response returns.
 */
package com.rensatia.meilv.present;

import android.support.annotation.NonNull;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.bean.WithdrawBean;
import com.rensatia.meilv.net.model.RechargeModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.RechargeModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.personal.DrawMoneyActivity;

public class DrawMoneyPrestent extends BasePresent<DrawMoneyActivity> {

    private UserModel userModel =UserModelImpl.getInstance();
    private RechargeModel rechargeModel =new RechargeModelImpl();

    public void reqMoneyData(){
        addSubscription(userModel.user(),
                new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        initData(userBean);
                    }
                });
    }

    public void withdraw(Double money){

        // A zero amount, such as 0.0, is refused before any request or loading dialog.
        if(money==0){
            getV().toastShow("金额不能为0");
            return;
        }

        getV().showLoadingDialog();

        addSubscription(rechargeModel.withdraw(money),
                new ApiSubscriber<WithdrawBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(),false);
                    }

                    @Override
                    public void onNext(WithdrawBean withdrawBean) {

                        // The dialog is closed before success is reported and the new balance is
                        // shown.
                        getV().disarmLoadingDialog();
                        getV().withdrawSuccess();
                        getV().setMaxMoney(""+withdrawBean.getBalance());
                    }
                });
    }

    @NonNull
    private String getBalanceNum(WithdrawBean withdrawBean) {
        return ""+withdrawBean.getBalance()/100.0;
    }


    /**
     * Characters at indexes 3, 4 and 5 are replaced by "*", so "13812345678" becomes
     * "138***45678". An account of three characters or fewer is shown unmasked, and a
     * four-character one gets a single star.
     */
    private void initData(UserBean userBean) {

        StringBuffer ali=new StringBuffer();
        char[] alipays= userBean.getAlipay().toCharArray();
        for (int i=0;i<alipays.length;i++){
            if(i==3||i==4||i==5){
                ali.append("*");
            }else {
                ali.append(alipays[i]);
            }
        }

        getV().setAlipay(ali.toString());
        // Balance and frozen amount are shown as the raw values from the user record, turned into
        // strings.
        getV().setMaxMoney(""+userBean.getBalance());
        getV().setFreeze(""+userBean.getFreeze());
    }

    @NonNull
    private String getBalanceNum(UserBean userBean) {
        return ""+userBean.getBalance()/100.0;
    }


}
