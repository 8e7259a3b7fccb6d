/*
 * Butter Knife view binding for VisitorOrderFragment. The constructor looks up each view by id in
 * the source layout and assigns it to the matching fragment field, and unbind sets the same fields
 * back to null. Every lookup is required, so a missing id or a view of the wrong type makes the
 * constructor throw with the field name in the message. A binding can be cleared only once: a
 * second unbind call throws IllegalStateException because target is already null.
 */
package com.rensatia.meilv.ui.fragment.order.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

public class VisitorOrderFragment_ViewBinding<T extends VisitorOrderFragment> implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public VisitorOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
        target.mIvMoneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_money_icon, "field 'mIvMoneyIcon'", ImageView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'", TextView.class);
        target.mTvHaveInHand = Utils.findRequiredViewAsType(source, R.id.tv_have_in_hand, "field 'mTvHaveInHand'", TextView.class);
        // The subscript fields are declared as plain View, so findRequiredView is used and no type
        // cast is needed.
        target.mViewHaveInHandSubscript = Utils.findRequiredView(source, R.id.view_have_in_hand_subscript, "field 'mViewHaveInHandSubscript'");
        target.mTvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
        target.mViewFinishedSubscript = Utils.findRequiredView(source, R.id.view_finished_subscript, "field 'mViewFinishedSubscript'");
        target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", NoScrollViewPager.class);
        target.typebar = Utils.findRequiredViewAsType(source, R.id.type_bar, "field 'typebar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise try to null fields on a fragment
        // that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the references to the views even while the fragment object
        // stays alive, which is why the fragment's event handler checks mTvBalance for null.
        target.mTopView = null;
        target.mIvHead = null;
        target.mTvOrderIncome = null;
        target.mIvMoneyIcon = null;
        target.mTvBalance = null;
        target.mTvWithdrawals = null;
        target.mTvHaveInHand = null;
        target.mViewHaveInHandSubscript = null;
        target.mTvFinished = null;
        target.mViewFinishedSubscript = null;
        target.mVpOrder = null;
        target.typebar = null;

        // Clearing target last makes any later unbind call fail at the guard above.
        this.target = null;
    }
}
