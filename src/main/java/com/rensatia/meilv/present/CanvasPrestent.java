/*
 * Asks the navigation model for a route to a target id from a given latitude and longitude. On
 * success it passes the LinesBean to the canvas activity; on failure it marks the user as not
 * found. A loading dialog covers the request and is closed on both outcomes.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.model.NavigationModel;
import com.rensatia.meilv.net.model.impl.NavigationModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.CanvasActivity;

public class CanvasPrestent extends BasePresent<CanvasActivity> {
    private NavigationModel navigationModel;
    public CanvasPrestent(){
        navigationModel = new NavigationModelImpl();
    }

    public  void  findtarget(String id){

    }

    /**
     * latila and longil are handed to getroute as unchanged strings. On both paths the dialog
     * closes before the route or the not-found state is shown.
     */
    public  void  findline  (String id  , String  latila,String longil){
        getV().showLoadingDialog();
        addSubscription(navigationModel.getroute(id, latila,longil), new ApiSubscriber<LinesBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                getV().setUserNotFind();
            }

            @Override
            public void onNext(LinesBean arr) {
                getV().disarmLoadingDialog();
                getV().findlineSuccess(arr);
            }
        });
    }



}
