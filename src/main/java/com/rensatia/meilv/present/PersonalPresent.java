/*
 * Presenter for the personal page fragment. reqUserInfo loads the current user and pushes the
 * avatar, nickname, signature, follow and fan counts and balance into the view. reqMessage asks
 * whether there are new messages and sets the view's indicator. Failures of both requests are
 * ignored, which leaves the view as it was.
 */
package com.rensatia.meilv.present;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.UserModel;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.personal.PersonalFragmentV4;

public class PersonalPresent extends BasePresent<PersonalFragmentV4>{
	
	private MessageModel messageModel;
	private UserModel userModel;
	
	public PersonalPresent() {
		messageModel= MessageModelImpl.getInstance();
		userModel =UserModelImpl.getInstance();
	}
	
	
	public void reqUserInfo(){
		addSubscription(userModel.user(), new ApiSubscriber<UserBean>() {
			@Override
			protected void onFail(NetError error) {

			}

			@Override
			public void onNext(UserBean userBean) {
				initData(userBean);
			}
		});
	}

	private void initData(UserBean userBean) {
		getV().setUserIcon(userBean.getAvatar());
		getV().setUserName(userBean.getNicename());
		// An empty or null signature leaves whatever description the view already shows.
		if (!TextUtils.isEmpty(userBean.getSignature()))
			getV().setUserDesc(userBean.getSignature());
		// The counts become strings by concatenation with an empty string.
		getV().setUserFocuNum(""+userBean.getFollowNumber());
		getV().setUserFansNum(""+userBean.getFansNumber());
		// The balance is shown as returned, with no division applied.
		getV().setBalanceNum(""+userBean.getBalance());
	}

	@NonNull
	private String getBalanceNum(UserBean userBean) {
		return "" + userBean.getBalance() / 100.0 ;
	}

	public void reqMessage(){
		addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
			@Override
			protected void onFail(NetError error) {
			}

			@Override
			public void onNext(NewsBean newsBean) {
				// Any non-zero flag counts as news, not just 1.
				if (newsBean.getFlag()!=0) {
					getV().News(true);
				}else{
					getV().News(false);
					
				}
			}
		});
	}
	
}
