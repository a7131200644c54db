/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    /** True on Android 10 (Q) and later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
