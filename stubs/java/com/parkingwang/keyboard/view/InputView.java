/*
 * Stand-in for the parkingwang vehicle keyboard's InputView (the library is not served by any
 * registry). A row of 8 plate cells; the 8th (new-energy plates) shows only after
 * set8thVisibility(true). One cell is selected at a time: a tapped cell (never past the first empty
 * one) or the next cell after a typed character. Selection changes are reported to the
 * OnFieldViewSelectedListeners (the keyboard controller and the popup keyboard).
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {
    private static final int FIELDS = 8;

    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private final TextView[] fields = new TextView[FIELDS];
    private final List<OnFieldViewSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELDS; i++) {
            final int index = i;
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextColor(Color.BLACK);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(Math.min(index, firstEmpty()));
                }
            });
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.leftMargin = lp.rightMargin = dp(2);
            addView(field, lp);
            fields[i] = field;
        }
        fields[FIELDS - 1].setVisibility(GONE);
        highlight();
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        listeners.add(listener);
    }

    /** Fills the cells from number (extra characters are dropped) without reporting a selection. */
    public void updateNumber(String number) {
        int count = count();
        for (int i = 0; i < FIELDS; i++) {
            fields[i].setText(i < count && number != null && i < number.length() ? String.valueOf(number.charAt(i)) : "");
        }
        if (selected > firstEmpty()) {
            selected = firstEmpty();
        }
        highlight();
    }

    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count(); i++) {
            sb.append(fields[i].getText());
        }
        return sb.toString();
    }

    /** True when every shown cell holds a character. */
    public boolean isCompleted() {
        for (int i = 0; i < count(); i++) {
            if (fields[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Acts as a tap on the first cell. */
    public void performFirstFieldView() {
        fields[0].performClick();
    }

    public void set8thVisibility(boolean visible) {
        fields[FIELDS - 1].setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            fields[FIELDS - 1].setText("");
            if (selected == FIELDS - 1) {
                selected = FIELDS - 2;
            }
        }
        highlight();
    }

    public boolean is8thVisible() {
        return fields[FIELDS - 1].getVisibility() == VISIBLE;
    }

    /** Clears the last filled cell and selects it. */
    public void removeLastCharOfNumber() {
        for (int i = count() - 1; i >= 0; i--) {
            if (fields[i].getText().length() > 0) {
                fields[i].setText("");
                select(i);
                return;
            }
        }
    }

    /** Writes text into the selected cell (the first empty one if none is) and selects the next. */
    public void updateSelectedCharAndSelectNext(String text) {
        int index = selected < 0 ? Math.min(firstEmpty(), count() - 1) : selected;
        fields[index].setText(text);
        select(Math.min(index + 1, count() - 1));
    }

    public int getSelectedIndex() {
        return selected;
    }

    private void select(int index) {
        selected = index;
        highlight();
        for (OnFieldViewSelectedListener l : new ArrayList<>(listeners)) {
            l.onSelectedAt(index);
        }
    }

    private int count() {
        return is8thVisible() ? FIELDS : FIELDS - 1;
    }

    private int firstEmpty() {
        for (int i = 0; i < count(); i++) {
            if (fields[i].getText().length() == 0) {
                return i;
            }
        }
        return count() - 1;
    }

    private void highlight() {
        for (int i = 0; i < FIELDS; i++) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), i == selected ? 0xFF1E88E5 : 0xFFBDBDBD);
            fields[i].setBackground(bg);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
