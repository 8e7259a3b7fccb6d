/*
 * Binds the views of a live-room screen to fields of a MyLiveRoomActivity and routes their clicks
 * back to it. The constructor looks up each view by resource id inside the given root, casts it,
 * and stores it on the activity. For nineteen of these views it also installs a debouncing click
 * listener that calls the activity's onViewClicked with the clicked view. unbind reverses this: it
 * nulls the activity's fields, detaches each listener, and drops the activity reference. A second
 * unbind call throws.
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
import com.rensatia.meilv.widget.gift.GiftFrameLayout;

/**
 * Holds the activity reference from construction until unbind. It also keeps its own handle on
 * every view that got a click listener, so unbind can remove those listeners.
 */
public class MyLiveRoomActivity_ViewBinding<T extends MyLiveRoomActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind sets it to null. unbind checks for that null to
   * reject a repeated call.
   */
  protected T target;

  /**
   * Each private View field below pairs with one click-bound view and keeps it as a plain View.
   * unbind reads these fields to clear the listener after the activity's typed fields have already
   * been nulled.
   */
  private View ivLiveOverView;

  private View tvLiveSendView;

  private View flLiveFlipView;

  private View flLiveBeautyView;

  private View ivLiveTaskView;

  private View tvLiveChangeCameralensView;

  private View ivLiveBrackView;

  private View ivAddLivePicView;

  private View ivLivePicView;

  private View flAddLivePicView;

  private View ivLiveCircleView;

  private View ivLiveWecatView;

  private View ivLiveQqView;

  private View ivLiveBeginView;

  private View ivLiveCircleOverView;

  private View ivLiveWecatOverView;

  private View ivLiveQqOverView;

  private View tvLvieReturnView;

  private View tvDeletePlayView;

  /**
   * Must run on the UI thread, like any Android view access. Every id looked up here must exist
   * under source with a compatible type, or ButterKnife throws IllegalStateException and the
   * quoted description names the failing field.
   */
  @UiThread
  public MyLiveRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each click-bound view between its lookup, its cast, its stored
    // field and its listener.
    View view;
    // Lookup and type check happen in one call because this view needs no listener.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.ivLiveUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_userIcon, "field 'ivLiveUserIcon'", CircleImageView.class);
    target.tvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_userName, "field 'tvLiveUserName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'tvFansCount'", TextView.class);
    // Click-bound views use a separate lookup and cast because the untyped View is also needed for
    // the private field and the listener. The description names both the field and the method, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_live_over, "field 'ivLiveOver' and method 'onViewClicked'");
    target.ivLiveOver = Utils.castView(view, R.id.iv_live_over, "field 'ivLiveOver'", ImageView.class);
    // The View is kept so unbind can clear this listener without depending on the activity's
    // field.
    ivLiveOverView = view;
    // The anonymous listener captures the final target parameter, so it holds a reference to the
    // activity until unbind replaces it with null. The debouncing base class ignores clicks that
    // come before its previous click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view calls this same method. The activity tells the sources apart
        // through p0, which is the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.xrvLiveAudiences = Utils.findRequiredViewAsType(source, R.id.xrv_live_audiences, "field 'xrvLiveAudiences'", XRecyclerView.class);
    // Although the field starts with xrv, it is bound as a ListView, unlike the XRecyclerView
    // above it. Code using it must treat it as a ListView.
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
    // The text input that goes with the send control bound just above. It is a plain field with no
    // listener.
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
        target.onViewClicked(p0);
      }
    });
    // Three separate GiftFrameLayout containers are bound under consecutive ids. Each must be
    // present in the layout.
    target.giftFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.gift_layout1, "field 'giftFrameLayout1'", GiftFrameLayout.class);
    target.giftFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.gift_layout2, "field 'giftFrameLayout2'", GiftFrameLayout.class);
    target.giftFrameLayout3 = Utils.findRequiredViewAsType(source, R.id.gift_layout3, "field 'giftFrameLayout3'", GiftFrameLayout.class);
    target.flMyLiveRoom = Utils.findRequiredViewAsType(source, R.id.fl_myLiveRoom, "field 'flMyLiveRoom'", FrameLayout.class);
    target.civLiveIcon = Utils.findRequiredViewAsType(source, R.id.civ_live_icon, "field 'civLiveIcon'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    // Bound as a TextView, and clicks go through the same shared handler as the image controls.
    view = Utils.findRequiredView(source, R.id.tv_live_changeCameralens, "field 'tvLiveChangeCameralens' and method 'onViewClicked'");
    target.tvLiveChangeCameralens = Utils.castView(view, R.id.tv_live_changeCameralens, "field 'tvLiveChangeCameralens'", TextView.class);
    tvLiveChangeCameralensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // This view and the next two each get their own listener. The activity receives whichever one
    // was tapped as p0, so all three can be handled apart.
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
    view = Utils.findRequiredView(source, R.id.fl_add_LivePic, "field 'flAddLivePic' and method 'onViewClicked'");
    target.flAddLivePic = Utils.castView(view, R.id.fl_add_LivePic, "field 'flAddLivePic'", FrameLayout.class);
    flAddLivePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title input and the tip labels below have no listeners. Only the icon views between them
    // forward clicks.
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
    // Bound as an ImageView with the same shared click routing.
    view = Utils.findRequiredView(source, R.id.iv_live_begin, "field 'ivLiveBegin' and method 'onViewClicked'");
    target.ivLiveBegin = Utils.castView(view, R.id.iv_live_begin, "field 'ivLiveBegin'", ImageView.class);
    ivLiveBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container and layout views bound here only hold references. They carry no listeners and have
    // no matching private View field.
    target.flCreateView = Utils.findRequiredViewAsType(source, R.id.fl_create_view, "field 'flCreateView'", FrameLayout.class);
    target.rlCreate = Utils.findRequiredViewAsType(source, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvOverUserName = Utils.findRequiredViewAsType(source, R.id.tv_over_userName, "field 'tvOverUserName'", TextView.class);
    // The three share icons ending in Over use different ids from the earlier circle, wecat and qq
    // icons. Each pair therefore shows up in onViewClicked as distinct views.
    view = Utils.findRequiredView(source, R.id.iv_live_Circle_over, "field 'ivLiveCircleOver' and method 'onViewClicked'");
    target.ivLiveCircleOver = Utils.castView(view, R.id.iv_live_Circle_over, "field 'ivLiveCircleOver'", ImageView.class);
    ivLiveCircleOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_wecat_over, "field 'ivLiveWecatOver' and method 'onViewClicked'");
    target.ivLiveWecatOver = Utils.castView(view, R.id.iv_live_wecat_over, "field 'ivLiveWecatOver'", ImageView.class);
    ivLiveWecatOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_qq_over, "field 'ivLiveQqOver' and method 'onViewClicked'");
    target.ivLiveQqOver = Utils.castView(view, R.id.iv_live_qq_over, "field 'ivLiveQqOver'", ImageView.class);
    ivLiveQqOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the field starts with tv, it is bound as a LinearLayout. Casting it to TextView
    // elsewhere would fail.
    view = Utils.findRequiredView(source, R.id.tv_lvie_return, "field 'tvLvieReturn' and method 'onViewClicked'");
    target.tvLvieReturn = Utils.castView(view, R.id.tv_lvie_return, "field 'tvLvieReturn'", LinearLayout.class);
    tvLvieReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound as a LinearLayout despite its tv prefix. This is the last view that gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_play, "field 'tvDeletePlay' and method 'onViewClicked'");
    target.tvDeletePlay = Utils.castView(view, R.id.tv_delete_play, "field 'tvDeletePlay'", LinearLayout.class);
    tvDeletePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final required lookup. If it throws, the listeners installed earlier in this constructor
    // stay attached, because unbind is never reachable without a constructed binding.
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after a previous unbind, so a second call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object lives on. Any later access to these fields from the activity will see null.
    target.surfaceView = null;
    target.ivLiveUserIcon = null;
    target.tvLiveUserName = null;
    target.tvFansCount = null;
    target.ivLiveOver = null;
    target.xrvLiveAudiences = null;
    target.xrvLiveMsg = null;
    target.tvLiveSend = null;
    target.edtLiveSend = null;
    target.flLiveFlip = null;
    target.flLiveBeauty = null;
    target.ivLiveTask = null;
    target.giftFrameLayout1 = null;
    target.giftFrameLayout2 = null;
    target.giftFrameLayout3 = null;
    target.flMyLiveRoom = null;
    target.civLiveIcon = null;
    target.tvAnchorName = null;
    target.tvLiveType = null;
    target.tvLiveChangeCameralens = null;
    target.ivLiveBrack = null;
    target.ivAddLivePic = null;
    target.ivLivePic = null;
    target.flAddLivePic = null;
    target.edtLiveTitle = null;
    target.tvCircleTips = null;
    target.ivLiveCircle = null;
    target.tvWecatTips = null;
    target.ivLiveWecat = null;
    target.tvQqTips = null;
    target.ivLiveQq = null;
    target.ivLiveBegin = null;
    target.flCreateView = null;
    target.rlCreate = null;
    target.ivUserIcon = null;
    target.tvOverUserName = null;
    target.ivLiveCircleOver = null;
    target.ivLiveWecatOver = null;
    target.ivLiveQqOver = null;
    target.tvLvieReturn = null;
    target.tvDeletePlay = null;
    target.llOver = null;

    // Listeners are cleared through the binding's own View fields, because the activity's fields
    // were just nulled above. Replacing each listener with null also drops the captured activity
    // reference that lived inside it.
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
    tvLiveChangeCameralensView.setOnClickListener(null);
    tvLiveChangeCameralensView = null;
    ivLiveBrackView.setOnClickListener(null);
    ivLiveBrackView = null;
    ivAddLivePicView.setOnClickListener(null);
    ivAddLivePicView = null;
    ivLivePicView.setOnClickListener(null);
    ivLivePicView = null;
    flAddLivePicView.setOnClickListener(null);
    flAddLivePicView = null;
    ivLiveCircleView.setOnClickListener(null);
    ivLiveCircleView = null;
    ivLiveWecatView.setOnClickListener(null);
    ivLiveWecatView = null;
    ivLiveQqView.setOnClickListener(null);
    ivLiveQqView = null;
    ivLiveBeginView.setOnClickListener(null);
    ivLiveBeginView = null;
    ivLiveCircleOverView.setOnClickListener(null);
    ivLiveCircleOverView = null;
    ivLiveWecatOverView.setOnClickListener(null);
    ivLiveWecatOverView = null;
    ivLiveQqOverView.setOnClickListener(null);
    ivLiveQqOverView = null;
    tvLvieReturnView.setOnClickListener(null);
    tvLvieReturnView = null;
    // The last of the nineteen detach-and-null pairs. Each retained View field is used once here
    // and never read again.
    tvDeletePlayView.setOnClickListener(null);
    tvDeletePlayView = null;

    // Clearing the reference last means the guard at the top rejects every later unbind call, and
    // the binding no longer keeps the activity reachable.
    this.target = null;
  }
}
