/*
 * Shows the owner's parking space and lets them choose which days (every day, workdays or
 * weekends) and which hours it is offered, then passes those choices to the presenter. initData
 * asks the presenter for the space. The result arrives through one of two public callbacks:
 * setUserNotCarPlace shows the empty layout, and onLoadCarPlaceDataSuccess fills the labels and
 * seeds parkingId, dayInWeek, startTime and endTime. The day buttons and the two time pickers then
 * edit those same fields, and the confirm button sends them to submitInfo as they stand. The
 * shared tempStartHour keeps the end picker's lowest hour one past the chosen start hour.
 */
package com.rensatia.meilv.ui.fragment.operation.master;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterOperationPlacePresent;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.ParkTopView;

import java.text.ParseException;

public class MasterOperationPlaceFragment extends BaseFragmentV4<MasterOperationPlacePresent> {
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    @BindView(R.id.rl_car_place_setting)
    RelativeLayout rlCarPlaceSetting;
    @BindView(R.id.tv_car_place_name)
    TextView tvCarPlaceName;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.iv_car_place_detail)
    ImageView ivCarPlaceDetail;
    @BindView(R.id.tv_car_atteibute)
    TextView tvCarAtteibute;
    @BindView(R.id.iv_weekend)
    ImageView ivWeekend;
    @BindView(R.id.iv_work_day)
    ImageView ivWorkDay;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.tv_unit_price2)
    TextView tvUnitPrice2;
    @BindView(R.id.tv_every_day)
    TextView tvEveryDay;
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    private MasterFindPlaceBean masterFindPlaceBean;
    /**
     * Taken from the loaded space and sent by submitInfo; it stays 0 until a load succeeds.
     */
    private int parkingId;
    /**
     * These three codes are compared with the loaded getDayInWeek value and are also the codes
     * that submitInfo sends.
     */
    private final int DAY_IN_EVERYDAY = 1;
    private final int DAY_IN_WORKDAY = 2;
    private final int DAY_IN_WEEKEND = 3;
    /**
     * Every day is the default, so a submit made before any load or choice sends 1.
     */
    private int dayInWeek = DAY_IN_EVERYDAY;
    /**
     * Holds a millisecond value as text; it is empty until the load or a pick fills it.
     */
    private String startTime = "";
    private String endTime = "";

    public static MasterOperationPlaceFragment newInstance() {
        Bundle args = new Bundle();
        MasterOperationPlaceFragment fragment = new MasterOperationPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        getP().onLoadMasterCarPlaceData(0);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });
    }

    private void initView() {
        topView.setTitle(R.string.text_setting_place_lock);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_operation_place;
    }

    @Override
    public MasterOperationPlacePresent newP() {
        return new MasterOperationPlacePresent();
    }

    /**
     * 没有车位信息
     */
    public void setUserNotCarPlace() {
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
        rlCarPlaceSetting.setVisibility(View.GONE);
    }

    /**
     * 获取到车位信息
     */
    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean masterFindPlaceBean) {
        rlNotSettingCarplace.setVisibility(View.GONE);
        rlCarPlaceSetting.setVisibility(View.VISIBLE);
        setCarParkImage(masterFindPlaceBean.getImage());
        parkingId = masterFindPlaceBean.getId();
        this.masterFindPlaceBean = masterFindPlaceBean;
        // Any other code matches no case, so the day buttons and dayInWeek keep their previous
        // state.
        switch (masterFindPlaceBean.getDayInWeek()){
            case DAY_IN_EVERYDAY:
                checkEveryDay();
                break;
            case DAY_IN_WORKDAY:
                checkWorkDay();
                break;
            case DAY_IN_WEEKEND:
                checkWeekend();
                break;
        }
        tvCarPlaceName.setText("车位名称：" + masterFindPlaceBean.getName());
        tvParkAddress.setText("车位地址：" + masterFindPlaceBean.getAddress());
        tvCarCode.setText("车 位 号：" + masterFindPlaceBean.getCode());
        tvUnitPrice.setText(masterFindPlaceBean.getUnitPrice() + "元/小时");
        tvUnitPrice2.setText(masterFindPlaceBean.getOverTimePrice() + "元/小时");
        // String concatenation stores the loaded value as text in the same form the pickers
        // produce.
        startTime = masterFindPlaceBean.getStartTime()+"";
        endTime = masterFindPlaceBean.getEndTime()+"";
    }

    /**
     * Only these six views are wired to clicks; the other bound views are display only.
     */
    @OnClick({R.id.iv_sure, R.id.iv_weekend, R.id.iv_work_day, R.id.tv_start_time,R.id.tv_every_day, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weekend:
                checkWeekend();
                break;
            case R.id.iv_work_day:
                checkWorkDay();
                break;
            case R.id.tv_start_time:
                showStartTimePicker();
                break;
            case R.id.tv_every_day:
                checkEveryDay();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.iv_sure:
                submitInfo();
                break;
        }
    }

    /**
     * 选择周末
     */
    private void checkWeekend() {
        // Each check method selects one of the three day views and clears the other two, so they
        // act as a single choice, and records the matching code for submitInfo.
        ivWeekend.setSelected(true);
        tvEveryDay.setSelected(false);
        ivWorkDay.setSelected(false);
        dayInWeek = DAY_IN_WEEKEND;
    }

    /**
     * 选择工作日
     */
    private void checkWorkDay() {
        ivWeekend.setSelected(false);
        tvEveryDay.setSelected(false);
        ivWorkDay.setSelected(true);
        dayInWeek = DAY_IN_WORKDAY;
    }

    /**
     * 选择每天
     */
    private void checkEveryDay() {
        ivWeekend.setSelected(false);
        tvEveryDay.setSelected(true);
        ivWorkDay.setSelected(false);
        dayInWeek = DAY_IN_EVERYDAY;
    }

    /**
     * 选择开始时间
     */
    private void showStartTimePicker() {

        TimePicker picker = new TimePicker(getActivity(), 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // The start range stops at 22:59, so any start leaves room for an end at least one hour
        // later within the end picker's limit of 23:59.
        picker.setRangeStart(0, 00);//00:00
        picker.setRangeEnd(22, 59);//22:59
        picker.setTextPadding(ConvertUtils.toPx(getActivity(), 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Saved so that the next end picker opens at the following hour.
                tempStartHour = Integer.parseInt(hour);
                tvStartTime.setText(hour + ":" + minute);
                try {
                    // Adds the picked time of day in milliseconds to what
                    // DateUtils.getMillisToTime returns for now; for example 08:30 adds
                    // (8*60+30)*60*1000 = 30,600,000.
                    startTime = (DateUtils.getMillisToTime(System.currentTimeMillis())+(Integer.parseInt(hour) * 60 +Integer.parseInt(minute) )* 60 * 1000)+"";
                    //如果开始时间不早于结束时间  则将结束时间设置为开始时间大一个小时
                    if (Integer.parseInt(hour) >= Integer.parseInt(tvEndTime.getText().toString().split(":")[0])){
                        // The end keeps the start's minute and moves one hour on; for example,
                        // start 22:15 against an end of 20:00 gives 23:15.
                        tvEndTime.setText((tempStartHour + 1) + ":" + minute);
                        // The same formula with hour + 1, so endTime is exactly 3,600,000 ms after
                        // startTime.
                        endTime = (DateUtils.getMillisToTime(System.currentTimeMillis())+((Integer.parseInt(hour) + 1) * 60 + Integer.parseInt(minute))* 60 * 1000)+"";
                    }
                } catch (ParseException e) {
                    // The label has already changed, but on a ParseException the stored times keep
                    // their old values.
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }

    /**
     * Shared by both pickers; at 0 the first end picker opens at 01:00.
     */
    private int tempStartHour = 0;

    /**
     * 选择结束时间
     */
    private void showEndTimePicker() {
        TimePicker picker = new TimePicker(getActivity(), 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(tempStartHour + 1, 00);//开始时间 + 1小时
        picker.setRangeEnd(23, 59);//23:59
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(getActivity(), 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Stores one less than the picked end hour, so reopening the end picker starts at
                // that end hour; for example, an end of 18:40 sets 17, and the next range starts
                // at 18:00.
                tempStartHour = Integer.parseInt(hour) - 1;
                tvEndTime.setText(hour + ":" + minute);
                try {
                    endTime = (DateUtils.getMillisToTime(System.currentTimeMillis())+(Integer.parseInt(hour) * 60 +Integer.parseInt(minute) )* 60 * 1000)+"";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }

    public void submitInfo() {
        // Sends the fields unchanged; before a load or pick this means parkingId 0 and empty time
        // strings.
        getP().submitInfo(dayInWeek, 1, parkingId, startTime, endTime);

    }

    public void setCarParkImage(String imageUrl) {
        // Glide is given the application context, so the request follows the application's
        // lifecycle instead of this fragment's.
        Glide.with(MlApplication.getContext()).load(imageUrl).into(ivCarPlaceDetail);
    }


}
