/*
 * Collects a name, phone number and address for a parking-lock application and hands them to
 * ApplyPlacePresent. initData sets up the top bar, whose left button closes the screen; the submit
 * button reads the three fields and calls the presenter. applySuccess shows a confirmation toast
 * and closes the activity.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.ApplyPlacePresent;
import com.rensatia.meilv.widget.TopView;

/**
 * @Description 车位锁申请界面
 */

public class ApplyPlaceActivity extends BaseActivity<ApplyPlacePresent> {

    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;

    /**
     * Static launcher that starts the screen from the given activity with no extras.
     */
    public static void toApplyPlaceActivity(Activity activity){
        activity.startActivity(new Intent(activity, ApplyPlaceActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("车位锁申请");
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_place;
    }

    @Override
    public ApplyPlacePresent newP() {
        return new ApplyPlacePresent();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        applyPlace();
    }

    private void applyPlace() {
        // The text is passed on exactly as typed; no trimming or emptiness check is done here.
        String applyName = edtName.getText().toString();
        String applyPhone = edtPhone.getText().toString();
        String applyParkplace = edtAddress.getText().toString();
        getP().applyPlace(applyName,applyPhone,applyParkplace);
    }

    public void applySuccess() {
        // Finishing after the toast takes the user back to the previous screen.
        toastShow("提交成功，请您耐心等待我们的联系");
        finish();
    }
}
