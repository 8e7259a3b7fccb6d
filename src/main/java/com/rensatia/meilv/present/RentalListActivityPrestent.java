/*
 * Presenter for RentalListActivity that fetches the rental list through the shared VisitorModel
 * and pushes non-empty results to the view. A request failure tells the view the user has no
 * parking place.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.RentalListActivity;

import java.util.List;

public class RentalListActivityPrestent extends BasePresent<RentalListActivity>{

    /**
     * The model comes from VisitorModelImpl.getInstance() rather than a new instance.
     */
    private VisitorModel visitorModel = VisitorModelImpl.getInstance();


    public void loadRentalListData(){
        addSubscription(visitorModel.findrentallist(), new ApiSubscriber<List<RentalListBean>>() {
            @Override
            protected void onFail(NetError error) {
                // Any network or server failure is shown as the "no car place" state.
                getV().setUserNotCarPlace();
            }

            @Override
            public void onNext(List<RentalListBean> beanList) {
                // An empty list leaves the view untouched, so setlistData is called only with at
                // least one entry.
                if (beanList.size()>0){
                    getV().setlistData(beanList);
                }
            }
        });
    }
}
