/*
 * Butter Knife binding for MasterOrderActivity: the constructor looks up every annotated view in
 * the source view and stores it in the activity's fields, and unbind clears them again. Each
 * lookup is required, so a missing id or a view of the wrong class fails at bind time, with the
 * field named in the message, rather than later as a null. No listeners are set here, because the
 * activity attaches its own in initEvent.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

public class MasterOrderActivity_ViewBinding<T extends MasterOrderActivity> implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public MasterOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted description is used only in the failure message, so it names the activity
        // field the view was meant for.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
        target.ivParkingspacesNonactivated = Utils.findRequiredViewAsType(source, R.id.iv_parkingspaces_nonactivated, "field 'ivParkingspacesNonactivated'", ImageView.class);
        target.tvNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tvNotOpen'", LinearLayout.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvPlaceRentalGuide = Utils.findRequiredViewAsType(source, R.id.tv_place_rental_guide, "field 'tvPlaceRentalGuide'", TextView.class);
        target.rlNotSettingCarplace = Utils.findRequiredViewAsType(source, R.id.rl_not_setting_carplace, "field 'rlNotSettingCarplace'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'tvOrderIncome'", TextView.class);
        target.tvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.tv_money_icon, "field 'tvMoneyIcon'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
        target.tvHaveInHand = Utils.findRequiredViewAsType(source, R.id.tv_have_in_hand, "field 'tvHaveInHand'", TextView.class);
        // The subscript fields are plain Views, so no cast is needed and the untyped
        // findRequiredView is used instead of the typed form.
        target.viewHaveInHandSubscript = Utils.findRequiredView(source, R.id.view_have_in_hand_subscript, "field 'viewHaveInHandSubscript'");
        target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
        target.viewFinishedSubscript = Utils.findRequiredView(source, R.id.view_finished_subscript, "field 'viewFinishedSubscript'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.llMasterOrder = Utils.findRequiredViewAsType(source, R.id.ll_master_order, "field 'llMasterOrder'", LinearLayout.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the view references lets the views be collected once the screen is gone, even
        // if the activity object is still referenced elsewhere.
        target.topView = null;
        target.ivParkingspacesNonactivated = null;
        target.tvNotOpen = null;
        target.tvOpen = null;
        target.tvPlaceRentalGuide = null;
        target.rlNotSettingCarplace = null;
        target.ivHead = null;
        target.tvOrderIncome = null;
        target.tvMoneyIcon = null;
        target.tvBalance = null;
        target.tvWithdrawals = null;
        target.tvHaveInHand = null;
        target.viewHaveInHandSubscript = null;
        target.tvFinished = null;
        target.viewFinishedSubscript = null;
        target.viewPager = null;
        target.llMasterOrder = null;
        target.progressWheel = null;

        // Clearing the target last turns any further unbind call into the exception above.
        this.target = null;
    }
}
