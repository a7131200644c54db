/*
 * Small replacement for Android-PickerView (com.bigkoo.pickerview), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One to three linked columns of options, each shown by its toString(); the second and third
 * columns show the entries under the current choice of the columns before them. The listener gets
 * (row1, row2, row3, v), 0 for a column not in use.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        fill(wheel1, optionsItems, mPickerOptions.option1);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel2 == null) {
            wheel2 = addWheel();
            wheel3 = addWheel();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> linkFrom(0));
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkFrom(1));
        }
        setPicker(options1Items);
        linkFrom(0);
    }

    /** Refills the columns after the given one (0 or 1) from the choice above them. */
    private void linkFrom(int column) {
        if (column == 0) fill(wheel2, options2Items.get(wheel1.getValue()), 0);
        fill(wheel3, options3Items.get(wheel1.getValue()).get(wheel2.getValue()), 0);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int value) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(value);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
