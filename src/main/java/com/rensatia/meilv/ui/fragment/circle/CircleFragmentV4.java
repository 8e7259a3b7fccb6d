/*
 * Builds the circle home screen: a banner carousel, three tabbed feed pages in a ViewPager, and a
 * top bar whose left and right buttons open search and messages. initData runs in a fixed order:
 * it sets up the pager and top bar, asks the presenter for banner data, then wires the top-bar
 * clicks. setHeadImagePageData fills the banner and News marks the message button. Each lazy start
 * requests messages, restores full window opacity and may open a one-time advertisement flagged in
 * shared preferences. Clicks on the place, people and publish views go through one onClick switch.
 */
package com.rensatia.meilv.ui.fragment.circle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.CirclePresent;
import com.rensatia.meilv.ui.activity.AdvertisementActivity;
import com.rensatia.meilv.ui.activity.circle.BannerDetailsActivity;
import com.rensatia.meilv.ui.activity.circle.HotMasterActivity;
import com.rensatia.meilv.ui.activity.circle.HotPlaceActivity;
import com.rensatia.meilv.ui.activity.circle.PostPreviewActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.search.SearchActivity;
import com.rensatia.meilv.ui.fragment.circle.dynamic.DynamicFragmentV4;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

import krelve.view.Kanner;

public class CircleFragmentV4 extends BaseFragmentV4<CirclePresent> {


    @BindView(R.id.kr_circle_banner)
    Kanner krCircleBanner;
    @BindView(R.id.tl_circle_menu)
    TabLayout tlCircleMenu;//默认选项卡
    @BindView(R.id.vp_circle_content)
    ViewPager vpCircleContent;//内容区
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_circle_place)
    TextView tvCirclePlace;
    @BindView(R.id.tv_circle_people)
    TextView tvCirclePeople;

    /**
     * 内容区集合
     */
    private List<Fragment> listFragment;


    /**
     * The arguments bundle is empty; it is attached only so the fragment has a non-null arguments
     * object.
     */
    public static CircleFragmentV4 newInstance() {
        Bundle args = new Bundle();
        CircleFragmentV4 fragment = new CircleFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView runs first so the adapter, tabs and top bar exist before the banner request is made
     * and the top-bar listeners are attached.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        reqHeadDta();
        initEvent();
    }

    private void reqHeadDta() {
        getP().reHeadData();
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
     * 初始化显示
     */
    private void initView() {
        // Titles and fragments are parallel by index, so the attention, nearby and hot tabs get
        // the feed arguments 3, 2 and 1 in that order.
        String[] menuTitle = {getString(R.string.text_attention), getString(R.string.text_nearby), getString(R.string.text_hot)};
        listFragment = new ArrayList<>();
        listFragment.add(DynamicFragmentV4.newInstance(3));
        listFragment.add(DynamicFragmentV4.newInstance(2));
        listFragment.add(DynamicFragmentV4.newInstance(1));
        vpCircleContent.setAdapter(new XFragmentAdapterV4(getChildFragmentManager(), listFragment, menuTitle));
        // The limit equals the page count, here 3, so every feed page stays created while the user
        // switches tabs.
        vpCircleContent.setOffscreenPageLimit(listFragment.size());
        // The tabs are built from the adapter's page titles, which is why the titles array is
        // passed to the adapter.
        tlCircleMenu.setupWithViewPager(vpCircleContent);
        //默认TopView视图
        topView.setViewVisible(2, false);
        topView.setTitle("主页");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public CirclePresent newP() {
        return new CirclePresent();
    }

    /**
     * All three ids share this handler, and the generated binding forwards each of their clicks
     * here.
     */
    @OnClick({R.id.tv_circle_place, R.id.tv_circle_people, R.id.iv_circle_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            //发布动态
            case R.id.iv_circle_publish:
                PostPreviewActivity.toPostPreviewActivity(getActivity());
                break;
            //热门达人
            case R.id.tv_circle_people:
                HotMasterActivity.HotMasterActivity(getActivity());
                break;
            case R.id.tv_circle_place:
                //热门地址
                HotPlaceActivity.HotPlaceActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * All five arrays are read in parallel. The click position is one-based relative to them:
     * position 1 reads index 0 of each array, so a position below 1 falls outside them.
     */
    public void setHeadImagePageData(final String[] ImageUrls, final String[] content, final String[] title, final String[] detail, final int[] id) {
        krCircleBanner.setImagesUrl(ImageUrls);
        krCircleBanner.setmItemListener(new Kanner.onViewItemClickListener() {
            @Override
            public void clickIamgeItem(int position) {
                BannerDetailsActivity.startBannerDetailsActivity(getActivity(), content[position - 1], ImageUrls[position - 1], title[position - 1], detail[position - 1], id[position - 1]);
            }
        });
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        getP().reqMessage();
        dismiss();
        // An empty default makes a missing key behave like an empty value, so the advertisement
        // opens only when a non-empty string is stored.
        String newAd = (String) SPUtil.get(getContext(), "newAd", "");
        if (!TextUtils.isEmpty(newAd)){
            // The flag is removed before the activity opens, so the advertisement is shown once
            // for each stored value.
            SPUtil.remove(getContext(),"newAd");
            AdvertisementActivity.toAdvertisementActivity(getActivity());
        }
    }
    /**
     * Sets the host window's alpha back to 1, fully opaque, undoing any dimming applied to this
     * window.
     */
    private void dismiss() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * The right top-bar view's selected state simply mirrors isNews.
     */
    public void News(boolean isNews){
         if (isNews){
             topView.getRView().setSelected(true);
         }else {
             topView.getRView().setSelected(false);
         }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null once the binding's unbind has cleared it, so the check avoids a
        // NullPointerException when clearing the banner's pending callbacks.
        if (krCircleBanner != null) {
            krCircleBanner.removeCallbacksAndMessages();
        }
    }
}
