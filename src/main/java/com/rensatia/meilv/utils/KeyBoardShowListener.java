/*
 * Detects soft-keyboard changes with a global-layout listener on the activity's content view. On
 * each layout it measures how much shorter the visible window frame is than the root view. It
 * keeps the open/closed state inside the listener and reports only changes. The listener is never
 * removed here.
 */
package com.rensatia.meilv.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：内容区可见高度比根布局矮出 100dp 以上即视为键盘弹出，状态变化时回调。
 */
public class KeyBoardShowListener {
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;
    private Context context;

    public KeyBoardShowListener(Context context) {
        this.context = context;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View parentView = activity.findViewById(android.R.id.content);
        final int minHeight = DensityUtils.dip2px(context, KEYBOARD_MIN_HEIGHT_DP);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                // For example, a 1920 px root with a visible frame from 0 to 1100 gives 820, which
                // is above the threshold, so the keyboard counts as shown. alreadyOpen starts
                // false, so a closed keyboard at the first layout reports nothing.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= minHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }
}
