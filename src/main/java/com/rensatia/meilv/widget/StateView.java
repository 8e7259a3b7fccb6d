package com.rensatia.meilv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表加载出错时显示的布局：提示文字，点击整块区域重新加载（回调 RefreshNormalListener）。
 */
public class StateView extends LinearLayout {
    private RefreshNormalListener refreshNormalListener;

    public interface RefreshNormalListener {
        void onRefresh();
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tvState = new TextView(context);
        tvState.setText("加载失败，点击重试");
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setGravity(Gravity.CENTER);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshNormalListener != null) {
                    refreshNormalListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshNormalListener(RefreshNormalListener refreshNormalListener) {
        this.refreshNormalListener = refreshNormalListener;
    }
}
