/*
 * Shows the tenant find-place fragment as the only content of a SingleFragmentActivity, supplied
 * through createFragment.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.v4.app.Fragment;

import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;

public class ParkingMainActivitySingle extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return TenantFindPlaceFragment.newInstance();

    }


}
