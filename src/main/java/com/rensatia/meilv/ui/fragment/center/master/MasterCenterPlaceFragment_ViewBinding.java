/*
 * Binds the fragment's annotated view fields to views found in an inflated layout, and clears them
 * again on unbind. The constructor looks up each id in the source view, checks the view against
 * the field's declared type and assigns it into the target. unbind nulls every one of those fields
 * and then drops the target reference, so a binding can be cleared only once.
 */
package com.rensatia.meilv.ui.fragment.center.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class MasterCenterPlaceFragment_ViewBinding<T extends MasterCenterPlaceFragment> implements Unbinder {
	/**
	 * Held until unbind, which uses its null state to detect a second unbind.
	 */
	protected T target;

	/**
	 * Each lookup fails if the id is missing from source or the view has a different type; the
	 * quoted field description goes into that error message.
	 */
	@UiThread
	public MasterCenterPlaceFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
		target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
		target.mIvLeaseCarPlace = Utils.findRequiredViewAsType(source, R.id.iv_lease_car_place, "field 'mIvLeaseCarPlace'", ImageView.class);
		target.mTvMyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_my_car_place, "field 'mTvMyCarPlace'", TextView.class);
		target.mTvCarLease = Utils.findRequiredViewAsType(source, R.id.tv_car_lease, "field 'mTvCarLease'", TextView.class);
		target.mTvParkRecord = Utils.findRequiredViewAsType(source, R.id.tv_park_record, "field 'mTvParkRecord'", TextView.class);
		target.mIvMyIncome = Utils.findRequiredViewAsType(source, R.id.iv_my_income, "field 'mIvMyIncome'", ImageView.class);
		// The class passed must match the fragment field's declared type, here a RelativeLayout
		// for tv_my_income.
		target.mTvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'mTvMyIncome'", RelativeLayout.class);
		target.mIvMyDeposit = Utils.findRequiredViewAsType(source, R.id.iv_my_deposit, "field 'mIvMyDeposit'", ImageView.class);
		target.mTvMyDepositTxt = Utils.findRequiredViewAsType(source, R.id.tv_my_deposit_txt, "field 'mTvMyDepositTxt'", RelativeLayout.class);
		target.mIvMyCoupon = Utils.findRequiredViewAsType(source, R.id.iv_my_coupon, "field 'mIvMyCoupon'", RelativeLayout.class);
		target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", LinearLayout.class);
		target.mIvParkIcon = Utils.findRequiredViewAsType(source, R.id.iv_park_icon, "field 'mIvParkIcon'", ImageView.class);
		target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
		target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", TextView.class);
		target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
		target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
		target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
	}

	/**
	 * Subclasses overriding this must call super so these fields still get cleared.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTopView = null;
		target.mIvHead = null;
		target.mTvUsername = null;
		target.mIvLeaseCarPlace = null;
		target.mTvMyCarPlace = null;
		target.mTvCarLease = null;
		target.mTvParkRecord = null;
		target.mIvMyIncome = null;
		target.mTvMyIncome = null;
		target.mIvMyDeposit = null;
		target.mTvMyDepositTxt = null;
		target.mIvMyCoupon = null;
		target.mFlContainer = null;
		target.mIvParkIcon = null;
		target.ivParkingspacesNonactivated = null;
		target.tvNotOpen = null;
		target.tvPlaceRentalGuide = null;
		target.rlNotSettingCarplace = null;
		target.tvDeposit = null;

		// Clearing target last makes the check above reject any later call.
		this.target = null;
	}
}
