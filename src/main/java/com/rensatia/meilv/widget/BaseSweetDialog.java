/*
 * Builds a rounded white alert card entirely in code and exposes chaining setters over it. The
 * constructor creates the view tree once. The image, title, content and cancel views start hidden
 * and appear only through their setters, while the confirm button is always shown. Both buttons
 * send clicks to onClick, which passes the dialog to the matching listener or else dismisses it.
 * self() supplies the subclass type that each setter returns.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensatia.meilv.R;

/**
 * ParkingDialog / VisitorDialog / LockDialog 共用的仿 SweetAlertDialog 提示框：
 * 可选图片、标题、内容，一个确定键和可隐藏的取消键，界面用代码搭出。
 * 确定/取消未设监听时点击即关闭。D 为具体的提示框类型，L 为它自己的 OnSweetClickListener，
 * 各 set/show 方法返回 D 便于链式调用。
 */
public abstract class BaseSweetDialog<D extends BaseSweetDialog<D, L>, L extends BaseSweetDialog.ClickListener<D>>
        extends Dialog implements View.OnClickListener {
    protected ImageView mCustomImage;
    protected TextView mTitleTextView;
    protected TextView mContentTextView;
    protected TextView mCancelButton;
    protected TextView mConfirmButton;
    /**
     * Stored as L so that a listener receives the concrete dialog type D.
     */
    private L mCancelClickListener;
    private L mConfirmClickListener;

    public interface ClickListener<D> {
        void onClick(D sweetAlertDialog);
    }

    /**
     * @param withImage   是否在标题上方放图片（放图片时标题与图片隔 10dp）
     * @param confirmText 确定键上的字
     */
    protected BaseSweetDialog(Context context, boolean withImage, String confirmText) {
        super(context);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // The back key cancels the dialog; touching outside it does not.
        setCanceledOnTouchOutside(false);
        setContentView(createView(context, withImage, confirmText));
        // A transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View createView(Context context, boolean withImage, String confirmText) {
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

        if (withImage) {
            // Created only when withImage is true, so mCustomImage stays null otherwise and
            // setImage must not be called on such a dialog.
            mCustomImage = new ImageView(context);
            mCustomImage.setVisibility(View.GONE);
            root.addView(mCustomImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setTextColor(Color.parseColor("#575757"));
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (withImage) {
            titleParams.topMargin = dp(10);
        }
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
        // The button row spans the full width so the weighted buttons can split it.
        root.addView(buttons, buttonsParams);

        // The cancel label is fixed; only the confirm text comes from the constructor.
        mCancelButton = createButton(context, "取消", Color.parseColor("#EEEEEE"), Color.parseColor("#797979"));
        mCancelButton.setVisibility(View.GONE);
        // Cancel is added first so it sits on the left. While it is GONE it takes no space, and
        // confirm fills the row.
        buttons.addView(mCancelButton, buttonParams(true));
        mConfirmButton = createButton(context, confirmText, context.getResources().getColor(R.color.colorPrimary), Color.WHITE);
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
        // Zero width with weight 1 makes the visible buttons share the row equally. Only the left
        // button gets a 10dp right margin, which forms the gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (left) {
            params.rightMargin = dp(10);
        }
        return params;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, at density 2.75, dp(10) is 27.5 + 0.5 = 28 px
        // and dp(20) is 55 px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    protected D self() {
        // An unchecked cast that holds as long as each subclass names itself as D, as in class X
        // extends BaseSweetDialog<X, ...>.
        return (D) this;
    }

    public D setTitleText(String text) {
        mTitleTextView.setText(text);
        // A null text hides the title; an empty string still leaves it visible.
        mTitleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return self();
    }

    public D showTitleText(boolean isShow) {
        // Changes visibility only, so it can hide a title set earlier or show one that has no
        // text.
        mTitleTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return self();
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public D setTitleColor(int colorRes) {
        mTitleTextView.setTextColor(getContext().getResources().getColor(colorRes));
        return self();
    }

    public D setContentText(String text) {
        mContentTextView.setText(text);
        mContentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return self();
    }

    /**
     * 设图片并按 show 决定是否显示（只对带图片的提示框有效）
     */
    protected D setImage(int resourceId, boolean show) {
        mCustomImage.setImageResource(resourceId);
        mCustomImage.setVisibility(show ? View.VISIBLE : View.GONE);
        return self();
    }

    public D showCancelButton(boolean isShow) {
        mCancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return self();
    }

    public D setCancelClickListener(L listener) {
        mCancelClickListener = listener;
        return self();
    }

    public D setConfirmClickListener(L listener) {
        mConfirmClickListener = listener;
        return self();
    }

    public void dismissWithAnimation() {
        // Dismisses at once, with no animation.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelButton) {
            // With a listener set, the dialog is not dismissed automatically; the listener must
            // call dismiss or dismissWithAnimation itself.
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(self());
            } else {
                dismiss();
            }
        } else if (v == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(self());
            } else {
                dismiss();
            }
        }
    }
}
