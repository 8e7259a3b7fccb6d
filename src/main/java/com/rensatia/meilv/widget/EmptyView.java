package com.rensatia.meilv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表无数据时显示的空布局：一张图加一行提示文字，居中。
 */
public class EmptyView extends LinearLayout {
    private ImageView ivEmpty;
    private TextView tvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivEmpty = new ImageView(context);
        addView(ivEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvEmpty = new TextView(context);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        tvEmpty.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (15 * context.getResources().getDisplayMetrics().density);
        addView(tvEmpty, params);
    }

    public void setImg(int resId) {
        ivEmpty.setImageResource(resId);
    }

    public void setMsg(String msg) {
        tvEmpty.setText(msg);
    }
}
