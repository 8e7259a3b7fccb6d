/*
 * Drives a TextView from a CountDownTimer while listening to the view's attach state, so the timer
 * and the label stop together. The caller still has to call start.
 */
package com.rensatia.meilv.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数，结束后恢复可点并显示“重新获取”。
 * The count stops when the button leaves the window, as its screen is destroyed.
 */
public class CountDownUtils extends CountDownTimer implements View.OnAttachStateChangeListener {
    private TextView textView;

    public CountDownUtils(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Registering here means a detach cancels the timer even if start was never called.
        textView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59400 ms left shows 59s.
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.removeOnAttachStateChangeListener(this);
        textView.setText("重新获取");
        textView.setClickable(true);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        textView.removeOnAttachStateChangeListener(this);
        // After cancel, neither onTick nor onFinish runs again. The label keeps its last count and
        // is never made clickable again.
        cancel();
    }
}
