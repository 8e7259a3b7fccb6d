// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bm.library.PhotoView;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches PreviewActivity's four view fields to views found under a root view and routes clicks
 * on three of them to onViewClicked; unbind undoes both.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * The clickable views are kept only so unbind can take their listeners off again.
   */
  private View view2131231510;

  private View view2131230796;

  private View view2131230836;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // in the layout, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_brack, "field 'ivBrack' and method 'onViewClicked'");
    target.ivBrack = Utils.castView(view, R.id.iv_brack, "field 'ivBrack'", ImageView.class);
    view2131231510 = view;
    // The debouncing listener drops a repeat click that arrives before the re-enable it posts to
    // the main thread runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // photoView gets no listener; only its type is checked.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn' and method 'onViewClicked'");
    target.ivPlayBtn = Utils.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_play, "field 'svPlay' and method 'onViewClicked'");
    target.svPlay = Utils.castView(view, R.id.sv_play, "field 'svPlay'", SurfaceView.class);
    view2131230836 = view;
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
    PreviewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrack = null;
    target.photoView = null;
    target.ivPlayBtn = null;
    target.svPlay = null;

    // Removing the listeners drops their hold on the cleared target.
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
