/*
 * Signs the user out for the exit-login screen and clears what the app stored about the login. A
 * toast first says the account is signed in elsewhere. Then, only when a token is stored, it calls
 * the logout endpoint. Both outcomes wipe local login data and tell the view to log out. Only a
 * successful call also posts a message to the Handler below, which sets the JPush alias to "jp".
 * The Handler and the alias callback share MSG_SET_ALIAS, so the callback can post the same
 * message again to retry.
 */
package com.rensatia.meilv.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.model.LoginModel;
import com.rensatia.meilv.net.model.impl.LoginModelImpl;
import com.rensatia.meilv.ui.activity.setting.ExitLoginActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.util.Set;

public class ExitLoginPresent extends BasePresent<ExitLoginActivity> {

    /**
     * Model singleton that supplies the logout request observable.
     */
    LoginModel loginModel = LoginModelImpl.getInstance();


    /**
     * 退出登录
     */
    public void LogoutUser() {
        getV().toastShow("当前账号已在别处登录");
        // The token is read with an empty-string default. With no token the method stops after the
        // toast: no request is sent, no data is cleared and LogOut is never called.
        String token = (String) SPUtil.get(getV(), getV().getString(R.string.token), "");
        if (!TextUtils.isEmpty(token)) {

            // Failure and success both clear local data before calling LogOut, so the user is
            // signed out locally even if the server call fails.
            addSubscription(loginModel.logout(), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    removeLoginInof();
                    getV().LogOut();
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    removeLoginInof();
                    getV().LogOut();
                    // The alias travels in msg.obj and the Handler casts it back to a String.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp"));
                }
            });
        }
    }


    /**
     * Removes the token and userId keys, blanks the three open-id entries in SharedPref, then
     * marks the application user state with setUserApp(true).
     */
    private void removeLoginInof(){
        SPUtil.remove(getV(), getV().getString(R.string.token));
        SPUtil.remove(getV(), getV().getString(R.string.userId));
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.wechatOpenId), "");
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.weboOpenId), "");
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.QQOpenId), "");
        MlApplication.setUserApp(true);

    }
    private static final int MSG_SET_ALIAS = 1001;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null. The result arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(MlApplication.getContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 ends the flow. Code 6002 re-posts the same alias after 1000 * 60 = 60000 ms.
            // Any other code schedules no retry.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }
    };
}
