/*
 * Connects the activity's view fields to the views in its layout by id, and clears them again on
 * unbind. The constructor looks up each id in source and casts it to the field's type. unbind sets
 * every field and the target to null.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 界面布局内部绑定的类
 *
 * @param <T> the root element type*/

public class InputCarNumberVisitorActivity_ViewBinding<T extends InputCarNumberVisitorActivity> implements Unbinder {
    protected T target;


    @UiThread
    public InputCarNumberVisitorActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type, and the message
        // names the field.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", ParkTopView.class);
        target.mLlCarNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_number_container, "field 'mLlCarNumberContainer'", LinearLayout.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");

        target.mInputView = Utils.findRequiredViewAsType(source, R.id.civ_input, "field 'mInputView'", InputView.class);
        target.lockTypeButton = Utils.findRequiredViewAsType(source, R.id.lock_type, "field 'lockTypeButton'", RadioButton.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopView = null;
        target.mLlCarNumberContainer = null;
        target.mTvSure = null;
        target.mView = null;
        target.mInputView=null;
        target.lockTypeButton=null;
        target.edPhone=null;
        this.target = null;
    }


}
