/*
 * Connects CircleFragmentV4's annotated fields and its onClick method to views found under a
 * source view, and undoes this in unbind. The constructor looks up each view by id, failing if one
 * is missing or of the wrong type, and assigns it to the target's field. For the place, people and
 * publish views it also attaches a debouncing listener that forwards to target.onClick. Those
 * three views are kept in fields so unbind can detach their listeners before it drops every
 * reference, and unbind may run only once.
 */
package com.rensatia.meilv.ui.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TopView;

import krelve.view.Kanner;

public class CircleFragmentV4_ViewBinding<T extends CircleFragmentV4> implements Unbinder {
  /**
   * Non-null until unbind; unbind reads null here as a sign that it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for the other clickable views.
   */
  private View view2131231550;

  private View view2131231549;

  private View view2131231007;

  @UiThread
  public CircleFragmentV4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopView.class);
    target.krCircleBanner = Utils.findRequiredViewAsType(source, R.id.kr_circle_banner, "field 'krCircleBanner'", Kanner.class);
    // The place and people views are both a field and a click target, so one lookup serves both
    // roles, while the publish view below is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.tv_circle_place, "field 'tvCirclePlace' and method 'onClick'");
    target.tvCirclePlace = Utils.castView(view, R.id.tv_circle_place, "field 'tvCirclePlace'", TextView.class);
    view2131231550 = view;
    // The debouncing listener drops rapid repeat taps and forwards a single click to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle_people, "field 'tvCirclePeople' and method 'onClick'");
    target.tvCirclePeople = Utils.castView(view, R.id.tv_circle_people, "field 'tvCirclePeople'", TextView.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlCircleMenu = Utils.findRequiredViewAsType(source, R.id.tl_circle_menu, "field 'tlCircleMenu'", TabLayout.class);
    target.vpCircleContent = Utils.findRequiredViewAsType(source, R.id.vp_circle_content, "field 'vpCircleContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_circle_publish, "method 'onClick'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.krCircleBanner = null;
    target.tvCirclePlace = null;
    target.tvCirclePeople = null;
    target.tlCircleMenu = null;
    target.vpCircleContent = null;

    // Listeners are removed so the views no longer hold the fragment through them after unbinding.
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;

    this.target = null;
  }
}
