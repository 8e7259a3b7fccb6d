/*
 * Supplies the two pages of the visitor order pager: page 0 holds the not-finished orders and page
 * 1 the finished ones. Each fragment is made on its first getItem call and kept in a field, so the
 * pager gets the same instance every time after.
 */
package com.rensatia.meilv.ui.adapter.parking.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.ui.fragment.order.visitor.child.VisitorFinishOrderFragment;
import com.rensatia.meilv.ui.fragment.order.visitor.child.VisitorNotFinishOrderFragment;

public class VisitorOrderPaeAdapter extends FragmentPagerAdapter {
    private VisitorNotFinishOrderFragment mNotFinishOrderFragment;
    private VisitorFinishOrderFragment mAlreadyFinishOrderFragment;
    public VisitorOrderPaeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragmentV4 fragment;
        switch (position) {
            case 0:
                if (mNotFinishOrderFragment == null) {
                    mNotFinishOrderFragment = new VisitorNotFinishOrderFragment();
                }
                fragment = mNotFinishOrderFragment;
                break;
            // Every index but 0 maps here, and getCount limits the pager to index 1.
            default:
                if (mAlreadyFinishOrderFragment == null) {
                    mAlreadyFinishOrderFragment = new VisitorFinishOrderFragment();
                }
                fragment = mAlreadyFinishOrderFragment;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
