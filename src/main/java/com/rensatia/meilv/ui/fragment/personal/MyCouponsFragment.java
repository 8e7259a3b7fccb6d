/*
 * Hosts three coupon tabs in a ViewPager, each a MyCouponFragment created with its own type,
 * together with a top bar whose left button goes back. initData builds the pages, binds the tabs
 * to the pager and configures the bar.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.MyCouponPresent;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsFragment extends BaseFragment<MyCouponPresent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tab_raider_menu)
    TabLayout tabRaiderMenu;
    @BindView(R.id.vp_personal_type)
    ViewPager vpPersonalType;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair by index with the fragments added in initData, so the add order there must match
     * this order.
     */
    private String[] TabName = {"商家", "共享车位", "停车场",};

    public static MyCouponsFragment newInstance() {
        Bundle args = new Bundle();
        MyCouponsFragment fragment = new MyCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order is shop, then TYPE_CARPLAC, then TYPE_PARK, matching the three titles.
        fragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_SHOP));
        fragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_CARPLAC));
        fragments.add(MyCouponFragment.newInstance(MyCouponFragment.TYPE_PARK));
        // The adapter uses the activity's support fragment manager rather than this fragment's
        // child manager.
        vpPersonalType.setAdapter(new XFragmentAdapterV4(((AppCompatActivity) getActivity())
                .getSupportFragmentManager(), fragments, TabName));
        tabRaiderMenu.setupWithViewPager(vpPersonalType);
        // With 3 pages the limit is 3 - 1 = 2, so every tab stays alive once it has been created.
        vpPersonalType.setOffscreenPageLimit(fragments.size() - 1);
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_coupon));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                // The left button returns through brackFragment; the right button does nothing.
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    public MyCouponPresent newP() {
        return new MyCouponPresent();
    }
}
