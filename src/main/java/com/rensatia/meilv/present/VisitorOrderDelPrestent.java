/*
 * Loads the details of one visitor order and sends the owner's answer to it, updating the detail
 * activity. Both requests show a loading dialog and dismiss it before either outcome; failures go
 * to onDefiniteRentError with the error message.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorOrderDetailActivity;

public class VisitorOrderDelPrestent extends BasePresent<VisitorOrderDetailActivity> {

  private VisitorModel visitorModel;

  public VisitorOrderDelPrestent() {
    visitorModel = VisitorModelImpl.getInstance();
  }

  /**
   * 掉 拥有者详情
   */
  public void ownerselect(String id) {
    getV().showLoadingDialog();
    addSubscription(visitorModel.ownerselect(id),
        new ApiSubscriber<VisitorAddSuccBean>() {
          @Override
          protected void onFail(NetError error) {
            //错误处理。
            getV().disarmLoadingDialog();
            getV().onDefiniteRentError(error.getMessage());
          }

          @Override
          public void onNext(VisitorAddSuccBean rentDetailBean) {

            getV().disarmLoadingDialog();
            getV().onShowDataIntoView(rentDetailBean);

          }
        });
  }

  /**
   * 出访客单成功
   */
  public void owneranswer(String id, String status) {

    getV().showLoadingDialog();
    addSubscription(visitorModel.owneranswer(id, status),
        new ApiSubscriber<VisitorAddSuccBean>() {
          @Override
          protected void onFail(NetError error) {
            //错误处理。
            getV().disarmLoadingDialog();
            getV().onDefiniteRentError(error.getMessage());
          }

          @Override
          public void onNext(VisitorAddSuccBean tenantAddSuccBean) {
            getV().disarmLoadingDialog();
            // A status of "1" refreshes the screen with the returned order; any other status
            // reports the cancellation and closes the activity.
            if (status.equals("1")) {
              getV().onLoadDetailDataSuccess(tenantAddSuccBean);
            } else {
              getV().onCancelRentSuccess();
              getV().finish();
            }
          }
        });
  }
}
