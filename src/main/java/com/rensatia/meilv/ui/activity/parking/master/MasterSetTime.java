/*
 * Lets the user pick a daily rental time window and a day category (every day, workdays or
 * weekend) for a parking spot, then hands them to MasterSetTimePresent. initData fills the screen
 * from the launching Intent. The two tap-to-open time pickers read and rewrite the start and end
 * text views, and they keep the end at least one hour past the start's hour. submitInfo sends the
 * day code, cwtype, parkingId and both displayed times, each converted by
 * DataUtils.getStringToDate. The text views hold the times that get submitted, and both pickers
 * expect them to read as hour:minute.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.MasterSetTimePresent;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;

import java.text.ParseException;

public class MasterSetTime extends BaseActivity<MasterSetTimePresent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_every_day)
    TextView tvEveryDay;
    @BindView(R.id.iv_work_day)
    TextView ivWorkDay;
    @BindView(R.id.iv_weekend)
    TextView ivWeekend;
    @BindView(R.id.tv_set_time_sure)
    TextView tvSetTimeSure;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.iv_time_range)
    ImageView ivTimeRange;

    private final int DAY_IN_EVERYDAY = 1, DAY_IN_WORKDAY = 2, DAY_IN_WEEKEND = 3;
    /**
     * Selected day category, 1 by default. It is passed unchanged to the presenter on submit and
     * decides which tab changeSelectedTabState highlights.
     */
    private int dayInWeek = 1;//套餐计算类型:1、每天 2、工作日 3、周末
    /**
     * Hour of the start time, shared by both pickers. The start picker's listener refreshes it,
     * and the end picker recomputes it from the start text to set its lower bound.
     */
    private int tempStartHour = 0;
    private int parkingId;
    private int cwtype;
    /**
     * Filled from the Intent at first, then replaced with a millisecond-based value built from the
     * picked time once a picker is used.
     */
    private String startTime = "";//营业开始时间
    private String endTime = ""; //营业结束时间

    @BindView(R.id.ll_time_count)
    LinearLayout llTimeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_set_time;
    }

    @Override
    public MasterSetTimePresent newP() {
        return new MasterSetTimePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("出租时间");
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so missing start or end extras leave
        // these fields null and the text views empty.
        if (intent != null) {
            parkingId = intent.getIntExtra("parkingId", 0);
            cwtype = intent.getIntExtra("cwtype", 0);
            dayInWeek = intent.getIntExtra("dayInWeek", 1);
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");

            // All three tabs are reset first and then the one for dayInWeek is highlighted; a
            // value outside 1–3 leaves none highlighted.
            changeTextViewColor();
            changeSelectedTabState(dayInWeek);


            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            Log.e("startTime", startTime + "--" + endTime);
        }
    }

    /**
     * 将三个选项恢复为未选中样式
     */
    private void changeTextViewColor() {
        tvEveryDay.setTextColor(getResources().getColor(R.color.black));
        ivWorkDay.setTextColor(getResources().getColor(R.color.black));
        ivWeekend.setTextColor(getResources().getColor(R.color.black));

        tvEveryDay.setBackground(getResources().getDrawable(R.drawable.add_bg_main));
        ivWorkDay.setBackground(getResources().getDrawable(R.drawable.add_bg_main));
        ivWeekend.setBackground(getResources().getDrawable(R.drawable.add_bg_main));
    }

    /**
     * Highlights only the tab for position (1 every day, 2 workday, 3 weekend) and never clears
     * the others, so callers must reset them with changeTextViewColor first.
     */
    private void changeSelectedTabState(int position) {
        switch (position) {
            case 1:
                tvEveryDay.setTextColor(getResources().getColor(R.color.white));
                tvEveryDay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                ivWorkDay.setTextColor(getResources().getColor(R.color.white));
                ivWorkDay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                ivWeekend.setTextColor(getResources().getColor(R.color.white));
                ivWeekend.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_every_day, R.id.iv_work_day, R.id.iv_weekend, R.id.tv_set_time_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening a picker also marks which of the two time fields is active by swapping their
            // highlighted and plain backgrounds.
            case R.id.tv_start_time:
                showStartTimePicker();
                tvStartTime.setBackground(getResources().getDrawable(R.drawable.add_bg_main_cicle));
                tvStartTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvEndTime.setBackground(getResources().getDrawable(R.drawable.add_bg_black_circle));
                tvEndTime.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                tvEndTime.setBackground(getResources().getDrawable(R.drawable.add_bg_main_cicle));
                tvStartTime.setTextColor(getResources().getColor(R.color.black));
                tvStartTime.setBackground(getResources().getDrawable(R.drawable.add_bg_black_circle));
                tvEndTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            // Each day tab clears all highlights, stores its code and highlights itself, so
            // exactly one tab shows as selected afterwards.
            case R.id.tv_every_day:
                changeTextViewColor();
                dayInWeek = 1;
                changeSelectedTabState(dayInWeek);
                break;
            case R.id.iv_work_day:
                changeTextViewColor();
                dayInWeek = 2;
                changeSelectedTabState(dayInWeek);
                break;
            case R.id.iv_weekend:
                changeTextViewColor();
                dayInWeek = 3;
                changeSelectedTabState(dayInWeek);
                break;
            case R.id.tv_set_time_sure://提交
                submitInfo();
                break;
        }
    }

    private void showStartTimePicker() {
        TimePicker picker = new TimePicker(this, 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);// 是否禁用循环
        // Start is capped at 22:59 so that an end at least one hour later still fits under the end
        // picker's 23:59 limit.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(22, 59);
        // The start text must read hour:minute with numeric parts, or the split/parseInt throws
        // before the picker opens.
        String[] s = tvStartTime.getText().toString().split(":");
        tempStartHour = Integer.parseInt(s[0]);
        picker.setSelectedItem(tempStartHour, Integer.parseInt(s[1]));
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tempStartHour = Integer.parseInt(hour);
                tvStartTime.setText(hour + ":" + minute);
                try {
                    // Offset of the picked time from midnight in milliseconds, combined with
                    // DateUtils.getMillisToTime for the current moment; for 08:30 the offset is
                    // (8*60+30)*60*1000 = 30,600,000.
                    startTime = (DateUtils.getMillisToTime(System.currentTimeMillis()) + (Integer.parseInt(hour) * 60 + Integer.parseInt(minute)) * 60 * 1000) + "";
                    // Keeps the end after the start: if the new start hour reaches or passes the
                    // end hour, the end moves to one hour after the start with the same minutes,
                    // e.g. start 10:15 against end 09:00 gives end 11:15.
                    if (Integer.parseInt(hour) >= Integer.parseInt(tvEndTime.getText().toString().split(":")[0])) {
                        tvEndTime.setText((tempStartHour + 1) + ":" + minute);
                        endTime = (DateUtils.getMillisToTime(System.currentTimeMillis()) + (((Integer.parseInt(hour) + 1) * 60 + Integer.parseInt(minute)) * 60 * 1000)) + "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }

    private void showEndTimePicker() {
        TimePicker picker = new TimePicker(this, 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);// 是否禁用循环
        // Read again from the start text so the lower bound matches the start as currently shown.
        tempStartHour = Integer.parseInt(tvStartTime.getText().toString().split(":")[0]);
        // Earliest selectable end is the next full hour after the start hour, e.g. start 10:45
        // allows ends from 11:00 to 23:59.
        picker.setRangeStart(tempStartHour + 1, 0);//规定相差一
        picker.setRangeEnd(23, 59);
        String[] s = tvEndTime.getText().toString().split(":");
        picker.setSelectedItem(Integer.parseInt(s[0]), Integer.parseInt(s[1]));
        picker.setTopLineVisible(false);// 顶部线
        picker.setTextPadding(ConvertUtils.toPx(this, 15));

        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tvEndTime.setText(hour + ":" + minute);
                try {
                    // Same offset-from-midnight calculation as the start picker, e.g. 18:00 gives
                    // (18*60)*60*1000 = 64,800,000.
                    endTime = (DateUtils.getMillisToTime(System.currentTimeMillis()) + (Integer.parseInt(hour) * 60 + Integer.parseInt(minute)) * 60 * 1000) + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();

    }

    /**
     * Submits the times as shown in the text views rather than the startTime and endTime fields.
     * dayInWeek comes from the Intent or the last tab click, and cwtype and parkingId come from
     * the Intent.
     */
    public void submitInfo() {
        getP().submitInfo(dayInWeek, cwtype, parkingId, DataUtils.getStringToDate(tvStartTime.getText().toString()) + "", DataUtils.getStringToDate(tvEndTime.getText().toString()) + "");
    }


}
