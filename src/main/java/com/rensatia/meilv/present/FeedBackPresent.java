/*
 * Posts the user's feedback text to the opinion endpoint for the feedback fragment. A loading
 * dialog is shown during the request and dismissed on either outcome.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;
import com.rensatia.meilv.ui.fragment.setting.FeedBackFragment;

public class FeedBackPresent extends BasePresent<FeedBackFragment> {

    public void feedBack(String context) {
        getV().showLoadingDialog();

        RequestBodyParam body = new RequestBodyParam();
        // The text is sent under the key "content".
        body.addParam("content", context);
        // On failure the dialog closes showing the error message with false. On success it closes
        // plainly and then FeedBackSuccess runs.
        addSubscription(HttpRequest.getApiService().opinion(body)
                        .compose(XApi.<BaseBean>getScheduler())
                        .compose(XApi.<BaseBean>getApiTransformer()),
                new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().disarmLoadingDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        getV().disarmLoadingDialog();
                        getV().FeedBackSuccess();
                    }
                });
    }
}
