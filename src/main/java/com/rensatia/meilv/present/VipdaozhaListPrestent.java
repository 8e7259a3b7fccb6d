/*
 * Looks up member parking records for a car park and car code, and loads the district list of a
 * car park, passing both results to the list activity. The member lookup carries either a message
 * or a record list in one untyped result field, chosen by its result code.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.model.HyModel;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.HyModelImpl;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.VipDzListActivity;

import java.lang.reflect.Type;
import java.util.List;

public class VipdaozhaListPrestent extends BasePresent<VipDzListActivity> {

  private MasterFindPlaceModel masterFindPlaceModel;

  private HyModel hyModel;


  public VipdaozhaListPrestent() {
    masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();
    hyModel = HyModelImpl.getInstance();
  }

  public void hyfindMember(String carParkId, String carCode) {
    addSubscription(masterFindPlaceModel.hyfindMember(carParkId, carCode),
        new ApiSubscriber<HyParkBean>() {
          @Override
          protected void onFail(NetError error) {
            getV().setUserNotCarPlace();
          }

          @Override
          public void onNext(HyParkBean hyParkBean) {
            // The car park name goes to the view before the result code is checked, so it is set
            // on both branches.
            getV().setname(hyParkBean.getCarParkNamr());

            // A result code of "1" means the result holds a message to toast; any other code means
            // it holds the record list.
            if (hyParkBean.getResCode().equals("1")) {
              getV().toastShow(hyParkBean.getResult().toString());
            } else {

              getV().ishyopen(hyParkBean.getHyWebOpen());

              // The result goes back to JSON and is parsed again with a TypeToken, because Gson
              // needs the full generic type to build a List of HyParkBean.Result elements.
              Gson gson = new Gson();
              String str = gson.toJson(hyParkBean.getResult());
              Type type = new TypeToken<List<HyParkBean.Result>>() {
              }.getType();
              List<HyParkBean.Result> list = gson.fromJson(str, type);

              // An empty list leaves the view's data untouched.
              if (list.size() > 0) {
                getV().setPlacesData(list);
              }
            }
          }
        });
  }

  public void districtlist(String carParkId) {
    addSubscription(hyModel.districtlist(carParkId),
        new ApiSubscriber<List<HyDistrictlistBean>>() {
          @Override
          protected void onFail(NetError error) {
            getV().toastShow(error.getMessage());
          }

          @Override
          public void onNext(List<HyDistrictlistBean> hyParkBean) {
            // The district list is passed to the view unchanged, empty or not.
            getV().district(hyParkBean);
          }
        });
  }
}
