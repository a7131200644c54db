/*
 * Records microphone audio to an AMR-named file under FilePathCommon.AUDIO_PATH and plays audio
 * files back. It keeps at most one recorder and one player in shared object state. startRecording
 * must run before stopRecording, because stopRecording returns filePath, which is lateinit and set
 * only by startRecording. startPlayingAudio replaces any current player, and release frees both
 * the recorder and the player.
 */
package com.common.util

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder

import java.io.IOException

object RecorderAudioOrPlaying {

    private val TAG = RecorderAudioOrPlaying::class.java.simpleName
    // 录音指针
    private var recorderAudio: MediaRecorder? = null
    //  音频存放的地址
    private lateinit var filePath: String
    //播放指针
    private var playingAudio: MediaPlayer? = null

    //开始录音
    fun startRecording(fileName: String) {
        // FilePathCommon.init must have run first because AUDIO_PATH is lateinit; for example,
        // fileName "a" gives AUDIO_PATH + "a.amr".
        filePath = FilePathCommon.AUDIO_PATH + fileName + ".amr"
        LogCommon.d(TAG,"filePath:$filePath")
        val recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder.setOutputFile(filePath)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        // Recording stops on its own after 60 000 ms, which is one minute.
        recorder.setMaxDuration(60 * 1000)
        try {
            recorder.prepare()
            recorder.start()
            LogCommon.e(TAG, "prepare()")
        } catch (e: IllegalStateException) {
            LogCommon.e(TAG, "prepare() failed" + e.message)
        } catch (e: IOException) {
            LogCommon.e(TAG, "prepare() failed" + e.message)
        }
        // The recorder is stored even when prepare or start threw, so stopRecording can still
        // reach and release it.
        recorderAudio = recorder
    }

    /**
     * Returns 0 when the source cannot be prepared; the MediaPlayer is released either way.
     */
    fun obtainAudioLength(resource: String?): Int {
        var length = 0
        val mGetLengthMedia = MediaPlayer()
        try {
            mGetLengthMedia.setDataSource(resource)
            mGetLengthMedia.prepare()
            // duration is given in milliseconds.
            length = mGetLengthMedia.duration
        } catch (ex: Exception) {
            LogCommon.e(TAG, "obtainAudioLength:" + ex.message)
        } finally {
            mGetLengthMedia.release()
        }
        return length
    }

    /**
     * 停止录音
     *
     */
    fun stopRecording(): String {
        try {
            //录音对象可能为空，所以要去判断。
            recorderAudio?.let {
                it.stop()
                // This also releases any active player and clears playingAudio, so stopping a
                // recording ends playback too.
                release()
            }
           recorderAudio = null
            // The path is returned even when there was no recorder to stop.
            return filePath
        } catch (e: java.lang.Exception) {
            LogCommon.e(TAG, "stopRecorder：没有开始录音")
            //异常不需要去处理它
            // The recorder that failed to stop is still released.
            recorderAudio?.release()
            recorderAudio = null
            return filePath
        }
    }


    //开始播放音频
    fun startPlayingAudio(path: String?, playedCall: () -> Unit = {}) {
        LogCommon.d(TAG, "startPlayingAudioPath:$path")
        stopPlayingAudio() // 音频播放前  先销毁

        val mediaPlayer = MediaPlayer()
        //监听报错信息
        try {
            mediaPlayer.setLooping(false)
            // 监听是否播放完毕
            mediaPlayer.setOnCompletionListener {
                //播放完成调用下面方法，让外部去感知它播放完成
                playedCall()
                LogCommon.d(TAG, "setOnCompletionListener：播放完成")
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setDataSource(path)
            // prepare is synchronous, so it blocks the calling thread until the source is ready.
            mediaPlayer.prepare()
            mediaPlayer.start()
            LogCommon.d(TAG, "PlayingAudio")
        } catch (e: java.lang.Exception) {
            LogCommon.e(TAG, "PlayingAudio:" + e.message)
            // A player that failed to prepare can't be stopped later, so it is released and not kept.
            mediaPlayer.release()
            return
        }
       // This is stored as the current player so that a later stopPlayingAudio or release can free
       // it.
       playingAudio = mediaPlayer
    }

    /**
     * 停止播放音频
     */
    fun stopPlayingAudio() {
        playingAudio?.let {
            // Only this player is released; an active recording goes on.
            it.stop()
            it.release()
        }
        playingAudio = null
    }


    /**
     * 释放播放音频和录音
     */
     fun release() {
        // Releases without calling stop first, unlike stopRecording and stopPlayingAudio. Both
        // fields are then nulled, so later stop calls do nothing.
        recorderAudio?.release()
        playingAudio?.release()
        recorderAudio = null
        playingAudio = null

    }


}
