/*
 * Small replacement for Android-PickerView (com.bigkoo.pickerview), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** The settings a builder collects for its picker view. */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int option1;
    public int option2;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public int outSideColor = 0x00000000;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
