/*
 * Collects a temporary visitor access request for a car park and hands it to the presenter for
 * submission. initData fills both date views with today and records today's year, month and day,
 * which the end date picker uses as its lower bound until a start date is picked. The pickers
 * write the chosen dates and times into text views. applyPlace reads those values back, checks
 * both radio groups, checks timing against now and against the start, and requires a plate for the
 * first gate type before calling webApVisitAdd. applySuccess shows a confirmation toast and closes
 * the screen.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.ApplVisitorPresent;
import com.rensatia.meilv.ui.activity.parking.master.InputCarNumMasterActivity;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.TopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 *  Describe:临时访问申请
 */
public class ApplyVisitorActivity extends BaseActivity<ApplVisitorPresent> {

    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    private String endDate;
    private String startDate;
    private String startTime;
    private String endTime;
    /**
     * Values sent to webApVisitAdd; applyPlace overwrites both from the radio buttons before each
     * submit, so these are only starting values.
     */
    private int appointmentType = 1;
    private int type = 1;
    /**
     * Car park id from the launching intent's "id" extra; it stays null when the screen is opened
     * through toApplyVisitorActivity, which adds no extras, and is passed to the presenter as is.
     */
    String carParkId;
    /**
     * These patterns format in the device's default locale and time zone; yy, mm and dd give
     * zero-padded parts, so month five becomes "05", which Integer.parseInt later turns back into
     * 5.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat yy = new SimpleDateFormat("yyyy");
    SimpleDateFormat mm = new SimpleDateFormat("MM");
    SimpleDateFormat dd = new SimpleDateFormat("dd");
    /**
     * Lower bound for the end date picker: set to today in initData and replaced by each start
     * date pick, so initData must run before showEndDatePicker, or parseInt receives null.
     */
    String startyy,startmm,startdd;
    public static void toApplyVisitorActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyVisitorActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取父亲传过来的值
        Intent intent = getIntent();
        if (null != intent) {
            carParkId = intent.getStringExtra("id");
        }
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("临时访问申请");
        //点击事件处理
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {

            }
        });
        // Both dates start at today, so by default start and end fall on the same day, and the end
        // time picker limits its hours to after the start hour.
        Date date = new Date();
        tvStartDate.setText(df.format(date));
        tvEndDate.setText(df.format(date));
        startDate=df.format(date);
        startyy=yy.format(date);
        startmm=mm.format(date);
        startdd=dd.format(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_visitor;
    }

    @Override
    public ApplVisitorPresent newP() {
        return new ApplVisitorPresent();
    }
    //申请访客
    private void applyPlace() {
        // Each radio group must have one button checked; otherwise a toast is shown and nothing is
        // sent.
        if (rb1.isChecked()) {
            appointmentType = 1;
        } else if (rb2.isChecked()) {
            appointmentType = 2;
        } else {
            toastShow("请选择道闸类型");
            return;
        }
        if (rb3.isChecked()) {
            type = 1;
        } else if (rb4.isChecked()) {
            type = 2;
        } else {
            toastShow("请选择有效类型");
            return;
        }
        //申请开始时间
        String startTime = tvStartDate.getText().toString() + " " + tvStartTime.getText().toString() + ":00";
        //申请结束时间
        String endTime = tvEndDate.getText().toString() + " " + tvEndTime.getText().toString() + ":59";
        //事由
        String reason = edtReason.getText().toString();

        final Date date = new Date();
        long nowtime = date.getTime();
        long stlong = 0;
        long edlong = 0;
        // If either string fails to parse, the exception is only printed and the value stays 0; an
        // end of 0 is earlier than now, so the first check below then rejects the request.
        try {
            stlong = DateUtils.getTimeToMillis(startTime).getTime();
            edlong = DateUtils.getTimeToMillis(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Checks run in order and only the first failure is shown: end before now, then end before
        // start, then a missing plate, which is required only for appointment type 1; equal start
        // and end pass.
        if (edlong < nowtime) {
            toastShow("结束时间不能小于当前时间");
        } else if (edlong < stlong) {
            toastShow("结束时间不能小于开始时间");
        }  else if(appointmentType==1&&tvCarNumber.getText().toString().isEmpty()){
            toastShow("请输入车牌号");
        }
        else {
            // The plate text is sent for both appointment types and is empty if none was entered.
            getP().webApVisitAdd(carParkId, appointmentType, type, startTime, endTime, reason,tvCarNumber.getText().toString());
        }
    }

    public void applySuccess() {
        toastShow("提交成功，请您等待审核");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tv_start_date, R.id.tv_start_time, R.id.tv_end_date, R.id.tv_end_time, R.id.tv_car_number, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                showStartDatePicker();
                break;
            case R.id.tv_start_time:
                showStartTimePicker();
                break;
            case R.id.tv_end_date:
                showEndDatePicker();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.tv_car_number:
                Intent intent=new Intent(this, InputCarNumMasterActivity.class);
                // The entered plate comes back through onActivityResult under this request code.
                startActivityForResult(intent,REQUESTCODE);
                break;
            case R.id.tv_apply:
                applyPlace();
                break;

        }
    }
    /**
     * Request code for the plate entry screen, matched in onActivityResult.
     */
    int REQUESTCODE=999;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for this request fills the plate view; any other result leaves it
        // unchanged.
        if(resultCode==2&&requestCode==REQUESTCODE){
            String carnum=data.getStringExtra("carnum");
            tvCarNumber.setText(carnum);
        }
    }
    /**
     * Hour of the last start time pick, 0 until one is made; showEndTimePicker uses it to limit
     * same-day end hours.
     */
    int tempStartHour;
    private void showStartTimePicker() {
        TimePicker picker = new TimePicker(this, 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        // 不显示权重
        picker.setUseWeight(false);
        // 不禁用
        picker.setCycleDisable(false);
        // 开始时间设定
        picker.setRangeStart(0, 0);
        // The start stops at 22:59 so that at least one later hour remains for a same-day end.
        picker.setRangeEnd(22, 59);

        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        // 选择回调
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tvStartTime.setText(hour + ":" + minute);
                startTime = hour + ":" + minute;
                tempStartHour = Integer.parseInt(hour);
            }
        });
        picker.show();
    }

    private void showEndTimePicker() {
        TimePicker picker = new TimePicker(this, 3);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        // 不显示权重
        picker.setUseWeight(false);
        // 不禁用
        picker.setCycleDisable(false);
        // 开始时间设定
        if (tvStartDate.getText().equals(tvEndDate.getText())) {
            picker.setRangeStart(tempStartHour + 1, 0);
        } else {
            picker.setRangeStart(0, 0);
        }
        picker.setRangeEnd(23, 59);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        // 选择回调
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tvEndTime.setText(hour + ":" + minute);
                endTime = hour + ":" + minute;
            }
        });
        picker.show();
    }

    private void showStartDatePicker() {
        DateTimePicker picker = new DateTimePicker(this, 0, -1);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        // 不显示权重
        picker.setUseWeight(false);
        // 不禁用
        picker.setCycleDisable(false);
        // 日期范围设置,默认范围与系统日期同步
        picker.setDateRangeStart(Integer.parseInt(yy.format(new Date())), Integer.parseInt(mm.format(new Date())), Integer.parseInt(dd.format(new Date())));
        picker.setDateRangeEnd(2030, 12, 31);
        String[] time = tvStartTime.getText().toString().split(":");
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        // 选择回调
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker's hour and minute are ignored and only the date parts are kept;
                // startyy, startmm and startdd move the end picker's lower bound. An end date
                // already chosen is left as is, and applyPlace rejects an end before the start.
                startDate = year + "-" + month + "-" + day;
                startyy=year;
                startmm=month;
                startdd=day;
                tvStartDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    private void showEndDatePicker() {
        DateTimePicker picker = new DateTimePicker(this, 0, -1);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        // 不显示权重
        picker.setUseWeight(false);
        // 不禁用
        picker.setCycleDisable(false);
        // 日期范围设置,从开始日期起
        picker.setDateRangeStart(Integer.parseInt(startyy),Integer.parseInt(startmm),Integer.parseInt(startdd));
        picker.setDateRangeEnd(2030, 12, 31);
        String[] time = tvStartTime.getText().toString().split(":");
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        // 选择回调
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                endDate = year + "-" + month + "-" + day;
                // applyPlace reads only this view text, so the date shown here is what gets
                // submitted.
                tvEndDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }
}
