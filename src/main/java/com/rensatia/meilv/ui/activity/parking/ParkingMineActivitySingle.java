/*
 * Shows the tenant personal-center fragment as the only content of a SingleFragmentActivity,
 * through createFragment.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.v4.app.Fragment;

import com.rensatia.meilv.ui.fragment.center.renant.TenantCenterPlaceFragment;

/**
 * @Description 租客个人中心
 */

public class ParkingMineActivitySingle extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return TenantCenterPlaceFragment.newInstance();
    }
}
