/*
 * Creates a member payment order for the pay activity and starts the matching client payment. The
 * type decides the channel. With 0x22 the returned order string goes to an Alipay PayTask on a new
 * thread; the result map comes back through mHandler, which toasts and closes the screen on
 * success. With 0x4a a WeChat PayReq is built from the returned package and sent from a new
 * thread. The WeChat API object is created once and kept for later payments.
 */
package com.rensatia.meilv.present;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.alipay.PayResult;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.model.MasterFindPlaceModel;
import com.rensatia.meilv.net.model.impl.MasterFindPlaceModelImpl;
import com.rensatia.meilv.ui.activity.parking.vip.HyAddPayActivity;

import java.util.Map;

public class HyAddPayPrestent extends BasePresent<HyAddPayActivity> {
    /**
     * Created and registered on the first WeChat payment, then reused.
     */
    private IWXAPI iwxapi;
    private MasterFindPlaceModel masterFindPlaceModel = MasterFindPlaceModelImpl.getInstance();

    /**
     * type is final so the success callback can pick the payment channel.
     */
    public void appPayMemberOrder(Integer busId, final Integer type) {
        getV().showLoadingDialog();
        addSubscription(masterFindPlaceModel.appPayMemberOrder(busId, type), new ApiSubscriber<PayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(PayBean payParkingBean) {
                getV().disarmLoadingDialog();
                // Any type other than 0x22 or 0x4a only closes the dialog and starts no payment.
                switch (type) {
                    case 0x22:
                        startPayAli(payParkingBean.getAliPayPackage().getOrderStr());
                        break;
                    case 0x4a:
                        startPayWecat(payParkingBean.getWechatPayPackage());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void startPayAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 waits until the payment finishes, so it runs on its own thread and posts
                // the result map back through mHandler.
                PayTask alipay = new PayTask(getV());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // msg.what is left at 0. The Handler does not check it and treats every message as
                // a payment result map.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // The result can arrive after the activity is gone, so the view is null-checked before
            // toasting or closing.
            if (getV() != null) {

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    getV().toastShow("支付成功");
                    getV().close();
                } else {
                    getV().toastShow("支付失败");
                }
            }
        }

    };

    private void startPayWecat(final PayBean.WechatPayPackageBean wechatPayPackage) {
        if (iwxapi == null) {
            // The same app id is used to create and register the API object and to fill the
            // request's appId.
            iwxapi = WXAPIFactory.createWXAPI(getV(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.packageValue = Constant.PACKAGE_VALUE;
                // Prepay id, nonce, timestamp, sign type and signature come from the server's
                // package. Only appId, partnerId and packageValue are set on the client.
                request.prepayId = wechatPayPackage.getPrepayId();
                request.nonceStr = wechatPayPackage.getNonceStr();
                request.timeStamp = wechatPayPackage.getTimestamp();
                request.signType = wechatPayPackage.getSignType();
                request.sign = wechatPayPackage.getPaySign();
                //将请求传递给微信
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
