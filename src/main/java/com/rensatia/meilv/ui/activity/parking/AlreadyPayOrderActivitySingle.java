/*
 * Single-fragment screen whose only job is to hand a new AlreadyFinishOrderFragment to its
 * SingleFragmentActivity parent through createFragment.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.support.v4.app.Fragment;

import com.rensatia.meilv.ui.fragment.order.tenant.child.AlreadyFinishOrderFragment;

public class AlreadyPayOrderActivitySingle extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AlreadyFinishOrderFragment.newInstance();
    }
}
