/*
 * Hosts the plate KeyboardView as an overlay at the bottom of an activity's content frame. attach
 * builds the controller that feeds keys into the InputView, adds the keyboard hidden and shows it
 * whenever a field is selected. show, dismiss and isShown only set or read its visibility.
 */
package com.rensatia.meilv.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

/**
 * 页面底部弹出的车牌键盘：attach 后点选输入框的任一位即弹出，dismiss 收起。
 */
public class PopupKeyboardUtils {

    private final KeyboardView mKeyboardView;
    private KeyboardInputControllerUtils mController;

    public PopupKeyboardUtils(Context context) {
        mKeyboardView = new KeyboardView(context);
    }

    /**
     * 绑定输入框：键盘加到页面内容区底部（先隐藏），选中输入框某一位时弹出。
     */
    public void attach(InputView inputView, final Activity activity) {
        // Only the first attach takes effect. Later calls, even with another input view, are
        // ignored, and getController returns null until the first attach.
        if (mController != null) {
            return;
        }
        mController = KeyboardInputControllerUtils.with(mKeyboardView, inputView);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mKeyboardView.setVisibility(View.GONE);
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                show(activity);
            }
        });
    }

    public KeyboardInputControllerUtils getController() {
        return mController;
    }

    public KeyboardEngine getKeyboardEngine() {
        return mKeyboardView.getKeyboardEngine();
    }

    /**
     * 弹出车牌键盘，同时收起系统软键盘
     */
    public void show(Activity activity) {
        // The system keyboard is hidden through the focused view's window token, so the two
        // keyboards are not up at once. With no focused view, this step is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void dismiss(Activity activity) {
        // The activity argument is not used.
        mKeyboardView.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }
}
