package com.common.util

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logs to logcat and, once initLog has run (FilePathCommon.init calls it), also appends each line
 * to app.log in FilePathCommon.LOG_PATH.
 */
object LogCommon {

    private var logFile: File? = null

    fun initLog() {
        logFile = File(FilePathCommon.LOG_PATH, "app.log")
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
        write("D", tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
        write("E", tag, msg)
    }

    private fun write(level: String, tag: String, msg: String) {
        // Before initLog has run, lines go to logcat only.
        val file = logFile ?: return
        // A new formatter per call, because SimpleDateFormat is not safe to share across threads.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        try {
            // Appends one line per call. A failed write goes to logcat and is never thrown.
            file.appendText("$time $level/$tag: $msg\n")
        } catch (e: Exception) {
            Log.e("LogCommon", "write failed: " + e.message)
        }
    }
}
