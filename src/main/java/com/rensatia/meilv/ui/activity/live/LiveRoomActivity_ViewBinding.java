/*
 * Binds the live-room layout onto a LiveRoomActivity and routes its taps back into the activity.
 * The constructor resolves each id under the source root into one of 33 view fields, including
 * three GiftFrameLayouts, a SurfaceView, an XRecyclerView, a ListView and a TCHeartLayout. Nine
 * clickable views also get a private reference plus a debouncing listener: eight pass the clicked
 * view to onViewClicked(View), while the task button calls the no-argument onViewClicked().
 * unbind() nulls all 33 fields, detaches the nine listeners and clears the target, so it works
 * only once.
 */
package com.rensatia.meilv.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.TCHeartLayout;
import com.rensatia.meilv.widget.gift.GiftFrameLayout;

public class LiveRoomActivity_ViewBinding<T extends LiveRoomActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null at the end of unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field here holds a clickable view only so unbind can remove its listener
   * after the activity's matching field has been nulled.
   */
  private View ivLiveOverView;

  private View tvLiveSendView;

  private View flLiveFlipView;

  private View flLiveBeautyView;

  private View ivLiveTaskView;

  private View ivOverLiveFollowView;

  private View ivOverLiveHomeView;

  private View tvOverBrackHomeView;

  private View shareLiveView;

  @UiThread
  public LiveRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views with no click handler are found and class-checked in one call; the three gift layers
    // come from three distinct ids and land in three separate fields.
    target.giftFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.gift_layout1, "field 'giftFrameLayout1'", GiftFrameLayout.class);
    target.giftFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.gift_layout2, "field 'giftFrameLayout2'", GiftFrameLayout.class);
    target.giftFrameLayout3 = Utils.findRequiredViewAsType(source, R.id.gift_layout3, "field 'giftFrameLayout3'", GiftFrameLayout.class);
    // The check is against SurfaceView, so the element at this id must be a SurfaceView or a
    // subclass of it.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.ivLiveUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_userIcon, "field 'ivLiveUserIcon'", CircleImageView.class);
    target.tvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_userName, "field 'tvLiveUserName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'tvFansCount'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast for the field,
    // remembered for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.iv_live_over, "field 'ivLiveOver' and method 'onViewClicked'");
    target.ivLiveOver = Utils.castView(view, R.id.iv_live_over, "field 'ivLiveOver'", ImageView.class);
    ivLiveOverView = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so the
    // view keeps the activity reachable until unbind removes the listener; the debouncing base
    // class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrvLiveAudiences = Utils.findRequiredViewAsType(source, R.id.xrv_live_audiences, "field 'xrvLiveAudiences'", XRecyclerView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    // xrvLiveMsg is checked against ListView, not XRecyclerView, so the layout element at this id
    // must be a ListView or a subclass of it.
    target.xrvLiveMsg = Utils.findRequiredViewAsType(source, R.id.xrv_live_msg, "field 'xrvLiveMsg'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_send, "field 'tvLiveSend' and method 'onViewClicked'");
    target.tvLiveSend = Utils.castView(view, R.id.tv_live_send, "field 'tvLiveSend'", TextView.class);
    tvLiveSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLiveSend = Utils.findRequiredViewAsType(source, R.id.edt_live_send, "field 'edtLiveSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_live_flip, "field 'flLiveFlip' and method 'onViewClicked'");
    target.flLiveFlip = Utils.castView(view, R.id.fl_live_flip, "field 'flLiveFlip'", FrameLayout.class);
    flLiveFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_live_beauty, "field 'flLiveBeauty' and method 'onViewClicked'");
    target.flLiveBeauty = Utils.castView(view, R.id.fl_live_beauty, "field 'flLiveBeauty'", FrameLayout.class);
    flLiveBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_task, "field 'ivLiveTask' and method 'onViewClicked'");
    target.ivLiveTask = Utils.castView(view, R.id.iv_live_task, "field 'ivLiveTask'", ImageView.class);
    ivLiveTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other eight handlers, this one calls the no-argument onViewClicked(), so the
        // activity's code for this button never receives the clicked view and lives in a separate
        // method.
        target.onViewClicked();
      }
    });
    target.llMes = Utils.findRequiredViewAsType(source, R.id.ll_mes, "field 'llMes'", LinearLayout.class);
    target.liveUserNum = Utils.findRequiredViewAsType(source, R.id.live_userNum, "field 'liveUserNum'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'llUserInfo'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvOverUserName = Utils.findRequiredViewAsType(source, R.id.tv_over_userName, "field 'tvOverUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_over_live_follow, "field 'ivOverLiveFollow' and method 'onViewClicked'");
    target.ivOverLiveFollow = Utils.castView(view, R.id.iv_over_live_follow, "field 'ivOverLiveFollow'", ImageView.class);
    ivOverLiveFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over_live_home, "field 'ivOverLiveHome' and method 'onViewClicked'");
    target.ivOverLiveHome = Utils.castView(view, R.id.iv_over_live_home, "field 'ivOverLiveHome'", ImageView.class);
    ivOverLiveHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_brackHome, "field 'tvOverBrackHome' and method 'onViewClicked'");
    target.tvOverBrackHome = Utils.castView(view, R.id.tv_over_brackHome, "field 'tvOverBrackHome'", TextView.class);
    tvOverBrackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    // ivDeleteLive is bound as a field only; this binding sets no listener on it, so its taps are
    // not routed through onViewClicked here.
    target.ivDeleteLive = Utils.findRequiredViewAsType(source, R.id.iv_delete_live, "field 'ivDeleteLive'", ImageView.class);
    target.tvTotalnumber = Utils.findRequiredViewAsType(source, R.id.tv_totalnumber, "field 'tvTotalnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_live, "field 'shareLive' and method 'onViewClicked'");
    target.shareLive = Utils.castView(view, R.id.share_live, "field 'shareLive'", ImageView.class);
    shareLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are plain fields as well, with no click handling set by this binding.
    target.ivShowLike = Utils.findRequiredViewAsType(source, R.id.iv_show_like, "field 'ivShowLike'", ImageView.class);
    target.ivGirtDonkey = Utils.findRequiredViewAsType(source, R.id.iv_girt_donkey, "field 'ivGirtDonkey'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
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
    // Nulling all 33 activity fields, in declaration order, lets the view tree be collected even
    // if the activity object outlives it.
    target.giftFrameLayout1 = null;
    target.giftFrameLayout2 = null;
    target.giftFrameLayout3 = null;
    target.surfaceView = null;
    target.ivLiveUserIcon = null;
    target.tvLiveUserName = null;
    target.tvFansCount = null;
    target.ivLiveOver = null;
    target.xrvLiveAudiences = null;
    target.heartLayout = null;
    target.xrvLiveMsg = null;
    target.tvLiveSend = null;
    target.edtLiveSend = null;
    target.flLiveFlip = null;
    target.flLiveBeauty = null;
    target.ivLiveTask = null;
    target.llMes = null;
    target.liveUserNum = null;
    target.llUserInfo = null;
    target.ivUserIcon = null;
    target.tvOverUserName = null;
    target.ivOverLiveFollow = null;
    target.ivOverLiveHome = null;
    target.tvLookNum = null;
    target.tvOverBrackHome = null;
    target.llOver = null;
    target.ivDeleteLive = null;
    target.tvTotalnumber = null;
    target.shareLive = null;
    target.ivShowLike = null;
    target.ivGirtDonkey = null;
    target.rlLike = null;
    target.tvFreeCount = null;

    // Each listener is removed before its reference is dropped, breaking the view-to-activity link
    // the anonymous listener created; the task button's listener is removed the same way despite
    // calling the other overload.
    ivLiveOverView.setOnClickListener(null);
    ivLiveOverView = null;
    tvLiveSendView.setOnClickListener(null);
    tvLiveSendView = null;
    flLiveFlipView.setOnClickListener(null);
    flLiveFlipView = null;
    flLiveBeautyView.setOnClickListener(null);
    flLiveBeautyView = null;
    ivLiveTaskView.setOnClickListener(null);
    ivLiveTaskView = null;
    ivOverLiveFollowView.setOnClickListener(null);
    ivOverLiveFollowView = null;
    ivOverLiveHomeView.setOnClickListener(null);
    ivOverLiveHomeView = null;
    tvOverBrackHomeView.setOnClickListener(null);
    tvOverBrackHomeView = null;
    shareLiveView.setOnClickListener(null);
    shareLiveView = null;

    // Cleared last, which marks this binding as spent for the null check at the top.
    this.target = null;
  }
}
