// Generated code from Butter Knife. Do not modify!
package com.rensatia.meilv.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.rensatia.meilv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SearchActivity's search box, containers, tab layout, pager and recycler, and routes six
 * clickable views to its onClick; one of those six has no field in the activity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Six viewNNN fields, one per clickable view, read only by unbind.
   */
  private View view2131230804;

  private View view2131230869;

  private View view2131230785;

  private View view2131230797;

  private View view2131230792;

  private View view2131230806;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its quoted description when its id is missing or the class
   * doesn't match.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchMsg = Utils.findRequiredViewAsType(source, R.id.et_search_msg, "field 'etSearchMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    view2131230804 = view;
    // Debouncing is shared across all these listeners: a click on any of them arriving before the
    // main thread's next queued task is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.llSearchHotlive = Utils.findRequiredViewAsType(source, R.id.ll_search_hotlive, "field 'llSearchHotlive'", LinearLayout.class);
    target.llSearchDefault = Utils.findRequiredViewAsType(source, R.id.ll_search_default, "field 'llSearchDefault'", LinearLayout.class);
    // The tab layout and pager are only bound here; any linking between them is left to the
    // activity.
    target.tlSearchSearchtype = Utils.findRequiredViewAsType(source, R.id.tl_search_searchtype, "field 'tlSearchSearchtype'", TabLayout.class);
    target.vpSearchSearchtype = Utils.findRequiredViewAsType(source, R.id.vp_search_searchtype, "field 'vpSearchSearchtype'", ViewPager.class);
    target.xrvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.xrv_search_recommend, "field 'xrvSearchRecommend'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle_search, "field 'ivCircleSearch' and method 'onClick'");
    target.ivCircleSearch = Utils.castView(view, R.id.iv_circle_search, "field 'ivCircleSearch'", ImageView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_raiders_search, "field 'ivRaidersSearch' and method 'onClick'");
    target.ivRaidersSearch = Utils.castView(view, R.id.iv_raiders_search, "field 'ivRaidersSearch'", ImageView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_search, "field 'ivLiveSearch' and method 'onClick'");
    target.ivLiveSearch = Utils.castView(view, R.id.iv_live_search, "field 'ivLiveSearch'", ImageView.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the activity gets no field for this view, so the copy stored here
    // is the only reference kept, and unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_search, "method 'onClick'");
    view2131230806 = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a repeated unbind throw above.
    this.target = null;

    // Twelve activity fields are cleared; the shop search view has none to clear.
    target.etSearchMsg = null;
    target.ivSearchClean = null;
    target.tvSearchCancel = null;
    target.llHot = null;
    target.llSearchHotlive = null;
    target.llSearchDefault = null;
    target.tlSearchSearchtype = null;
    target.vpSearchSearchtype = null;
    target.xrvSearchRecommend = null;
    target.ivCircleSearch = null;
    target.ivRaidersSearch = null;
    target.ivLiveSearch = null;

    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    // The view without an activity field still has its listener removed here.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
