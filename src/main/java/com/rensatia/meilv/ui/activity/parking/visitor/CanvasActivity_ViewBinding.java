/*
 * Binds CanvasActivity's annotated fields to the views in source and routes clicks on iv_bitmap
 * and tv_sure to onViewClicked. It must be constructed with the inflated layout. unbind clears
 * those fields and detaches both listeners, after which the binding cannot be used again.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

import uk.co.senab.photoview.PhotoView;

public class CanvasActivity_ViewBinding<T extends CanvasActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the two clickable views so that unbind can detach their listeners.
   */
  private View view2131230991;

  private View view2131231791;

  @UiThread
  public CanvasActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source or has another type; the description
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_title, "field 'tvTitle'", TextView.class);
    target.tvaction = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_action, "field 'tvaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bitmap, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.iv_bitmap, "field 'imageview'", PhotoView.class);
    view2131230991 = view;
    // DebouncingOnClickListener passes each click through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spPoint = Utils.findRequiredViewAsType(source, R.id.sp_choose_point, "field 'spPoint'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrcltexts = Utils.findRequiredViewAsType(source, R.id.xrcl_texts, "field 'xrcltexts'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvaction = null;
    target.imageview = null;
    target.spPoint = null;
    target.tvSure = null;
    target.xrcltexts = null;

    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;

    this.target = null;
  }
}
