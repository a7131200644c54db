/*
 * Converts dp to whole pixels using the system display density, rounding to the nearest value: at
 * density 1.5, 3dp gives 5.
 */
package com.common.util;

import android.content.res.Resources;

public class DpUtil {
    private static float scale = Resources.getSystem().getDisplayMetrics().density;

    public static int dp2px(int value) {
        return (int) (scale * value + 0.5f);
    }
}
