/*
 * Shows a parking reservation or in-use order. On every onStart, and on every ParkingNotifinEvent
 * from the event bus, it asks the presenter to reload the order; the presenter answers through
 * loadDataSuccess or openNavigation. loadDataSuccess stores the order in bean, shows the booking
 * or renting panel or leaves the screen depending on status, shows the fee, and starts a
 * one-second timer. The timer advances a local clock seeded from the order's server time,
 * refreshes the billed duration and fee on the UI thread, and writes the clock back into bean.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.log.XLog;

import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.event.ParkingNotifinEvent;
import com.rensatia.meilv.present.ParkingBookPresent;
import com.rensatia.meilv.ui.activity.parking.personal.CancelReservationActivity;
import com.rensatia.meilv.ui.activity.parking.personal.QrCodeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.ParkTopView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>desc:预定订单界面
 */

public class ParkingBookActivity extends BaseActivity<ParkingBookPresent> {
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.tv_book_timeing)
    TextView tvBookTimeing;
    @BindView(R.id.tv_book_money)
    TextView tvBookMoney;
    @BindView(R.id.tv_book_navigation)
    TextView tvBookNavigation;
    @BindView(R.id.tv_book_back)
    TextView tvBookBack;
    @BindView(R.id.tv_book_cancel)
    TextView tvBookCancel;
    @BindView(R.id.tv_rent_name)
    TextView tvRentName;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_rent_timeing)
    TextView tvRentTimeing;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.tv_rent_back)
    TextView tvRentBack;
    @BindView(R.id.ll_booking)
    LinearLayout llBooking;
    @BindView(R.id.ll_renting)
    LinearLayout llRenting;

    //当前的Activity的订单数据
    private ParkingOrderBean bean;

    /**
     * Created anew on every startTimer and cancelled in stopTimer; null while no timer is running.
     */
    private Timer mTimer;
    /**
     * Millisecond clock for the timer, seeded from the order's server time rather than the device
     * clock and advanced by 1000 per tick.
     */
    private long mCurrentTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parkingbook;
    }

    @Override
    public ParkingBookPresent newP() {
        return new ParkingBookPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(1, true);
        topView.setRightIcon(R.drawable.book_scan_normal);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                QrCodeActivity.toQrCodeActivity(ParkingBookActivity.this);
            }
        });

        // The subscription is bound to the destroy lifecycle, so reload requests stop once the
        // activity is destroyed.
        BusProvider.getBus().toFlowable(ParkingNotifinEvent.class)
                .compose(this.<ParkingNotifinEvent>getLifecycleDestroy())
                .subscribe(new Consumer<ParkingNotifinEvent>() {
                    @Override
                    public void accept(ParkingNotifinEvent parkingNotifinEvent) throws Exception {
                        getP().loadOrderData();
                        XLog.e("更新了");
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the order each time the screen becomes visible again, for
        // example after returning from the cancel or QR screen.
        getP().loadOrderData();
    }

    public static void toParkingBookActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ParkingBookActivity.class));
    }

    @OnClick({R.id.tv_book_name, R.id.tv_book_navigation, R.id.tv_book_back, R.id.tv_book_cancel,
            R.id.tv_rent_name, R.id.tv_rent_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_book_navigation://预定订单：导航
                getP().getAddressInfoAndOpenNavigation();
                break;
            case R.id.tv_book_back://预定订单：返回
                finish();
                break;
            case R.id.tv_rent_back://使用中订单：返回
                finish();
                break;
            case R.id.tv_book_cancel://预定订单：取消预定
                CancelReservationActivity.toCancelReservationActivity(
                        ParkingBookActivity.this, bean.getId());
                break;
            case R.id.tv_book_name://预定订单：车位名称

                break;
            case R.id.tv_rent_name://使用订单：车位名称

                break;
            default:
                break;
        }
    }

    /**
     * 根据status来判断该订单改如何显示
     *
     * @param bean 订单bean
     */
    public void loadDataSuccess(ParkingOrderBean bean) {
        this.bean = bean;
        //根据订单的当前状态来显示当前订单的样式
        switch (bean.getStatus()) {
            case 1:
                booking();
                break;
            case 2:
                renting();
                break;
            case 3:
                cancel();
                break;
            case 4:
                complete();
                break;
            case 5:
                outTime();
                break;
            case 6:
                payComplete();
                break;
        }

        //1.一进来就计算费用,由系统时间和预定时间计算,时间单位是毫秒Long型
        String amountCalculation = amountCalculation(Long.parseLong(bean.getSystemTime()),
                Long.parseLong(bean.getLockingTime()), bean.getUnitPrice());
        // The same fee goes into both panels because only one is visible. finish() in the branches
        // above does not return, so this code still runs for statuses 3 to 6.
        tvBookMoney.setText(amountCalculation);
        tvRentMoney.setText(amountCalculation);

        //2.开启定时器，每秒更新计费时长和金额
        //当订单数据刷新的时候重新启动定时器完成加载
        startTimer();

        String currentTime = "预定时间：" + DateUtils.getCurrentTime(Long.parseLong(bean.getLockingTime()));
        tvRentTime.setText(currentTime);
        tvBookTime.setText(currentTime);

        tvBookName.setText(bean.getParkingLotName());
        tvRentName.setText(bean.getParkingLotName());
    }

    //订单已支付，关闭界面
    private void payComplete() {
        finish();
    }

    //订单过期，提示并关闭界面
    private void outTime() {
        ToastUtils.showToast(ParkingBookActivity.this, "已超过预定车位时间，该订单将取消");
        finish();
    }

    //订单已完成，进入支付界面
    private void complete() {
        // Passes the loaded order's id and money to the payment screen before closing this one.
        PayOrderActivity.toPayOrderActivity(ParkingBookActivity.this, bean.getId(), bean.getMoney());
        finish();
    }

    //订单已取消，提示并关闭界面
    private void cancel() {
        ToastUtils.showToast(ParkingBookActivity.this, "该订单已取消");
        finish();
    }


    private void renting() {
        topView.setTitle(R.string.renting);
        llRenting.setVisibility(View.VISIBLE);
        llBooking.setVisibility(View.GONE);
    }

    private void booking() {
        topView.setTitle(R.string.booking);
        llBooking.setVisibility(View.VISIBLE);
        llRenting.setVisibility(View.GONE);
    }

    /**
     * The caller passes lockingTime first, so bookTime - currentTime is the elapsed time since
     * locking. The money is refreshed on every tick, so it steps up as soon as a new hour is
     * begun.
     */
    private String TimeingCalculation(long currentTime, long bookTime) {
        //3.每秒刷新金额，开始新的一小时时金额随之更新
        showMoney();
        //page的时间应该和定时器的传进去的一样
        return "计费时长：" + DataUtils.generateTime(bookTime - currentTime);
    }

    /**
     * 计算金额
     *
     * @return String
     */
    public String amountCalculation(long currentTime, long bookTime, double unitprice) {
        // The value from DateUtils.getSubMinutes is treated as minutes and rounded up to whole
        // hours. For example, 61 minutes gives 61 % 60 = 1, so 61 / 60 + 1 = 2 hours, while
        // exactly 120 minutes gives 2.
        int hour = (int) DateUtils.getSubMinutes(currentTime, bookTime);

        //如果计费时长小于60分钟,就按照60分钟算，，如果计费时长大于60分钟，那么就+1
        if (hour % 60 != 0) {
            hour = hour / 60 + 1;
        } else {
            hour = hour / 60;
        }
        //已开始计费但不足一分钟时按一小时算
        if (hour == 0 && currentTime > bookTime) {
            // Zero minutes with a locking time in the past still bills one hour, so a started
            // order never shows zero.
            hour = 1;
        }
        double total = hour * unitprice;
        // Concatenating the double gives text such as 2 * 5.0 = "10.0元".
        return total + "元";
    }


    public void openNavigation(double sLatitude, double sLongitude) {
        // A zero latitude or longitude on the order counts as no destination, and navigation is
        // skipped without notice.
        if (bean.getLongitude() == 0 || bean.getLatitude() == 0) {
            return;
        }
        ArrayList<NaviLatLng> sList = new ArrayList<>();
        sList.add(new NaviLatLng(sLatitude, sLongitude));
        ArrayList<NaviLatLng> eList = new ArrayList<>();
        eList.add(new NaviLatLng(bean.getLatitude(), bean.getLongitude()));
        // Start and end are single-point lists: the start comes from the passed coordinates and
        // the end from the order's location. The order type is forwarded to NaviActivity.
        NaviActivity.toNaviActivity(this, sList, eList, bean.getOrderType());
    }


    private void startTimer() {
        // Cancelling first stops a reload from leaving two timers running. Because stopTimer nulls
        // the field, a new Timer is created below each time.
        stopTimer();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Each reload reseeds the clock from the fresh server time and discards the locally
        // advanced value.
        mCurrentTime = Long.parseLong(bean.getSystemTime());
        // With a delay of 0 and a period of 1000 ms, the first tick fires at once. TimerTask runs
        // on the Timer's background thread, so the view updates are posted to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //run(在定时器内部更新了界面)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentTime += 1000;
                        // The arguments are lockingTime, then the clock, so the shown duration is
                        // clock minus locking time. For example, one tick after a lock 90000 ms
                        // old gives 91000 ms.
                        String text = TimeingCalculation(Long.parseLong(bean.getLockingTime()),
                                mCurrentTime);
                        tvBookTimeing.setText(text);
                        tvRentTimeing.setText(text);
                        // This is written after TimeingCalculation, so the fee computed inside it
                        // from bean's system time uses the previous tick's value.
                        bean.setSystemTime(String.valueOf(mCurrentTime));
                    }
                });
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // A cancelled Timer cannot schedule new tasks, so the field is cleared to force a new
            // one.
            mTimer = null;
        }
    }

    /**
     * 当页面销毁的时候关闭Timer定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops UI updates from being posted after the activity is gone.
        stopTimer();
    }

    /**
     * 计算显示预定的金额
     */
    private void showMoney() {
        // Reads the time from bean, which the timer keeps advancing, rather than from
        // mCurrentTime.
        String money = amountCalculation(Long.parseLong(bean.getSystemTime()),
                Long.parseLong(bean.getLockingTime()), bean.getUnitPrice());
        tvBookMoney.setText(money);//预定
        tvRentMoney.setText(money);//写在Rent界面的金额
    }

}
