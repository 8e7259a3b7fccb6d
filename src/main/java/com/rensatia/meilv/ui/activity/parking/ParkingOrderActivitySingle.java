/*
 * Shows the tenant order fragment in a SingleFragmentActivity and passes it a string extra.
 * Callers build the launch intent with newIntent, and createFragment reads the same ISNOTPAYORDER
 * key back to set up the fragment.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rensatia.meilv.ui.fragment.order.tenant.TenantOrderFragment;

/**
 * @Description 租客订单页
 */

public class ParkingOrderActivitySingle extends SingleFragmentActivity {
    public static final String ISNOTPAYORDER = "isNotPayOrder";

    public static Intent newIntent(Context context, String isNotPayOrder) {
        Intent intent = new Intent(context, ParkingOrderActivitySingle.class);
        intent.putExtra(ISNOTPAYORDER, isNotPayOrder);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        String type = getIntent().getStringExtra(ISNOTPAYORDER);
        return TenantOrderFragment.newInstance(type);
    }
}
