/*
 * Shows an owner's rentable parking space and sends edits to other screens. The launcher passes a
 * space id and a type through the intent; initData reads them and wires the top bar, the guide
 * link and the dial menu. Each onResume then asks the presenter to load the space. The presenter
 * answers through onLoadCarPlaceDataSuccess, which fills the card and keeps the loaded day mode
 * and times, or through setUserNotCarPlace, which shows the empty panel instead. Clicks on the
 * time and plate rows forward the current id, type and those stored values to the edit screens.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterOperationPlacePresent;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.utils.DataUtils;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.SelectedMenuWidget;

public class MasterOperationPlaceActivity extends BaseActivity<MasterOperationPlacePresent> {

    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.tv_car_place_name)
    TextView tvCarPlaceName;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_car_atteibute)
    TextView tvCarAtteibute;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_unit_price2)
    TextView tvUnitPrice2;
    @BindView(R.id.tv_set_times)
    TextView tvSetTimes;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ll_set_price)
    LinearLayout llsetprice;
    @BindView(R.id.iv_sure)
    TextView ivSure;
    @BindView(R.id.iv_up_and_down)
    TextView ivUpAndDown;
    @BindView(R.id.tv_car_number)
    TextView tvSetCarNum;
    @BindView(R.id.rl_car_place_setting)
    RelativeLayout rlCarPlaceSetting;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    private ProgressHelper mProgressHelper;
    /**
     * Numbers offered by the dial menu; the menu's item index is used directly as an index into
     * this array, so each menu entry needs a matching element.
     */
    private String[] phone = {"400-0000000"};
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * Day mode codes as they arrive in the loaded bean; getdayInWeek maps each code to its label.
     */
    private final int DAY_IN_EVERYDAY = 1;//每天
    private final int DAY_IN_WORKDAY = 2;//星期一二三四五
    private final int DAY_IN_WEEKEND = 3;//周末
    /**
     * Current day mode, every day until a load replaces it; it is passed to the time editor and to
     * submitInfo.
     */
    private int dayInWeek = 1;//将其设置为1（每天）
    private int parkingId;
    private MasterFindPlaceBean masterFindPlaceBean;
    /**
     * Start and end as millisecond strings copied at the last load; they stay empty until then,
     * and the time editor click parses them as longs, so a load has to come first.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Hour of the loaded start time, for example 8 when the formatted start reads 08:30.
     */
    private int tempStartHour = 0;
    private String dayInWeekstring;
    private int cwtype ;

    /**
     * Starts this screen with the space id under the PARKINGID string resource as key and the type
     * under cwtype; initData reads both back with 0 as the default.
     */
    public static void toMasterOperationPlaceActivity(Activity from, int parkingId,int cwtype) {
        from.startActivity(new Intent(from, MasterOperationPlaceActivity.class)
                .putExtra(from.getString(R.string.PARKINGID), parkingId).putExtra("cwtype",cwtype));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_operation_place;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run first because it creates selectedMenuWidget, whose item listener is
        // attached a few steps below.
        initView();
        parkingId = getIntent().getIntExtra(getString(R.string.PARKINGID), 0);
        cwtype = getIntent().getIntExtra("cwtype",0);
        /*----------左上角返回键和右上角规则提醒*/
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ParkRuleActivity.toParkRuleActivity(MasterOperationPlaceActivity.this);
            }
        });
        tvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParkRuleActivity.toParkRuleActivity(MasterOperationPlaceActivity.this);
            }
        });
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int i) {
                // The chosen index selects the number from phone and hands it to the dialer.
                String callPhone = phone[i];
                call(callPhone);
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMenuWidget.show(getWindow().getDecorView().getRootView(), 0, 0);
            }
        });
        // Type 2 hides the price rows and the up/down entry; every other type keeps both visible.
        if (cwtype==2){
            llsetprice.setVisibility(View.GONE);
            ivUpAndDown.setVisibility(View.GONE);
        }

    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the card after the user returns from the time or
        // plate editor.
        super.onResume();
        /*加载车位信息*/
        getP().onLoadMasterCarPlaceData(parkingId,cwtype);
    }
    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        topView.setViewVisible(5, true);
        mProgressHelper = new ProgressHelper(this);
        mProgressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));
        topView.setTitle("车位出租");
    }

    public void setCarParkImage(String imageUrl) {
    }
    @Override
    public MasterOperationPlacePresent newP() {
        return new MasterOperationPlacePresent();
    }

    /**
     * Empty state: hides the spinner and the space card and shows the panel for a space that is
     * not set up.
     */
    public void setUserNotCarPlace() {
        progressWheel.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
        rlCarPlaceSetting.setVisibility(View.GONE);
    }

    /**
     * Despite the name it returns nothing: it stores the code in dayInWeek and its label in
     * dayInWeekstring, and a code outside 1 to 3 leaves both fields unchanged.
     */
    public void getdayInWeek(int dayInWeek) {
        switch (dayInWeek){
            case DAY_IN_EVERYDAY:
                this.dayInWeek = DAY_IN_EVERYDAY;
                dayInWeekstring = "每天";
                break;
            case DAY_IN_WORKDAY:
                this.dayInWeek = DAY_IN_WORKDAY;
                dayInWeekstring = "工作日";
                break;
            case DAY_IN_WEEKEND:
                this.dayInWeek = DAY_IN_WEEKEND;
                dayInWeekstring = "周末";
                break;
        }
    }

    /**
     * Fills the card from the loaded bean and adopts the bean's id as parkingId, so later clicks
     * send that id. getdayInWeek runs before the times text is built because that text begins with
     * the day label.
     */
    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean masterFindPlaceBean) {
        parkingId = masterFindPlaceBean.getId();
        rlNotSettingCarplace.setVisibility(View.GONE);
        rlCarPlaceSetting.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.GONE);
        this.masterFindPlaceBean = masterFindPlaceBean;
        getdayInWeek(masterFindPlaceBean.getDayInWeek());
        tvCarPlaceName.setText(masterFindPlaceBean.getName());
        // The address falls back to the car park name when the bean has no address.
        if (masterFindPlaceBean.getAddress() != null) {
            tvParkAddress.setText(masterFindPlaceBean.getAddress());
        } else {
            tvParkAddress.setText(masterFindPlaceBean.getCarParkName());
        }
        tvCarCode.setText(masterFindPlaceBean.getCode());
        tvCarAtteibute.setText("个人");
        tvUnitPrice.setText(masterFindPlaceBean.getUnitPrice() + "元/小时");
        tvUnitPrice2.setText(masterFindPlaceBean.getOverTimePrice() + "元/小时");
        // Keeps the raw start and end as strings; the time editor click and submitInfo read these
        // fields rather than the bean.
        startTime = masterFindPlaceBean.getStartTime() + "";
        endTime = masterFindPlaceBean.getEndTime() + "";
        // Both times must be numeric millisecond strings, since Long.parseLong throws otherwise;
        // each is formatted by DateUtils.getTimeForHm and the pair is joined after the day label.
        tvSetTimes.setText(dayInWeekstring + "  " + DateUtils.getTimeForHm(Long.valueOf(Long.parseLong(masterFindPlaceBean.getStartTime()))) + "——" + DateUtils.getTimeForHm(Long.valueOf(Long.parseLong(masterFindPlaceBean.getEndTime()))));
        // The first colon-separated part of the formatted start becomes tempStartHour, so 08:30
        // gives 8.
        String[] hms = DateUtils.getTimeForHm(Long.parseLong(masterFindPlaceBean.getStartTime())).split(":");
        tempStartHour = Integer.parseInt(hms[0]);
    }



    /**
     * One handler for the views bound with click listeners, dispatched by view id.
     */
    @OnClick({R.id.iv_sure, R.id.iv_up_and_down, R.id.tv_set_times, R.id.tv_car_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up_and_down:
                toUpAndDown();
                break;
            case R.id.tv_car_number:
                //修改车牌号码
                Intent intentcar = new Intent(this, MasterSetCarNum.class);
                // The plate editor receives the current id and type.
                intentcar.putExtra("parkingId", parkingId);
                intentcar.putExtra("cwtype",cwtype);
                startActivity(intentcar);
                break;
            case R.id.tv_set_times://时间设置
                // The time editor receives the day mode code plus both stored times formatted by
                // getTimeForHm.
                Intent intent = new Intent(this, MasterSetTime.class);
                intent.putExtra("parkingId", parkingId);
                intent.putExtra("cwtype",cwtype);
                intent.putExtra("dayInWeek",dayInWeek);
                intent.putExtra("startTime", DateUtils.getTimeForHm(Long.valueOf(Long.parseLong(startTime))));
                intent.putExtra("endTime", DateUtils.getTimeForHm(Long.valueOf(Long.parseLong(endTime))));
                startActivity(intent);
                break;
        }
    }

    private void toUpAndDown() {
        // Stores 1 under user_identity in preferences before opening MasterFindPlaceActivity in
        // master mode with the current id.
        SPUtil.put(this, "user_identity", 1);
        MasterFindPlaceActivity.toMasterFindPlaceActivity(this, parkingId, "master");
    }

    /**
     * Sends the fields as they were at the last load, with both times passed on as the loaded
     * millisecond strings.
     */
    public void submitInfo() {
        getP().submitInfo(dayInWeek, cwtype, parkingId, startTime, endTime);
    }

}
