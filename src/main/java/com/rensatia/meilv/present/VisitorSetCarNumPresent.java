/*
 * Presenter that sends an id and three car-plate strings to the visitor model and reports the
 * outcome on the bound VisitorSetCarNum view. On failure it shows a toast with the error message;
 * on success it closes the loading dialog with a saved notice.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorSetCarNum;

public class VisitorSetCarNumPresent extends BasePresent<VisitorSetCarNum> {

    private VisitorModel visitorModel = VisitorModelImpl.getInstance();

    public void ownersetCarnum(String id, String carnumber1, String carnumber2, String carnumber3){
        addSubscription(visitorModel.ownersetCarnum(id, carnumber1, carnumber2, carnumber3),
                new ApiSubscriber<VisitorListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(VisitorListBean BaseBean) {
                // The response body is never read; any successful emission counts as saved.
                getV().disarmLoadingDialog("已保存车牌",true);

            }
        });
    }
}
