/*
 * Shows the details of a rental order that is waiting to start, and passes that order on to
 * payment. Setup reads the order id from the "wilOrderid" intent extra and wires the click
 * listeners. Each onResume asks the presenter to load that order, and the presenter's callback
 * onLoadWilRentDetailSuccess stores the bean, fills the views and derives parkDate. Tapping the
 * order-state text opens the payment screen with the stored bean and closes this one. Until the
 * first load returns, the bean and parkDate are null, so a tap before then only closes the screen.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.present.RentWilDetailPresent;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 功能：租用详情 - 等待上场
 */

public class RentWilDetailActivity extends BaseActivity<RentWilDetailPresent> {

    private static final long DELAY_MILLIS = 60000L;
    private static final long REFRESH_USED_TIME = 1000L;
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.rlpark_address)
    RelativeLayout rlparkAddress;                  // 停车地点
    @BindView(R.id.tv_car_address)
    TextView tvCarAddress;                         // 停车场名称
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;                           // 车牌号码
    @BindView(R.id.tv_car_place_number)
    TextView tvCarPlaceNumber;
    @BindView(R.id.tv_car_starttime)
    TextView tvCarStarttime;                        // 开始时间
    @BindView(R.id.tv_car_endtime)
    TextView tvCarEndtime;                          // 结束时间
    @BindView(R.id.tv_tv_car_price_value)
    TextView tvTvCarPriceValue;               // 租赁单价
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;                  // 应支付费用
    @BindView(R.id.tv_car_usage_criteria1)
    TextView tvCriteria;            // 注意事项
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;                    // 支付

    @BindView(R.id.linear)
    LinearLayout linear;                     //  等待上场 特有的界面
    private WilOrderBean wilOrderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rentwill_detail;
    }
    /**
     * Duration text built from the order's start and end times in onShowDataIntoView; it is passed
     * to payment and stays null until an order has loaded.
     */
    String parkDate;

    @Override
    public RentWilDetailPresent newP() {
        return new RentWilDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initIntent();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the details are fetched again after coming
        // back from another screen; it relies on id, which initIntent sets.
        initRentDetailData();
    }

    /**
     * Null when the extra is missing, and that null is then passed straight to the presenter.
     */
    private String id;            //  等待上场订单编号

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("wilOrderid");
        }
    }

    private void initView() {
        mTopView.setViewVisible(1, false);
        mTopView.setTitle(R.string.txt_rent_detail);
    }

    private void initEvent() {
        mTopView.setOnClickListener(mOnClickListener);
        tvOrderState.setOnClickListener(mOnClickListener);
    }

    private void initRentDetailData() {
        getP().onLoadWilRentDetail(id);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Passes the order id, amount, parkDate, the unit price as text and the constant 1
                // to payment, then closes this screen whether or not a bean was loaded.
                case R.id.tv_order_state:         // 跳转支付，并关闭界面
                    if (wilOrderBean != null) {
                        PayOrderActivity.toPayOrderActivity(RentWilDetailActivity.this,
                                wilOrderBean.getId(), wilOrderBean.getMoney(), parkDate, wilOrderBean.getUnitPrice() + "", 1);
                    }
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Top-bar handler: the left button closes the screen and the right button does nothing.
     */
    ParkTopView.TopViewClickListener mTopViewClickListener = new ParkTopView.TopViewClickListener() {

        @Override
        public void rightClick() {

        }

        @Override
        public void leftClick() {
            finish();
        }
    };

    /**
     * 等待上场 模式的数据显示
     *
     * @param bean
     */
    private void onShowDataIntoView(WilOrderBean bean) {

        tvCarAddress.setText(bean.getCarParkName());                   // 停车场名称
        tvCarNumber.setText(bean.getCarCode());                         // 车牌号码
        // Converts the start timestamp to a Long and formats it as year/month/day hour:minute; the
        // end time on the next line uses the same pattern.
        tvCarStarttime.setText(DataUtils.timestampToString(Long.valueOf(bean.getStartUseTime()), "yyyy/MM/dd HH:mm"));                   // 开始时间
        tvCarEndtime.setText(DataUtils.timestampToString(Long.valueOf(bean.getEndUseTime()), "yyyy/MM/dd HH:mm"));                     // 结束时间


        // Appends the per-hour unit, so a unit price of 5 shows as "5元/小时".
        tvTvCarPriceValue.setText(bean.getUnitPrice() + "元/小时");
        tvNeedPay.setText(bean.getMoney() + "元");                       // 应支付费用
        // Tells the user to leave within the given number of minutes after paying or be charged
        // again; a value of 15 yields "…请在15分钟之内离开…".
        tvCriteria.setText("注：支付成功后，请在" + bean.getLeaveOverTime() + "分钟之内离开，超时将重新计费");


        parkDate=DateUtils.timeCalculate4(bean.getStartUseTime(), bean.getEndUseTime());

    }


    /**
     * 等待上场 租车详情数据回调设置
     */
    public void onLoadWilRentDetailSuccess(WilOrderBean bean) {
        // Stored before display so the payment click reads the same bean that is shown.
        wilOrderBean = bean;
        onShowDataIntoView(wilOrderBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the current content view; those fields are null until
        // this call.
        ButterKnife.bind(this);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
