/*
 * Presenter behind the order payment screen: it asks the server to create a payment for a parking
 * order, a payWil order or a deposit, then hands the returned package to the Alipay SDK or the
 * WeChat SDK, or reports success at once for a balance payment. Each payment request shows the
 * loading dialog, dismisses it when the reply arrives, and shows the error message on failure.
 * Alipay runs on a worker thread and reports back through mHandler, which shows a toast and, on
 * success, sends the view home. It also fetches coupon lists, the user's balance, the amount due
 * after a coupon and the deposit amount, passing each result to the view; failures of these
 * lookups are ignored.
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
import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.bean.PayOrderInfo;
import com.rensatia.meilv.net.bean.PayParkingBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.model.CouponModel;
import com.rensatia.meilv.net.model.PayOrderModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.CouponModelImpl;
import com.rensatia.meilv.net.model.impl.PayOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayOrderPresent extends BasePresent<PayOrderActivity> {

    private PayOrderModel mPayOrderModel;
    private UserModel userModel;
    private CouponModel couponModel;
    /**
     * Created lazily on the first WeChat payment, registered with APP_ID once, then reused by both
     * WeChat helpers.
     */
    private IWXAPI iwxapi;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信appid
    private static final String PARTHNER_ID = "YOUR_WECHAT_PARTNER_ID";//商户号

    public PayOrderPresent() {
        userModel = UserModelImpl.getInstance();
        mPayOrderModel = PayOrderModelImpl.getInstance();
        couponModel = CouponModelImpl.getInstance();

    }

    /**
     * Creates the payment on the server through mPayOrderModel.payWil. The type code selects both
     * the server payment method and the client path in onNext: 26 starts Alipay with the order
     * string, 46 starts WeChat with the package, and 66 reports success at once. Any other code
     * just closes the dialog.
     */
    public void payWil(final int type, double momey, int couponId, int orderId){
        getV().showLoadingDialog();
        addSubscription(mPayOrderModel.payWil(type, momey, couponId, orderId), new ApiSubscriber<PayParkingBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(PayParkingBean payParkingBean) {
                getV().disarmLoadingDialog();
                // type is final so that this anonymous subscriber can still read it when the reply
                // arrives.
                switch (type){
                    case 26://支付宝
                        startPayAli(payParkingBean.getAliPayPackage().getOrderStr());
                        break;
                    case 46://微信
                        startPayWecat(payParkingBean.getWechatPayPackage());
                        break;
                    case 66://余额
                        getV().paySuccess();
                        break;
                }
            }
        });
    }

    /**
     * Same flow as payWil but against payParking, with the codes 22, 42 and 62. payDeposit's
     * payType uses these same codes.
     */
    public void payOder(final int type, double momey, int couponId, int orderId){
        getV().showLoadingDialog();
        addSubscription(mPayOrderModel.payParking(type, momey, couponId, orderId), new ApiSubscriber<PayParkingBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(PayParkingBean payParkingBean) {
                getV().disarmLoadingDialog();
                switch (type){
                    case 22://支付宝
                        startPayAli(payParkingBean.getAliPayPackage().getOrderStr());
                        break;
                    case 42://微信
                        startPayWecat(payParkingBean.getWechatPayPackage());
                        break;
                    case 62://余额
                        getV().paySuccess();
                        break;
                }
            }
        });
    }

    /**
     * 启动微信支付
     * @param wechatPayPackage
     */
    private String PACKAGE_VALUE="Sign=WXPay";
    /**
     * Builds a WeChat PayReq from the server's package and sends it on a new thread. The prepay
     * id, nonce, timestamp, sign type and signature all come from the server; only the app id,
     * partner id and package value are set locally. The server-computed sign has to match the
     * other fields, so none of them may be changed here.
     */
    private void startPayWecat(final PayParkingBean.WechatPayPackageBean wechatPayPackage){
        // getV() supplies the Context, so the view must be attached when the first WeChat payment
        // starts.
        if (iwxapi == null){
            //1.创建IWXAPI的实例
            iwxapi = WXAPIFactory.createWXAPI(getV(), APP_ID, true);
            //把APP_ID 注册到微信
            iwxapi.registerApp(APP_ID);
        }
        Thread pay = new Thread() {
            @Override
            public void run() {
                //2.组装数据进行支付
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.partnerId = PARTHNER_ID;
                request.packageValue = PACKAGE_VALUE;
                request.prepayId = wechatPayPackage.getPrepayId();
                request.nonceStr = wechatPayPackage.getNonceStr();
                request.timeStamp = wechatPayPackage.getTimestamp();//当前时间戳
                request.signType = wechatPayPackage.getSignType()  ;
                //生成签名----服务器
                request.sign = wechatPayPackage.getPaySign();
                // sendReq hands the request to the WeChat app; the payment outcome is not reported
                // back to this presenter.
                iwxapi.sendReq(request);
            }
        };
        pay.start();
    }
    /**
     * Same steps as startPayWecat, but it reads the package type from PayOrderInfo. payDeposit
     * uses it.
     */
    private void startPayWecatForD(final PayOrderInfo.WechatPayPackageBean wechatPayPackage){
        if (iwxapi == null){
            //1.创建IWXAPI的实例
            iwxapi = WXAPIFactory.createWXAPI(getV(), APP_ID, true);
            //把APP_ID 注册到微信
            iwxapi.registerApp(APP_ID);
        }
        Thread pay = new Thread() {
            @Override
            public void run() {
                //2.组装数据进行支付
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.partnerId = PARTHNER_ID;
                request.packageValue = PACKAGE_VALUE;
                request.prepayId = wechatPayPackage.getPrepayId();
                request.nonceStr = wechatPayPackage.getNonceStr();
                request.timeStamp = wechatPayPackage.getTimestamp();//当前时间戳
                request.signType = wechatPayPackage.getSignType()  ;
                //生成签名----服务器
                request.sign = wechatPayPackage.getPaySign();
                iwxapi.sendReq(request);
            }
        };
        pay.start();
    }

    /**
     * Receives the Alipay result map posted by the worker thread in startPayAli, so the view is
     * touched from this Handler's thread rather than from the worker.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // The view may already be detached by the time the Alipay flow returns, so it is
            // checked before use.
            if(getV()!=null){
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    getV().toastShow("\u652f\u4ed8\u6210\u529f");
                    getV().tohome();
                } else {
                    getV().toastShow("\u652f\u4ed8\u5931\u8d25");
                }
            }
        }
    };

    /**
     * 启动支付宝支付
     * @param orderInfo
     */
    private void startPayAli(final String orderInfo){
        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread; the second
        // argument asks the SDK to show its own loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getV());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The raw result map travels in msg.obj and is parsed into a PayResult by
                // mHandler.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Loads the coupons usable for a parking order and gives the view both the full list and a
     * list of titles. Titles are taken from index 1 onward, so three coupons give two titles,
     * those of the second and third.
     */
    public void reqCouponInfo(int orderId){
        addSubscription(couponModel.payParkingCoupon(orderId), new ApiSubscriber<List<MyCouponNewBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(List<MyCouponNewBean> myCouponBeen) {
                List<String> coupon = new ArrayList<>();
                for (int i = 1;i<myCouponBeen.size();i++){
                    coupon.add(myCouponBeen.get(i).getCouponTitle());
                }
                getV().setCouponData(myCouponBeen,coupon);
            }
        });
    }
    /**
     * Same as reqCouponInfo, but the list comes from getDzCoupon.
     */
    public void DzCouponInfo(int orderId){
        addSubscription(couponModel.getDzCoupon(orderId), new ApiSubscriber<List<MyCouponNewBean>>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(List<MyCouponNewBean> myCouponBeen) {
                List<String> coupon = new ArrayList<>();
                for (int i = 1;i<myCouponBeen.size();i++){
                    coupon.add(myCouponBeen.get(i).getCouponTitle());
                }
                getV().setCouponData(myCouponBeen,coupon);
            }
        });
    }

    /**
     * Fetches the user and shows the balance inside a fixed label. The balance is printed exactly
     * as returned, with no scaling.
     */
    public void renBalanceInfo(){
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(UserBean userBean) {
                getV().setBalanceText("\u5c0f\u65c5\u5e01 (\u4f59\u989d:"+userBean.getBalance()+")");
            }
        });
    }

    /**
     * 计算停车费用 myCouponid    我的优惠券id
     */
    public void findPayMoney(String myCouponId,String busId){
        // The server computes the amount due after applying the coupon myCouponId to busId. Its
        // result string goes straight to setNeedPayText.
        addSubscription(couponModel.findPayMoney(myCouponId,busId), new ApiSubscriber<RechargeBaseBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(RechargeBaseBean userBean) {
                getV().setNeedPayText(userBean.getResult());
            }
        });
    }
    /**
     * 计算电单车费用 couponDetailsId    优惠券id
     */
    public void findDzPayMoney(String couponDetailsId, String id){
        // The fare after the coupon comes back as WilOrderBean.getMoney and is shown through
        // setDzNeedPayText.
        addSubscription(couponModel.findDzPayMoney(couponDetailsId,id), new ApiSubscriber<WilOrderBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(WilOrderBean userBean) {
                getV().setDzNeedPayText(userBean.getMoney());
            }
        });
    }

    /**
     * The deposit amount also goes through setDzNeedPayText, so it lands in the same field as
     * findDzPayMoney's result, and the reply that arrives last wins.
     */
    public void getDeposit(){
        addSubscription(mPayOrderModel.getDeposit(), new ApiSubscriber<DepositBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(DepositBean bean) {
                getV().setDzNeedPayText(bean.getDeposit());
            }
        });
    }

    /**
     * payType uses payOder's codes, which are converted for the server: 22 becomes 21, 42 becomes
     * 41 and 62 becomes 60. Any other code keeps the default 21, but then onNext matches no case
     * and only closes the dialog.
     */
    public void payDeposit(int payType, double paymoney){
        // 将支付方式映射为押金支付类型
        int type = 21;
        switch (payType){
            case 22:
                type = 21;
                break;
            case 42:
                type = 41;
                break;
            case 62:
                type=60;
                break;
        }
        getV().showLoadingDialog();
        // The cast drops the fraction, so a paymoney of 99.9 is sent as 99.
        addSubscription(mPayOrderModel.payDeposit(type, (int) paymoney), new ApiSubscriber<PayOrderInfo>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(PayOrderInfo payOrderInfo) {
                getV().disarmLoadingDialog();
                switch (payType){
                    case 22://支付宝
                        startPayAli(payOrderInfo.getAliPayPackage().getOrderStr());
                        break;
                    case 42://微信
                        // The activity is finished right after WeChat launches. On the Alipay path
                        // it stays open, so mHandler can still show its toast.
                        startPayWecatForD(payOrderInfo.getWechatPayPackage());
                        getV().finish();
                        break;
                    case 62://余额
                        getV().paySuccess();
                        break;
                }
            }
        });
    }
}
