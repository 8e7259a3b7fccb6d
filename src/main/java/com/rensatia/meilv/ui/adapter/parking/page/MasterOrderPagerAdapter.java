/*
 * Supplies the two pages of a master order pager: page 0 is the not-finished orders fragment and
 * page 1 the finished one. Each fragment is created on the first getItem call for its page and
 * kept in a field, so later calls return the same instance.
 */
package com.rensatia.meilv.ui.adapter.parking.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.ui.fragment.order.master.child.MasterFinishedOrderFragment;
import com.rensatia.meilv.ui.fragment.order.master.child.MasterNotFinishOrderFragment;

public class MasterOrderPagerAdapter extends FragmentPagerAdapter {
    private MasterNotFinishOrderFragment mMasterNotFinishOrderFragment;
    private MasterFinishedOrderFragment mMasterFinishedOrderFragment;

    public MasterOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragmentV4 fragment;
        switch (i) {
            case 0:
                if (mMasterNotFinishOrderFragment == null) {
                    mMasterNotFinishOrderFragment = new MasterNotFinishOrderFragment();
                }
                fragment = mMasterNotFinishOrderFragment;
                break;

            // Any index other than 0 falls here, so only 0 and 1 from getCount give distinct
            // pages.
            default:
                if (mMasterFinishedOrderFragment == null) {
                    mMasterFinishedOrderFragment = new MasterFinishedOrderFragment();
                }
                fragment = mMasterFinishedOrderFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
