/*
 * Presenter for a list tab on the personal page. reqPersonalData dispatches on a type code to load
 * one page of the user's own posts, strategies or lives. Each result goes to the view together
 * with its page number, and each failure is reported with reqError. like and cancelLike send a
 * like change for an item and, on success, update the given TextView in place by parsing and
 * rewriting its number.
 */
package com.rensatia.meilv.present;

import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.model.LikesModel;
import com.rensatia.meilv.net.model.LiveModel;
import com.rensatia.meilv.net.model.StrategyModel;
import com.rensatia.meilv.net.model.impl.CircleModelImpl;
import com.rensatia.meilv.net.model.impl.LikesModelImpl;
import com.rensatia.meilv.net.model.impl.LiveModelImpl;
import com.rensatia.meilv.net.model.impl.StrategyModelImpl;
import com.rensatia.meilv.ui.fragment.personal.PersonalTypeFragmentV4;
import com.rensatia.meilv.utils.SPUtil;

public class PersonalTypePresent extends BasePresent<PersonalTypeFragmentV4> {
	
	private LikesModel likesModel;
	private CircleModel circleModel;
	private StrategyModel strategyModel;
	private LiveModel liveModel;
	
	public PersonalTypePresent() {
		likesModel= LikesModelImpl.getInstance();
		circleModel = CircleModelImpl.getInstance();
		strategyModel= StrategyModelImpl.getInstance();
		liveModel = LiveModelImpl.getInstance();
	}
	
	/**
	 * 1114 only tells the view the feature is not open. Any other unlisted code does nothing, so
	 * no view callback fires.
	 */
	public void reqPersonalData(int type,final int page,final int size){
		
		switch (type) {
			case 1111://我的动态
				reqMyCircle(page, size);
				break;
			case 1112://我的攻略
				reqMyStrategy(page, size);
				break;
			case 1113://我的直播
				reqMyLive(page, size);
				break;
			case 1114:
				getV().notOpen();
				break;
			default:
				break;
		}
	}

	/**
	 * 我的直播
	 * @param page
	 * @param size
	 */
	private void reqMyLive(final int page, int size) {
		addSubscription(liveModel.getMyLiveList(page,size), new ApiSubscriber<LiveInfoListBean>() {
			@Override
			protected void onFail(NetError error) {
				getV().reqError();
			}

			@Override
			public void onNext(LiveInfoListBean liveInfoListBean) {
				// The page is passed back so the view knows which page the data belongs to.
				getV().setLiveData(liveInfoListBean,page);
			}
		});
	}

	/**
	 * 我的攻略
	 * @param page
	 * @param size
	 */
	private void reqMyStrategy(final int page, int size) {
		// Unlike the other lists, strategies are requested by user id. The id is read from shared
		// preferences under the key named by R.string.userId, and is 0 if none is stored.
		int userId = (int) SPUtil.get(getV().getContext(),getV().getString(R.string.userId),0);
		addSubscription(strategyModel.myStrategy(userId,page,size), new ApiSubscriber<MyStrategyBean>() {
			@Override
			protected void onFail(NetError error) {
				getV().reqError();
			}

			@Override
			public void onNext(MyStrategyBean myStrategyBean) {
				getV().setStrategyData(myStrategyBean,page);
			}
		});
	}

	/**
	 * 我的动态
	 * @param page
	 * @param size
	 */
	private void reqMyCircle(final int page, int size) {
		addSubscription(circleModel.myCircleInfoList(page,size), new ApiSubscriber<MyCircleInfoListBean>() {
			@Override
			protected void onFail(NetError error) {
				getV().reqError();
			}

			@Override
			public void onNext(MyCircleInfoListBean myCircleInfoListBean) {
				getV().setCircleData(myCircleInfoListBean,page);
			}
		});
	}

	public void like(final TextView tvDynamicEdit, int id) {
		// cancelLike passes the same fixed second argument 1.
		addSubscription(likesModel.like(id,1), new ApiSubscriber<BaseBean>() {
			@Override
			protected void onFail(NetError error) {

			}

			@Override
			public void onNext(BaseBean baseBean) {
				tvDynamicEdit.setSelected(true);
				// The text must hold a plain integer, or parseInt throws NumberFormatException;
				// "12" becomes "13".
				tvDynamicEdit.setText((Integer.parseInt(tvDynamicEdit.getText().toString())+1)+"");
			}
		});
	}

	public void cancelLike(final TextView tvDynamicEdit, int id) {
		addSubscription(likesModel.cancelLike(id,1), new ApiSubscriber<BaseBean>() {
			@Override
			protected void onFail(NetError error) {

			}

			@Override
			public void onNext(BaseBean baseBean) {
				tvDynamicEdit.setSelected(false);
				int likes = Integer.parseInt(tvDynamicEdit.getText().toString());
				// The count is floored at zero: "0" stays "0", while "5" becomes "4".
				tvDynamicEdit.setText((likes==0?0:likes-1)+"");
			}
		});
	}
}
