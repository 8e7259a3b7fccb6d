/*
 * Presenter for the visitor-places screen. It requests the owner's place list through the shared
 * visitor model and hands the result to the bound VisitorPlacesActivity. On failure the view
 * switches to its no-place state. An empty list leaves the view untouched.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorPlacesActivity;

import java.util.List;

public class VisitorPlacesPrestent extends BasePresent<VisitorPlacesActivity> {

    private VisitorModel visitorModel = VisitorModelImpl.getInstance();

    public void loadMasterFindPlacesData(){
        addSubscription(visitorModel.findownerlist(), new ApiSubscriber<List<VisitorListBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(List<VisitorListBean> masterFindPlaceBeans) {
                // An empty list neither sets data nor takes the no-place path, so the view keeps
                // whatever it showed before.
                if (masterFindPlaceBeans.size()>0){
                    getV().setPlacesData(masterFindPlaceBeans);
                }

            }
        });
    }

}
