/*
 * Receives WeChat payment results: intents arriving in onCreate and onNewIntent go to the SDK,
 * which reports back through onResp. For the response type checked there, the error code picks a
 * toast; success starts ParkingMainActivity as a fresh task, while cancel, failure and any other
 * code show a message and finish this activity. Requests are only logged.
 */
package com.rensatia.meilv.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.log.XLog;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI  wxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent before the SDK reads it.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        XLog.e("req");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        XLog.e("resp:"+baseResp.transaction+","+baseResp.errStr);
        // Responses of any other type are only logged and leave the activity open.
        if(baseResp.getType()== 5){
            //支付返回
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    Toast.makeText(MlApplication.getContext(),"支付成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this,ParkingMainActivity.class);
                    // CLEAR_TASK with NEW_TASK clears the whole task, this activity included, so
                    // this branch needs no finish call.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);  //启动主界面
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // The message appends the raw error code and error string for diagnosis.
                    Toast.makeText(MlApplication.getContext(),"支付失败"+baseResp.errCode+baseResp.errStr,Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 取消支付
                    Toast.makeText(MlApplication.getContext(),"支付取消",Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Other error codes are reported as a failure and close this activity.
                default:
                    Toast.makeText(MlApplication.getContext(),"支付失败"+baseResp.errCode+baseResp.errStr,Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }

}
