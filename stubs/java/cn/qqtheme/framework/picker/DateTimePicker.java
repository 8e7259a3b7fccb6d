/*
 * Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework is not served by any registry).
 * show() opens a bottom Dialog built in code: a bar with 取消 / 确定 and a row of NumberPickers,
 * year / month / day unless dateMode is -1 and hour / minute unless timeMode is -1. Each wheel
 * keeps within the range set by the callers (months, days and minutes follow the wheels before
 * them). 确定 hands the choice to the listener as zero-padded strings ("2018", "03", "05", "08",
 * "30"); the hour and minute are "" when there is no time part.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * In this stub the wheels are the platform NumberPicker inside a plain Dialog, built in code and
 * pinned to the bottom of the window, unlike AndroidPicker, which draws its own WheelView widgets.
 * The range, selection and padding setters only take effect through show(), which builds the whole
 * dialog anew on each call.
 */
public class DateTimePicker {
    static final int NONE = -1;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    protected final Activity activity;
    private final int dateMode;
    private final int timeMode;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private boolean useWeight = true;
    private boolean cycleDisable = true;
    private boolean topLineVisible = true;
    private int textPadding;

    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private int startHour, startMinute;
    private int endHour = 23, endMinute = 59;
    private int selectedHour = -1, selectedMinute = -1;
    private OnYearMonthDayTimePickListener dateTimeListener;

    private NumberPicker yearView, monthView, dayView, hourView, minuteView;
    private Dialog dialog;

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        this.activity = activity;
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        startYear = year;
        endYear = year + 20;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** true: the wheels share the width; false: they sit side by side in the middle. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** false lets the wheels wrap around from last to first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    /** Space in pixels on both sides of each wheel. */
    public void setTextPadding(int px) {
        textPadding = px;
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        dateTimeListener = listener;
    }

    void setTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    void setSelectedTime(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", cancelTextColor);
        TextView submit = button("确定", submitTextColor);
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker.OnValueChangeListener relimit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limit();
            }
        };
        if (dateMode != NONE) {
            yearView = wheel(wheels, "年", startYear, Math.max(startYear, endYear), clamp(now.get(Calendar.YEAR), startYear, endYear), relimit);
            monthView = wheel(wheels, "月", 1, 12, now.get(Calendar.MONTH) + 1, relimit);
            dayView = wheel(wheels, "日", 1, 31, now.get(Calendar.DAY_OF_MONTH), relimit);
        }
        if (timeMode != NONE) {
            int hour = selectedHour >= 0 ? selectedHour : now.get(Calendar.HOUR_OF_DAY);
            int minute = selectedMinute >= 0 ? selectedMinute : now.get(Calendar.MINUTE);
            hourView = wheel(wheels, "时", startHour, Math.max(startHour, endHour), clamp(hour, startHour, endHour), relimit);
            minuteView = wheel(wheels, "分", 0, 59, minute, relimit);
        }
        limit();

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    /** Hands the chosen values to the listener; TimePicker passes on only the time. */
    void onSubmit() {
        if (dateTimeListener != null) {
            dateTimeListener.onDateTimePicked(value(yearView, "%04d"), value(monthView, "%02d"), value(dayView, "%02d"),
                    value(hourView, "%02d"), value(minuteView, "%02d"));
        }
    }

    String value(NumberPicker view, String format) {
        return view == null ? "" : String.format(Locale.US, format, view.getValue());
    }

    NumberPicker hourView() {
        return hourView;
    }

    NumberPicker minuteView() {
        return minuteView;
    }

    /** Narrows month, day and minute to what the range allows after the wheels before them. */
    private void limit() {
        if (yearView != null) {
            int year = yearView.getValue();
            setRange(monthView, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
            int month = monthView.getValue();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            boolean first = year == startYear && month == startMonth;
            boolean last = year == endYear && month == endMonth;
            setRange(dayView, first ? Math.min(startDay, days) : 1, last ? Math.min(endDay, days) : days);
        }
        if (hourView != null) {
            int hour = hourView.getValue();
            setRange(minuteView, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59);
        }
    }

    private void setRange(NumberPicker view, int min, int max) {
        int value = clamp(view.getValue(), min, Math.max(min, max));
        view.setMinValue(min);
        view.setMaxValue(Math.max(min, max));
        view.setValue(value);
        view.setWrapSelectorWheel(!cycleDisable);
    }

    private NumberPicker wheel(LinearLayout row, String unit, int min, int max, int value, NumberPicker.OnValueChangeListener l) {
        NumberPicker view = new NumberPicker(activity);
        view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setValue(clamp(value, min, max));
        view.setWrapSelectorWheel(!cycleDisable);
        view.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return String.format(Locale.US, "%02d", v);
            }
        });
        view.setOnValueChangedListener(l);
        view.setPadding(textPadding, 0, textPadding, 0);
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(view, lp);
        TextView label = new TextView(activity);
        label.setText(unit);
        row.addView(label);
        return view;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }
}
