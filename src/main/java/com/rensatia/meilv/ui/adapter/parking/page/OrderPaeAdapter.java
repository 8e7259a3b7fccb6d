/*
 * Supplies the two pages of the tenant order pager: page 0 shows the already-finished orders
 * fragment, and every other index shows the not-finished one. Fragments are built on their first
 * request and kept in fields for reuse.
 */
package com.rensatia.meilv.ui.adapter.parking.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.ui.fragment.order.tenant.child.AlreadyFinishOrderFragment;
import com.rensatia.meilv.ui.fragment.order.tenant.child.NotFinishOrderFragment;
import com.rensatia.meilv.ui.fragment.order.tenant.child.WillFinishOrderFragment;

public class OrderPaeAdapter extends FragmentPagerAdapter {
    private NotFinishOrderFragment mNotFinishOrderFragment;
    private AlreadyFinishOrderFragment mAlreadyFinishOrderFragment;
    private WillFinishOrderFragment mWillFinishOrderFragment;

    public OrderPaeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragmentV4 fragment;
        switch (position) {
            case 0:
                // Created only once per adapter; a later call for the same page hands back this
                // instance.
                if (mAlreadyFinishOrderFragment == null) {
                    mAlreadyFinishOrderFragment = new AlreadyFinishOrderFragment();
                }
                fragment = mAlreadyFinishOrderFragment;
                break;
            // Covers index 1, the only other page getCount allows.
            default:
            if (mNotFinishOrderFragment == null) {
                mNotFinishOrderFragment = new NotFinishOrderFragment();
            }
            fragment = mNotFinishOrderFragment;
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Two pages, matching the two branches of getItem.
        return 2;
    }
}
