/*
 * Connects VisitorSetCarNum's annotated fields and its onViewClicked handler to views found under
 * a source view, and undoes that on unbind. The constructor assigns each field by id. For the
 * three plate rows and the add button, it keeps the view and attaches a listener that forwards to
 * target.onViewClicked. unbind nulls the target's fields, removes the four listeners and clears
 * the target, so binding cannot be undone twice.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

public class VisitorSetCarNum_ViewBinding<T extends VisitorSetCarNum> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * The four view fields keep the clickable views only so that unbind can later remove their
     * listeners.
     */
    private View view2131231160;

    private View view2131231158;

    private View view2131231159;

    private View view2131231468;

    @UiThread
    public VisitorSetCarNum_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
        // name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
        target.tvCarnum1 = Utils.findRequiredViewAsType(source, R.id.tv_carnum1, "field 'tvCarnum1'", TextView.class);
        // Lookup and cast are separate steps so the row view can be stored and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_carnum1, "field 'llCarnum1' and method 'onViewClicked'");
        target.llCarnum1 = Utils.castView(view, R.id.ll_carnum1, "field 'llCarnum1'", LinearLayout.class);
        view2131231158 = view;
        // Each debouncing listener ignores a tap that arrives too soon after another and passes
        // the clicked view to onViewClicked, which chooses its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarnum2 = Utils.findRequiredViewAsType(source, R.id.tv_carnum2, "field 'tvCarnum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_carnum2, "field 'llCarnum2' and method 'onViewClicked'");
        target.llCarnum2 = Utils.castView(view, R.id.ll_carnum2, "field 'llCarnum2'", LinearLayout.class);
        view2131231159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarnum3 = Utils.findRequiredViewAsType(source, R.id.tv_carnum3, "field 'tvCarnum3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_carnum3, "field 'llCarnum3' and method 'onViewClicked'");
        target.llCarnum3 = Utils.castView(view, R.id.ll_carnum3, "field 'llCarnum3'", LinearLayout.class);
        view2131231160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addcarnum, "field 'tvAddcarnum' and method 'onViewClicked'");
        target.tvAddcarnum = Utils.castView(view, R.id.tv_addcarnum, "field 'tvAddcarnum'", TextView.class);
        view2131231468 = view;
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
        // Calling unbind again after a successful call fails here, since target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvCarnum1 = null;
        target.llCarnum1 = null;
        target.tvCarnum2 = null;
        target.llCarnum2 = null;
        target.tvCarnum3 = null;
        target.llCarnum3 = null;
        target.tvAddcarnum = null;

        // Removing the listeners releases their captured reference to the activity before the view
        // fields are dropped.
        view2131231158.setOnClickListener(null);
        view2131231158 = null;
        view2131231159.setOnClickListener(null);
        view2131231159 = null;
        view2131231160.setOnClickListener(null);
        view2131231160 = null;
        view2131231468.setOnClickListener(null);
        view2131231468 = null;

        this.target = null;
    }
}
