/*
 * Presenter for the Zmrz fragment. bindZmrz shows a loading dialog and asks the model for certify
 * parameters built from name, phone and number. On failure it shows the error and closes the
 * dialog. On success it closes the dialog, passes the parameter to the view's doVerify and then
 * calls stratAuten.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CertifyParamBean;
import com.rensatia.meilv.net.model.ZmrzModel;
import com.rensatia.meilv.net.model.impl.ZmrzModelImpl;
import com.rensatia.meilv.ui.fragment.setting.ZmrzFragment;

public class ZmrzPresent extends BasePresent<ZmrzFragment> {
    private ZmrzModel zmrzModel=new ZmrzModelImpl();

    public void bindZmrz(String realName,String phone,String number){
        getV().showLoadingDialog();
        // Arguments reach certifyParam in the order number, realName, phone, which differs from
        // the parameter order of bindZmrz.
        addSubscription(zmrzModel.certifyParam(number,  realName,  phone), new ApiSubscriber<CertifyParamBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
                getV().disarmLoadingDialog();
            }
            @Override
            public void onNext(CertifyParamBean certifyParamBean) {
                getV().disarmLoadingDialog();
                getV().doVerify(certifyParamBean.getCertifyParam());
                getV().stratAuten();
            }
        });
    }
}
