// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five image views of a GuidanceActivity to its fields and routes a click on each one to the
 * single onViewClicked method. That method must tell the views apart by the View passed in, for
 * example by its id. unbind undoes both the fields and the listeners.
 */
public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  /**
   * Each view field keeps the bound view so that unbind can still detach its listener after the
   * target's own field is cleared.
   */
  private View view2131230788;

  private View view2131230787;

  private View view2131230786;

  private View view2131230790;

  private View view2131230789;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    // The decor view is the window's root, so the ids are searched across the whole activity
    // layout; call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not an ImageView, so a layout change fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_guidance_share, "field 'ivGuidanceShare' and method 'onViewClicked'");
    target.ivGuidanceShare = Utils.castView(view, R.id.iv_guidance_share, "field 'ivGuidanceShare'", ImageView.class);
    view2131230788 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, across all bound views, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_parking, "field 'ivGuidanceParking' and method 'onViewClicked'");
    target.ivGuidanceParking = Utils.castView(view, R.id.iv_guidance_parking, "field 'ivGuidanceParking'", ImageView.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_one, "field 'mIvGuidanceOne' and method 'onViewClicked'");
    target.mIvGuidanceOne = Utils.castView(view, R.id.iv_guidance_one, "field 'mIvGuidanceOne'", ImageView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_two, "field 'mIvGuidanceTwo' and method 'onViewClicked'");
    target.mIvGuidanceTwo = Utils.castView(view, R.id.iv_guidance_two, "field 'mIvGuidanceTwo'", ImageView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_shop, "field 'ivGuidanceShop' and method 'onViewClicked'");
    target.ivGuidanceShop = Utils.castView(view, R.id.iv_guidance_shop, "field 'ivGuidanceShop'", ImageView.class);
    view2131230789 = view;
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
    GuidanceActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuidanceShare = null;
    target.ivGuidanceParking = null;
    target.mIvGuidanceOne = null;
    target.mIvGuidanceTwo = null;
    target.ivGuidanceShop = null;

    // Listeners are cleared because each one holds the activity; leaving them in place would keep
    // it reachable through the views.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
