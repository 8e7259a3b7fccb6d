/*
 * A tab strip of RadioButtons kept in sync with a ViewPager in both directions. The constructor
 * builds nothing, because titles arrive later through setupWithViewPager. That call stores the
 * pager and titles, creates one button per title with id equal to its index, and registers as a
 * page listener. Checking a button moves the pager to that index. A page change checks the
 * matching button and swaps the highlight styling from the old selected button to the new one.
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LuweiTabLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private RadioGroup mContainerView;
    private List<String> mTitles;
    private List<RadioButton> mRadioBtn;
    private static final int BASE_VIEW_ID = 1000;
    private ViewPager mViewPager;

    //选中的item
    private RadioButton selectButton;


    public LuweiTabLayout(Context context) {
        this(context, null);
    }

    public LuweiTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuweiTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_btn_bg_color));
        // Inflated without a parent, so the root's XML layout_ attributes are ignored; addView
        // applies default FrameLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_widget_tablayout, null, false);
        mContainerView = (RadioGroup) view.findViewById(R.id.radioGroup);
        addView(view);
        initEvent();
        // Returns at once here because mTitles is still null at construction.
        addTabItem();
    }

    public ViewPager getViewPager() {
        return this.mViewPager;
    }

    public void setupWithViewPager(ViewPager viewPager, String[] titles) {
        setupWithViewPager(viewPager, Arrays.asList(titles));
    }

    public void setupWithViewPager(ViewPager viewPager, List<String> titles) {
        // mViewPager must be set before addTabItem, since addTabItem's check(0) fires the checked
        // listener, which calls setCurrentItem on it.
        mViewPager = viewPager;
        this.mTitles = titles;
        addTabItem();
        viewPager.addOnPageChangeListener(this);
    }

    public List<String> getTitles() {
        return this.mTitles;
    }

    private void initEvent() {
        // Button ids equal their title index, so checkedId maps straight to a page. An id outside
        // the title range changes nothing.
        mContainerView.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < mTitles.size(); i++) {
                if (checkedId == i) {
                    mViewPager.setCurrentItem(i);
                }
            }
        });

    }

    /**
     * 添加tab
     */
    private void addTabItem() {
        if (mTitles == null) {
            return;
        }
        if (mRadioBtn == null) {
            mRadioBtn = new ArrayList<>();
        }
        mRadioBtn.clear();
        // The group width is derived from the widest title: its measured width times 5, then times
        // 4 after truncation to int. A title measuring 20px gives len 100 and a group width of
        // 400px.
        float maxLen = 0;
        // A default Paint, not the buttons' 16sp text size, so the widths are only relative to
        // each other.
        Paint paint = new Paint();
        for (int i = 0; i < mTitles.size(); i++) {
            LinearLayout.LayoutParams radioButtonParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            radioButtonParam.gravity = Gravity.CENTER;
            RadioButton rb = new RadioButton(getContext());
            rb.setText(mTitles.get(i));
            rb.setTextSize(16);
            rb.setGravity(Gravity.CENTER);
            // Removes the radio circle so each button shows only its text.
            rb.setButtonDrawable(null);
            rb.setId(i);
            rb.setLayoutParams(radioButtonParam);
            mContainerView.addView(rb);
            mRadioBtn.add(rb);
            float len = paint.measureText(rb.getText().toString());
            len *= 5;
            maxLen = maxLen < len ? len : maxLen;
        }
        RelativeLayout.LayoutParams radioGroupParam = new RelativeLayout.LayoutParams((int) maxLen * 4, LayoutParams.MATCH_PARENT);
        radioGroupParam.topMargin = DensityUtils.dip2px(getContext(), 10);
        radioGroupParam.bottomMargin = DensityUtils.dip2px(getContext(), 10);
        mContainerView.setLayoutParams(radioGroupParam);
        // With an empty title list, mRadioBtn.get(0) below throws IndexOutOfBoundsException.
        mContainerView.check(0);
        //选中第一个选项卡
        selectButton = mRadioBtn.get(0);
        selectButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_tab_item));
        selectButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_bg));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the checked button in step when the page changes by swiping; position must be a
        // valid title index.
        mContainerView.check(position);
        RadioButton newButton = mRadioBtn.get(position);
        if (newButton != selectButton) {
            // Saves the new button's unselected colors and background so the previously selected
            // button can take them over.
            ColorStateList textColors = newButton.getTextColors();
            Drawable background = newButton.getBackground();
            // Clears the background first, because setBackgroundColor would recolor an existing
            // ColorDrawable in place and change the saved background that is handed to the old
            // button.
            newButton.setBackground(null);
            newButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_tab_item));
            newButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_bg));
            selectButton.setTextColor(textColors);
            selectButton.setBackground(background);
            selectButton = newButton;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
