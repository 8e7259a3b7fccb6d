/*
 * Builds a title bar as a RelativeLayout with an icon and an optional text on each side, a
 * centered title, and a centered TabLayout that starts hidden. The constructor reads the TopView
 * styleable attributes, creates every child view, positions the children with RelativeLayout rules
 * and routes clicks on the left icon, the right icon and the right text to one
 * TopViewClickListener. Later calls to the setters and setViewVisible swap text, icons and
 * visibility. setupWithViewPager fills the hidden tab strip, which appears only after
 * setViewVisible(3, true).
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.rensatia.meilv.R;

public class ParkTopView extends RelativeLayout {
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
    /**
     * Pixel size for the left text, taken from attribute index 3 or from 16sp converted to pixels.
     */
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
    public ParkTopView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Returns the right icon ImageView typed as View; it is the same view that setRightIcon
     * changes and that raises rightClick.
     */
    public View getRView() {
        return mRightView;
    }

    public ParkTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attribute indices within R.styleable.TopView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopView);
        mLeftTextColor = typedArray.getColor(2, 0);
        mLeftBackground = typedArray.getResourceId(0, 0);
        // getDimension returns pixels, and the 16sp default is converted with the display metrics
        // so that both paths yield pixels, e.g. 32px at a scaled density of 2.
        mTabLeftTextSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mLeftText = typedArray.getString(1);
        mRightTextColor = typedArray.getColor(6, 0);
        mRightBackground = typedArray.getResourceId(4, 0);
        mRightText = typedArray.getString(5);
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
        // The ids let the RIGHT_OF and LEFT_OF rules below anchor the text views to the icons;
        // without them getId would return View.NO_ID and the rules would have nothing to point at.
        mLeftView.setId(R.id.ml_title_bar_left_image);
        mRightView = new ImageView(context);
        mRightView.setId(R.id.ml_title_bar_right_image);
        mTitleView.setText(mTitle);
        mTitleView.setTextColor(mTitleTextColor);
        // The sizes were read as pixels, so the unit must be COMPLEX_UNIT_PX; the one-argument
        // setTextSize would treat the value as sp and scale it a second time.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleViewRight.setText(mRightText);
        mTitleViewRight.setTextColor(mRightTextColor);
        // The one-argument overload takes sp, so the right text is 16sp whatever the attributes
        // say.
        mTitleViewRight.setTextSize(16);
        mTitleViewRight.setGravity(Gravity.CENTER);
        // A null or empty right text is hidden so that it takes no space beside the right icon.
        if (TextUtils.isEmpty(mRightText)){
            mTitleViewRight.setVisibility(GONE);
        }else{
            mTitleViewRight.setVisibility(VISIBLE);
        }
        mTitleViewLeft.setText(mLeftText);
        mTitleViewLeft.setTextColor(mLeftTextColor);
        mTitleViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabLeftTextSize);
        mTitleViewLeft.setGravity(Gravity.CENTER);
        mTitleViewLeft.setVisibility(VISIBLE);
        // The left text follows the same rule: it is hidden when the attribute is missing or
        // empty.
        if (TextUtils.isEmpty(mLeftText)){
            mTitleViewLeft.setVisibility(GONE);
        }else{
            mTitleViewLeft.setVisibility(VISIBLE);
        }
        mTabLayoutView.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Tab text is white whether selected or not, so only the white indicator marks the
        // selected tab.
        mTabLayoutView.setTabTextColors(Color.WHITE, Color.WHITE);
        mTabLayoutView.setSelectedTabIndicatorColor(Color.WHITE);
        mLeftView.setImageResource(mLeftBackground);
        mRightView.setImageResource(mRightBackground);

        // Each icon is 40dp wide and fills the bar height; the margins are raw pixels, 12 on the
        // outer edge and 24 at the top and bottom.
        mLeftParams = new LayoutParams((int) Kits.Dimens.dpToPx(context,40), LayoutParams.MATCH_PARENT);
        mLeftParams.setMargins(12, 24, 0, 24);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(mLeftView, mLeftParams);

        mRightParams = new LayoutParams((int) Kits.Dimens.dpToPx(context,40), LayoutParams.MATCH_PARENT);
        mRightParams.setMargins(0, 24, 12, 24);
        mRightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        mRightView.setScaleType(ImageView.ScaleType.CENTER);
        addView(mRightView, mRightParams);

        // The right text sits just left of the right icon, so when both are visible they appear
        // side by side.
        mRightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mRightTextParams.setMargins(24, 24, 0, 24);
        mRightTextParams.addRule(LEFT_OF, mRightView.getId());
        addView(mTitleViewRight, mRightTextParams);

        mMLeftTextParames = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mMLeftTextParames.setMargins(0, 24, 12, 24);
        mMLeftTextParames.addRule(RIGHT_OF, mLeftView.getId());
        addView(mTitleViewLeft, mMLeftTextParames);

        // The title and the tab strip share the center; setViewVisible codes 2 and 3 switch
        // between them.
        mTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTitleParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTitleView, mTitleParams);

        mTabLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabLayoutParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTabLayoutView, mTabLayoutParams);
        mTabLayoutView.setVisibility(GONE);

        // Each handler reads the listener field at click time, so a listener set after
        // construction still receives clicks, and with none set the clicks are ignored.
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
        // The right text raises rightClick as well, so the listener cannot tell it from the right
        // icon; the left text has no click handler.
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
     * The single receiver for all three click handlers; a later setOnTopViewClickListener call
     * replaces it.
     */
    private TopViewClickListener listener;
    private LayoutParams mLeftParams;
    private LayoutParams mRightParams;
    private LayoutParams mRightTextParams;
    private LayoutParams mMLeftTextParames;
    private LayoutParams mTitleParams;
    private LayoutParams mTabLayoutParams;

    public void setOnTopViewClickListener(TopViewClickListener mListener) {
        this.listener = mListener;
    }

    public interface TopViewClickListener {
        void leftClick();
        void rightClick();
    }

    /**
     * Switches children by an int code. With flag true, 0 shows the left icon; 1 shows the right
     * icon and hides the right text; 2 shows the title and hides the tabs; 3 does the reverse; 4
     * shows the right text in place of the right icon; 5 shows the left icon and hides the right
     * one. Other codes do nothing. With flag false, 0 and 1 each hide an icon and any other code
     * hides only the title, so setViewVisible(3, false) hides the title but leaves the tab strip
     * as it was.
     */
    public void setViewVisible(int id, boolean flag){
        if (flag){
            if (id == 0){
                mLeftView.setVisibility(View.VISIBLE);
            }else if (id == 1){
                mRightView.setVisibility(VISIBLE);
                mTitleViewRight.setVisibility(GONE);
            }else if (id == 2){
                mTitleView.setVisibility(VISIBLE);
                mTabLayoutView.setVisibility(GONE);
            }else if (id == 3){
                mTitleView.setVisibility(GONE);
                mTabLayoutView.setVisibility(VISIBLE);
            }else if (id == 4){
                mRightView.setVisibility(GONE);
                mTitleViewRight.setVisibility(VISIBLE);
            }else if (id == 5){
                mLeftView.setVisibility(View.VISIBLE);
                mRightView.setVisibility(GONE);
            }
        }else{
            if (id == 0){
                mLeftView.setVisibility(View.GONE);
            }else if (id == 1){
                mRightView.setVisibility(GONE);
            }else {
                mTitleView.setVisibility(GONE);
            }
        }
    }
    /**
     * Setting a title also makes it visible again after setViewVisible(2, false), but does not
     * hide a visible tab strip.
     */
    public void setTitle(String title){
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the string resource through the view's own context; an unknown id throws
     * Resources.NotFoundException.
     */
    public void setTitle(int res){
        String title = getContext().getResources().getString(res);
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void setLeftIcon(int resId){
        mLeftView.setImageResource(resId);
    }

    /**
     * Shows the left text even when the new text is empty, whereas the constructor hides empty
     * text.
     */
    public void setLeftText(String leftText){
        mTitleViewLeft.setText(leftText);
        mTitleViewLeft.setVisibility(View.VISIBLE);
    }
    public void setLeftText(int res){
        String leftText = getContext().getResources().getString(res);
        mTitleViewLeft.setText(leftText);
        mTitleViewLeft.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId){
        mRightView.setImageResource(resId);
    }

    /**
     * Always makes the right text visible, independent of the right icon's state; use
     * setViewVisible(4, true) to hide the icon as well.
     */
    public void setRightText(String rightText){
        mTitleViewRight.setText(rightText);
        mTitleViewRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(int res){
        String rightText = getContext().getResources().getString(res);
        mTitleViewRight.setText(rightText);
        mTitleViewRight.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the tabs from the pager's adapter; the strip stays hidden until setViewVisible(3,
     * true).
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayoutView.setupWithViewPager(viewPager);
    }
}
