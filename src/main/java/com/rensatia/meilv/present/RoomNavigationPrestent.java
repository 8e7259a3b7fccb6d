/*
 * Presenter for indoor navigation in RoomNavigationActivity, backed by NavigationModel. findtarget
 * fetches the target for an order, passes it to the view, then chains into getpoint to load that
 * car park's entrances. findline requests a route between two points and reports a not-found state
 * on failure.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.net.bean.ParkFindtargetBean;
import com.rensatia.meilv.net.model.NavigationModel;
import com.rensatia.meilv.net.model.impl.NavigationModelImpl;
import com.rensatia.meilv.ui.activity.parking.roomNavigation.RoomNavigationActivity;

import java.util.List;

public class RoomNavigationPrestent extends BasePresent<RoomNavigationActivity> {
    private NavigationModel navigationModel = new NavigationModelImpl();


    //得到车库入口
    public void getpoint(String carParkId,String parkType) {
        // carParkId and parkType go to the model as strings; the entrance list is handed to the
        // view unchecked.
        addSubscription(navigationModel.getpoint(carParkId, parkType), new ApiSubscriber<List<ParkEntranceBean>>() {
            @Override
            protected void onFail(NetError error) {
                // Both getpoint and findtarget failures dismiss the loading dialog with the server
                // message.
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(List<ParkEntranceBean> beans) {
                    getV().onParkpiontSuccess(beans);
            }
        });
    }

    //找到目标
    public void findtarget(String parkingOrderId) {
        addSubscription(navigationModel.findtargetroom(parkingOrderId), new ApiSubscriber<ParkFindtargetBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(ParkFindtargetBean bean) {
                getV().findtargetSuccess(bean);
                // Entrances are loaded only after the target arrives, with its numeric carParkId
                // turned into a string and parkType fixed at "1".
                getpoint(""+bean.getCarParkId(),"1");
            }
        });
    }

    //生成线路
    public void findline(String carParkId,String point1,String point2){
        addSubscription(navigationModel.getroute(carParkId, point1, point2), new ApiSubscriber<LinesBean>() {
            @Override
            protected void onFail(NetError error) {
                // A route failure calls setUserNotFind instead of showing the error message.
                getV().setUserNotFind();
            }

            @Override
            public void onNext(LinesBean arr) {
                getV().findlineSuccess(arr);
            }
        });
    }
}
