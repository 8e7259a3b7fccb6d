/*
 * ButterKnife-style binding for AdvertisementActivity. The constructor looks up the banner and the
 * close image by id in the source view and assigns them to the target's fields. unbind clears
 * those fields and drops the target.
 */
package com.rensatia.meilv.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensatia.meilv.R;

import krelve.view.Kanner;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertisementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.krAdvertisementBanner = Utils.findRequiredViewAsType(source, R.id.kr_advertisement_banner, "field 'krAdvertisementBanner'", Kanner.class);
    target.ivAdvertisementClose = Utils.findRequiredViewAsType(source, R.id.iv_advertisement_close, "field 'ivAdvertisementClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.krAdvertisementBanner = null;
    target.ivAdvertisementClose = null;

    this.target = null;
  }
}
