/*
 * Shows one car park for booking, with two tabs that share the same rows: a no-lock tab (type 2,
 * the default) with the park's nature, space count and leave-overtime minutes, and a lock tab
 * (type 1) with a chosen space's name, nature, hours, price and usage rules. Intent extras choose
 * the park. The presenter is asked for data, and the public onLoad methods fill the views and
 * store the current CarPlaceDetail. Clicks then read the type, the stored space and the deposit
 * and unpaid-order flags to route to payment, booking for oneself, booking for a visitor, or the
 * unpaid order.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.present.CarPlaceVisitorDetailPresent;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InputCarNumberVisitorActivity;
import com.rensatia.meilv.utils.ClickUtil;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.dialog.BottomListDialogContribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each tab switch relabels tvTitle1 to tvTitle3, and each load callback rewrites the value views
 * under them, so the same TextView holds different data per tab.
 */
public class CarPlaceVisiterDetailActivity extends BaseActivity<CarPlaceVisitorDetailPresent> {
    @BindView(R.id.iv_immediate_use)
    TextView mIvImmediateUse;
    @BindView(R.id.iv_navigation)
    ImageView mIvNavigation;
    @BindView(R.id.tv_car_place_name)
    TextView mTvCarPlaceName;
    @BindView(R.id.iv_change_car_place)
    ImageView mIvChangeCarPlace;
    @BindView(R.id.iv_my_parking)
    ImageView ivMyParking;
    @BindView(R.id.tv_car_place_attribute)
    TextView tvCarPlaceAttribute;
    @BindView(R.id.tv_car_place_value)
    TextView mTvCarPlaceValue;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_car_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_tv_car_price_value)
    TextView mTvTvCarPriceValue;
    @BindView(R.id.tv_userable_time_value)
    TextView mTvUserableTimeValue;
    @BindView(R.id.tv_car_usage_criteria1)
    TextView mTvCarUsageCriteria1;
    @BindView(R.id.tv_car_usage_criteri2)
    TextView mTvCarUsageCriteri2;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_type_will)
    TextView tvTypeWill;
    @BindView(R.id.tv_type_lock)
    TextView tvTypeLock;

    @BindView(R.id.rl_attribute_unit1)
    RelativeLayout rlAttributeUnit1;
    @BindView(R.id.ll_attribute_unit1)
    LinearLayout mLlAttributeUnit1;
    @BindView(R.id.ll_car_price)
    LinearLayout llPrice;

    /**
     * Right-hand arrow on the name row, attached by the lock-tab callback; initIntent sets its
     * bounds because setCompoundDrawables draws nothing for a drawable whose bounds are empty.
     */
    Drawable dra;
    /**
     * Active tab: 2 for the no-lock tab, matching the no-lock request made at start, and 1 for the
     * lock tab; click handling and the visitor intent branch on it.
     */
    private int type = 2;
    /**
     * Read by immediate(); this class never assigns it except through the public setters below.
     */
    private boolean isPayDeposit;
    private boolean isNotPayOrder;
    private int mCarParkId;
    /**
     * Space chosen on the lock tab, from the lock-detail callback or the bottom picker; null until
     * one arrives, and the click paths check for that before using it.
     */
    private CarPlaceDetail mCarPlaceDetail;
    /**
     * Rows for the bottom picker; starts empty and is replaced whole by onLoadPlaceParkList.
     */
    private List<CarPlaceDetail> models = new ArrayList<>();
    /**
     * Any nonzero value reveals the help-a-visitor button.
     */
    private int isVisitor;
    private CarPlaceNoLockBean carPlaceNoLockBean;

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_immediate_use:
                    immediate();
                    break;
                case R.id.iv_change_car_place:
                    // Places are only picked on the lock tab; the no-lock tab shows the park's
                    // nature in the name row.
                    if (type == 1) showBottomList();
                    break;
                case R.id.tv_car_place_name:
                    showBottomList();
                    break;
                case R.id.tv_qrcode:
                    QrCodeActivity.toQrCodeActivity(CarPlaceVisiterDetailActivity.this);
                    break;
                case R.id.tv_visitor:
                    // On the lock tab a visitor booking needs a chosen space, so a click before
                    // the lock detail arrives does nothing; the no-lock branch sends only the park
                    // id and type. Both branches finish this screen.
                    if(type==1){
                        if (mCarPlaceDetail == null) break;
                        Intent intent= new Intent(CarPlaceVisiterDetailActivity.this, InputCarNumberVisitorActivity.class);
                        intent.putExtra("car_park_id", mCarParkId);
                        intent.putExtra("type", type);
                        intent.putExtra("car_place_id", mCarPlaceDetail.getId());
                        startActivity(intent);
                        finish();
                    }else{
                        Intent intent= new Intent(CarPlaceVisiterDetailActivity.this, InputCarNumberVisitorActivity.class);
                        intent.putExtra("car_park_id", mCarParkId);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    }

                    break;

            }
        }
    };
    /**
     * Location and address from whichever detail callback ran last; both tabs overwrite them.
     */
    private String endTimeStr;
    private double carPlaceLongitude = 0;
    private double carPlaceLatitude = 0;
    private String carPlaceAddress = "";
    private String parkingSpacesId;


    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvNavigation.setVisibility(View.GONE);//隐藏导航入口
        // The attribute row stays hidden on both tabs.
        rlAttributeUnit1.setVisibility(View.GONE);
        initIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is requested again on every resume, on top of the request made in
        // initCarPlaceDetailData.
        getP().reqStatue();

    }

    String token;

    private void initIntent() {
        // Listeners are attached first so the single-park check below can strip the name row's
        // listener afterwards.
        initEvent();
        token = (String) SPUtil.get(context, getString(R.string.token), "");
        Intent intent = getIntent();
        if (intent != null) {
            // -1 when the extra is absent; passed as is to every presenter request.
            mCarParkId = intent.getIntExtra("car_park_id", -1);
            parkingSpacesId = intent.getStringExtra("parkingSpacesId");
            isVisitor = intent.getIntExtra("visitor", 0);
            // With one park, which is also assumed when the extra is missing, the name row loses
            // its arrow and click and the change-place icon is hidden.
            if (intent.getIntExtra("car_park_count", 1) == 1) {
                mTvCarPlaceName.setCompoundDrawables(null, null, null, null);
                mTvCarPlaceName.setOnClickListener(null);
            }
            if (isVisitor != 0) {
                tvVisitor.setVisibility(View.VISIBLE);
            }
            mIvChangeCarPlace.setVisibility(intent.getIntExtra("car_park_count", 1) == 1 ? View.GONE : View.VISIBLE);
            // The space list is requested here; the picker reads whatever onLoadPlaceParkList last
            // stored.
            getP().getParkingSpacesList(mCarParkId);
        }
        // Runs even with no intent, loading the no-lock tab to match type's default of 2.
        initCarPlaceDetailData();
        dra = getResources().getDrawable(R.mipmap.arr_next);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place_visitor_detail;
    }

    @Override
    public CarPlaceVisitorDetailPresent newP() {
        return new CarPlaceVisitorDetailPresent();
    }

    private void initView() {
        mTopView.setTitle("预约停车");
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mOnTopViewClickListener);

    }

    private void initDialog() {
        // endTimeStr becomes today's date in year-month-day form followed by the space's end time
        // as hours and minutes.
        endTimeStr = DataUtils.timestampToString(new Date().getTime(), "yyyy年MM月dd日");
        endTimeStr += DateUtils.getTimeForHm(mCarPlaceDetail.getEndTime());
    }

    private void showRentDialog() {
        new ParkingDialog(CarPlaceVisiterDetailActivity.this, 4)
                .showTitleText(false)
                .showCancelButton(true)
                .setCancelTextColor(R.color.black)
                .setCustomImage(R.mipmap.popup_car_normal)
                .setContentText("该车位使用截止时间至" + DateUtils.getTimeForHm(mCarPlaceDetail.getEndTime()) + "，请按时驶离，以免产生超时费用或违规封禁。")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // Booking continues on the car-number screen with the space id and the
                        // "xuni" type marker; this screen finishes, so back does not return to it.
                        Intent intent = new Intent(CarPlaceVisiterDetailActivity.this, InputCarNumberActivity2.class);
                        intent.putExtra("car_place_id", mCarPlaceDetail.getId());
                        intent.putExtra("type", "xuni");
                        startActivity(intent);
                        finish();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    private void initEvent() {
        mIvImmediateUse.setOnClickListener(mOnClickListener);
        mIvNavigation.setOnClickListener(mOnClickListener);
        mTvCarPlaceName.setOnClickListener(mOnClickListener);
        mIvChangeCarPlace.setOnClickListener(mOnClickListener);
        ivMyParking.setOnClickListener(mOnClickListener);
        tvQrcode.setOnClickListener(mOnClickListener);
        tvVisitor.setOnClickListener(mOnClickListener);
    }


    /**
     * 顶部栏点击事件
     */
    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {
        }
    };

    @OnClick({R.id.tv_type_will, R.id.tv_type_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_will:
                to1();
                break;
            case R.id.tv_type_lock:
                // Switches to the lock tab: highlight colours swap, the lock detail is requested
                // and the rows are relabelled for a single space.
                type = 1;
                tvTypeWill.setBackgroundColor(getResources().getColor(R.color.white));
                tvTypeWill.setTextColor(getResources().getColor(R.color.black));
                tvTypeLock.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvTypeLock.setTextColor(getResources().getColor(R.color.white));
                getP().getCarPlaceDetailData(mCarParkId);
                tvTitle1.setText("车位名称");
                tvTitle2.setText("车位性质");
                tvTitle3.setText("可用时间");
                mIvImmediateUse.setVisibility(View.VISIBLE);
                // Restores the visitor button, which the no-lock callback disables when the park's
                // owner nature is 1.
                tvVisitor.setOnClickListener(mOnClickListener);
                tvVisitor.setBackground(getResources().getDrawable(R.drawable.add_bg_main_cicle));
                tvVisitor.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvVisitor.setText("帮人预约");
                break;
        }
    }

    //认证
    private boolean isAutent() {
        // True when no auth value is stored, since the lookup falls back to an empty string.
        return (TextUtils.isEmpty((String) SPUtil.get(this, getString(R.string.Auten), ""))) ? true : false;
    }


    /**
     * 立即使用
     */
    private void immediate() {
        // A missing deposit sends the user to pay unless the space is a village VIP one; with no
        // space loaded this check is skipped. Example: isPayDeposit false, space loaded,
        // getVillageVip false opens the payment screen with 0 and 10.0.
        if (!isPayDeposit && mCarPlaceDetail != null && !mCarPlaceDetail.getVillageVip()) {
            // 前往缴费
            PayOrderActivity.toPayOrderActivity(this, 0, 10.0);
        } else {
            // With no unpaid order, renting needs the lock tab, a loaded space and a click that
            // ClickUtil does not flag as fast; otherwise the click is dropped.
            if (!isNotPayOrder) {
                if (type == 1 && mCarPlaceDetail != null && !ClickUtil.isFastClick()) {
                    showRentDialog();
                }
            } else {
                showNotPayTipsDialog();
            }
        }
    }

    TenantOrderBean.MyParkingOrderVOBean UnpaidOrderBean;

    /**
     * Stores the unpaid order that the tips dialog opens on confirm.
     */
    public void getUnpaidOrder(TenantOrderBean.MyParkingOrderVOBean unpaidOrderBean) {
        UnpaidOrderBean = unpaidOrderBean;
    }

    private void showNotPayTipsDialog() {
        // The order request goes out before the dialog opens; if getUnpaidOrder has not been
        // called by the time confirm is tapped, confirm only dismisses.
        getP().onLoadTenantOrderData(token, "1");
        new ParkingDialog(this, 4)
                .showCancelButton(true)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .setTitleText("提示")
                .setContentText("当前尚有未完成订单，点击确定查看订单")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        if (UnpaidOrderBean != null) {
                            Intent intent = new Intent(context, RentDetailActivity.class);
                            intent.putExtra("park_order_id", UnpaidOrderBean.getId() + "");
                            startActivity(intent);
                        }
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 加载车位明细数据
     */
    private void initCarPlaceDetailData() {
        // Status and the no-lock detail are requested together, matching the default no-lock tab.
        getP().reqStatue();
        getP().getCarPlaceNoLockDetailData(mCarParkId);
    }

    /**
     * Keeps the list reference; the picker indexes into it by position.
     */
    public void onLoadPlaceParkList(List<CarPlaceDetail> carplacelist) {
        models = carplacelist;
    }


    public void to1() {
        // Switches to the no-lock tab: colours swap back, the no-lock detail is requested and the
        // rows are relabelled as nature, count and leave overtime.
        type = 2;
        tvTypeWill.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTypeWill.setTextColor(getResources().getColor(R.color.white));
        tvTypeLock.setBackgroundColor(getResources().getColor(R.color.white));
        tvTypeLock.setTextColor(getResources().getColor(R.color.black));
        getP().getCarPlaceNoLockDetailData(mCarParkId);
        tvTitle1.setText("车位性质");
        tvTitle2.setText("车位数量");
        tvTitle3.setText("离场超时");
        // Immediate use is hidden because immediate() only rents on the lock tab.
        mIvImmediateUse.setVisibility(View.GONE);
    }

    /**
     * 加载车位明细数据
     */
    public void onLoadCarPlaceDetailSuccess(CarPlaceDetail carPlaceDetail) {
        // Stored before onLoadparkDetailSuccess and initDialog so that they and later clicks see
        // the new space.
        mCarPlaceDetail = carPlaceDetail;
        llPrice.setVisibility(View.VISIBLE);
        mTvCarAddress.setText(carPlaceDetail.getAddress());
        mTvTvCarPriceValue.setText(carPlaceDetail.getUnitPrice() + "元/小时");
        // Example: overtime price 5 and timeout 3 give "超时罚款5元/小时，超时违规3次自动封禁".
        mTvCarUsageCriteria1.setText("车位使用准则:\n超时罚款" + carPlaceDetail.getOverTimePrice() + "元/小时，超时违规" + carPlaceDetail.getSystemParkingTimeout() + "次自动封禁");
        mTvCarUsageCriteri2.setText("预约成功后，十分钟自动计费。");
        onLoadparkDetailSuccess(mCarPlaceDetail);
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        carPlaceAddress = carPlaceDetail.getAddress();

        // Any type other than 1 or 2 shows the parking-lot label.
        if (carPlaceDetail.getType() == 1) {//1 是小区  2 是个人
            mTvCarPlaceValue.setText("小区");
        } else if (carPlaceDetail.getType() == 2) {
            mTvCarPlaceValue.setText("个人");
        } else {
            mTvCarPlaceValue.setText("停车场");
        }
        // Makes the name row a picker again with the arrow, undoing the no-lock callback; this
        // also happens when the intent reported a single park.
        mTvCarPlaceName.setCompoundDrawables(null, null, dra, null);
        mTvCarPlaceName.setOnClickListener(mOnClickListener);

        // Rebuilds endTimeStr for the newly loaded space.
        initDialog();
    }

    /**
     * 加载车位明细数据
     */
    public void onLoadCarPlaceNolockDetailSuccess(CarPlaceNoLockBean carPlaceDetail) {
        // The price row is hidden on this tab, though its value text is still written.
        llPrice.setVisibility(View.GONE);
        carPlaceNoLockBean = carPlaceDetail;
        mTvCarAddress.setText(carPlaceDetail.getAddress());
        // Under the no-lock labels this row holds the space count, and the usable-time row holds
        // leave-overtime minutes, e.g. 15 becomes "15分钟".
        mTvCarPlaceValue.setText(carPlaceDetail.getNopsNumber() + "个");
        mTvTvCarPriceValue.setText(carPlaceDetail.getUnitPrice() + "元/小时");
        mTvUserableTimeValue.setText(carPlaceDetail.getLeaveOverTime() + "分钟");
        mTvCarUsageCriteria1.setText("");
        mTvCarUsageCriteri2.setText("");
        carPlaceLatitude = carPlaceDetail.getLatitude();
        carPlaceLongitude = carPlaceDetail.getLongitude();
        carPlaceAddress = carPlaceDetail.getAddress();

        if (carPlaceDetail.getType() == 1) {//1 是小区  2 是个人
            mTvCarPlaceName.setText("小区");
        } else if (carPlaceDetail.getType() == 2) {
            mTvCarPlaceName.setText("个人");
        } else {
            mTvCarPlaceName.setText("停车场");
        }
        // The park's nature is not pickable, so the arrow and click are removed from the name row.
        mTvCarPlaceName.setCompoundDrawables(null, null, null, null);
        mTvCarPlaceName.setOnClickListener(null);
        // Owner nature 1 disables visitor booking until the lock tab's click re-enables it; other
        // values leave the button as it was.
        if (carPlaceDetail.getOwnerNature() == 1) {
            tvVisitor.setOnClickListener(null);
            tvVisitor.setBackground(getResources().getDrawable(R.drawable.tx_text_left_bg));
            tvVisitor.setText("暂未开放，请预约车位锁");
            tvVisitor.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void onLoadparkDetailSuccess(CarPlaceDetail carPlaceDetail) {
        // The space id becomes parkingSpacesId as a string, replacing the value read from the
        // intent.
        parkingSpacesId = carPlaceDetail.getId() + "";
        mTvCarPlaceName.setText(carPlaceDetail.getName());
        mTvCarNumber.setText(carPlaceDetail.getCode());
        StringBuilder strSb = new StringBuilder();
        // dayInWeek 1, 2 and 3 give every day, workdays and weekends; other values add no prefix.
        // Example: 2 yields 工作日, then the start time, " - " and the end time.
        if (carPlaceDetail.getDayInWeek() == 1) {
            strSb.append("每天");
        }
        if (carPlaceDetail.getDayInWeek() == 3) {
            strSb.append("周末");
        }
        if (carPlaceDetail.getDayInWeek() == 2) {
            strSb.append("工作日");
        }
        strSb.append(DateUtils.getTimeForHm(Long.valueOf(carPlaceDetail.getStartTime())));
        strSb.append(" - " + DateUtils.getTimeForHm(Long.valueOf(carPlaceDetail.getEndTime())));
        mTvUserableTimeValue.setText(strSb.toString());
    }

    /**
     * A pick swaps in that space and its park id, then refills only the name, code and hours;
     * price, nature and rules keep the previous space's values.
     */
    public void showBottomList() {
        BottomListDialogContribute.Builder dialog = new BottomListDialogContribute.Builder(CarPlaceVisiterDetailActivity.this);
        dialog.create(models).show();
        dialog.setOnItemClickListener(new BottomListDialogContribute.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(String account, int po) {
                // po indexes models directly, so it matches the row only while models is the list
                // the dialog was built from.
                mTvCarPlaceName.setText(models.get(po).getName());
                mCarPlaceDetail = models.get(po);
                mCarParkId = mCarPlaceDetail.getCarParkId();
                onLoadparkDetailSuccess(mCarPlaceDetail);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife wires the @BindView fields and the @OnClick method here; before this call
        // they are null or unwired.
        ButterKnife.bind(this);
    }
}
