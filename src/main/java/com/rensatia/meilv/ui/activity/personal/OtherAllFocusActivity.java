/*
 * Shows the accounts another user follows as two swipeable tabs. The user id comes in the
 * launching intent under USERID_KEY and is passed to both list fragments. The tab strip is tied to
 * the pager, and the title bar's back icon finishes the screen. toAllFocusActivity writes the id
 * under that same key.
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
import com.rensatia.meilv.ui.fragment.personal.OtherFocusTalentFragmentV4;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class OtherAllFocusActivity extends BaseActivity<AllFocusPresent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tab_all_focus_menu)
    TabLayout tabAllFocusMenu;
    @BindView(R.id.vp_all_focus_content)
    ViewPager vpAllFocusContent;
    private static final String USERID_KEY="userid_key";

    private List<Fragment> list = new ArrayList<>();//放界面的

    private int userId;

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing extra gives -1, which is still passed to both fragments.
        userId = getIntent().getIntExtra(USERID_KEY, -1);

        list.add(OtherFocusTalentFragmentV4.newInstance(userId,1117));
        list.add(OtherFocusTalentFragmentV4.newInstance(userId,1118));

        // Two titles for the two fragments in list, in the same order.
        String[] menu = {
                getString(R.string.text_people),
                getString(R.string.text_business)};
        vpAllFocusContent.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), list, menu));
        // Runs after the adapter is set, so the tabs are built from the pager's pages.
        tabAllFocusMenu.setupWithViewPager(vpAllFocusContent);

        //设置topView
        topView.setViewVisible(5,true);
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

    //跳转到所有关注的页面
    public static void toAllFocusActivity(Activity mActivity, int userId) {

        // Stores the int id under USERID_KEY, the key initData reads back.
        Router.newIntent(mActivity).putInt(USERID_KEY,userId).to(OtherAllFocusActivity.class).launch();
    }
}
