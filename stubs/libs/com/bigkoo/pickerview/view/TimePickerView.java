/*
 * Small replacement for Android-PickerView (com.bigkoo.pickerview), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second, each shown where the type array says;
 * they start at the current time, and a field without a wheel keeps its current value.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    /** Year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);
        values[3] = now.get(Calendar.HOUR_OF_DAY);
        values[4] = now.get(Calendar.MINUTE);
        values[5] = now.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int field = i;
            NumberPicker wheel = addWheel();
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(values[i]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = newVal;
                fitDays();
            });
            wheels[i] = wheel;
        }
        fitDays();
    }

    /** Limits the day to the length of the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[0], values[1] - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (values[2] > days) values[2] = days;
        if (wheels[2] != null) {
            wheels[2].setMaxValue(days);
            wheels[2].setValue(values[2]);
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }
}
