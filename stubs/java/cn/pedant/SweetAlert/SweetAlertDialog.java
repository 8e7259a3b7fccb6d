/*
 * Stand-in for cn.pedant.SweetAlert.SweetAlertDialog: the served 1.3 lacks setLoadingProgress and
 * setTitleTextColor, which the app's BaseActivity calls. A plain Dialog whose views are built in
 * code: a type mark (or a spinner for the progress type), title, content, a progress line, and
 * cancel / confirm buttons.
 */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private int alertType;
    private final TextView markView;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView progressView;
    private final Button cancelButton;
    private final Button confirmButton;
    private boolean showCancel;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(260));

        markView = new TextView(context);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        markView.setGravity(Gravity.CENTER);
        root.addView(markView, wrap());
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, wrap());
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#575757"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, wrap());
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#797979"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(8), 0, 0);
        root.addView(contentView, wrap());
        progressView = new TextView(context);
        progressView.setGravity(Gravity.CENTER);
        root.addView(progressView, wrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, dp(12), 0, 0);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        buttons.addView(cancelButton, wrap());
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        buttons.addView(confirmButton, wrap());
        root.addView(buttons, wrap());
        setContentView(root);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    cancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        changeAlertType(alertType);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Switches the mark: progress spinner, error, success, warning or none. */
    public void changeAlertType(int alertType) {
        // Unlike the real dialog, the switch plays no mark animation. A type with no case here,
        // such as 4, shows no mark at all.
        this.alertType = alertType;
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        switch (alertType) {
            case ERROR_TYPE:
                markView.setText("\u2715");
                markView.setTextColor(Color.parseColor("#F27474"));
                break;
            case SUCCESS_TYPE:
                markView.setText("\u2713");
                markView.setTextColor(Color.parseColor("#A5DC86"));
                break;
            case WARNING_TYPE:
                markView.setText("!");
                markView.setTextColor(Color.parseColor("#F8BB86"));
                break;
            default:
                markView.setText("");
                break;
        }
        markView.setVisibility(TextUtils.isEmpty(markView.getText()) ? View.GONE : View.VISIBLE);
        if (alertType != PROGRESS_TYPE) {
            progressView.setVisibility(View.GONE);
        }
        confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setTitleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Shows the loading progress in percent under the spinner. */
    public SweetAlertDialog setLoadingProgress(int progress) {
        progressView.setText(progress + "%");
        progressView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Sets the cancel button's text; a non-empty text shows the button. */
    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        // In the real dialog, any non-null text shows the cancel button. Here an empty text hides
        // it.
        return showCancelButton(!TextUtils.isEmpty(text));
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }
}
