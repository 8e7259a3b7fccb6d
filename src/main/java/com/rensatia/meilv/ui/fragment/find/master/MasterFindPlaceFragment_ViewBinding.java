/*
 * Links the master find-place fragment's view fields to views in an inflated layout, and later
 * detaches them. The constructor looks up each view by resource id inside the given source view
 * and stores it in the matching field of the target fragment. unbind() sets every one of those
 * fields back to null and drops the target. Calls must come in that order: construct once with the
 * fragment's root view, then unbind exactly once, because a second unbind throws.
 */
package com.rensatia.meilv.ui.fragment.find.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;

/**
 * T may be the fragment or any subclass of it, so a subclass can reuse these bindings for the
 * inherited fields.
 */
public class MasterFindPlaceFragment_ViewBinding<T extends MasterFindPlaceFragment> implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind(); null means the bindings were
     * already cleared.
     */
    protected T target;

    @UiThread
    public MasterFindPlaceFragment_ViewBinding(T target, View source) {
        // The target is stored before the lookups, so if one lookup throws, no binding object is
        // returned and the fields assigned before the failure stay set on the fragment.
        this.target = target;

        // Utils.findRequiredViewAsType searches the source view tree for the id and throws
        // IllegalStateException if no view has that id or it is not of the given class. The quoted
        // field description names the field in that error; each lookup below follows the same
        // rule.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mTvLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_location_txt, "field 'mTvLocationTxt'", TextView.class);
        target.mTvLocationValue = Utils.findRequiredViewAsType(source, R.id.tv_location_value, "field 'mTvLocationValue'", TextView.class);
        target.mTvCarPlaceNumberTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_txt, "field 'mTvCarPlaceNumberTxt'", TextView.class);
        target.mTvCarPlaceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_number_value, "field 'mTvCarPlaceNumberValue'", TextView.class);
        target.mTvCarPlacePriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_txt, "field 'mTvCarPlacePriceTxt'", TextView.class);
        target.mTvCarPlacePriceValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_price_value, "field 'mTvCarPlacePriceValue'", TextView.class);
        target.mTvTimeoutPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_timeout_price_txt, "field 'mTvTimeoutPriceTxt'", TextView.class);
        target.mTvTimeoutPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_timeout_price_value, "field 'mTvTimeoutPriceValue'", TextView.class);
        target.mTvCarPlaceUsertimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_place_usertime_txt, "field 'mTvCarPlaceUsertimeTxt'", TextView.class);
        target.mTvCarPlaceUsertimeValue = Utils.findRequiredViewAsType(source, R.id.tv_car_place_usertime_value, "field 'mTvCarPlaceUsertimeValue'", TextView.class);
        target.mRlCarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.rl_car_place_info, "field 'mRlCarPlaceInfo'", RelativeLayout.class);
        target.mIvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.iv_car_place_state, "field 'mIvCarPlaceState'", ImageView.class);
        target.mTvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.tv_car_place_state, "field 'mTvCarPlaceState'", TextView.class);
        // Both lock fields are bound as TextView, so the layout views with these ids must be
        // TextViews and the fields' declared types must accept a TextView.
        target.mRlDeclineLock = Utils.findRequiredViewAsType(source, R.id.rl_decline_lock, "field 'mRlDeclineLock'", TextView.class);
        target.mRlRiseLock = Utils.findRequiredViewAsType(source, R.id.rl_rise_lock, "field 'mRlRiseLock'", TextView.class);
        target.mIvParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'mIvParkingspacesNonactivated'", ImageView.class);
        target.mTvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'mTvPlaceRentalGuide'", TextView.class);
        target.mRlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'mRlNotSettingCarplace'", RelativeLayout.class);
        target.mSvSettingCarplace = Utils.findRequiredViewAsType(source, R.id.sv_setting_carplace, "field 'mSvSettingCarplace'", ScrollView.class);
        target.mIvUrgeToLeave = Utils.findRequiredViewAsType(source, R.id.iv_urge_to_leave, "field 'mIvUrgeToLeave'", ImageView.class);
        target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        // Bound as a LinearLayout, so the layout view under tv_not_open must be a LinearLayout.
        target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
        target.ivCarLockState = Utils.findRequiredViewAsType(source, R.id.iv_car_lock_state, "field 'ivCarLockState'", ImageView.class);
        // The id name differs from the field name: ivCarBlackState gets the view with id
        // iv_car_black_up.
        target.ivCarBlackState = Utils.findRequiredViewAsType(source, R.id.iv_car_black_up, "field 'ivCarBlackState'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
        // mIvSeeState gets the title layout's action view and is bound as a TextView.
        target.mIvSeeState = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'mIvSeeState'", TextView.class);
        target.llLockbg = Utils.findRequiredViewAsType(source, R.id.ll_lockbg, "field 'llLockbg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second call reaches this check and throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the fragment's references to the old view tree so it can be
        // collected. After this, reading any of these fields in the fragment yields null.
        target.mFlContainer = null;
        target.mTvLocationTxt = null;
        target.mTvLocationValue = null;
        target.mTvCarPlaceNumberTxt = null;
        target.mTvCarPlaceNumberValue = null;
        target.mTvCarPlacePriceTxt = null;
        target.mTvCarPlacePriceValue = null;
        target.mTvTimeoutPriceTxt = null;
        target.mTvTimeoutPriceValue = null;
        target.mTvCarPlaceUsertimeTxt = null;
        target.mTvCarPlaceUsertimeValue = null;
        target.mRlCarPlaceInfo = null;
        target.mIvCarPlaceState = null;
        target.mTvCarPlaceState = null;
        target.mRlDeclineLock = null;
        target.mRlRiseLock = null;
        target.mIvParkingspacesNonactivated = null;
        target.mTvPlaceRentalGuide = null;
        target.mRlNotSettingCarplace = null;
        target.mSvSettingCarplace = null;
        target.mIvUrgeToLeave = null;
        target.tvEditInfo = null;
        target.progressWheel = null;
        target.tvOpen = null;
        target.tvNotOpen = null;
        target.ivCarLockState = null;
        target.ivCarBlackState = null;
        target.tvTitle = null;
        target.mIvSeeState = null;
        target.llLockbg = null;

        // Marks this binding as used up, which is what makes the null check above reject a repeat
        // call.
        this.target = null;
    }
}
