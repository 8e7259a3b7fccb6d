/*
 * Builds a smaller title bar as a RelativeLayout: an icon at each edge and a centered title, with
 * no side texts or tab strip. The constructor reads the TopView styleable attributes, creates and
 * positions the three children, and forwards icon clicks to a TopViewClickListener.
 * setViewVisible, setTitle and setLeftIcon adjust the children after that.
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.rensatia.meilv.R;

public class TopTabView extends RelativeLayout {
    private Context context;
    private TextView mTitleView;
    private ImageView mLeftView;
    private ImageView mRightView;

    private int mLeftTextColor;
    private int mLeftBackground;
    private String mLeftText;
    private int mRightTextColor;
    private int mRightBackground;
    private String mRightText;
    private int mTitleTextColor;
    private String mTitle;
    private float mTitleTextSize ;

    /**
     * Builds the child views through the AttributeSet constructor with no attributes; the setters
     * below rely on them.
     */
    public TopTabView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TopTabView(Context context,AttributeSet attrs) {
        super(context, attrs);

        // attribute indices within R.styleable.TopView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopView);
        mLeftTextColor = typedArray.getColor(2,0);
        mLeftBackground = typedArray.getResourceId(0,0);
        mLeftText = typedArray.getString(1);
        mRightTextColor = typedArray.getColor(6,0);
        mRightBackground = typedArray.getResourceId(4,0);
        mRightText = typedArray.getString(5);
        // The title size defaults to 16sp converted to pixels, e.g. 48px at a scaled density of 3,
        // and is applied in pixel units below.
        mTitleTextSize = typedArray.getDimension(11,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mTitleTextColor = typedArray.getColor(10,0);
        mTitle = typedArray.getString(9);
        typedArray.recycle();
        mTitleView = new TextView(context);
        mLeftView = new ImageView(context);
        mRightView = new ImageView(context);
        mTitleView.setText(mTitle);
        mTitleView.setTextColor(mTitleTextColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        mTitleView.setGravity(Gravity.CENTER);

        mLeftView.setImageResource(mLeftBackground);
        mRightView.setImageResource(mRightBackground);

        // Both icons take the width that Kits.Dimens.pxToDp returns for 600, cast to int, and the
        // full bar height; the margins are raw pixels, 12 at the outer edge and 24 on the other
        // sides.
        mLeftParams = new LayoutParams((int) Kits.Dimens.pxToDp(context,600), LayoutParams.MATCH_PARENT);
        mLeftParams.setMargins(12, 24, 24, 24);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(mLeftView, mLeftParams);

        mRightParams = new LayoutParams((int) Kits.Dimens.pxToDp(context,600), LayoutParams.MATCH_PARENT);
        mRightParams.setMargins(24, 24,12, 24);
        mRightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        mRightView.setScaleType(ImageView.ScaleType.CENTER);
        addView(mRightView, mRightParams);

        // The title is centered in the whole bar, with no rule tying it to the icons, so a long
        // title can extend under them.
        mTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTitleParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mTitleView, mTitleParams);

        // The listener is read at click time, so it can be set after construction; while it is
        // unset, clicks are ignored.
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
    }

    /**
     * Shared by both icon handlers; a new setOnTopViewClickListener call replaces it.
     */
    private TopViewClickListener listener;
    private LayoutParams mLeftParams;
    private LayoutParams mRightParams;
    private LayoutParams mTitleParams;

    public void setOnTopViewClickListener(TopViewClickListener mListener) {
        this.listener = mListener;
    }

    public interface TopViewClickListener {
        void leftClick();
        void rightClick();
    }

    /**
     * Code 0 targets the left icon, 1 the right icon and any other value the title; the target is
     * shown when flag is true and hidden otherwise, e.g. setViewVisible(7, false) hides the title.
     */
    public void setViewVisible(int id, boolean flag){
        if (flag){
            if (id == 0){
                mLeftView.setVisibility(View.VISIBLE);
            }else if (id == 1){
                mRightView.setVisibility(View.VISIBLE);
            }else {
                mTitleView.setVisibility(View.VISIBLE);
            }
        }else{
            if (id == 0){
                mLeftView.setVisibility(View.GONE);
            }else if (id == 1){
                mRightView.setVisibility(View.GONE);
            }else {
                mTitleView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Also makes the title visible again after setViewVisible(2, false).
     */
    public void setTitle(String title){
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }
    /**
     * The left icon is the only icon this class can change after construction; the right icon
     * keeps its attribute resource.
     */
    public void setLeftIcon(int resId){
        mLeftView.setImageResource(resId);
    }
}
