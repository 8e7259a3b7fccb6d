/*
 * Butter Knife binding for MasterSetCarNum: it fills the view fields and routes clicks on the
 * three plate rows and the add button to onViewClicked. Each clickable view is looked up once,
 * cast for its field, and also kept in a private field here so that unbind can remove its
 * listener. unbind clears the activity's fields, detaches the four listeners and drops the target,
 * after which a second unbind throws.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class MasterSetCarNum_ViewBinding<T extends MasterSetCarNum> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View carnum1View;
    private View carnum2View;
    private View carnum3View;
    private View addCarnumView;


    @UiThread
    public MasterSetCarNum_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup, so a missing id or a wrong view class fails at bind time and names
        // the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
        target.tvCarnum1 = Utils.findRequiredViewAsType(source, R.id.tv_carnum1, "field 'tvCarnum1'", TextView.class);
        // Found once and used for both the field and the click handler; the description names
        // both, so a missing view reports what needed it.
        View carnum1 = Utils.findRequiredView(source, R.id.ll_carnum1, "field 'llCarnum1' and method 'onViewClicked'");
        target.llCarnum1 = Utils.castView(carnum1, R.id.ll_carnum1, "field 'llCarnum1'", LinearLayout.class);
        this.carnum1View = carnum1;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open the menu twice.
        carnum1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarnum2 = Utils.findRequiredViewAsType(source, R.id.tv_carnum2, "field 'tvCarnum2'", TextView.class);
        View carnum2 = Utils.findRequiredView(source, R.id.ll_carnum2, "field 'llCarnum2' and method 'onViewClicked'");
        target.llCarnum2 = Utils.castView(carnum2, R.id.ll_carnum2, "field 'llCarnum2'", LinearLayout.class);
        this.carnum2View = carnum2;
        carnum2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarnum3 = Utils.findRequiredViewAsType(source, R.id.tv_carnum3, "field 'tvCarnum3'", TextView.class);
        View carnum3 = Utils.findRequiredView(source, R.id.ll_carnum3, "field 'llCarnum3' and method 'onViewClicked'");
        target.llCarnum3 = Utils.castView(carnum3, R.id.ll_carnum3, "field 'llCarnum3'", LinearLayout.class);
        this.carnum3View = carnum3;
        carnum3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The same pattern for the add button, whose click leads to submitInfo.
        View addCar = Utils.findRequiredView(source, R.id.tv_addcarnum, "field 'tvAddcarnum' and method 'onViewClicked'");
        target.tvAddcarnum = Utils.castView(addCar, R.id.tv_addcarnum, "field 'tvAddcarnum'", TextView.class);
        this.addCarnumView = addCar;
        addCar.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind fails here, before any view field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCarnum1 = null;
        target.llCarnum1 = null;
        target.tvCarnum2 = null;
        target.llCarnum2 = null;
        target.tvCarnum3 = null;
        target.llCarnum3 = null;
        target.tvAddcarnum = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous classes, which capture target.
        carnum1View.setOnClickListener(null);
        carnum1View = null;
        carnum2View.setOnClickListener(null);
        carnum2View = null;
        carnum3View.setOnClickListener(null);
        carnum3View = null;
        addCarnumView.setOnClickListener(null);
        addCarnumView = null;
        this.target = null;
    }
}
