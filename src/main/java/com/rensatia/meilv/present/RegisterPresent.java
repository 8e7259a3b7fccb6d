/*
 * Presenter for registration: it validates input, requests a verification code, and registers
 * either a plain account or one carrying social login data. On success the returned user data is
 * written to local preferences and a message is posted to mHandler, which sets a JPush alias built
 * from the user id. If setting the alias times out, mAliasCallback reposts the same message a
 * minute later, so retries continue for as long as that code keeps coming back.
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
import com.rensatia.meilv.net.bean.NewRegisterUserBean;
import com.rensatia.meilv.net.bean.registerUserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.activity.login.RegisterActivity;
import com.rensatia.meilv.utils.SPUtil;

import java.util.Set;

/**
 * 描述：register
 */


public class RegisterPresent extends BasePresent<RegisterActivity> {
    private UserModel userModel;

    private static final String REGISTER_SUCCESS = "注册成功";
    private static final String SEND_VERCODE_SUCCESS = "发送验证码成功";// 验证码
    // for push
    private static final int MSG_SET_ALIAS = 1001;
    public RegisterPresent() {
        userModel = UserModelImpl.getInstance();
    }

    public void doGetVerCode(String phoneNumber) {
        // A null or empty number stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            getV().toastShow("请输入手机号码");

            return;
        }
        addSubscription(userModel.verCode(phoneNumber), new ApiSubscriber<BaseBean>() {

            @Override
            protected void onFail(NetError error) {

                getV().toastShow(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().toastShow(SEND_VERCODE_SUCCESS);
                // The view is told only on success, after the toast.
                getV().sendVerCodeSuccess();
            }
        });
    }

    //注册
    public void doRegister(String captcha, String password, String phone) {
        // Checks run in the order phone, password, captcha, so only the first missing field is
        // reported; e.g. with both phone and captcha empty the user sees only the phone prompt.
        if (TextUtils.isEmpty(phone)) {
            getV().toastShow("请输入手机号码");

            return;
        }
        if (TextUtils.isEmpty(password)) {
            getV().toastShow("请设置密码");

            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            getV().toastShow("请输入验证码");

            return;
        }
        getV().showLoadingDialog();

        // The model gets phone, captcha, password, an order different from this method's own
        // parameters.
        addSubscription(userModel.register(phone, captcha, password), new ApiSubscriber<registerUserBean>() {

            @Override
            protected void onFail(NetError error) {

                getV().disarmLoadingDialog(error.getMessage(), false);
            }

            @Override
            public void onNext(registerUserBean baseBean) {
                getV().disarmLoadingDialog();
                // Preferences are written and the alias message queued before the view is told of
                // success.
                saveUserInfo(baseBean);

                getV().registerSuccess();
            }
        });


    }

    /**
     * Same three checks in the same order as doRegister; the profile and social fields are passed
     * through unchecked.
     */
    public void doNewRegister(String phone, String captcha, String password,String headImgUrl,String nickname,String sex,String qqOpenId,String weboOpenId, String wechatUnionId) {

        if (TextUtils.isEmpty(phone)) {
            getV().toastShow("请输入手机号码");

            return;
        }
        if (TextUtils.isEmpty(password)) {
            getV().toastShow("请设置密码");

            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            getV().toastShow("请输入验证码");

            return;
        }
        getV().showLoadingDialog();
        addSubscription(userModel.newRegister(phone, captcha, password, headImgUrl, nickname, sex, qqOpenId, weboOpenId, wechatUnionId), new ApiSubscriber<NewRegisterUserBean>() {


            @Override
            protected void onFail(NetError error) {
                getV().disarmLoadingDialog(error.getMessage(), false);

            }

            @Override
            public void onNext(NewRegisterUserBean baseBean) {
                getV().disarmLoadingDialog();
                saveNewUserInfo(baseBean);

                getV().registerSuccess();
            }
        });
    }

    /**
     * Writes the same keys as saveUserInfo, plus the three social ids taken from the response.
     */
    private void saveNewUserInfo(NewRegisterUserBean newRegister) {

        SPUtil.put(getV(), getV().getString(R.string.userId), newRegister.getId());
        SPUtil.put(getV(), getV().getString(R.string.token), newRegister.getToken());

        SharedPref.getInstance(getV()).putString(getV().getString(R.string.weboOpenId), newRegister.getWeboOpenId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.wechatOpenId), newRegister.getWechatUnionId());
        SharedPref.getInstance(getV()).putString(getV().getString(R.string.QQOpenId), newRegister.getQqOpenId());

        // A null or empty phone is stored as an empty string, so the key is always written and any
        // earlier value is replaced.
        if (!TextUtils.isEmpty(newRegister.getPhone())) {
            SPUtil.put(getV(), getV().getString(R.string.Phone), newRegister.getPhone());
        } else {
            SPUtil.put(getV(), getV().getString(R.string.Phone), "");
        }
        // Any non-zero isauthenticate stores the resource string itself as the marker; zero stores
        // an empty string.
        if (newRegister.getIsauthenticate() != 0) {
            SPUtil.put(getV(), getV().getString(R.string.Auten), getV().getString(R.string.Auten));
        } else {

            SPUtil.put(getV(), getV().getString(R.string.Auten), "");
        }

        // The alias is the user id prefixed with "jp", e.g. id 42 gives "jp42".
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp"+newRegister.getId()));
    }


    private void saveUserInfo(registerUserBean newRegister) {
        SPUtil.put(getV(), getV().getString(R.string.userId), newRegister.getId());
        SPUtil.put(getV(), getV().getString(R.string.token), newRegister.getToken());
        if (!TextUtils.isEmpty(newRegister.getPhone())) {
            SPUtil.put(getV(), getV().getString(R.string.Phone), newRegister.getPhone());
        } else {
            SPUtil.put(getV(), getV().getString(R.string.Phone), "");
        }
        if (newRegister.getIsauthenticate() != 0) {
            SPUtil.put(getV(), getV().getString(R.string.Auten), getV().getString(R.string.Auten));
        } else {

            SPUtil.put(getV(), getV().getString(R.string.Auten), "");
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp"+newRegister.getId()));
    }

    /**
     * Bound to the looper of the thread that creates the presenter; both the first alias call and
     * its delayed retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null, so only the alias is set; the outcome arrives in
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(MlApplication.getContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Code 0 needs no further action.
                case 0:
                    break;
                // The retry posts the alias returned in the callback after 1000 * 60 = 60,000 ms,
                // with no limit on how many times it repeats.
                case 6002:
                    // 设置别名超时，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);

                    break;
                default:
                    String logs = "Failed with errorCode = " + code;

            }
        }
    };
}
