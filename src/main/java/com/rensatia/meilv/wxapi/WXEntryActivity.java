/*
 * Receives WeChat callbacks for this app: onCreate and onNewIntent hand the incoming intent to the
 * SDK, which calls back onReq or onResp here. Requests of one type carry a message whose extra
 * info holds an id; goToShowMsg pulls it out into Constant.VISITOR_FROM_WX and opens
 * WelcomeActivity. Responses are only logged, including the mini program's extMsg for one response
 * type.
 */
package com.rensatia.meilv.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.log.XLog;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.weixin.callback.WXCallbackActivity;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.ui.activity.WelcomeActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "appid", false);
        try {
            // A false result means the SDK did not handle the intent, so the activity closes at
            // once.
            boolean handled = api.handleIntent(getIntent(), this);
            XLog.e("--------handleIntent--------" + handled);
            if (!handled) {
                finish();
            }
        } catch (Exception e) {
            // If handling throws, the trace is printed and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns this latest intent instead of the one the activity
        // started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        XLog.e("--------req--------");
        // Only type 4 leads to any action; the other listed types are just logged.
        switch (req.getType()) {
            case 2:
                XLog.e("onReq:2");
                break;
            case 3:
                XLog.e("onReq:3");
                break;
            case 4:
                XLog.e("onReq:4");
                goToShowMsg((ShowMessageFromWX.Req) req);

                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        XLog.e("--------baseResp--------");
        XLog.e("resp:" + baseResp.transaction + "," + baseResp.errStr);
        if (baseResp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            XLog.e("extraData:" + extraData);
        }
    }


    /**
     * 取出小程序消息中的 id，跳转到欢迎页
     *
     * @param showReq
     */
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        String msg = obj.extInfo; // 接收到的信息;
        XLog.e("小程序信息msg", msg, new Object[]{});
        // Takes the text before the first "&", then the part after the first "="; e.g. "id=12&x=1"
        // gives "id=12" and then "12". Without an "&", substring(0, -1) throws.
        String a = msg.substring(0, msg.indexOf("&")).trim();
        String b = a.substring(a.indexOf("=") + 1).trim();

        XLog.e("小程序带的id", b, new Object[]{});
        // parseInt throws NumberFormatException if the extracted part is not an integer.
        Constant.VISITOR_FROM_WX = Integer.parseInt(b);
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        // Finishing here keeps this callback screen out of the back stack behind the welcome page.
        finish();

    }
}
