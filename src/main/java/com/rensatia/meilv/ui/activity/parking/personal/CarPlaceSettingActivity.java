/*
 * Shows the user's parking-space settings page. initData sets up the top bar, asks
 * CarPlaceSettingPresent to load the master car-place data with an argument of 0, then runs
 * initEvent. The layout holds two alternative panels: rlCarPlaceSetting for the settings detail
 * and rlNotSettingCarplace for the state where no space is set up. isNotMaster switches from the
 * first panel to the second, and onLoadCarPlaceDataSuccess receives the loaded
 * MasterFindPlaceBean.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.CarPlaceSettingPresent;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 我的车位·车位设置
 */

public class CarPlaceSettingActivity extends BaseActivity<CarPlaceSettingPresent> {
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.iv_car_place_detail)
    ImageView mIvCarPlaceDetail;
    @BindView(R.id.tv_car_place_name)
    TextView mTvCarPlaceName;
    @BindView(R.id.tv_car_place_attribute)
    TextView mTvCarPlaceAttribute;
    @BindView(R.id.ll_attribute_unit1)
    LinearLayout mLlAttributeUnit1;
    @BindView(R.id.tv_car_cost)
    TextView mTvCarCost;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_unit_price2)
    TextView mTvUnitPrice2;
    @BindView(R.id.tv_userable_time)
    TextView mTvUserableTime;
    @BindView(R.id.tv_every_day)
    TextView mTvEveryDay;
    @BindView(R.id.iv_work_day)
    ImageView mIvWorkDay;
    @BindView(R.id.iv_weekend)
    ImageView mIvWeekend;
    @BindView(R.id.ll_use_time_type)
    LinearLayout mLlUseTimeType;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_time_count)
    TextView mTvTimeCount;
    @BindView(R.id.iv_time_range)
    ImageView mIvTimeRange;
    @BindView(R.id.ll_time_count)
    LinearLayout mLlTimeCount;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_sure)
    ImageView mIvSure;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    /**
     * These two root panels are meant to be shown one at a time, and isNotMaster flips between
     * them.
     */
    @BindView(R.id.rl_car_place_setting)
    RelativeLayout rlCarPlaceSetting;



    @Override
    public void initData(Bundle savedInstanceState) {
        // The top bar is configured before the load request, so its title and back action are in
        // place while data is pending.
        initView();
        getP().onLoadMasterCarPlaceData(0);
        initEvent();
    }

    private void initView() {
        mTopView.setRightIcon(-1);
        mTopView.setTitle(R.string.text_place_setting);
        // The back arrow on the left closes the screen.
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

    private void initEvent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place_setting;
    }

    @Override
    public CarPlaceSettingPresent newP() {
        return new CarPlaceSettingPresent();
    }

    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean masterFindPlaceBean){

    }

    /**
     * Public so callers outside the activity, such as its presenter, can switch to the not-set
     * panel. It only changes visibility, so both panels stay inflated and bound.
     */
    public void isNotMaster() {
        rlCarPlaceSetting.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }

}
