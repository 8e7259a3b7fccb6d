package com.rensatia.meilv.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensatia.meilv.R;

/**
 * 访客订单提示框（仿 SweetAlertDialog）：标题显示车牌、内容显示手机号，确定键把订单分享给访客，
 * 取消键可隐藏。alertType 沿用 SweetAlert 的类型号，这里不带图片。
 * 确定/取消未设监听时点击即关闭。各 set/show 方法返回自身便于链式调用。
 */
public class VisitorDialog extends Dialog implements View.OnClickListener {
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mCancelButton;
    private TextView mConfirmButton;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;

    public interface OnSweetClickListener {
        void onClick(VisitorDialog sweetAlertDialog);
    }

    public VisitorDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(createView(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View createView(Context context) {
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        root.setBackground(bg);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setTextColor(Color.parseColor("#575757"));
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(mTitleTextView, titleParams);

        mContentTextView = new TextView(context);
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentTextView.setTextColor(Color.parseColor("#797979"));
        mContentTextView.setGravity(Gravity.CENTER);
        mContentTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(10);
        root.addView(mContentTextView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(20);
        root.addView(buttons, buttonsParams);

        mCancelButton = createButton(context, "取消", Color.parseColor("#EEEEEE"), Color.parseColor("#797979"));
        mCancelButton.setVisibility(View.GONE);
        buttons.addView(mCancelButton, buttonParams(true));
        mConfirmButton = createButton(context, "分享", context.getResources().getColor(R.color.colorPrimary), Color.WHITE);
        buttons.addView(mConfirmButton, buttonParams(false));
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        return root;
    }

    private TextView createButton(Context context, String text, int bgColor, int textColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(24), dp(10), dp(24), dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(4));
        button.setBackground(bg);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams(boolean left) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (left) {
            params.rightMargin = dp(10);
        }
        return params;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public VisitorDialog setTitleText(String text) {
        mTitleTextView.setText(text);
        mTitleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public VisitorDialog showTitleText(boolean isShow) {
        mTitleTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public VisitorDialog setContentText(String text) {
        mContentTextView.setText(text);
        mContentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public VisitorDialog showCancelButton(boolean isShow) {
        mCancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public VisitorDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public VisitorDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (v == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }
}
