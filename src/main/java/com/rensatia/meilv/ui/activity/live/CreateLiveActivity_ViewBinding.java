/*
 * Binds the live-creation layout onto a CreateLiveActivity and routes its taps to the activity's
 * onViewClicked(View). The constructor looks up each view by resource id under the given root,
 * checks its class and stores it on the target. For nine clickable views it also keeps a private
 * reference and installs a debouncing click listener. unbind() reverses this: it nulls the
 * target's view fields, detaches those nine listeners and drops the target, after which a second
 * call throws.
 */
package com.rensatia.meilv.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;

public class CreateLiveActivity_ViewBinding<T extends CreateLiveActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null at the end of unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field here holds a clickable view only so that unbind can remove its
   * listener; it is kept apart from the activity's own field, which unbind has already nulled by
   * then.
   */
  private View tvLivechangeCameralensView;

  private View ivLiveBrackView;

  private View ivAddLivePicView;

  private View ivLivePicView;

  private View ivLiveCircleView;

  private View ivLiveWecatView;

  private View ivLiveQqView;

  private View ivLiveBeginView;

  private View flAddLivePicView;

  @UiThread
  public CreateLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views with no click handler are found and class-checked in one call.
    target.civLiveIcon = Utils.findRequiredViewAsType(source, R.id.civ_live_icon, "field 'civLiveIcon'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast for the field,
    // remembered for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_live_changeCameralens, "field 'tvLivechangeCameralens' and method 'onViewClicked'");
    target.tvLivechangeCameralens = Utils.castView(view, R.id.tv_live_changeCameralens, "field 'tvLivechangeCameralens'", TextView.class);
    tvLivechangeCameralensView = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so only
    // removing it in unbind stops the view from keeping the activity reachable; the debouncing
    // base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this binding passes the clicked view, so the single onViewClicked(View)
        // can serve all nine buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_brack, "field 'ivLiveBrack' and method 'onViewClicked'");
    target.ivLiveBrack = Utils.castView(view, R.id.iv_live_brack, "field 'ivLiveBrack'", ImageView.class);
    ivLiveBrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_live_pic, "field 'ivAddLivePic' and method 'onViewClicked'");
    target.ivAddLivePic = Utils.castView(view, R.id.iv_add_live_pic, "field 'ivAddLivePic'", ImageView.class);
    ivAddLivePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_pic, "field 'ivLivePic' and method 'onViewClicked'");
    target.ivLivePic = Utils.castView(view, R.id.iv_live_pic, "field 'ivLivePic'", ImageView.class);
    ivLivePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLiveTitle = Utils.findRequiredViewAsType(source, R.id.edt_live_title, "field 'edtLiveTitle'", EditText.class);
    target.tvCircleTips = Utils.findRequiredViewAsType(source, R.id.tv_circle_tips, "field 'tvCircleTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_Circle, "field 'ivLiveCircle' and method 'onViewClicked'");
    target.ivLiveCircle = Utils.castView(view, R.id.iv_live_Circle, "field 'ivLiveCircle'", ImageView.class);
    ivLiveCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWecatTips = Utils.findRequiredViewAsType(source, R.id.tv_wecat_tips, "field 'tvWecatTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_wecat, "field 'ivLiveWecat' and method 'onViewClicked'");
    target.ivLiveWecat = Utils.castView(view, R.id.iv_live_wecat, "field 'ivLiveWecat'", ImageView.class);
    ivLiveWecatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQqTips = Utils.findRequiredViewAsType(source, R.id.tv_qq_tips, "field 'tvQqTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_qq, "field 'ivLiveQq' and method 'onViewClicked'");
    target.ivLiveQq = Utils.castView(view, R.id.iv_live_qq, "field 'ivLiveQq'", ImageView.class);
    ivLiveQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_begin, "field 'ivLiveBegin' and method 'onViewClicked'");
    target.ivLiveBegin = Utils.castView(view, R.id.iv_live_begin, "field 'ivLiveBegin'", ImageView.class);
    ivLiveBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCreateView = Utils.findRequiredViewAsType(source, R.id.fl_create_view, "field 'flCreateView'", FrameLayout.class);
    target.surCamera = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field 'surCamera'", SurfaceView.class);
    // This container has no field on the activity; only its tap is bound, so the View is held here
    // solely for unbind to detach.
    view = Utils.findRequiredView(source, R.id.fl_add_LivePic, "method 'onViewClicked'");
    flAddLivePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives it.
    target.civLiveIcon = null;
    target.tvAnchorName = null;
    target.tvLiveType = null;
    target.tvLivechangeCameralens = null;
    target.ivLiveBrack = null;
    target.ivAddLivePic = null;
    target.ivLivePic = null;
    target.edtLiveTitle = null;
    target.tvCircleTips = null;
    target.ivLiveCircle = null;
    target.tvWecatTips = null;
    target.ivLiveWecat = null;
    target.tvQqTips = null;
    target.ivLiveQq = null;
    target.ivLiveBegin = null;
    target.flCreateView = null;
    target.surCamera = null;

    // Each listener is removed before its reference is dropped, breaking the view-to-activity link
    // the anonymous listener created; this binding then holds no views.
    tvLivechangeCameralensView.setOnClickListener(null);
    tvLivechangeCameralensView = null;
    ivLiveBrackView.setOnClickListener(null);
    ivLiveBrackView = null;
    ivAddLivePicView.setOnClickListener(null);
    ivAddLivePicView = null;
    ivLivePicView.setOnClickListener(null);
    ivLivePicView = null;
    ivLiveCircleView.setOnClickListener(null);
    ivLiveCircleView = null;
    ivLiveWecatView.setOnClickListener(null);
    ivLiveWecatView = null;
    ivLiveQqView.setOnClickListener(null);
    ivLiveQqView = null;
    ivLiveBeginView.setOnClickListener(null);
    ivLiveBeginView = null;
    flAddLivePicView.setOnClickListener(null);
    flAddLivePicView = null;

    // Cleared last, which marks this binding as spent for the null check at the top.
    this.target = null;
  }
}
