/*
 * Checks a password change locally and then sends it to the server for ChnagePwdFragment. The new
 * password must be at least six characters and both new entries must match, or no request is made.
 * A valid change is posted with the current and new password. The view then gets a success
 * callback or the server's error text.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;
import com.rensatia.meilv.ui.fragment.setting.ChnagePwdFragment;

public class ChangePwdPresent extends BasePresent<ChnagePwdFragment> {
    public void changePwd(String pwd, String newPwd1, String newPwd2) {
        // Too short and mismatched entries both show the same editPwd string. For example, "abc12"
        // has five characters and is rejected before the match check.
        if (newPwd1.length() < 6) {
            getV().showTs(getV().getText(R.string.editPwd).toString());
        } else if (!newPwd1.equals(newPwd2)) {
            getV().showTs(getV().getText(R.string.editPwd).toString());
        } else {
            // Only newPwd1 is sent as newPassword, since by this point it equals newPwd2.
            RequestBodyParam requestBodyParam = new RequestBodyParam();
            requestBodyParam.addParam("password", pwd);
            requestBodyParam.addParam("newPassword", newPwd1);
            // This request is subscribed directly instead of through addSubscription.
            // getApiTransformer is applied after the scheduler, before the subscriber receives the
            // result.
            HttpRequest.getApiService()
                    .updatePwd(requestBodyParam)
                    .compose(XApi.<BaseBean>getScheduler())
                    .compose(XApi.<BaseBean>getApiTransformer())
                    .subscribe(new ApiSubscriber<BaseBean>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().showTs(error.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            getV().changePwdSuccess();
                        }
                    });
        }

    }
}
