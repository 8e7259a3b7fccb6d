/*
 * First-run guide pager. initView inflates one page per image and puts a ViewPager adapter over
 * that list. initDot adds one radio-button dot per image to the container, keyed in mDots by its
 * id. A page change checks the new dot and unchecks the old one. The last page shows a fading-in
 * view that stores IS_FIRST, sets result 1102 and finishes.
 */
package com.rensatia.meilv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.GuidePagePresent;
import com.rensatia.meilv.utils.DensityUtils;
import com.rensatia.meilv.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuidePageActivity extends BaseActivity<GuidePagePresent> {

    @BindView(R.id.vp_guidepage)
    ViewPager vpGuidepage;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Pages are built once in initView and reused by the adapter, with index i matching images[i].
     */
    private List<View> views = new ArrayList<>();
    private int[] images = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
    private HashMap<Integer, RadioButton> mDots = new HashMap<>();
    /**
     * Dot ids are baseId plus the page index, e.g. page 2 gets 10003; mDots is keyed by them.
     */
    private int baseId = 10001;
    private int mCurrentSelectId;

    public static void toGuidePageActivity(Activity activity,int reqcode) {
        activity.startActivityForResult(new Intent(activity, GuidePageActivity.class),reqcode);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initDot();

    }

    private void initView() {
        for (int image : images) {
            View view = View.inflate(this, R.layout.item_guide, null);
            view.findViewById(R.id.iv_guide).setBackgroundResource(image);
            views.add(view);
        }

        // Only the last page shows iv_main. Its 1500 ms fade starts during setup, not when that
        // page is reached.
        View view = views.get(views.size() - 1).findViewById(R.id.iv_main);
        view.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1500);
        view.startAnimation(alphaAnimation);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil.put(GuidePageActivity.this, "IS_FIRST", "IS_FIRST");
                setResult(1102, null);
                finish();
            }
        });

        // The adapter never inflates a page. instantiateItem re-adds the stored view for the
        // position, and destroyItem just detaches it from the container.
        vpGuidepage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View pageView, Object object) {
                return pageView == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });
        vpGuidepage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the new dot, unchecks the old one, then records the new id. For example,
                // a swipe from page 0 to page 1 checks 10002, unchecks 10001 and makes 10002
                // current.
                mDots.get(baseId + position).setChecked(true);
                mDots.get(mCurrentSelectId).setChecked(false);
                mCurrentSelectId = baseId + position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidepage;
    }

    @Override
    public GuidePagePresent newP() {
        return new GuidePagePresent();
    }

    private void initDot() {

        for (int i = 0; i < images.length; i++) {
            RadioButton view = new RadioButton(this);
            // The dot size is 12 dp converted to pixels, while the margins of 10 are raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(this, 12), DensityUtils.dip2px(this, 12));
            params.setMargins(10, 10, 10, 10);
            view.setLayoutParams(params);
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.dot_selector));
            view.setId(baseId + i);
            // Clearing the button drawable leaves the dot_selector background as the dot's only
            // visual.
            view.setButtonDrawable(null);
            mDots.put(view.getId(), view);
            // The first dot starts checked and is recorded as current, matching the pager's
            // initial page 0.
            if (i == 0) {
                view.setChecked(true);
                mCurrentSelectId = view.getId();
            }
            mLlContainer.addView(view);
        }


    }
}
