/*
 * Handles the login screen's three paths: phone plus password, phone plus captcha, and third-party
 * authorization through UMShareAPI with this presenter as the listener. Phone logins check the
 * inputs, call the login model, store the returned user in shared preferences and then report
 * success to the view. Third-party results go from onComplete to newAuthorize, which logs in,
 * sends the user to phone binding, or sends the user to registration. Each save posts a message to
 * mHandler so a JPush alias is registered. The type field is set by the platform methods and read
 * when the authorization result comes back.
 */
package com.rensatia.meilv.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.AuthorizeBean;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LoginUserBean2;
import com.rensatia.meilv.net.model.LoginModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.LoginModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.util.Map;
import java.util.Set;

/**
 * Intro:登录Present
 */
public class LoginPresent extends BasePresent<LoginActivity> implements UMAuthListener {
    /**
     * Both models are shared singletons taken in the constructor, so every presenter instance uses
     * the same model objects.
     */
    private LoginModel loginModel;
    private UserModel userModel;

    /**
     * The what-code for alias registration; the save methods post it right away and mAliasCallback
     * posts it again when a retry is needed.
     */
    private static final int MSG_SET_ALIAS = 1001;
    public LoginPresent() {
        loginModel = LoginModelImpl.getInstance();
        userModel = UserModelImpl.getInstance();
    }
    private static final String PHONE_NOT_EMPTY = "手机号不能为空";
    private static final String SEND_VERCODE_SUCCESS = "发送验证码成功";
    private static final String PASSWORD_NOT_EMPTY = "密码不能为空";
    private static final String CAPTCHA_NOT_EMPTY = "验证码不能为空";
    //第三方授权类型

    private int type;


    /**
     * Code 0 ends the flow and code 6002 posts the same alias again after 1000 * 60 = 60000 ms.
     * Any other code is not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }

    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * alias calls and their delayed retries run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(MlApplication.getContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };



    /**
     *
     * 注册验证码登录
     */
    public void newLogin(String account, String captcha) {
        // Checks run in order and stop at the first empty field, so an empty account shows only
        // the phone message even if the captcha is empty too.
        if (TextUtils.isEmpty(account)) {
            getV().toastShow(PHONE_NOT_EMPTY);
        } else if (TextUtils.isEmpty(captcha)) {
            getV().toastShow(CAPTCHA_NOT_EMPTY);
        } else {
            // The dialog opens before the request, and both onFail and onNext close it, so every
            // path that gets a response clears it.
            getV().showLoadingDialog();
            // The model takes the captcha first and the account second, which is the reverse of
            // this method's parameters.
            addSubscription(loginModel.newlogin(captcha,account), new ApiSubscriber<LoginUserBean2>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog(error.getMessage(),false);
                }

                @Override
                public void onNext(LoginUserBean2 user) {
                    getV().disarmLoadingDialog();
                    // The user is saved before LoginSuccess, so the view already finds the id and
                    // token in preferences when it reacts.
                    saveUserInfo(user);
                    getV().LoginSuccess();
                }
            });
        }
    }

    /**
     * Works like newLogin, but checks a password instead of a captcha and calls the password
     * login.
     */
    public void Login(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            getV().toastShow(PHONE_NOT_EMPTY);
        } else if (TextUtils.isEmpty(password)) {
            getV().toastShow(PASSWORD_NOT_EMPTY);
        } else {
            getV().showLoadingDialog();
            // The password is passed before the account, reversing the parameter order here.
            addSubscription(loginModel.login(password, account), new ApiSubscriber<LoginUserBean2>() {
                @Override
                protected void onFail(NetError error) {
                    getV().disarmLoadingDialog(error.getMessage(),false);
                }

                @Override
                public void onNext(LoginUserBean2 user) {
                    getV().disarmLoadingDialog();
                    saveUserInfo(user);
                    getV().LoginSuccess();
                }
            });
        }
    }

    /**获取验证码
     * @param phoneNumber
     */
    public void doGetVerCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            getV().toastShow("请输入手机号码");
        } else {
            // No loading dialog is shown here; on failure the server's error message is shown as
            // it stands.
            addSubscription(userModel.verCode(phoneNumber), new ApiSubscriber<BaseBean>() {

                @Override
                protected void onFail(NetError error) {
                    getV().toastShow(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    getV().toastShow(SEND_VERCODE_SUCCESS);
                    getV().sendVerCodeSuccess();
                }
            });
        }
    }

    /**保存用户信息
     * @param user
     */
    private void saveUserInfo(LoginUserBean2 user) {
        // The id and token go through SPUtil and the three open ids through SharedPref, with keys
        // taken from string resources. Any reader must use the same store for each key.
        SPUtil.put(getV(), getV().getString(R.string.userId), user.getId());
        SPUtil.put(getV(), getV().getString(R.string.token), user.getToken());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.wechatOpenId), user.getWechatUnionId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.weboOpenId), user.getWeboOpenId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.QQOpenId), user.getQqOpenId());
        // A null or empty phone is written as "", so a phone left from an earlier account is
        // cleared rather than kept.
        if (!TextUtils.isEmpty(user.getPhone())) {
            SPUtil.put(getV(), getV().getString(R.string.Phone), user.getPhone());
        } else {
            SPUtil.put(getV(), getV().getString(R.string.Phone), "");
        }
        // Any non-zero value stores the Auten resource string as its own value as a marker, and
        // zero stores "". For example, 2 and 1 give the same result.
        if (user.getIsauthenticate() != 0) {
            SPUtil.put(getV(), getV().getString(R.string.Auten), getV().getString(R.string.Auten));
        } else {
            SPUtil.put(getV(), getV().getString(R.string.Auten), "");
        }

        // The alias is "jp" plus the user id, for example id 42 gives "jp42". It goes through the
        // handler so it follows the same path as the retry.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp" + user.getId()));
    }
    public void getQQPlatformInfo() {
        UMShareAPI.get(getV()).getPlatformInfo(getV(), SHARE_MEDIA.QQ, this);
        // The codes are 1 for QQ, 2 for WeChat and 3 for Sina. newAuthorize sends this code to the
        // server and passes it on to toRegister and toBindPhone.
        type = 1;

    }

    public void getWeCatPlatformInfo() {
        UMShareAPI.get(getV()).getPlatformInfo(getV(), SHARE_MEDIA.WEIXIN, this);
        type = 2;
    }

    public void getSinaPlatformInfo() {
        UMShareAPI.get(getV()).getPlatformInfo(getV(), SHARE_MEDIA.SINA, this);
        type = 3;
    }

    /**
     * 最新授权
     * @param otherOpenId
     * @param accesstoken
     * @param iconUrl
     * @param nickname
     * @param sex
     */
    private void newAuthorize(final String otherOpenId, String accesstoken, final String iconUrl, final String nickname, final Integer sex) {
        // The result is typed Object because the server answers with either a BaseBean (no
        // account) or an AuthorizeBean (existing account). onNext tells them apart with
        // instanceof.
        addSubscription(loginModel.authorize(type,otherOpenId,accesstoken,iconUrl,nickname,sex), new ApiSubscriber<Object>() {
            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog();
                // A type-5 error whose message is exactly this cast failure is handled as "not
                // registered". It goes to registration instead of reporting an authorization
                // failure. A JVM words it "class A cannot be cast to class B (...)".
                String message = error.getMessage() == null ? null : error.getMessage()
                        .replaceFirst("^class (\\S+) cannot be cast to class (\\S+) \\(.*\\)$", "$1 cannot be cast to $2");
                if (error.getType() == 5 && TextUtils.equals(message, "com.rensatia.meilv.net.bean.BaseBean cannot be cast to com.rensatia.meilv.net.bean.AuthorizeBean")) {
                    getV().toRegister(type, otherOpenId, iconUrl, nickname, sex);
                    getV().toastShow("您还没有注册，请先注册");
                } else {
                    // Every other failure shows the raw message with a prefix and logs it, and the
                    // user stays on the login screen.
                    getV().toastShow("授权失败！" + error.getMessage());
                    XLog.e(error.getMessage());

                }
            }

            @Override
            public void onNext(Object obj) {
                getV().disarmLoadingDialog();
                // A BaseBean that reports isNull means no account is linked to this open id. The
                // return stops the AuthorizeBean check from running.
                if (obj instanceof BaseBean) {
                    BaseBean base = (BaseBean) obj;
                    if (base.isNull()) {
                        getV().toRegister(type, otherOpenId, iconUrl, nickname, sex);
                        getV().toastShow("您还没有注册，请先注册！");
                        return;
                    }
                   
                }
                if (obj instanceof AuthorizeBean) {
                    AuthorizeBean authorize = (AuthorizeBean) obj;
                    // The account is saved before the phone check, so the id and token are already
                    // stored when the user goes to phone binding.
                    saveAuthUserInfo(authorize, otherOpenId);
                    if (!TextUtils.isEmpty(authorize.getPhone())) {
                        getV().LoginSuccess();
                    } else {
                        getV().toBindPhone(type,otherOpenId);
                        getV().toastShow("您还没有绑定手机号码，请先绑定手机号码！");
                    }
                }
            }
        });

    }

    /**
     * 保存三方授权返回的用户信息
     * @param authorize
     * @param otherOpenId
     */
    private void saveAuthUserInfo(AuthorizeBean authorize, String otherOpenId) {
        // Stores the same keys as saveUserInfo except the Auten flag, which a third-party login
        // leaves as it was.
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.weboOpenId), authorize.getWeboOpenId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.wechatOpenId), authorize.getWechatUnionId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.QQOpenId), authorize.getQqOpenId());
        SPUtil.put(getV(), getV().getString(R.string.userId), authorize.getId());
        SPUtil.put(getV(), getV().getString(R.string.token), authorize.getToken());

        if (!TextUtils.isEmpty(authorize.getPhone())) {
            SPUtil.put(getV(), getV().getString(R.string.Phone), authorize.getPhone());
        } else {
            SPUtil.put(getV(), getV().getString(R.string.Phone), "");
        }

        // Registers the same "jp" plus id alias as the phone login, for example "jp42".
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp" + authorize.getId()));
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // The dialog stays open through onComplete and is closed later by the callbacks in
        // newAuthorize, or by onError or onCancel.
        getV().showLoadingDialog();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The profile fields are read from the platform map under the keys uid, name, gender,
        // iconurl and accessToken.
        String id = data.get("uid");
        String name = data.get("name");
        String sex = data.get("gender");
        String profile_image_url = data.get("iconurl");
        String accessToken = data.get("accessToken");//新增授权获取accesstoken

        // The gender text maps "男" to 1 and any other value to 2. For example, "女" gives 2.
        newAuthorize(id,accessToken,profile_image_url,name,sex.equals("男") ? 1 : 2);


    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // A platform-side failure is logged with its cause, while the user sees only a generic
        // message.
        XLog.e("授权失败：" + t.getMessage());
        getV().toastShow("第三方授权失败！");
        getV().disarmLoadingDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        // Cancelling only closes the dialog and shows no message.
        getV().disarmLoadingDialog();
    }

}
