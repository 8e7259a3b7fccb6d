/*
 * Drives the settings screen: it loads the user's phone and verification state, logs out, and
 * links QQ, WeChat or Weibo accounts through the Umeng login flow. A link starts with one of the
 * three get…PlatformInfo methods, which records the platform in type. The Umeng callback
 * onComplete then reads type to put the returned uid in the right slot of bind, and bind's reply
 * reads type again to pick the open ID to store and the message to show. Logout clears the saved
 * login data, then resets the JPush alias through mHandler, whose callback retries on code 6002.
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
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.LoginModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.LoginModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.setting.SettingFragment;
import com.rensatia.meilv.utils.SPUtil;

import java.util.Map;
import java.util.Set;

public class SettingPresent extends BasePresent<SettingFragment> implements UMAuthListener {


    /**
     * Message code handled by mHandler; each such message carries the alias string in obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Runs alias updates posted by logout and by the 6002 retry in mAliasCallback, so both take
     * the same path to JPush.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null, so only the alias is set; the result comes back to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(MlApplication.getContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };

    /**
     * 回调 gotResult()  状态码
     * code=0  设置成功
     * code=6002 一分钟后重试
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // Re-posts the same alias with a 60000 ms delay; if JPush answers 6002 again
                    // the cycle repeats, so retries go on until some other code comes back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    // Any other non-zero code is only logged and the alias is not retried.
                    String logs = "Failed with errorCode = " + code;
                    XLog.e(logs);
                    break;
            }
        }
    };
    private LoginModel loginModel = LoginModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();

    /**
     * Fetches the current user and updates the view; a failed request changes nothing on screen.
     */
    public void reqUserInfo() {
        addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(UserBean userBean) {
                // The phone is shown only when it is non-empty and not the literal text "null", so
                // an unset number leaves whatever the view already displays.
                if (!TextUtils.isEmpty(userBean.getPhone()) && !userBean.getPhone().equals("null"))
                    getV().setPhone(userBean.getPhone());
                // Any non-zero isauthenticate counts as verified.
                getV().setAuthentStatue(userBean.getIsauthenticate() != 0);
            }
        });
    }

    /**
     * 用户退出登录
     */
    public void LogoutUser() {
        // The token is read with an empty default, so a user with no saved token gets "" and the
        // method does nothing.
        String token = (String) SPUtil.get(getV().getActivity(), getV().getString(R.string.token), "");
        if (!TextUtils.isEmpty(token))
        {
            // Local login data is cleared and the view logged out whether the server call fails or
            // succeeds; only success also resets the push alias.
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
                    // Posts the alias "jp" through mHandler rather than calling JPush directly, so
                    // a 6002 answer is retried by the same handler.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "jp"));
                }
            });
        }
    }

    /**
     * 获取QQ 用户信息
     */
    public void getQQPlatformInfo() {
        // type is read later by onComplete and by bind's reply: 1 means QQ, 2 WeChat, 3 Weibo.
        UMShareAPI.get(getV().getActivity()).getPlatformInfo(getV().getActivity(), SHARE_MEDIA.QQ, this);
        type = 1;
    }

    /**
     * 获取微信 用户信息
     */
    public void getWeCatPlatformInfo() {
        UMShareAPI.get(getV().getActivity()).getPlatformInfo(getV().getActivity(), SHARE_MEDIA.WEIXIN, this);
        type = 2;
    }

    /**
     * 微博
     */
    public void getSinaPlatformInfo() {
        UMShareAPI.get(getV().getActivity()).getPlatformInfo(getV().getActivity(), SHARE_MEDIA.SINA, this);
        type = 3;
    }

    /**
     * 清除登录信息
     */
    private void removeLoginInof() {
        // Removes the token and user ID, and blanks the three open IDs that bind writes on a
        // successful link.
        SPUtil.remove(getV().getActivity(), getV().getString(R.string.token));
        SPUtil.remove(getV().getActivity(), getV().getString(R.string.userId));
        SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.wechatOpenId), "");
        SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.weboOpenId), "");
        SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.QQOpenId), "");
        MlApplication.setUserApp(true);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The uid goes into the argument slot that matches type: first for QQ (1), second for
        // Weibo (3), third for WeChat (2), with the other two left empty; with any other type
        // nothing is sent.
        String openId = map.get("uid");
        String name = map.get("name");//昵称
        String gender = map.get("gender");//性别
        String iconUrl = map.get("iconurl");//头像地址
        String accessToken = map.get("accessToken");//accessToken
        if (type == 1) {
            bind(openId, "", "");
        } else if (type == 3) {
            bind("", openId, "");
        } else if (type == 2) {
            bind("", "", openId);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        XLog.e("授权失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        XLog.e("取消授权");
    }

    /**
     * Platform of the link in progress, set by the get…PlatformInfo methods; 0 until one of them
     * runs.
     */
    private int type;

    /**
     * 绑定 qq/sina/wechat
     *
     * @param qqOpenId
     * @param webo
     * @param wechatId
     */
    private void bind(final String qqOpenId, final String webo, final String wechatId) {
        // The reply is checked for the ID of the platform named by type; an empty ID there counts
        // as failure, shows a message and skips showAuthorInfo.
        addSubscription(loginModel.thirdBind(qqOpenId, webo, wechatId), new ApiSubscriber<BindBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BindBean bindBean) {
                if (type == 1) {
                    if (TextUtils.isEmpty(bindBean.getQqOpenId())) {
                        getV().showTs("QQ 授权失败");
                        return;
                    }
                    getV().showTs("QQ 授权成功");
                    // The stored value is the uid sent to the server, not the value in the reply.
                    SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.QQOpenId), qqOpenId);
                } else if (type == 3) {
                    if (TextUtils.isEmpty(bindBean.getWeboOpenId())) {
                        getV().showTs("微博授权失败");
                        return;
                    }
                    SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.weboOpenId), webo);
                    getV().showTs("微博授权成功");
                } else if (type == 2) {
                    // WeChat success is judged by the union ID in the reply, while the open ID
                    // saved below is the uid from Umeng.
                    if (TextUtils.isEmpty(bindBean.getWechatUnionId())) {
                        getV().showTs("微信授权失败");
                        return;
                    }
                    getV().showTs("微信授权成功");
                    SharedPref.getInstance(getV().getActivity()).putString(getV().getString(R.string.wechatOpenId), wechatId);
                }
                // Reached only after a passed check, or when type matches none of the three
                // platforms.
                getV().showAuthorInfo();
            }
        });

    }
}
