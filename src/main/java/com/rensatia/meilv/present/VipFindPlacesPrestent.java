/*
 * Loads the list of parking spaces that belong to the current user and passes it to the list
 * screen. A failed request and an empty list end the same way, with setUserNotCarPlace, so the
 * view only gets setPlacesData when the list holds at least one entry.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VipParkBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlacesActivity;

import java.util.List;

public class VipFindPlacesPrestent extends BasePresent<VipFindPlacesActivity> {

  private MasterFindPlaceModel masterFindPlaceModel;

  public VipFindPlacesPrestent() {
    masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
  }

  public void loadMasterFindPlacesData() {
    addSubscription(masterFindPlaceModel.myParkingSpaces(),
        new ApiSubscriber<List<VipParkBean>>() {
          @Override
          protected void onFail(NetError error) {
            getV().setUserNotCarPlace();
          }

          @Override
          public void onNext(List<VipParkBean> masterFindPlaceBeans) {
            if (masterFindPlaceBeans.size() > 0) {
              getV().setPlacesData(masterFindPlaceBeans);
            } else {
              getV().setUserNotCarPlace();
            }
          }
        });
  }
}
