/*
 * Top-level strategy screen: a banner of header images over three tabbed pages, each a
 * RaidersTypeFragmentV4 for types 1 to 3, plus three image shortcuts that jump straight to a page.
 * initData builds the pager and tabs, asks the presenter for banner data and wires the top bar's
 * search and message buttons. Banner images arrive through setHeadImagePageData and message state
 * through News, which the presenter is asked for on each lazy start. Pending banner callbacks are
 * cleared when the view is destroyed.
 */
package com.rensatia.meilv.ui.fragment.raiders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.BannerListBean;
import com.rensatia.meilv.present.RaidersPresent;
import com.rensatia.meilv.ui.activity.circle.BannerDetailsActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.search.SearchActivity;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

import krelve.view.Kanner;

public class RaidersFragmentV4 extends BaseFragmentV4<RaidersPresent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.kr_strategy_banner)
    Kanner krStrategyBanner;
    @BindView(R.id.tab_raider_menu)
    TabLayout tabRaiderMenu;
    @BindView(R.id.vp_strategy_content)
    ViewPager vpStrategyContent;
    @BindView(R.id.iv_meishi)
    ImageView ivMeishi;
    @BindView(R.id.iv_zoubian)
    ImageView ivZoubian;
    @BindView(R.id.iv_yule)
    ImageView ivYule;

    /**
     * Tab titles in pager order; title[i] labels fragments.get(i), so the two must keep the same
     * length and order.
     */
    private String[] title = {"美食攻略", "周边游", "休闲娱乐"};
    /**
     * Kept across view recreation: initView fills it only when empty, so the same child fragments
     * are reused.
     */
    private List<Fragment> fragments;

    public static RaidersFragmentV4 newInstance() {
        Bundle args = new Bundle();
        RaidersFragmentV4 fragment = new RaidersFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        //请求头部图片内容
        reqHeadImageData();
        initEvent();
    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                SearchActivity.toSearchActivity(getActivity());
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });
    }

    /**
     * 请求头部服务器数据
     */
    private void reqHeadImageData() {
        getP().reHeadData();
    }

    private void initView() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (fragments.size() == 0) {
            fragments.add(RaidersTypeFragmentV4.newInstance(1));
            fragments.add(RaidersTypeFragmentV4.newInstance(2));
            fragments.add(RaidersTypeFragmentV4.newInstance(3));
        }
        vpStrategyContent.setAdapter(new XFragmentAdapterV4(
                getChildFragmentManager(), fragments, title));
        // Tabs mirror the pager's pages and take their labels from the adapter's titles.
        tabRaiderMenu.setupWithViewPager(vpStrategyContent);

        // With a limit equal to the page count (3), every page stays alive once created, so
        // switching tabs does not rebuild them.
        vpStrategyContent.setOffscreenPageLimit(fragments.size());
        topView.setTitle("攻略");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_raiders;
    }

    @Override
    public RaidersPresent newP() {
        return new RaidersPresent();
    }

    /**
     * 设置头部图片数据
     */
    public void setHeadImagePageData(String[] ImageUrls, List<BannerListBean> list) {
        krStrategyBanner.setImagesUrl(ImageUrls);
        // Banner positions are treated as one-based: a click reported as position 1 opens
        // list.get(0) with ImageUrls[0], so ImageUrls and list must line up index by index.
        krStrategyBanner.setmItemListener((position) -> {
            BannerDetailsActivity.startBannerDetailsActivity(getContext(),
                    list.get(position - 1).getContent(), ImageUrls[position - 1],
                    list.get(position - 1).getTitle(), list.get(position - 1).getDetail()
                    , 0);

        });
    }

    //    iv_meishi  iv_zoubian  iv_yule
    @OnClick({R.id.iv_meishi, R.id.iv_zoubian, R.id.iv_yule})
    public void onViewClicked(View view) {
        // Each shortcut selects the page holding the matching type: iv_meishi page 0 (type 1),
        // iv_zoubian page 1 (type 2), iv_yule page 2 (type 3).
        switch (view.getId()) {
            case R.id.iv_meishi:
                vpStrategyContent.setCurrentItem(0);
                break;
            case R.id.iv_yule:
                vpStrategyContent.setCurrentItem(2);
                break;
            case R.id.iv_zoubian:
                vpStrategyContent.setCurrentItem(1);
                break;
        }
    }


    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Message state is requested again on each lazy start, not just once.
        getP().reqMessage();
    }


    /**
     * Marks the top bar's right-hand view selected when isNews is true and unselected otherwise.
     */
    public void News(boolean isNews) {
        if (isNews) {
            //有消息
            topView.getRView().setSelected(true);
        } else {
            //没有消息
            topView.getRView().setSelected(false);

        }
    }


    @Override
    public void onDestroyView() {
        // Banner callbacks are stopped before super tears the view down; skipped when the field is
        // null.
        if (krStrategyBanner!=null){
            krStrategyBanner.removeCallbacksAndMessages();
        }
        super.onDestroyView();
    }
}
