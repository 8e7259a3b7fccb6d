/*
 * Wraps the user-account endpoints of the shared API service in reactive streams. These cover
 * passwords, registration, account binding, location, profile edits and popularity lists. Most
 * methods follow one pattern: they either pass their arguments straight to the matching
 * HttpRequest.getApiService() call, or first collect them under fixed key names in a
 * RequestBodyParam. They then compose XApi's scheduler and API transformer onto the returned
 * Flowable, so callers only need to subscribe. The one instance is created lazily and shared
 * through getInstance.
 */
package com.rensatia.meilv.net.model.impl;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.XApi;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BindAlipayBean;
import com.rensatia.meilv.net.bean.BindPhoneBean;
import com.rensatia.meilv.net.bean.BindWeChatBean;
import com.rensatia.meilv.net.bean.BlackListBean;
import com.rensatia.meilv.net.bean.ChangeUserInfoBean;
import com.rensatia.meilv.net.bean.CoordinateBean;
import com.rensatia.meilv.net.bean.HotUserBean;
import com.rensatia.meilv.net.bean.HotVideoBean;
import com.rensatia.meilv.net.bean.NewRegisterUserBean;
import com.rensatia.meilv.net.bean.OtherUserInfoBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.bean.registerUserBean;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.tools.HttpRequest;
import com.rensatia.meilv.net.tools.RequestBodyParam;

import io.reactivex.Flowable;

public class UserModelImpl implements UserModel {

    /**
     * Shared instance, filled by getInstance; because the constructor is private, that method is
     * the only way to obtain one.
     */
    private static UserModelImpl userModel;

    private UserModelImpl() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call,
     * typed as the UserModel interface.
     */
    public static UserModel getInstance() {
        if (userModel == null) {
            userModel = new UserModelImpl();
        }
        return userModel;
    }

    /**
     * 修改密码参数
     */
    @Override
    public Flowable<BaseBean> updatePwd(String newPassword, String password) {
        // The new password goes under "newPassword" and the current one under "password"; the
        // parameters take the new one first, so swapped arguments at a call site would send each
        // value under the other key.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("newPassword", newPassword);
        params.addParam("password", password);
        // getScheduler fixes the threads the request and its result run on, and getApiTransformer
        // is applied after it to the response bean; every request method in this class uses this
        // same pairing in this order.
        return HttpRequest.getApiService().updatePwd(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<UserBean> user() {
        // No arguments are sent from this layer; the service call itself decides which user's data
        // comes back.
        return HttpRequest.getApiService().user()
                .compose(XApi.<UserBean>getScheduler())
                .compose(XApi.<UserBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> verCode(String phone) {
        // The phone number goes straight to the service method as an argument instead of being
        // collected in a RequestBodyParam.
        return HttpRequest.getApiService().verCode(phone)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<registerUserBean> register(String phone, String captcha, String password) {
        // Same three keys as backPassword; only the endpoint and the registerUserBean result type
        // differ.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("password", password);
        params.addParam("captcha", captcha);
        return HttpRequest.getApiService().register(params)
                .compose(XApi.<registerUserBean>getScheduler())
                .compose(XApi.<registerUserBean>getApiTransformer());
    }

    @Override
    public Flowable<NewRegisterUserBean> newRegister(String phone, String captcha, String password, String headImgUrl,
                                                     String nickname, String sex, String qqOpenId, String weboOpenId, String wechatUnionId) {
        // Unlike bindPhone, all nine values are added unconditionally, including the three
        // third-party ids, so a null or empty id is still handed to addParam.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("password", password);
        params.addParam("captcha", captcha);
        params.addParam("headImgUrl", headImgUrl);
        params.addParam("nickname", nickname);
        params.addParam("sex", sex);
        params.addParam("qqOpenId", qqOpenId);
        params.addParam("weboOpenId", weboOpenId);
        params.addParam("wechatUnionId", wechatUnionId);
        return HttpRequest.getApiService().newRregister(params)
                .compose(XApi.<NewRegisterUserBean>getScheduler())
                .compose(XApi.<NewRegisterUserBean>getApiTransformer());
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param captcha
     * @param password
     */
    @Override
    public Flowable<BaseBean> backPassword(String phone, String captcha, String password) {
        // Sends phone, password and captcha under the same keys register uses, but to the
        // backPassword endpoint, and the result only carries BaseBean fields.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("password", password);
        params.addParam("captcha", captcha);
        return HttpRequest.getApiService().backPassword(params)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BindAlipayBean> bindAlipay(String account, String captcha, String phone) {
        // Arguments arrive as account, captcha, phone, which is not the order the keys are added
        // in; the key names, not the positions, carry the meaning.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("account", account);
        params.addParam("captcha", captcha);
        return HttpRequest.getApiService().bindAlipay(params)
                .compose(XApi.<BindAlipayBean>getScheduler())
                .compose(XApi.<BindAlipayBean>getApiTransformer());
    }

    @Override
    public Flowable<BindPhoneBean> bindPhone(String captcha, String phone, String password, String qqOpenId,
                                             String weboOpenId, String wechatUnionId) {
        // Phone, captcha and password are always sent, while each third-party id is added only
        // when TextUtils.isEmpty reports it is neither null nor empty. For example, with qqOpenId
        // "", weboOpenId null and wechatUnionId "abc", only wechatUnionId joins the three required
        // keys.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("captcha", captcha);
        params.addParam("password", password);
        if (!TextUtils.isEmpty(qqOpenId)) {
            params.addParam("qqOpenId", qqOpenId);
        }
        if (!TextUtils.isEmpty(weboOpenId)) {
            params.addParam("weboOpenId", weboOpenId);
        }
        if (!TextUtils.isEmpty(wechatUnionId)) {
            params.addParam("wechatUnionId", wechatUnionId);
        }
        return HttpRequest.getApiService().bindPhone(params)
                .compose(XApi.<BindPhoneBean>getScheduler())
                .compose(XApi.<BindPhoneBean>getApiTransformer());
    }

    @Override
    public Flowable<BindPhoneBean> newBindPhone(String captcha, String phone, String password, String qqOpenId,
                                                String weboOpenId, String wechatUnionId) {
        // Builds exactly the same parameters as bindPhone, optional-id checks included; only the
        // service endpoint differs, so a key change made in one method is not picked up by the
        // other.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("captcha", captcha);
        params.addParam("password", password);
        if (!TextUtils.isEmpty(qqOpenId)) {
            params.addParam("qqOpenId", qqOpenId);
        }
        if (!TextUtils.isEmpty(weboOpenId)) {
            params.addParam("weboOpenId", weboOpenId);
        }
        if (!TextUtils.isEmpty(wechatUnionId)) {
            params.addParam("wechatUnionId", wechatUnionId);
        }
        return HttpRequest.getApiService().newBindPhone(params)
                .compose(XApi.<BindPhoneBean>getScheduler())
                .compose(XApi.<BindPhoneBean>getApiTransformer());
    }

    @Override
    public Flowable<BindWeChatBean> bindWeChat(String account, String captcha, String phone) {
        // Same three keys as bindAlipay with the same argument order, sent to the WeChat binding
        // endpoint with its own result type.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("phone", phone);
        params.addParam("captcha", captcha);
        params.addParam("account", account);
        return HttpRequest.getApiService().bindWeChat(params)
                .compose(XApi.<BindWeChatBean>getScheduler())
                .compose(XApi.<BindWeChatBean>getApiTransformer());
    }

    @Override
    public Flowable<CoordinateBean> coordinate(String latitude, String longitude) {
        // Latitude and longitude already arrive as strings and are sent unchanged.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("latitude", latitude);
        params.addParam("longitude", longitude);
        return HttpRequest.getApiService().coordinate(params)
                .compose(XApi.<CoordinateBean>getScheduler())
                .compose(XApi.<CoordinateBean>getApiTransformer());
    }

    @Override
    public Flowable<ChangeUserInfoBean> changeUserInfo(String avatar, Double latitude, Double longitude,
                                                       String nicename, Integer sex, String signature) {
        // Latitude is turned into text by string concatenation, so a null Double becomes the
        // string "null", whereas longitude and sex are handed to addParam as boxed numbers.
        RequestBodyParam params = new RequestBodyParam();
        params.addParam("latitude", latitude + "");
        params.addParam("longitude", longitude);
        params.addParam("avatar", avatar);
        params.addParam("nicename", nicename);
        params.addParam("sex", sex);
        params.addParam("signature", signature);
        return HttpRequest.getApiService().changeUserInfo(params)
                .compose(XApi.<ChangeUserInfoBean>getScheduler())
                .compose(XApi.<ChangeUserInfoBean>getApiTransformer());
    }

    @Override
    public Flowable<OtherUserInfoBean> otherUserInfo(Integer userId) {
        // The user id goes straight to the service as an Integer, with no body parameters.
        return HttpRequest.getApiService().otherUserInfo(userId)
                .compose(XApi.<OtherUserInfoBean>getScheduler())
                .compose(XApi.<OtherUserInfoBean>getApiTransformer());
    }

    @Override
    public Flowable<HotVideoBean> hotUserVideo(Integer page, Integer size) {
        // Page and size are passed through unchanged; this layer does no paging arithmetic or
        // bounds checking.
        return HttpRequest.getApiService().hotUserVideo(page, size)
                .compose(XApi.<HotVideoBean>getScheduler())
                .compose(XApi.<HotVideoBean>getApiTransformer());
    }

    /**
     * 我的人气
     * @param page
     * @param size
     * @return
     */
    @Override
    public Flowable<HotUserBean> hotUser(Integer page, Integer size) {
        // Takes the same paging arguments as hotUserVideo, but the result is a HotUserBean user
        // list instead of videos.
        return HttpRequest.getApiService().hotUser(page, size)
                .compose(XApi.<HotUserBean>getScheduler())
                .compose(XApi.<HotUserBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> sheiledUser() {
        return  null;
    }

    @Override
    public Flowable<BlackListBean> blackList(Integer page, Integer size) {
        return  null;
    }

}
