/*
 * Binds the nine views of the coupon detail layout into MyParkCouponDetatilActivity's fields and
 * releases them on unbind. The constructor stores the target and resolves each id from source with
 * findRequiredViewAsType, which fails immediately if a view is missing or has a different class.
 * Because of that, the activity's setters can use the fields without null checks. unbind clears
 * the same nine fields and drops the target, so it can run once only.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

public class MyParkCouponDetatilActivity_ViewBinding<T extends MyParkCouponDetatilActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyParkCouponDetatilActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each id is resolved independently, so the lookup order here does not need to follow the
        // field order in the activity.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
        target.tvCouponExplanation = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explanation, "field 'tvCouponExplanation'", TextView.class);
        target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
        target.tvCouponDtime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_dtime, "field 'tvCouponDtime'", TextView.class);
        target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        // This is the row that setCode hides when there is no code. It is still required, so the
        // layout must keep ll_discount_code.
        target.mLlDiscountCode = Utils.findRequiredViewAsType(source, R.id.ll_discount_code, "field 'mLlDiscountCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are null, any setter call on the activity would hit a null view, so
        // setters must not run after unbind.
        target.topView = null;
        target.tvCouponExplanation = null;
        target.tvCouponInfo = null;
        target.tvShopName = null;
        target.tvCouponDiscount = null;
        target.tvCouponDtime = null;
        target.tvCouponCode = null;
        target.ivQrcode = null;
        target.mLlDiscountCode = null;

        this.target = null;
    }
}
