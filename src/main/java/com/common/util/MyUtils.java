/*
 * Encodes a Bitmap as PNG bytes in memory and can recycle the bitmap afterwards. PNG is lossless,
 * so the quality value passed has no effect.
 */
package com.common.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class MyUtils {

    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean recyc) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        //参数值100，表示不压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        // Recycling happens only after compress has written every byte. When recyc is true, the
        // caller must not use the bitmap again.
        if (recyc) {
            bitmap.recycle();
        }
        //转换数据
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
