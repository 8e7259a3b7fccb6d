/*
 * Collects a new member's details for one car in one district and works out the period and total
 * price before submitting. The intent gives car, park, a type code and a unit price. initEvent
 * turns the type into a calendar unit and step, and showenddate recomputes the count, total and
 * end date from these after every change. Apply copies the form into static fields and posts a
 * member order. getId and findByCarCodeSuccess are public so a result can be handed back: a
 * success leads to payment, and a failure leads to the car's existing order.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.present.HyOpenAddPrestent;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentWilDetailActivity;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.ParkingDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HyOpenAddActivity extends BaseActivity<HyOpenAddPrestent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.et_hy_phone)
    EditText etHyphone;
    @BindView(R.id.et_hy_hyname)
    EditText etHyName;
    @BindView(R.id.et_cwnum)
    EditText etCwnum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_hy_parkname)
    TextView tvHyParkname;
    @BindView(R.id.tv_hy_place)
    TextView tvHyPlace;
    @BindView(R.id.tv_hy_carcode)
    TextView tvHyCarcode;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_hy_st)
    TextView tvHySt;
    @BindView(R.id.tv_hy_et)
    TextView tvHyEt;
    @BindView(R.id.tv_hy_money)
    TextView tvHyMoney;
    @BindView(R.id.tv_hy_apply)
    TextView tvHyApply;
    /**
     * These statics are shared by every instance and keep the last values written, even after the
     * activity is gone.
     */
    public static String carParkName;
    public static String carCode;
    public static HyOpenAddActivity instance = null;
    public static String carParkId;
    /**
     * Not read from the intent: initData takes the district picked in VipDzListActivity, the one
     * whose name this screen shows.
     */
    public static int districtId;
    public static String districtName;
    /**
     * Filled only when apply is pressed, right before applydate reads them.
     */
    public static String phone, name, cwbh, remark;
    List<HyDistrictlistBean> dataList = new ArrayList<>();

    List<String> stringlists = new ArrayList<>();
    int type;
    double money;
    /**
     * num is the number of periods, kept within 1..999 by the buttons and the editor listener. mag
     * is how many calendar units one period spans.
     */
    int num = 1, mag = 1;
    /**
     * Formats and parses the start and end dates as yyyy-MM-dd, matching what showenddate writes
     * into tvHyEt.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    int calendartype;
    /**
     * Start date taken once when the screen opens; it does not move forward while the screen stays
     * open.
     */
    String sttime;

    @Override
    public void initData(Bundle savedInstanceState) {
        instance = this;
        carParkName = getIntent().getStringExtra("carParkName");
        carParkId = getIntent().getStringExtra("carParkId");
        carCode = getIntent().getStringExtra("carCode");
        districtId = VipDzListActivity.districtId;
        type = getIntent().getIntExtra("type", -1);
        // Unit price for one period; the shown total is num times this.
        money = getIntent().getDoubleExtra("money", 0);
        tvHyCarcode.setText(carCode);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initEvent() {
        tvHyPlace.setText(VipDzListActivity.districtName);
        tvHyParkname.setText(carParkName);
        tvHyMoney.setText("" + money);
        tvHySt.setText(DateUtils.getCurrentDate());
        tvHyEt.setText(DateUtils.getCurrentDate());
        sttime = DateUtils.getCurrentDate();
        // type comes from the row clicked in HyCardListActivity; a type outside 0..4 leaves
        // calendartype and mag unchanged.
        if (type == 0) {
            calendartype = Calendar.DAY_OF_YEAR;//1天
            mag = 1;

        } else if (type == 1) {
            calendartype = Calendar.MONTH;
            mag = 1;//1个月
        } else if (type == 4) {
            calendartype = Calendar.MONTH;
            mag = 3;//3个月
        } else if (type == 2) {
            calendartype = Calendar.MONTH;
            mag = 6;//6个月
        } else if (type == 3) {
            calendartype = Calendar.YEAR;
            mag = 1;//1年
        }
        // Called once here so the fields show 1 period and the unit price before the user changes
        // anything.
        showenddate();
    }

    /**
     * The total is read back from tvHyMoney, so it is the rounded figure from showenddate, not num
     * * money recomputed.
     */
    private void applydate() {
        getP().hyaddMemberOrder(carParkId, districtId + "", cwbh, name, remark, tvHySt.getText().toString(), tvHyEt.getText().toString(), phone, carCode, 3, Double.parseDouble(tvHyMoney.getText().toString()));
    }

    private void initView() {

        tvTitle.setText("新增会员");
        // Applies a typed count when the keyboard's Done, Go or Search key is pressed. Empty text
        // returns false and leaves the key to the IME. A typed value is clamped to 1..999; text
        // that does not parse as an int keeps the previous count.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etNum.getText().toString().isEmpty()) {
                        try {
                            num = Math.max(1, Math.min(999, Integer.parseInt(etNum.getText().toString())));
                        } catch (NumberFormatException e) {
                            // Keep the previous count; showenddate rewrites the field.
                        }
                        showenddate();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hyopenadd;
    }

    /**
     * Runs after every change to num and rewrites the count field, the total and the end date,
     * which keeps the three in step.
     */
    private void showenddate() {
        etNum.setText("" + num);
        tvHyMoney.setText("" + double2String(num * money));
        try {
            Date date = sdf.parse(sttime);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(date);
            // Adds num * mag units, then steps back one day, so the period ends the day before the
            // same date comes round. For example type 4 with num 2 adds 6 months.
            rightNow.add(calendartype, num * mag);
            rightNow.add(Calendar.DAY_OF_YEAR, -1);
            Date dt1 = rightNow.getTime();
            String reStr = sdf.format(dt1);
            Log.e(TAG, sttime + "——————" + reStr);
            tvHyEt.setText(reStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public HyOpenAddPrestent newP() {
        return new HyOpenAddPrestent();
    }

    /**
     * districtId is not passed here; initData takes it from VipDzListActivity instead.
     */
    public static void toHyOpenAddActivity(FragmentActivity activity, String carCode, String carParkId, String carParkName, int type, double money) {
        activity.startActivity(new Intent(activity, HyOpenAddActivity.class)
                .putExtra("carCode", carCode)
                .putExtra("carParkId", carParkId)
                .putExtra("type", type)
                .putExtra("money", money)
                .putExtra("carParkName", carParkName));
    }

    /**
     * Tidies float noise in a total. For example 3 * 0.1 gives 0.30000000000000004; times 1000
     * that rounds half-up to 300.00, and dividing by 1000 gives "0.3".
     */
    public static String double2String(double num) {
        BigDecimal bd = new BigDecimal(num * 1000).setScale(2, BigDecimal.ROUND_HALF_UP);
        double num2 = bd.doubleValue();
        return String.valueOf(num2 / 1000);
    }


    @OnClick({R.id.tv_add, R.id.tv_sub, R.id.tv_hy_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The bounds checks stop num at 1 and 999, the same range the editor listener
                // clamps to.
                if (num != 999) {
                    num++;
                    showenddate();
                }
                break;
            case R.id.tv_sub:
                if (num != 1) {
                    num--;
                    showenddate();
                }
                break;
            case R.id.tv_hy_apply:
                // Values are copied from the form when apply is pressed and are not checked; an
                // empty field goes on as an empty string.
                phone = etHyphone.getText().toString();
                name = etHyName.getText().toString();
                cwbh = etCwnum.getText().toString();
                remark = etRemark.getText().toString();
                applydate();
                break;
        }
    }

    /**
     * Takes a HyParkBean from the order submission and branches on its result code.
     */
    public void getId(HyParkBean datas) {

        // A result code of "1" shows the failure text. Confirming that dialog looks up the car's
        // existing order, and findByCarCodeSuccess then opens it.
        if (datas.getResCode().equals("1")) {
            new ParkingDialog(HyOpenAddActivity.this, 4)
                    .setCustomImage(R.mipmap.popup_fail_normal)
                    .showCancelButton(false).setTitleText("操作失败").setContentText(datas.getResult().toString())
                    .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(ParkingDialog sweetAlertDialog) {
                            getP().findByCarCode(datas.getCarCode(), datas.getCarParkId());
                        }
                    }).show();
        } else {
            // On success, payment gets the new id with the dates and total read from the screen,
            // so it sees exactly what the user saw.
            HyAddPayActivity.toHyAddPayActivity(this, datas.getId(), tvHySt.getText().toString(), tvHyEt.getText().toString(), tvHyMoney.getText().toString());
        }

    }

    /**
     * Opens the found order's detail screen, then closes both this form and the card list so back
     * does not return into the signup flow.
     */
    public void findByCarCodeSuccess(WilOrderBean bean) {
        Intent intent = new Intent(HyOpenAddActivity.this, RentWilDetailActivity.class);
        intent.putExtra("wilOrderid", "" + bean.getId());
        startActivity(intent);
        // Finishing the card list too means back does not return to it.
        if (HyCardListActivity.instance != null) {
            HyCardListActivity.instance.finish();
        }
        finish();
    }

}
