/*
 * Hosts three HotPlaceChildFragmentV4 pages in a ViewPager tied to a TabLayout, plus three image
 * buttons that jump straight to a page. initData builds the pages, each given its own numeric
 * code, and pairs them with the title array by index. It keeps all of them alive offscreen and
 * links the tabs to the pager.
 */
package com.rensatia.meilv.ui.fragment.circle.hot;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.HotShopPresent;
import com.rensatia.meilv.ui.fragment.circle.hot.HotPlace.HotPlaceChildFragmentV4;

import java.util.ArrayList;
import java.util.List;

public class HotShopFragmentV4 extends BaseFragmentV4<HotShopPresent> {
    @BindView(R.id.iv_jinqu)
    ImageView ivJinqu;
    @BindView(R.id.iv_meishi)
    ImageView ivMeishi;
    @BindView(R.id.iv_wanle)
    ImageView ivWanle;
    @BindView(R.id.tab_shop_menu)
    TabLayout mTabShopMenu;
    @BindView(R.id.vp_shop_content)
    ViewPager mVpShopContent;
    Unbinder unbinder;
    private List<Fragment> listFragments = new ArrayList<>();
    /**
     * Titles are matched to listFragments by index, so their order must follow the pages added in
     * initData.
     */
    private String[] title = {"景区", "美食", "玩乐"};
    public static HotShopFragmentV4 newInstance() {
        Bundle args = new Bundle();
        HotShopFragmentV4 fragment = new HotShopFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each page gets a distinct code, in the same order as the titles.
        listFragments.add(HotPlaceChildFragmentV4.newInstance(1111));
        listFragments.add(HotPlaceChildFragmentV4.newInstance(1112));
        listFragments.add(HotPlaceChildFragmentV4.newInstance(1113));
        mVpShopContent.setAdapter(new XFragmentAdapterV4(getChildFragmentManager(), listFragments, title));
        // With three pages the limit is 3 - 1 = 2, so all three stay alive whichever page is
        // selected.
        mVpShopContent.setOffscreenPageLimit(listFragments.size() - 1);
        //关联
        mTabShopMenu.setupWithViewPager(mVpShopContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_shop;
    }

    @Override
    public HotShopPresent newP() {
        return new HotShopPresent();
    }

    /**
     * Indexes 0, 1 and 2 match the order of the pages added in initData.
     */
    @OnClick({R.id.iv_jinqu, R.id.iv_meishi, R.id.iv_wanle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jinqu:
                mVpShopContent.setCurrentItem(0);
                break;
            case R.id.iv_meishi:
                mVpShopContent.setCurrentItem(1);
                break;
            case R.id.iv_wanle:
                mVpShopContent.setCurrentItem(2);
                break;
        }
    }

}
