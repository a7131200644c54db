/*
 * SaveBitmapFromView draws the view into a bitmap the size of the view and names it after the
 * current time. It then chooses the MediaStore or the file path by SDK level and ends with exactly
 * one toast. A helper returning false, a thrown exception, and a view with no size all lead to the
 * failure toast.
 */
package com.dratefen.datamodel.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves what a view shows as a JPEG in the device's Pictures collection (through MediaStore from
 * Android 10 on, as a file in the public Pictures folder before), and toasts the outcome.
 */
class SavePhoto(private val context: Context) {

    fun SaveBitmapFromView(view: View) {
        // A view that has not been laid out has width or height 0. Bitmap.createBitmap rejects
        // zero sizes, so such a view gives the failure toast at once.
        val saved = if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The name has one-second resolution, so two saves in the same second get the same
            // name; on the file path, the second save overwrites the first. Locale.US keeps the
            // digits ASCII.
            val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
            try {
                // Q is API level 29; RELATIVE_PATH in the MediaStore path requires it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToMediaStore(bitmap, name)
                else saveToFile(bitmap, name)
            } catch (e: Exception) {
                Log.e(TAG, "save failed: " + e.message)
                false
            }
        } else false
        Toast.makeText(context, if (saved) "保存成功" else "保存失败", Toast.LENGTH_SHORT).show()
    }

    private fun saveToMediaStore(bitmap: Bitmap, name: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        // If insert returns null, no entry exists and nothing is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val out = resolver.openOutputStream(uri) ?: return false
        // use closes the stream even if compress throws. Quality 100 is the JPEG maximum.
        out.use { return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    @Suppress("DEPRECATION")
    private fun saveToFile(bitmap: Bitmap, name: String): Boolean {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream throws and
        // SaveBitmapFromView reports failure.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, name)
        val ok = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The scan makes the file visible to gallery apps. It runs even when compress returned
        // false.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/jpeg"), null)
        return ok
    }

    companion object {
        private const val TAG = "SavePhoto"
    }
}
