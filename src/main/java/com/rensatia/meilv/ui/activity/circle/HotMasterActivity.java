/*
 * Shows two tabbed fragment pages in a ViewPager under a TopView bar, with back and search
 * actions. initData builds the fragment list, wraps it with the matching title array in one
 * adapter, ties the bar to the pager and wires the bar's left and right clicks. The static
 * launcher starts the screen through Router.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;
import cn.droidlover.xdroidmvp.router.Router;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.HotMasterPresent;
import com.rensatia.meilv.ui.activity.search.SearchActivity;
import com.rensatia.meilv.ui.fragment.circle.hot.HotAnchorFragmentV4;
import com.rensatia.meilv.ui.fragment.circle.hot.HotTalentFragmentV4;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:热门达人、主播
 */

public class HotMasterActivity extends BaseActivity<HotMasterPresent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.vp_hot_content)
    ViewPager vpHotContent;
    private List<Fragment> list = new ArrayList<>();
    /**
     * Titles pair with list entries by index, so the first title labels the fragment added first
     * in initData. Keep both in the same order and length.
     */
    private String[] title = {"达人", "主播"};

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(3, true);
        // The fragments are added in this order: index 0 is the first page and index 1 the second.
        list.add(HotTalentFragmentV4.newInstance());
        list.add(HotAnchorFragmentV4.newInstance());
        vpHotContent.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), list, title));
        topView.setupWithViewPager(vpHotContent);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setRightIcon(R.mipmap.navibar_search_normal);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                SearchActivity.toSearchActivity(HotMasterActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    public HotMasterPresent newP() {
        return new HotMasterPresent();
    }

    /**
     * Starts this screen from the given activity with no extras. Despite sharing the class's name,
     * it is an ordinary static method.
     */
    public static void HotMasterActivity(Activity activity) {
        Router.newIntent(activity).to(HotMasterActivity.class).launch();
    }
}
