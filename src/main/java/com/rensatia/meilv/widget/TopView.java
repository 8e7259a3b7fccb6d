/*
 * Builds a title bar as a RelativeLayout with icons at both edges, a centered title, a centered
 * TabLayout and a right-hand text button; the tab strip and the text start hidden. The constructor
 * reads the TopView styleable attributes, creates and positions the children, and routes clicks on
 * the left icon, the right icon and the right text to one TopViewClickListener. setViewVisible
 * chooses between the title and the tabs, and between the right icon and the right text.
 * setRightText changes only the text, so the text appears only after setViewVisible(4, true).
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.rensatia.meilv.R;

public class TopView extends RelativeLayout {
    private Context context;
    private TextView mTitleView;
    private TextView mTitleViewLeft;
    private TextView mTitleViewRight;
    private TabLayout mTabLayoutView;
    private ImageView mLeftView;
    private ImageView mRightView;

    private int mLeftTextColor;
    private int mLeftBackground;
    private String mLeftText;
    private float mTabLeftTextSize;
    private int mRightTextColor;
    private int mRightBackground;
    private String mRightText;
    private float mTabRightTextSize;
    private int mTitleTextColor;
    private String mTitle;
    private float mTitleTextSize;

    /**
     * Builds the child views through the AttributeSet constructor with no attributes; every setter
     * below relies on them.
     */
    public TopView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attribute indices within R.styleable.TopView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopView);
        mLeftTextColor = typedArray.getColor(2, 0);
        mLeftBackground = typedArray.getResourceId(0, 0);
        mTabLeftTextSize = typedArray.getDimension(3, 16);
        mLeftText = typedArray.getString(1);
        mRightTextColor = typedArray.getColor(6, 0);
        mRightBackground = typedArray.getResourceId(4, 0);
        mRightText = typedArray.getString(5);
        // The title size defaults to 18sp converted to pixels, e.g. 54px at a scaled density of 3,
        // and is applied with COMPLEX_UNIT_PX below.
        mTitleTextSize = typedArray.getDimension(11, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        mTabRightTextSize = typedArray.getDimension(8, 16);
        mTabRightTextSize = typedArray.getDimension(7, 16);
        mTitleTextColor = typedArray.getColor(10, 0);
        mTitle = typedArray.getString(9);
        typedArray.recycle();
        mTitleView = new TextView(context);
        mTitleViewLeft = new TextView(context);
        mTitleViewRight = new TextView(context);
        mTabLayoutView = new TabLayout(context);
        mLeftView = new ImageView(context);
        mRightView = new ImageView(context);
        mTitleView.setText(mTitle);
        mTitleView.setTextColor(mTitleTextColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleViewRight.setText(mRightText);
        mTitleViewRight.setTextColor(mRightTextColor);
        // The plain setTextSize works in sp, so the right text is 16sp until setRightTextSize
        // changes it.
        mTitleViewRight.setTextSize(16);
        mTitleViewRight.setGravity(Gravity.CENTER);
        // Hidden whatever the text attribute holds; it becomes visible only through
        // setViewVisible(4, true).
        mTitleViewRight.setVisibility(GONE);
        mTabLayoutView.setTabGravity(TabLayout.GRAVITY_CENTER);
        mTabLayoutView.setTabTextColors(Color.WHITE, Color.WHITE);
        mTabLayoutView.setSelectedTabIndicatorColor(Color.WHITE);


        mLeftView.setImageResource(mLeftBackground);
        mRightView.setImageResource(mRightBackground);

        // Each icon is 40dp wide and full height; the margins are raw pixels, 12 at the outer edge
        // and 24 on the other sides.
        mLeftParams = new LayoutParams((int) Kits.Dimens.dpToPx(context,40), LayoutParams.MATCH_PARENT);
        mLeftParams.setMargins(12, 24, 24, 24);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(mLeftView, mLeftParams);

        mRightParams = new LayoutParams((int) Kits.Dimens.dpToPx(context,40), LayoutParams.MATCH_PARENT);
        mRightParams.setMargins(24, 24, 12, 24);
        mRightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        mRightView.setScaleType(ImageView.ScaleType.CENTER);
        addView(mRightView, mRightParams);

        // The right text is 60dp wide and also aligned to the parent's right edge, so it occupies
        // the same corner as the right icon; setViewVisible codes 1 and 4 keep only one of the two
        // visible.
        mRightTextParams = new LayoutParams((int) Kits.Dimens.dpToPx(context,60), LayoutParams.MATCH_PARENT);
        mRightTextParams.setMargins(24, 24, 38, 24);
        mRightTextParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(mTitleViewRight, mRightTextParams);
        mTitleViewRight.setVisibility(GONE);
        // Adds 5px of padding on each side and the ripple drawable as the touch background.
        mTitleViewRight.setPadding(5,0,5,0);
        mTitleViewRight.setBackgroundResource(R.drawable.bg_ripple_round_transparent);

        mTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTitleParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTitleView, mTitleParams);

        // Shares the center with the title; setViewVisible codes 2 and 3 switch between them.
        mTabLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabLayoutParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTabLayoutView, mTabLayoutParams);
        mTabLayoutView.setVisibility(GONE);

        // The handlers read the listener when clicked, so it may be set later; with none set,
        // clicks do nothing.
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
        // The right text raises rightClick too, so it behaves like the right icon once code 4
        // swaps it in.
        mTitleViewRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    /**
     * The size is in sp, e.g. 14 gives 14sp scaled by the user's font-size setting.
     */
    public void setRightTextSize(int size) {
        mTitleViewRight.setTextSize(size);
    }

    public interface TopViewClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * The one receiver for all three handlers; setting it again replaces it.
     */
    private TopViewClickListener listener;
    private LayoutParams mLeftParams;
    private LayoutParams mRightParams;
    private LayoutParams mRightTextParams;
    private LayoutParams mTitleParams;
    private LayoutParams mTabLayoutParams;

    public void setOnTopViewClickListener(TopViewClickListener mListener) {
        this.listener = mListener;
    }

    /**
     * With flag true, 0 shows the left icon; 1 shows the right icon and hides the right text; 2
     * shows the title and hides the tabs; 3 does the reverse; 4 swaps the right icon for the right
     * text; 5 shows the left icon and hides the right one. Other codes do nothing. With flag
     * false, 0 and 1 each hide an icon and any other code hides only the title, leaving the tab
     * strip unchanged.
     */
    public void setViewVisible(int id, boolean flag) {
        if (flag) {
            if (id == 0) {
                mLeftView.setVisibility(View.VISIBLE);
            } else if (id == 1) {
                mRightView.setVisibility(VISIBLE);
                mTitleViewRight.setVisibility(GONE);
            } else if (id == 2) {
                mTitleView.setVisibility(VISIBLE);
                mTabLayoutView.setVisibility(GONE);
            } else if (id == 3) {
                mTitleView.setVisibility(GONE);
                mTabLayoutView.setVisibility(VISIBLE);
            } else if (id == 4) {
                mRightView.setVisibility(GONE);
                mTitleViewRight.setVisibility(VISIBLE);
            } else if (id == 5) {
                mLeftView.setVisibility(View.VISIBLE);
                mRightView.setVisibility(GONE);
            }
        } else {
            if (id == 0) {
                mLeftView.setVisibility(View.GONE);
            } else if (id == 1) {
                mRightView.setVisibility(GONE);
            } else {
                mTitleView.setVisibility(GONE);
            }
        }
    }

    /**
     * Also makes the title visible, without touching the tab strip.
     */
    public void setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void setLeftIcon(int resId) {
        mLeftView.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        mRightView.setImageResource(resId);
    }

    /**
     * Changes only the text and not its visibility; call setViewVisible(4, true) to show it.
     */
    public void setRightText(String rightText) {
        mTitleViewRight.setText(rightText);
    }


    /**
     * The tabs come from the pager's adapter and stay hidden until setViewVisible(3, true).
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayoutView.setupWithViewPager(viewPager);
    }

    /**
     * Returns the right icon, the view that setRightIcon changes and that raises rightClick.
     */
    public ImageView getRView() {
        return mRightView;
    }
}
