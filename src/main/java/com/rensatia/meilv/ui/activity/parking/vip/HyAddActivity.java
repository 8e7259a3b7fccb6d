/*
 * Lets a user extend a gate membership by a count of periods and then places the order. On start
 * it reads the period type and unit price from the intent and the member record from
 * VipDzListActivity's static hyinfo, sets the base end date, and maps the type to a calendar field
 * and a multiplier. Each change of the count, through the minus and plus buttons or the keyboard's
 * done action, runs showenddate, which recomputes the amount and the new end date. Apply sends the
 * shown dates and amount to the presenter, whose reply arrives in getId and leads either to the
 * pay screen or, after a failure, to a lease lookup answered in findByCarCodeSuccess.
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
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.present.HyAddPrestent;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentWilDetailActivity;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.ParkingDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HyAddActivity extends BaseActivity<HyAddPrestent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    @BindView(R.id.tv_hy_code)
    TextView tvHyCode;
    @BindView(R.id.tv_hy_name)
    TextView tvHyName;
    @BindView(R.id.tv_hy_car)
    TextView tvHyCar;
    @BindView(R.id.tv_hy_place)
    TextView tvHyPlace;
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
    @BindView(R.id.tv_hy_max)
    TextView tvHyMax;
    @BindView(R.id.tv_hy_apply)
    TextView tvHyApply;
    /**
     * Count of periods to buy; the buttons and the keyboard handler keep it between 1 and 999.
     */
    int num = 1;
    double money;
    /**
     * Period type from the intent; initView turns it into calendartype and mag.
     */
    int type;
    int calendartype;
    /**
     * Periods per unit of calendartype, so the end date moves by num * mag units.
     */
    int mag = 1;
    /**
     * Base date the new end date is counted from: the member's current end date, or today when
     * there is none.
     */
    String endtime;
    /**
     * Static handle so HyAddPayActivity.close can finish this screen; cleared in onDestroy.
     */
    public static HyAddActivity instance = null;
    HyParkBean.Result hyinfo;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);
    /**
     * Both stay empty when no member record is present; an empty enddate also makes showenddate
     * take one day off the result.
     */
    private String Stdate = "";
    private String enddate = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        instance = this;
        type = getIntent().getIntExtra("type", -1);
        // Price of one period; 0 when the extra is missing, which makes every amount 0.
        money = getIntent().getDoubleExtra("money",0);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only when it still points at this screen, so destroying an older copy
        // does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initEvent() {
            etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the search, done and go actions are handled; other actions return false
                    // so the keyboard's default behaviour still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                        if (!etNum.getText().toString().isEmpty()){
                            try {
                                int typed = Integer.parseInt(etNum.getText().toString());
                                // Values outside 1 to 999, or text that is not a number, leave num
                                // unchanged; showenddate then writes the old num back into the
                                // field.
                                if (typed >= 1 && typed <= 999) {
                                    num = typed;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            showenddate();
                            handled = true;
                        }
                    }
                    return handled;
                }
            });
    }

    /**
     * Multiplies by 1000, rounds to two places half-up (mode 4) and divides back, which rounds d
     * to five decimal places and drops floating noise: 3 * 0.1 is 0.30000000000000004, times 1000
     * about 300.00000000000006, rounded 300.00, giving "0.3". Whole results keep a trailing ".0",
     * as in "100.0".
     */
    public static String double2String(double d) {
        //乘1000再四舍五入
        double tm =d*1000;
        BigDecimal b=new BigDecimal(tm);
        double ta=b.setScale(2,4).doubleValue();
        return String.valueOf(ta/1000);
    }


    //申请开通
    private void applydate() {
        if (hyinfo == null) {
            return;
        }
        Log.e("时间差",""+DateUtils.getDaysUnAbs(tvHyEt.getText().toString(),hyinfo.getMaxEndDate(),false));
        // The order is sent only when DateUtils.getDaysUnAbs gives a negative result for the shown
        // end date against the maximum end date; otherwise the limit message already shown in
        // tvHyMax is toasted.
        if (DateUtils.getDaysUnAbs(tvHyEt.getText().toString(),hyinfo.getMaxEndDate(),false)<0){
            // Sends the start and end text as displayed, the constant 2, the amount parsed back
            // from tvHyMoney and the member id cast to int.
            getP().hyaddMemberOrder(tvHySt.getText().toString(),tvHyEt.getText().toString(),2,
                    Double.parseDouble(tvHyMoney.getText().toString()), (int) hyinfo.getMemberId());
        }else {
            toastShow(tvHyMax.getText().toString());
        }

    }

    private void initView() {
        tvTitle.setText("道闸充值");
        // Without the member record the labels stay empty and both dates fall back to today below.
        if (VipDzListActivity.hyinfo != null) {
            hyinfo = VipDzListActivity.hyinfo;
            tvHyCode.setText(hyinfo.getPhone());
            tvHyName.setText(hyinfo.getHyname());
            tvHyCar.setText(hyinfo.getCarCodes());
            tvHyPlace.setText(hyinfo.getDistrictName());
            tvHyMoney.setText(money+"");
            etNum.setText("1");
            tvHyMax.setText("失效时间不能超过" + hyinfo.getMaxEndDate());
             Stdate=hyinfo.getStartDate();
            enddate=hyinfo.getEndDate();

        }
           if (Stdate.equals("")){
               tvHySt.setText(DateUtils.getCurrentDate());

           }else {
               try {
                   // Parsing and formatting again turns the stored value into yyyy-MM-dd; any text
                   // after the date, such as a time, is dropped. On a parse error the label is not
                   // set.
                   tvHySt.setText(sdf.format(sdf.parse(Stdate)));
               } catch (ParseException e) {
                   e.printStackTrace();
               }

           }
           // With no end date the label is not set here; showenddate at the end of initView fills
           // it.
           if (enddate.equals("")){
               endtime=DateUtils.getCurrentDate();

           }else {
               endtime=enddate;
               try {
                   tvHyEt.setText(sdf.format(sdf.parse(enddate)));
               } catch (ParseException e) {
                   e.printStackTrace();
               }
           }

        // Maps the type to a step: 0 is one day, 1 one month, 4 three months, 2 six months, 3 one
        // year.
        if (type == 0) {
            calendartype = Calendar.DAY_OF_YEAR;//天数
            mag = 1;
        } else if (type == 1) {
            calendartype = Calendar.MONTH;
            mag = 1;
        } else if (type == 4) {
            calendartype = Calendar.MONTH;
            mag = 3;
        } else if (type == 2) {
            calendartype = Calendar.MONTH;
            mag = 6;
        } else if (type == 3) {
            calendartype = Calendar.YEAR;
            mag = 1;
        }
        // Must run after endtime and calendartype are set, since it counts from them.
        showenddate();
    }

    private void showenddate() {
        // Writes num back so the field shows the accepted count.
        etNum.setText(""+num);
        tvHyMoney.setText(""+double2String(num*money));
        Date date = null;
        try {
            date = sdf.parse(endtime);
            Calendar calendar = Calendar.getInstance(); //得到日历
            calendar.setTime(date);
            // Example: type 4 (three months) with num 2 adds six months to endtime.
            calendar.add(calendartype, num * mag);
            // With no earlier end date the range counts today as its first day, so one day is
            // taken off: a single day for type 0 ends today itself.
            if (enddate.equals("")){
                calendar.add(Calendar.DAY_OF_YEAR,-1);
            }
            date = calendar.getTime();
            String mDateTime=sdf.format(date);
            Log.e(TAG,endtime+"————————"+mDateTime);
            tvHyEt.setText(mDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hyadd;
    }

    @Override
    public HyAddPrestent newP() {
        return new HyAddPrestent();
    }

    public static void toHyAddActivity(FragmentActivity activity,int type,double money) {
        activity.startActivity(new Intent(activity, HyAddActivity.class).putExtra("type", type).putExtra("money",money));
    }

    @OnClick({R.id.tv_sub, R.id.tv_add, R.id.tv_hy_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // Stops at 1 and 999, the same range the keyboard handler accepts.
                if (num != 1) {
                    num--;
                    showenddate();
                }
                break;
            case R.id.tv_add:
                if (num != 999) {
                    num++;
                    showenddate();
                }
                break;
            case R.id.tv_hy_apply:
                applydate();
                break;
        }
    }

    //会员开通成功id
    public void getId(final HyParkBean datas) {
        // A result code of "1" is treated as failure: a dialog shows the result text, and
        // confirming it looks up the car's lease order, whose answer reaches findByCarCodeSuccess.
        if (datas.getResCode().equals("1")){
            new ParkingDialog(HyAddActivity.this, 4)
                    .setCustomImage(R.mipmap.popup_fail_normal)
                    .showCancelButton(false)
                    .setTitleText("操作失败")
                    .setContentText(datas.getResult().toString())
                    .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(ParkingDialog sweetAlertDialog) {
                           getP().findByCarCode(datas.getCarCode(),datas.getCarParkId());
                        }
                    })
                    .show();

        }else {
            // Otherwise hands the new order id, with the dates and amount as displayed, to the pay
            // screen.
            HyAddPayActivity.toHyAddPayActivity(HyAddActivity.this,datas.getId(),tvHySt.getText().toString(),tvHyEt.getText().toString(),tvHyMoney.getText().toString());

        }
    }

    //临时生成租赁单信息
    public void findByCarCodeSuccess(WilOrderBean bean) {
        // Opens the lease detail with the order id as a string extra.
        Intent intent=new Intent(HyAddActivity.this,RentWilDetailActivity.class);
        intent.putExtra("wilOrderid",bean.getId()+"");
        startActivity(intent);
        // Also closes the card list through its static instance, when it is still set.
        if (HyCardListActivity.instance != null) {
            HyCardListActivity.instance.finish();
        }
        HyAddActivity.this.finish();

    }
}
