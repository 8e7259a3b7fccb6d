/*
 * Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework is not served by any registry):
 * a DateTimePicker with hour and minute wheels only (24-hour). onTimePicked gets zero-padded
 * strings, e.g. "08", "30".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class TimePicker extends DateTimePicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour, startMinute, endHour = 23, endMinute = 59;
    private OnTimePickListener timeListener;

    public TimePicker(Activity activity, int mode) {
        super(activity, NONE, mode);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        setTimeRange(startHour, startMinute, endHour, endMinute);
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        setTimeRange(startHour, startMinute, endHour, endMinute);
    }

    public void setSelectedItem(int hour, int minute) {
        setSelectedTime(hour, minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        timeListener = listener;
    }

    @Override
    void onSubmit() {
        if (timeListener != null) {
            timeListener.onTimePicked(value(hourView(), "%02d"), value(minuteView(), "%02d"));
        }
    }
}
