/*
 * Presenter for the authentication fragment. It reads the user's authentication flag and submits a
 * signed result for decryption and verification by the server, refreshing the flag after a
 * success.
 */
package com.rensatia.meilv.present;

import android.widget.Toast;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.ZmrzModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.net.model.impl.ZmrzModelImpl;
import com.rensatia.meilv.ui.fragment.setting.AutenticationFragment;

public class AutenticationPresent extends BasePresent<AutenticationFragment> {

    private UserModel userModel = UserModelImpl.getInstance();
    /**
     * Unlike userModel, which comes from getInstance, a new ZmrzModelImpl is created for each
     * presenter.
     */
    private ZmrzModel zmrzModel = new ZmrzModelImpl();

    /**
     * 是否已实名认证了 getIsauthenticate()
     */
    public void reqAutenticationData() {
        addSubscription(userModel.user()
                        , new ApiSubscriber<UserBean>() {
                            @Override
                            protected void onFail(NetError error) {
                            }

                            @Override
                            public void onNext(UserBean data) {
                                // Any nonzero isauthenticate counts as authenticated. For example,
                                // 0 gives initView(false), while 1 or 2 gives initView(true).
                                getV().initView(data.getIsauthenticate() != 0);
                            }
                        }
        );
    }

    /**
     * 请求认证结果
     *
     * @param params
     * @param sign
     */
    public void decryptAndVerifySign(String params, String sign) {
        // A null params or sign ends the call silently with no request; empty strings are still
        // sent.
        if (params == null || sign == null)
            return;
        addSubscription(zmrzModel.decryptAndVerifySign(params, sign)
                , new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The view and its activity are checked before use. If either is null, the
                        // error is dropped without a toast.
                        if (getV() != null && getV().getActivity() != null) {
                            Toast.makeText(getV().getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (getV() != null) {
                            getV().autenSuccess();
                            // After a successful verification the user data is requested again, so
                            // initView reflects the new flag.
                            reqAutenticationData();
                        }
                    }
                });
    }
}
