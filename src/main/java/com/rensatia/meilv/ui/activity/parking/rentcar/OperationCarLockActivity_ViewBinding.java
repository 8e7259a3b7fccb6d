/*
 * Connects an OperationCarLockActivity's view fields to views found by id under a root view, and
 * sends taps on six of them to the activity's single onViewClicked method. The constructor fills
 * every field and attaches the click listeners. It keeps its own reference to each clickable view
 * so that unbind can later detach those listeners. unbind clears the activity fields, then the
 * listeners, then the target. Because the target is nulled last, a second unbind call throws
 * instead of silently running again.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.dialog.CircleProgress;

/**
 * Holds the lookups for one activity instance; create it once per inflated layout and release it
 * with unbind.
 */
public class OperationCarLockActivity_ViewBinding<T extends OperationCarLockActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests it for null to detect a repeated call.
     */
    protected T target;

    /**
     * Private copies of the six clickable views, kept only so unbind can remove their listeners
     * after the activity's own fields have been cleared.
     */
    private View rlDeclineLockView;
    private View rlRiseLockView;
    private View tvCancelRentView;
    private View tvStmnocrolView;
    private View tvEndParkView;
    private View tvCallView;

    @UiThread
    public OperationCarLockActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // ParkTopView; the quoted text goes into that error message.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
        target.mTvCarPlaceState = Utils.findRequiredViewAsType(source, R.id.tv_car_place_state, "field 'mTvCarPlaceState'", TextView.class);
        target.llDeclineLock = Utils.findRequiredViewAsType(source, R.id.ll_dowm_lock, "field 'llDeclineLock'", LinearLayout.class);
        View view;
        // The view is looked up untyped first, because the same reference is needed for the cast,
        // the private copy and the listener.
        view = Utils.findRequiredView(source, R.id.rl_decline_lock, "field 'rlDeclineLock' and method 'onViewClicked'");
        // Cast to TextView, so the layout element with this id must be a TextView or binding fails
        // here.
        target.rlDeclineLock = Utils.castView(view, R.id.rl_decline_lock, "field 'rlDeclineLock'", TextView.class);
        rlDeclineLockView = view;
        // The debouncing listener drops a repeat tap that arrives before the earlier one has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so onViewClicked has to tell the views
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rise_lock, "field 'rlRiseLock' and method 'onViewClicked'");
        target.rlRiseLock = Utils.castView(view, R.id.rl_rise_lock, "field 'rlRiseLock'", TextView.class);
        rlRiseLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_rent, "field 'tvCancelRent' and method 'onViewClicked'");
        target.tvCancelRent = Utils.castView(view, R.id.tv_cancel_rent, "field 'tvCancelRent'", TextView.class);
        tvCancelRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stmnocrol, "field 'tvStmnocrol' and method 'onViewClicked'");
        target.tvStmnocrol = Utils.castView(view, R.id.tv_stmnocrol, "field 'tvStmnocrol'", TextView.class);
        tvStmnocrolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and no private copy, so unbind only nulls
        // their fields.
        target.ivCarLockState = Utils.findRequiredViewAsType(source, R.id.iv_car_lock_state, "field 'ivCarLockState'", ImageView.class);
        target.ivCarBlackState = Utils.findRequiredViewAsType(source, R.id.iv_car_black_up, "field 'ivCarBlackState'", ImageView.class);
        target.rlEndPark = Utils.findRequiredViewAsType(source, R.id.rl_end_park, "field 'rlEndPark'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_end_park, "field 'tvEndPark' and method 'onViewClicked'");
        target.tvEndPark = Utils.castView(view, R.id.tv_end_park, "field 'tvEndPark'", TextView.class);
        tvEndParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_parkedTime = Utils.findRequiredViewAsType(source, R.id.tv_parked_time, "field 'tv_parkedTime'", TextView.class);
        // The two progress fields use different widget classes, so each id must match its class in
        // the layout.
        target.customProgress7 = Utils.findRequiredViewAsType(source, R.id.custom_progress7, "field 'customProgress7'", CircleProgressBar.class);
        target.customProgress8 = Utils.findRequiredViewAsType(source, R.id.custom_progress8, "field 'customProgress8'", CircleProgress.class);
        target.llLockbg = Utils.findRequiredViewAsType(source, R.id.ll_lockbg, "field 'llLockbg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since every field below has already been nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopView = null;
        target.mTvCarPlaceState = null;
        target.llDeclineLock = null;
        target.rlDeclineLock = null;
        target.rlRiseLock = null;
        target.tvCancelRent = null;
        target.tvStmnocrol = null;
        target.ivCarLockState = null;
        target.ivCarBlackState = null;
        target.rlEndPark = null;
        target.tvEndPark = null;
        target.tv_parkedTime = null;
        target.customProgress7 = null;
        target.customProgress8 = null;
        target.llLockbg = null;
        target.tvCall = null;

        // Removing the listeners breaks the link from each view back to the target that the
        // anonymous listeners captured.
        rlDeclineLockView.setOnClickListener(null);
        rlDeclineLockView = null;
        rlRiseLockView.setOnClickListener(null);
        rlRiseLockView = null;
        tvCancelRentView.setOnClickListener(null);
        tvCancelRentView = null;
        tvStmnocrolView.setOnClickListener(null);
        tvStmnocrolView = null;
        tvEndParkView.setOnClickListener(null);
        tvEndParkView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;

        // Cleared last so the guard above fires on any later unbind call.
        this.target = null;
    }
}
