/*
 * Shows the owner's visitor order list by hosting a VisitorOrderFragment, created with the
 * argument "0", inside SingleFragmentActivity.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.support.v4.app.Fragment;

import com.rensatia.meilv.ui.activity.parking.SingleFragmentActivity;
import com.rensatia.meilv.ui.fragment.order.visitor.VisitorOrderFragment;

/**
 * 业主入口展示的订单列表
 */
public class VisitorOrderListActivitySingle extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return VisitorOrderFragment.newInstance("0");
    }
}
