/*
 * Identity picker screen: tapping one of two images stores a numeric identity under the
 * "user_identity" preference key and then opens ParkingMainActivity. initData runs after the
 * generated view binding has filled the fields; it sets the title bar and wires the listeners. One
 * shared click listener serves both images and tells them apart by view id. The screen is not
 * finished after the jump, so pressing back from the next screen returns here.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.IdentitySelectionMainPresent;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;

public class IdentitySelectionMainActivity extends BaseActivity<IdentitySelectionMainPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.iv_car_master_icon)
    ImageView mIvCarMasterIcon;
    @BindView(R.id.iv_car_master)
    ImageView mIvCarMaster;
    @BindView(R.id.iv_car_rent_icon)
    ImageView mIvCarRentIcon;
    @BindView(R.id.iv_car_rent)
    ImageView mIvCarRent;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    private void initView() {
        mTopView.setTitle(R.string.txt_identity);
        mTopView.setRightIcon(-1);
    }

    private void initEvent() {
        mIvCarMaster.setOnClickListener(mOnClickListener);
        mIvCarRent.setOnClickListener(mOnClickListener);
        // Only the left button acts; the right-button callback is empty.
        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the two images registered in initEvent use this listener, so one of the two
            // cases runs before the jump.
            switch (v.getId()) {
                case R.id.iv_car_master:
                    //车主身份
                    SPUtil.put(IdentitySelectionMainActivity.this, "user_identity", 1);
                    break;
                case R.id.iv_car_rent:
                    //从租身份
                    SPUtil.put(IdentitySelectionMainActivity.this, "user_identity", 0);
                    break;
            }
            // This runs after either branch, so the preference is written before the next screen
            // starts.
            startActivity(new Intent(IdentitySelectionMainActivity.this, ParkingMainActivity.class));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_selection_main2;
    }

    @Override
    public IdentitySelectionMainPresent newP() {
        return new IdentitySelectionMainPresent();
    }
}
