/*
 * Overlay guide activity that steps through image layers on each tap. Without the flag, taps go
 * from the shop image to parking to share, and the share tap stores isShowCourse and finishes.
 * With the flag, image one is shown, then image two, and tapping two stores IS_SHOWCOURSE_PARK and
 * returns result 1109.
 */
package com.rensatia.meilv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.GuidancePrestent;
import com.rensatia.meilv.utils.SPUtil;

public class GuidanceActivity extends BaseActivity<GuidancePrestent> {

    @BindView(R.id.iv_guidance_share)
    ImageView ivGuidanceShare;
    @BindView(R.id.iv_guidance_parking)
    ImageView ivGuidanceParking;
    @BindView(R.id.iv_guidance_one)
    ImageView mIvGuidanceOne;
    @BindView(R.id.iv_guidance_two)
    ImageView mIvGuidanceTwo;
    @BindView(R.id.iv_guidance_shop)
    ImageView ivGuidanceShop;

    public static void toGuidanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GuidanceActivity.class));
    }

    /**
     * The flag extra switches initData to the parking guide, and the caller receives result code
     * 1109 when that guide completes.
     */
    public static void toParkGuidanceActivity(Activity activity,int requestCode) {
        Intent intent = new Intent(activity, GuidanceActivity.class);
        intent.putExtra("flag",true);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent()!=null){
            // A missing extra reads as false, which leaves the layout's default visibility in
            // place.
            boolean flag = getIntent().getBooleanExtra("flag", false);
            if(flag) {
                mIvGuidanceOne.setVisibility(View.VISIBLE);
                ivGuidanceShop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidance;
    }

    @Override
    public GuidancePrestent newP() {
        return new GuidancePrestent();
    }


    @OnClick({R.id.iv_guidance_one, R.id.iv_guidance_two, R.id.iv_guidance_parking, R.id.iv_guidance_share,R.id.iv_guidance_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guidance_one:
                mIvGuidanceOne.setVisibility(View.GONE);
                mIvGuidanceTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_guidance_two:
                // Stores a marker under IS_SHOWCOURSE_PARK and sets result 1109 before finishing,
                // so the launcher's onActivityResult receives that code.
                SPUtil.put(this, "IS_SHOWCOURSE_PARK", "IS_SHOWCOURSE_PARK");
                setResult(1109,null);
                finish();
                break;
            // Each step sets every layer explicitly, so only the next image stays visible no
            // matter which layers were showing before.
            case R.id.iv_guidance_parking:
                ivGuidanceShare.setVisibility(View.VISIBLE);
                ivGuidanceParking.setVisibility(View.GONE);
                ivGuidanceShop.setVisibility(View.GONE);
                mIvGuidanceOne.setVisibility(View.GONE);
                mIvGuidanceTwo.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_share:
                // This path finishes without setting a result code, unlike the parking guide path.
                SPUtil.put(this, "isShowCourse", "isShowCourse");
                finish();
                break;
            case R.id.iv_guidance_shop:
                ivGuidanceShare.setVisibility(View.GONE);
                ivGuidanceParking.setVisibility(View.VISIBLE);
                ivGuidanceShop.setVisibility(View.GONE);
                mIvGuidanceOne.setVisibility(View.GONE);
                mIvGuidanceTwo.setVisibility(View.GONE);
                break;

        }
    }
}
