/*
 * Holds the app context and three cache subdirectory paths. init sets them all, creates any
 * missing directory, then starts logging. All fields are lateinit, so reading any of them before
 * init throws.
 */
package com.common.util

import android.content.Context

import java.io.File
import java.io.IOException

object FilePathCommon {


    lateinit var context: Context
    lateinit var AUDIO_PATH: String
    lateinit var SVGA_CACHE_PATH: String
    lateinit var LOG_PATH: String

    @Throws(IOException::class)
    fun init(context: Context) {
        this.context = context
        val cacheDir = context.cacheDir

        AUDIO_PATH = cacheDir.path + "/AudioRecorder/"
        SVGA_CACHE_PATH = cacheDir.path + "/SvgaCache/"
        LOG_PATH = cacheDir.path + "/logs/"

        val fileAudio = File(AUDIO_PATH)
        if (!fileAudio.exists()) {
            fileAudio.mkdirs()
        }

        val fileSVGA = File(SVGA_CACHE_PATH)
        if (!fileSVGA.exists()) {
            fileSVGA.mkdirs()
        }


        val logPath = File(LOG_PATH)
        if (!logPath.exists()) {
            logPath.mkdirs()
        }


        // Called last, after the log directory has been created.
        LogCommon.initLog() // 加载日志模块

    }


}
