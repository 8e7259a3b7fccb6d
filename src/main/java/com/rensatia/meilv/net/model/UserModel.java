/*
 * Declares account and profile calls, each emitting its parsed response through an RxJava
 * Flowable. They cover verification codes, registration and passwords, hot users and their videos,
 * reading and changing the profile, and coordinates. They also cover phone binding, Alipay and
 * WeChat binding, and blocking users with a paged blacklist.
 */
package com.rensatia.meilv.net.model;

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

import io.reactivex.Flowable;

public interface UserModel {
    Flowable<BaseBean> verCode(String phone);

    /**
     * register takes no phone number, unlike backPassword and newRegister.
     */
    Flowable<registerUserBean> register(String password, String repassword, String verificationCode);

    Flowable<BaseBean> updatePwd(String password, String newpassword);

    /**
     * Takes the phone number, the new password and the verification code in that order.
     */
    Flowable<BaseBean> backPassword(String phone, String password, String verificationCode);

    Flowable<HotUserBean> hotUser(Integer sortType, Integer pageNo);

    Flowable<HotVideoBean> hotUserVideo(Integer userId, Integer pageNo);

    Flowable<OtherUserInfoBean> otherUserInfo(Integer userId);

    Flowable<UserBean> user();

    /**
     * lat comes before lng here, the reverse of ShopModel.hotAdminList, and both are Doubles.
     */
    Flowable<ChangeUserInfoBean> changeUserInfo(String city, Double lat, Double lng, String nickname, Integer sex, String AuthName);

    /**
     * Takes lat and lon as Strings, while changeUserInfo takes Doubles.
     */
    Flowable<CoordinateBean> coordinate(String lat, String lon);

    /**
     * bindPhone and newBindPhone both emit a BindPhoneBean but take different arguments: this one
     * has type and city, the other has password and name.
     */
    Flowable<BindPhoneBean> bindPhone(String openId,String phone,String type,String headPic,String sex,String city);

    Flowable<BindPhoneBean> newBindPhone(String phone, String password, String headPic, String openId, String sex, String name);

    /**
     * All nine arguments are positional Strings, so swapping any two still compiles.
     */
    Flowable<NewRegisterUserBean> newRegister(String name, String phone, String password, String repassword, String verificationCode, String headPic, String sex, String invitationCode, String openId);

    Flowable<BindAlipayBean> bindAlipay(String account, String ali_AuthName, String code);
    
    Flowable<BindWeChatBean> bindWeChat(String code, String hp_PersonalClsID, String type);

    Flowable<BaseBean> sheiledUser();

    Flowable<BlackListBean> blackList(Integer userId, Integer pageNo);
}
