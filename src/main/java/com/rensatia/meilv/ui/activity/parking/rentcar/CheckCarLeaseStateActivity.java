/*
 * Activity that only gives BaseActivity the activity_check_car_lease_state layout and a fresh
 * CheckCarLeaseStatePresent; initData does nothing, so behaviour comes from the layout and base
 * class.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.os.Bundle;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.CheckCarLeaseStatePresent;

public class CheckCarLeaseStateActivity extends BaseActivity<CheckCarLeaseStatePresent> {


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
       return R.layout.activity_check_car_lease_state;
    }

    @Override
    public CheckCarLeaseStatePresent newP() {
        return new CheckCarLeaseStatePresent();
    }
}
