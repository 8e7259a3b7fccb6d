/*
 * Presenter for the recharge fragment: it offers a fixed list of amounts, asks the server to
 * create a payment for the chosen amount, and then hands the returned payment package to the
 * WeChat or Alipay SDK. Each SDK call runs on a newly started thread. The Alipay result comes back
 * through mHandler, on the looper of the thread that created the presenter, and becomes a success
 * or failure toast; the WeChat path has no result handling here.
 */
package com.rensatia.meilv.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatia.meilv.alipay.PayResult;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CombosBean;
import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.model.RechargeModel;
import com.rensatia.meilv.net.model.impl.RechargeModelImpl;
import com.rensatia.meilv.ui.fragment.personal.RechargeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述: 充值方式
 */


public class RechargePrestent extends BasePresent<RechargeFragment> {
    private RechargeModel rechargeModel;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";// 微信 AppID
    private static final String PARTHNER_ID = "YOUR_WECHAT_PARTNER_ID"; //商户号
    private IWXAPI iwxapi;
    /**
     * Fixed package value placed in every WeChat PayReq.
     */
    private String PACKAGE_VALUE = "Sign=WXPay";


    public RechargePrestent() {
        rechargeModel = new RechargeModelImpl();
    }

    /**
     * Builds six options in ascending order, 10, 20, 50, 100, 200, 500, each with only num set,
     * and passes them to the view in that order.
     */
    public void initCombosData() {
        List<CombosBean> combosBeens = new ArrayList<>();

        CombosBean combosBean0 = new CombosBean();
        combosBean0.setNum(10);
        combosBeens.add(combosBean0);

        CombosBean combosBean = new CombosBean();
        combosBean.setNum(20);
        combosBeens.add(combosBean);

        CombosBean combosBean1 = new CombosBean();
        combosBean1.setNum(50);
        combosBeens.add(combosBean1);

        CombosBean combosBean2 = new CombosBean();
        combosBean2.setNum(100);
        combosBeens.add(combosBean2);

        CombosBean combosBean3 = new CombosBean();
        combosBean3.setNum(200);
        combosBeens.add(combosBean3);

        CombosBean combosBean4 = new CombosBean();
        combosBean4.setNum(500);
        combosBeens.add(combosBean4);

        getV().setCombosData(combosBeens);
    }

    /**
     * 请求后台数据 微信
     */
    public void payWeCat(double selecedNum) {
        // Only exactly 0 is stopped here; any other value, including a negative one, is sent to
        // the server.
        if (selecedNum == 0.00) {
            getV().showTs("金额不能为0");
        } else {
            getV().showLoadingDialog();
            // The second argument, 40 here and 20 in payAliPay, is the only difference between the
            // two recharge requests.
            addSubscription(rechargeModel.recharge(selecedNum, 40), new ApiSubscriber<PayBean>() {
                @Override
                protected void onFail(NetError error) {
                    // The failure form of disarmLoadingDialog receives the error message and
                    // false.
                    getV().disarmLoadingDialog(error.getMessage(), false);
                }

                @Override
                public void onNext(PayBean baseBean) {
                    getV().disarmLoadingDialog();
                    startPayWecat(baseBean.getWechatPayPackage());
                }
            });
        }
    }

    private void startPayWecat(final PayBean.WechatPayPackageBean wechatPayPackage) {
        // The WeChat API object is created and registered on first use only, then reused for later
        // payments.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(getV().getActivity(), APP_ID, true);
            iwxapi.registerApp(APP_ID);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every request field comes from the server's package except appId, partnerId and
                // packageValue, which are the constants above.
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.partnerId = PARTHNER_ID;
                request.packageValue = PACKAGE_VALUE;
                request.prepayId = wechatPayPackage.getPrepayId();
                request.nonceStr = wechatPayPackage.getNonceStr();
                request.timeStamp = wechatPayPackage.getTimestamp();
                request.signType = wechatPayPackage.getSignType();
                request.sign = wechatPayPackage.getPaySign();
                iwxapi.sendReq(request);

            }
        }).start();
    }

    /**
     * 请求后台数据 支付宝
     */
    public void payAliPay(double selecedNum) {
        if (selecedNum == 0.00) {
            getV().showTs("金额不能为0");
        } else {
            getV().showLoadingDialog();
            addSubscription(rechargeModel.recharge(selecedNum, 20), new ApiSubscriber<PayBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog(error.getMessage(), false);
                }

                @Override
                public void onNext(PayBean baseBean) {
                    getV().disarmLoadingDialog();
                    startPayAli(baseBean.getAliPayPackage().getOrderStr());
        }
    });
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread; its result map is
     * posted to mHandler rather than handled on that thread.
     */
    private void startPayAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getV().getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The view may be gone by the time payment finishes; in that case no toast is shown.
            if (getV() == null) return;
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息

            // Only the status "9000" counts as success; any other status, including null, shows
            // the failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                getV().showTs("支付成功");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                getV().showTs("支付失败");
            }
        }
    };

}
