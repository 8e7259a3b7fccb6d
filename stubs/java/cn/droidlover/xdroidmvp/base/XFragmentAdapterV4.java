/*
 * Stand-in for the XDroidMvp fork's XFragmentAdapterV4 (the library is not served): a
 * FragmentPagerAdapter over a fixed list of support fragments with optional tab titles.
 */
package cn.droidlover.xdroidmvp.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class XFragmentAdapterV4 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public XFragmentAdapterV4(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
