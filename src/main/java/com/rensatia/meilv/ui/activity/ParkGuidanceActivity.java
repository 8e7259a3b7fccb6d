/*
 * Two-step guide overlay that the user taps through. Tapping the first image hides it and shows
 * the second; tapping the second stores a flag in preferences and closes the screen. The lifecycle
 * hooks of the gallery library's base activity are left empty, and the layout is supplied through
 * getContentView.
 */
package com.rensatia.meilv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.ui.activity.BaseActivity;

import com.rensatia.meilv.R;
import com.rensatia.meilv.utils.SPUtil;

/**
 * 引导课程
 */

public class ParkGuidanceActivity extends BaseActivity {

    @BindView(R.id.iv_guidance_one)
    ImageView mIvGuidanceOne;
    @BindView(R.id.iv_guidance_two)
    ImageView mIvGuidanceTwo;

    /**
     * Starts the guide with a plain startActivity, so no result comes back to the caller.
     */
    public static void toParkGuidanceActivity(Activity mActivity) {
        Intent it = new Intent(mActivity, ParkGuidanceActivity.class);
        mActivity.startActivity(it);
    }

    @Override
    public void findViews() {

    }

    @Override
    protected void onCreateOk(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setTheme() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_park_guidance;
    }

    @OnClick({R.id.iv_guidance_one, R.id.iv_guidance_two})
    public void onViewClicked(View view) {
        // The first image's visibility swap is the only step between the two images; no counter is
        // kept.
        switch (view.getId()) {
            case R.id.iv_guidance_one:
                mIvGuidanceOne.setVisibility(View.GONE);
                mIvGuidanceTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_guidance_two:
                // Stores the flag under IS_SHOWCOURSE_PARK. This key differs from the isShowCourse
                // key that MainActivity reads.
                SPUtil.put(ParkGuidanceActivity.this, "IS_SHOWCOURSE_PARK", "isShowCourse");
                finish();
                break;
        }
    }
}
