/*
 * Binds BusinessHomePageActivity's three views from the given source view into the activity's
 * fields, and clears them again on unbind. The constructor must run on the UI thread once the
 * layout exists. Each lookup fails if its id is absent or if the view has another type.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;

public class BusinessHomePageActivity_ViewBinding<T extends BusinessHomePageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BusinessHomePageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ablDetailTitle = Utils.findRequiredViewAsType(source, R.id.abl_detail_title, "field 'ablDetailTitle'", AppBarLayout.class);
        target.rlvDetailItem = Utils.findRequiredViewAsType(source, R.id.rlv_detail_item, "field 'rlvDetailItem'", XRecyclerContentLayout.class);
        target.ivDetailPic = Utils.findRequiredViewAsType(source, R.id.vv_detail_pic, "field 'ivDetailPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ablDetailTitle = null;
        target.rlvDetailItem = null;
        target.ivDetailPic = null;

        this.target = null;
    }
}
