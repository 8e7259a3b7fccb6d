/*
 * Stand-in for the parkingwang vehicle keyboard's KeyboardView (the library is not served by any
 * registry). Rows of key cells built in code from KeyboardEngine.keysFor(index, newEnergy), then a
 * row with 删除 and (unless the engine hides it) 确定. Presses go to the OnKeyboardChangedListeners.
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.engine.KeyboardEngine;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout {
    public static final String KEY_DELETE = "删除";
    public static final String KEY_OK = "确定";

    private final KeyboardEngine engine = new KeyboardEngine();
    private final List<OnKeyboardChangedListener> listeners = new ArrayList<>();

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD2D5DB);
        setClickable(true);
        int pad = dp(3);
        setPadding(pad, pad, pad, pad);
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public void addKeyboardChangedListener(OnKeyboardChangedListener listener) {
        listeners.add(listener);
    }

    /** Shows the keys for the plate cell at index. */
    public void update(int index, boolean newEnergy) {
        removeAllViews();
        for (List<String> row : engine.keysFor(index, newEnergy)) {
            LinearLayout line = row();
            for (String text : row) {
                line.addView(key(text), new LayoutParams(0, dp(42), 1));
            }
            // short rows keep the key width of a full row of 10
            if (row.size() < 10) {
                line.setWeightSum(10);
            }
            addView(line);
        }
        LinearLayout functions = row();
        functions.setGravity(Gravity.END);
        functions.addView(key(KEY_DELETE), new LayoutParams(0, dp(42), 1));
        if (!engine.isHideOKKey()) {
            functions.addView(key(KEY_OK), new LayoutParams(0, dp(42), 1));
        }
        functions.setWeightSum(4);
        addView(functions);
    }

    private LinearLayout row() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        line.setGravity(Gravity.CENTER_HORIZONTAL);
        line.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    private TextView key(final String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        bg.setStroke(dp(2), 0xFFD2D5DB);
        key.setBackground(bg);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OnKeyboardChangedListener l : new ArrayList<>(listeners)) {
                    if (KEY_DELETE.equals(text)) {
                        l.onDeleteKey();
                    } else if (KEY_OK.equals(text)) {
                        l.onConfirmKey();
                    } else {
                        l.onTextKey(text);
                    }
                }
            }
        });
        return key;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
