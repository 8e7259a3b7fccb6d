/*
 * Shows the user's follows as two swipeable tabs, each holding a FocusTalentFragmentV4 page, under
 * a top bar whose left button closes the screen. initData builds the fragment list and a matching
 * array of tab titles, gives both to an XFragmentAdapterV4 on the ViewPager, and then links the
 * TabLayout to that pager. AllFocusPresent is created as the presenter, but no calls to it appear
 * in this screen.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;
import cn.droidlover.xdroidmvp.router.Router;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.AllFocusPresent;
import com.rensatia.meilv.ui.fragment.personal.FocusTalentFragmentV4;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class AllFocusActivity extends BaseActivity<AllFocusPresent> {

    private static final String USERID_KEY = "userid_key";
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tab_all_focus_menu)
    TabLayout tabAllFocusMenu;
    @BindView(R.id.vp_all_focus_content)
    ViewPager vpAllFocusContent;
    private int userId;
    private List<Fragment> list = new ArrayList<Fragment>();

    @Override
    public void initData(Bundle savedInstanceState) {

        // The order of the fragments must match the order of the titles in menu: the first
        // fragment gets the people title and the second gets the business title.
        list.add(FocusTalentFragmentV4.newInstance(1117));
        list.add(FocusTalentFragmentV4.newInstance(1118));

        String[] menu = {getString(R.string.text_people), getString(R.string.text_business)};

        vpAllFocusContent.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), list, menu));

        // Runs after the adapter is set, so the tabs can be built from the adapter's pages and
        // titles.
        tabAllFocusMenu.setupWithViewPager(vpAllFocusContent);

        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_focus));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_focus;
    }

    @Override
    public AllFocusPresent newP() {
        return new AllFocusPresent();
    }

    public static void toAllFocusActivity(Activity activity) {

        Router.newIntent(activity)
                .to(AllFocusActivity.class)
                .launch();
    }
}
