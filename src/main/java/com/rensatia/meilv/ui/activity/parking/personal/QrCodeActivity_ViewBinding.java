/*
 * Binds QrCodeActivity's scanner and top bar fields and clears them again. The constructor finds
 * each id in the given root view and casts it to ScannerView or ParkTopView, failing on a missing
 * or mistyped view. unbind nulls both fields and drops the target.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ParkTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scannerView = null;
    target.topView = null;

    this.target = null;
  }
}
