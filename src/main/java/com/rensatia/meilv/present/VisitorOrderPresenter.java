/*
 * Loads visitor orders for two list fragments and sends the owner's answer to an order. The view
 * type is the shared base fragment, so each callback casts getV() to the concrete fragment that
 * must have made the call, and a mismatch throws ClassCastException. The type string picks the
 * fragment: "0" for unfinished orders, any other value for finished ones.
 */
package com.rensatia.meilv.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.VisitorModel;
import com.rensatia.meilv.net.model.impl.VisitorModelImpl;
import com.rensatia.meilv.ui.fragment.order.visitor.child.VisitorFinishOrderFragment;
import com.rensatia.meilv.ui.fragment.order.visitor.child.VisitorNotFinishOrderFragment;

public class VisitorOrderPresenter extends BasePresent<BaseFragmentV4> {

  private MessageModel messageModel;
  private UserModel userModel;

  public VisitorModel visitorModel;

  public VisitorOrderPresenter() {
    visitorModel = VisitorModelImpl.getInstance();
  }

  public void onLoadTenantOrderData(String type) {

    addSubscription(visitorModel.orderlist(type),
        new ApiSubscriber<VisitorOrderBean>() {

          /**
           * 错误码处理
           * @param error
           */
          @Override
          protected void onFail(NetError error) {

            // With type "0" the caller must be VisitorNotFinishOrderFragment; with any other type
            // it must be VisitorFinishOrderFragment.
            if (type.equals("0")) {
              VisitorNotFinishOrderFragment visitorNotFinishOrderFragment =
                  (VisitorNotFinishOrderFragment) getV();
              visitorNotFinishOrderFragment.onLoadFail();
            } else {
              VisitorFinishOrderFragment visitorFinishOrderFragment =
                  (VisitorFinishOrderFragment) getV();
              visitorFinishOrderFragment.onLoadFail();
            }
          }

          @Override
          public void onNext(VisitorOrderBean tenantOrderBean) {

            if (type.equals("0")) {

              VisitorNotFinishOrderFragment visitorNotFinishOrderFragment =
                  (VisitorNotFinishOrderFragment) getV();
              visitorNotFinishOrderFragment.onLoadOrderInfoSuccess(tenantOrderBean);
            } else {
              VisitorFinishOrderFragment visitorFinishOrderFragment =
                  (VisitorFinishOrderFragment) getV();
              visitorFinishOrderFragment.onLoadOrderInfoSuccess(tenantOrderBean);
            }
          }
        });
  }

  /**
   * 出访客单成功
   */
  public void owneranswer(String id, String status) {

    // Both callbacks cast to VisitorNotFinishOrderFragment, so only that fragment can call this
    // method.
    getV().showLoadingDialog();
    addSubscription(visitorModel.owneranswer(id, status),
        new ApiSubscriber<VisitorAddSuccBean>() {
          @Override
          protected void onFail(NetError error) {
            //错误处理。
            getV().disarmLoadingDialog();
            VisitorNotFinishOrderFragment visitorNotFinishOrderFragment =
                (VisitorNotFinishOrderFragment) getV();
            visitorNotFinishOrderFragment.onDefiniteRentError(error.getMessage());
          }

          @Override
          public void onNext(VisitorAddSuccBean tenantAddSuccBean) {
            getV().disarmLoadingDialog();
            VisitorNotFinishOrderFragment visitorNotFinishOrderFragment =
                (VisitorNotFinishOrderFragment) getV();
            // A status of "1" only dismisses the dialog with no list update; any other status
            // reports the cancellation and finishes the hosting activity.
            if (!status.equals("1")) {
              visitorNotFinishOrderFragment.onCancelRentSuccess();
              getV().getActivity().finish();
            }
          }
        });
  }
}
