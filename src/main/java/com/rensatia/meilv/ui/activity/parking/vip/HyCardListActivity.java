/*
 * Shows the top-up price options for one car and forwards the chosen one to an entry form.
 * initData reads the intent, hides all five price rows and publishes the activity in a static
 * field. Each onResume then asks the presenter for prices, and setdata reveals the rows it gets
 * back. How the screen is opened decides the path: with no district it asks findstandard and rows
 * lead to HyAddActivity; with a district it asks standardTwo and rows lead to HyOpenAddActivity.
 */
package com.rensatia.meilv.ui.activity.parking.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.present.HyCardListPrestent;

public class HyCardListActivity extends BaseActivity<HyCardListPrestent> {


    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;


    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_money5)
    TextView tvMoney5;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    /**
     * -1 means no district was supplied; loadData and onViewClicked both branch on this value.
     */
    private int districtId = -1;
    /**
     * Set while this screen is alive, so HyOpenAddActivity.findByCarCodeSuccess can finish it and
     * the whole flow closes together.
     */
    public static HyCardListActivity instance = null;
    String carCode, carParkId, memberId;
    HycardBean beans;
    /**
     * Last prices from setdata; onViewClicked passes them on, so a row clicked before data arrives
     * sends 0.
     */
    private double price0, price1, price2, price3, price4;
    private String districtName;
    private int paytype;


    @Override
    public void initData(Bundle savedInstanceState) {
        instance = this;
        carParkId = getIntent().getStringExtra("carParkId");
        carCode = getIntent().getStringExtra("carCode");
        memberId = getIntent().getStringExtra("memberId");
        // The first launcher sets neither paytype nor districtId, so both fall back to -1 and
        // loadData takes the memberId path.
        paytype = getIntent().getIntExtra("paytype", -1);
        districtId = getIntent().getIntExtra("districtId", -1);
        // Rows stay hidden until setdata finds a non-zero price for them.
        rl1.setVisibility(View.GONE);
        rl2.setVisibility(View.GONE);
        rl3.setVisibility(View.GONE);
        rl4.setVisibility(View.GONE);
        rl5.setVisibility(View.GONE);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prices are fetched again each time the screen returns to the front, not only once on
        // creation.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so an older copy being destroyed cannot
        // wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initEvent() {

    }

    private void loadData() {
        if (districtId == -1) {
            getP().findstandard(memberId);
        } else {
            Log.e("111", "" + carParkId + "---" + districtId + carCode);
            getP().standardTwo(carParkId, districtId, carCode, paytype);
        }

    }

    private void initView() {

        tvTitle.setText("道闸充值");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hycardists;
    }

    @Override
    public HyCardListPrestent newP() {
        return new HyCardListPrestent();
    }

    /**
     * Entry for the member path: memberId is set and districtId is left out, so it reads as -1.
     */
    public static void toHyCardListActivity(FragmentActivity activity, String carParkId, String carCode, String memberId) {
        activity.startActivity(new Intent(activity, HyCardListActivity.class)
                .putExtra("carParkId", carParkId)
                .putExtra("carCode", carCode)
                .putExtra("memberId", memberId));

    }

    /**
     * Entry for the district path: memberId is left out (null), which is fine because only the -1
     * path reads it.
     */
    public static void toHyCardListActivity(FragmentActivity activity, String carParkId, String carCode, int districtId, int paytype) {
        activity.startActivity(new Intent(activity, HyCardListActivity.class)
                .putExtra("carParkId", carParkId)
                .putExtra("carCode", carCode)
                .putExtra("paytype", paytype)
                .putExtra("districtId", districtId));

    }


    /**
     * Stores the five prices and hands them to showcard in row order, not field order.
     */
    public void setdata(HycardBean data) {
        beans = data;
        price0 = data.getMemberPrice0();
        price1 = data.getMemberPrice1();
        price4 = data.getMemberPrice4();
        price2 = data.getMemberPrice2();
        price3 = data.getMemberPrice3();
        showcard(price0, price1, price4, price2, price3);
    }

    /**
     * Row n shows the nth argument when that price is non-zero, e.g. price4 = 30.0 shows "￥30.0"
     * in row 3. A row with price 0 is never shown.
     */
    private void showcard(double price0, double price1, double price4, double price2, double price3) {
        if (price0 !=0) {
            rl1.setVisibility(View.VISIBLE);
            tvMoney1.setText("￥" + price0);
        }
        if (price1 !=0) {
            rl2.setVisibility(View.VISIBLE);
            tvMoney2.setText("￥" + price1);
        }
        if (price4 !=0) {
            rl3.setVisibility(View.VISIBLE);
            tvMoney3.setText("￥" + price4);
        }
        if (price2 !=0) {
            rl4.setVisibility(View.VISIBLE);
            tvMoney4.setText("￥" + price2);
        }
        if (price3 !=0) {
            rl5.setVisibility(View.VISIBLE);
            tvMoney5.setText("￥" + price3);
        }


    }


    /**
     * Rows map to types 0, 1, 4, 2, 3. HyOpenAddActivity reads these as 1 day, 1, 3 and 6 months,
     * and 1 year, so the rows run from shortest to longest period.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                if (districtId == -1) {
                    HyAddActivity.toHyAddActivity(this, 0, price0);
                } else {
                    HyOpenAddActivity.toHyOpenAddActivity(this, carCode, carParkId, VipDzListActivity.carParkName, 0, price0);
                }
                break;
            case R.id.rl_2:
                if (districtId == -1) {
                    HyAddActivity.toHyAddActivity(this, 1, price1);
                } else {
                    HyOpenAddActivity.toHyOpenAddActivity(this, carCode, carParkId, VipDzListActivity.carParkName, 1, price1);

                }
                break;
            case R.id.rl_3:
                if (districtId == -1) {
                    HyAddActivity.toHyAddActivity(this, 4, price4);
                } else {
                    HyOpenAddActivity.toHyOpenAddActivity(this, carCode, carParkId, VipDzListActivity.carParkName, 4, price4);

                }
                break;
            case R.id.rl_4:
                if (districtId == -1) {
                    HyAddActivity.toHyAddActivity(this, 2, price2);
                } else {
                    HyOpenAddActivity.toHyOpenAddActivity(this, carCode, carParkId, VipDzListActivity.carParkName, 2, price2);
                }
                break;
            case R.id.rl_5:
                if (districtId == -1) {
                    HyAddActivity.toHyAddActivity(this, 3, price3);
                } else {
                    HyOpenAddActivity.toHyOpenAddActivity(this, carCode, carParkId, VipDzListActivity.carParkName, 3, price3);
                }
                break;
        }
    }


}
