/*
 * Links the tenant find-place fragment's view fields, including an AMap MapView and a
 * RecyclerView, to views in an inflated layout, and later detaches them. The constructor finds
 * each view by id under the source view and assigns it to the fragment. unbind() nulls those same
 * fields and the stored target. Construction must come first, and unbind is allowed only once.
 */
package com.rensatia.meilv.ui.fragment.find.tenant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rensatia.meilv.R;

public class TenantFindPlaceFragment_ViewBinding<T extends TenantFindPlaceFragment> implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind() resets it to null.
   */
  protected T target;

  @UiThread
  public TenantFindPlaceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the source tree or the
    // view is not the stated class. The quoted description identifies the field in that error
    // message.
    target.mFlMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'mFlMap'", FrameLayout.class);
    target.mTvMyLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_my_location_txt, "field 'mTvMyLocationTxt'", TextView.class);
    target.mTvMyLocationValue = Utils.findRequiredViewAsType(source, R.id.tv_my_location_value, "field 'mTvMyLocationValue'", TextView.class);
    target.mTvParkLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_park_location_txt, "field 'mTvParkLocationTxt'", TextView.class);
    target.mTvParkLocationValue = Utils.findRequiredViewAsType(source, R.id.tv_park_location_value, "field 'mTvParkLocationValue'", TextView.class);
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    // The only call made here on the map view is the lookup itself.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mIvNarrow = Utils.findRequiredViewAsType(source, R.id.iv_narrow, "field 'mIvNarrow'", ImageView.class);
    target.mIvEnlarge = Utils.findRequiredViewAsType(source, R.id.iv_enlarge, "field 'mIvEnlarge'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvTimeing = Utils.findRequiredViewAsType(source, R.id.tv_timeing, "field 'tvTimeing'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mTvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'mTvBookTime'", TextView.class);
    target.llStatue = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    // llParkingOrder is bound as a RelativeLayout, so the view with id ll_parking_order must be
    // one.
    target.llParkingOrder = Utils.findRequiredViewAsType(source, R.id.ll_parking_order, "field 'llParkingOrder'", RelativeLayout.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
      // tvQrcode is bound as an ImageView, so the field's declared type must accept an ImageView.
      target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", ImageView.class);
      target.ivOrderlist = Utils.findRequiredViewAsType(source, R.id.iv_orderlist, "field 'ivOrderlist'", ImageView.class);
      target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_park_mine, "field 'ivMine'", ImageView.class);
      // From here the ids differ from the field names, for example ivSwitch reads
      // parking_titele_switch and rvNearbyList reads park_nearby_list.
      target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.parking_titele_switch, "field 'ivSwitch'", ImageView.class);
      target.tvParkingTitle = Utils.findRequiredViewAsType(source, R.id.title_parking_tv_title, "field 'tvParkingTitle'", TextView.class);
      target.ivMessage = Utils.findRequiredViewAsType(source, R.id.parking_titele_message, "field 'ivMessage'", ImageView.class);
      target.ivSearch = Utils.findRequiredViewAsType(source, R.id.parking_titele_search, "field 'ivSearch'", ImageView.class);
      target.rvNearbyList = Utils.findRequiredViewAsType(source, R.id.park_nearby_list, "field 'rvNearbyList'", RecyclerView.class);
      target.llNearbyList = Utils.findRequiredViewAsType(source, R.id.ll_nearby_list, "field 'llNearbyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling releases the fragment's hold on the detached views, so later use of these fields in
    // the fragment sees null.
    target.mFlMap = null;
    target.mTvMyLocationTxt = null;
    target.mTvMyLocationValue = null;
    target.mTvParkLocationTxt = null;
    target.mTvParkLocationValue = null;
    target.mRlLocation = null;
    target.mMap = null;
    target.mIvNarrow = null;
    target.mIvEnlarge = null;
    target.ivLocation = null;
    target.llLocation = null;
    target.llName = null;
    target.tvTimeing = null;
    target.tvMoney = null;
    target.mTvBookTime = null;
    target.llStatue = null;
    target.tvStatue = null;
    target.llParkingOrder = null;
    target.tvParkingName = null;
      target.tvQrcode = null;
      target.ivOrderlist = null;
      target.ivMine = null;
      target.ivSwitch = null;
      target.tvParkingTitle = null;
      target.ivMessage = null;
      target.ivSearch = null;
      target.rvNearbyList = null;
      target.llNearbyList = null;

    // Dropping the target ends this binding's life; it cannot be bound again.
    this.target = null;
  }
}
