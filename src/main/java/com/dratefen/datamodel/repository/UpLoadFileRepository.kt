/*
 * Compresses images with Luban into a folder under the activity's cache directory, then uploads
 * them as multipart parts named "img" through UploadImageApi. For a batch, all paths are
 * compressed first; then each file is uploaded in its own coroutine, which is launched from the
 * previous file's answer. Uploaded urls and failed positions collect in two StringBuilders kept on
 * the companion. They are cleared when a batch starts and handed to result after the last file
 * answers. A single upload compresses one image, sends it, and passes the result, progress and
 * errors to the caller's lambdas, with progress turned into a whole-number percent string.
 */
package com.dratefen.datamodel.repository

import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.common.service.UploadImageApi
import com.common.ui.dialogs.UploadFileProgressDialog
import com.common.util.LogCommon
import com.common.viewmodel.entities.UploadFileResult
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.ProgressRequestBody
import com.dratefen.datamodel.client.RxSchedulers

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban

/**
 * Holds no instance state; every member sits in the companion object, so callers use the class
 * name, and JvmStatic exposes the two public entry points to Java as static methods.
 */
class UpLoadFileRepository {
    companion object {

        val TAG = UpLoadFileRepository::class.java.simpleName
        private val job = SupervisorJob()
        /**
         * The scope lives as long as the process and is never cancelled here, so launched work can
         * outlast the activity that started it; one failed upload does not cancel the others.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.IO + job)
        /**
         * Collects the imgurl of each file that uploaded, each followed by a comma; the result
         * function receives this same object.
         */
        private val stringBuilder = StringBuilder()
        /**
         * Collects one message per file whose answer had an empty imgurl, giving its 1-based
         * position; each message keeps its trailing comma.
         */
        private val failureBuilder = StringBuilder()

        /**
         * 批量图片上传
         * @param paths    图片地址（集合）
         * @param mActivity
         * @param result    上传结果回调
         */
        @JvmStatic
        fun bulkFileUpload(paths: ArrayList<String>, mActivity: AppCompatActivity, result: (stringBuilder:StringBuilder,failureBuilder:StringBuilder)->Unit) {
            // Same "<cacheDir>/cache/" folder that getCachePath builds; Luban writes the
            // compressed copies here.
            val cachePath = mActivity.cacheDir.toString() + "/cache/"
            //判断文件夹是否存在,如果不存在就创建，否则不创建
            val file = File(cachePath)
            if (!file.exists()) {
                //通过file的mkdirs()方法创建目录中包含却不存在的文件夹
                file.mkdirs()
            }
            // The empty check comes after the folder is created, so an empty list still creates it
            // but shows no dialog and launches nothing.
            if (paths.isEmpty()) {
                Toast.makeText(mActivity, "未选择文件！", Toast.LENGTH_SHORT).show()
                return
            }
            val mProgressDialog = UploadFileProgressDialog()
            mProgressDialog.show(mActivity.supportFragmentManager, "mProgressDialog")
            // Clearing before launch drops whatever an earlier batch left; both builders are
            // shared by every call, so the result function sees only this batch's values from here
            // on.
            stringBuilder.clear()
            failureBuilder.clear()
            coroutineScope.launch {
                //resultList存储的是压缩后的图片路径
                val resultList = arrayListOf<String>()
                // Compression runs synchronously on the IO dispatcher; resultList keeps the order
                // of paths, which the 1-based numbers in messages rely on. A file that can't be
                // compressed ends the batch as the single upload does.
                try {
                    Luban.with(null)
                            .load(paths)                                       // 传人要压缩的图片列表
                            .setTargetDir(cachePath)                        // 设置压缩后文件存储位置
                            .setFocusAlpha(true)
                            .get().forEach { file ->
                                resultList.add(file.path)
                            }
                } catch (e: java.lang.Exception) {
                    LogCommon.e(TAG, "鲁班压缩Exception:${e.message}")
                    mActivity.runOnUiThread {
                        mProgressDialog.dismiss()
                        Toast.makeText(mActivity, "图片处理失败！请重试", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }
                // Starts at index 0 and returns once the first request is subscribed; later
                // indexes are launched from each answer, so the batch finishes after this call has
                // returned.
                uploadImageSuspend(0, resultList, cachePath, mActivity, mProgressDialog,result)

            }
        }

        /**
         * 协程上传，传递当前进程必须每个文件传完了再传下一个
         */
        private suspend fun uploadImageSuspend(index: Int, paths: ArrayList<String>, cachePath: String, mActivity: AppCompatActivity, progressDialog: UploadFileProgressDialog, result: (stringBuilder:StringBuilder,failureBuilder:StringBuilder)->Unit) {
            // Index is 0 or a value the caller checked to be below paths.size, so this lookup
            // stays in range.
            val path = paths[index]
            // Each file waits one second before its request is built, so n files add at least n
            // seconds to the batch.
            delay(1000)

            //**创建获取文件，并设置图片id为img，获取文件名
            val file = File(path)
            Log.d(TAG, "FileIsFile" + file.isFile)
            // The compressed file is streamed as an octet-stream body; ProgressRequestBody wraps
            // it and reports max bytes, bytes sent and a done flag.
            val fileBody = file.asRequestBody("application/octet-stream".toMediaType())
            val progressRequestBody = ProgressRequestBody(fileBody) { max, current, done ->
                Log.d(TAG, "$max::$current::$done")
                //计算进度
                val progress = ((1.0 * current / max) * 100).toInt().toString()
                // Positions are shown 1-based, so the dialog label for the second of three files
                // reads "(2/3)".
                Log.d(TAG, "${index + 1}->$progress%")
                //主线程更新
                mActivity.runOnUiThread {
                    //更新进度条
                    progressDialog.setProgress(progress, "(${index + 1}/${paths.size})")
                    // The dialog is dismissed when the last file reports done, or by the last
                    // file's answer should it fail before that.
                    if (done && index == paths.size - 1) {
                        progressDialog.dismiss()
                    }
                }
            }
            // The form field name "img" and the compressed file's own name are what the upload
            // request carries.
            val requestBody = MultipartBody.Part.createFormData("img", file.name, progressRequestBody)
            HttpRetrofitRequest.retrofitForFile(UploadImageApi::class.java).uploadImage(requestBody)
                    // A failed request counts as a file with no imgurl: it is reported and the
                    // chain goes on.
                    .onErrorReturn {
                        Log.e(TAG, "${index + 1}->${it.message}%")
                        UploadFileResult()
                    }
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({
                        Log.d(TAG, "UpLoadFileRepository:$it")
                        val imgurl = it.imgurl
                        Log.d(TAG, "${index + 1}->$imgurl")
                        // An empty imgurl records the 1-based position in failureBuilder; either way
                        // the chain goes on, and the result function runs after the last file.
                        if (imgurl =="") {
                            // If the second and fourth files fail, this builds
                            // "上传失败的文件：第2个,上传失败的文件：第4个,"; the trailing comma is left in place.
                            failureBuilder.append("上传失败的文件：第${index + 1}个").append(",")
                        } else {
                            stringBuilder.append(imgurl).append(",")
                        }
                        if (index < paths.size - 1) {
                            // The next upload starts only after this file has answered, so
                            // files go strictly one after another.
                            recursiveUploadImage(index + 1, paths, cachePath, mActivity, progressDialog,result)
                        }
                        // With a single file, index 0 is also the last index, so nothing is
                        // launched and the result function runs straight away.
                        if (index == paths.size - 1) {
                            //最后一个执行回调
                            //去除最后一个‘，’
                            if (stringBuilder.isNotEmpty()) stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","))
                            // Dismiss may run a second time here if the progress callback already
                            // closed the dialog on the last file's done.
                            progressDialog.dismiss()
                            // The result function receives the shared builders themselves, not
                            // copies, so a later batch clears and refills what it holds.
                            result(stringBuilder,failureBuilder)
                        }
                    }, {
                        // This branch only logs: it does not launch the next file, dismiss the
                        // dialog or call result.
                        Log.d(TAG, "UpLoadFileRepositoryERR:${it.message}")
                        Log.e(TAG, "${index + 1}->${it.message}%")
                    })
        }

        /**
         * Wraps the suspend upload in a new coroutine on the shared scope, because the Rx success
         * callback that calls this is not a suspend context.
         */
        private fun recursiveUploadImage(index: Int, paths: ArrayList<String>, cachePath: String, mActivity: AppCompatActivity, progressDialog: UploadFileProgressDialog, result:(stringBuilder:StringBuilder,failureBuilder:StringBuilder)->Unit) {
            coroutineScope.launch {
                uploadImageSuspend(index, paths, cachePath, mActivity, progressDialog,result)
            }

        }

        /**
         * 单张图片上传
         * @param observerSchedule 上传进度
         * @param mActivity
         * @param path          图片路径
         * @param observerResult    上传结果回调
         */
        @JvmStatic
        fun singleFileUpload(mActivity: AppCompatActivity, path: String, observerResult: (UploadFileResult) -> Unit = {}, observerSchedule: (Long, Long, String, Boolean) -> Unit = { i: Long, j: Long, s: String, b: Boolean -> }, observerError: (Throwable) -> Unit = {}) {
            // Unlike the batch, there is no empty-path check and no dialog here; progress is
            // reported only through observerSchedule.
            val cachePath = getCachePath(mActivity)
            coroutineScope.launch {
                try {
                    //**初始化鲁班文件压缩**
                    //**开始压缩,返回压缩后的文件路径**
                    val compressedFile = Luban.with(null)
                            .load(path)
                            // 传人要压缩的图片
                            .setTargetDir(cachePath)
                            // 设置压缩后文件存储位置
                            .setFocusAlpha(true)
                            .get()[0]
                    // Takes the single compressed file; a compression failure or an empty list
                    // from get() throws into the catch below, which shows a toast and does not
                    // call observerError.
                    val newPath = compressedFile.path
                    //**压缩完成**
                    delay(1000)

                    //**创建获取文件，并设置图片id为img，获取文件名
                    val file = File(newPath)
                    Log.d(TAG, "FileIsFile" + file.isFile)
                    val fileBody = file.asRequestBody("application/octet-stream".toMediaType())
                    // 将已传字节换算为百分比后交给进度回调
                    val progressRequestBody = ProgressRequestBody(fileBody) { max, current, done ->
                        Log.d(TAG, "$max::$current::$done")
                        // Uses the same truncated percent formula as the batch, and also passes
                        // the raw max and current byte counts along with done.
                        observerSchedule(max, current, ((1.0 * current / max) * 100).toInt().toString(), done)
                    }
                    val requestBody = MultipartBody.Part.createFormData("img", file.name, progressRequestBody)
                    //**请求上传接口
                    HttpRetrofitRequest.retrofitForFile(UploadImageApi::class.java).uploadImage(requestBody)
                            //线程调度
                            .compose(RxSchedulers.applySchedulers())
                            //接收结果
                            .subscribe({
                                Log.d(TAG, "UpLoadFileRepository:$it")
                                // There is no onErrorReturn here, so a failed request reaches
                                // observerError below instead of arriving as an empty result.
                                observerResult(it)
                            }, {
                                Log.d(TAG, "UpLoadFileRepositoryERR:${it.message}")
                                observerError(it)
                            })
                } catch (e: java.lang.Exception) {
                    LogCommon.e(TAG, "鲁班压缩Exception:${e.message}")
                    // Toast is shown on the main thread; the IO thread has no looper.
                    mActivity.runOnUiThread { Toast.makeText(mActivity, "图片处理失败！请重试", Toast.LENGTH_SHORT).show() }
                }


            }

        }

        /**
         * Returns the path with a trailing slash, ready for Luban's setTargetDir; mkdirs also
         * creates any missing parent folders.
         */
        private fun getCachePath(mActivity: AppCompatActivity): String {
            val cachePath = mActivity.cacheDir.toString() + "/cache/"
            //判断文件夹是否存在,如果不存在就创建，否则不创建
            val file = File(cachePath)
            if (!file.exists()) {
                //通过file的mkdirs()方法创建目录中包含却不存在的文件夹
                file.mkdirs()
            }
            return cachePath
        }

        /**
         * Sends the given path as it is, with no compression, using the same one-second delay,
         * "img" part, percent formula and callbacks as singleFileUpload.
         */
        private suspend fun uploadFile(path: String, observerResult: (UploadFileResult) -> Unit = {}, observerSchedule: (Long, Long, String, Boolean) -> Unit = { _, _, _, _ -> }, observerError: (Throwable) -> Unit = {}) {
            delay(1000)
            //**创建获取文件，并设置图片id为img，获取文件名
            val file = File(path)
            Log.d(TAG, "FileIsFile" + file.isFile)
            val fileBody = file.asRequestBody("application/octet-stream".toMediaType())
            // 将已传字节换算为百分比后交给进度回调
            val progressRequestBody = ProgressRequestBody(fileBody) { max, current, done ->
                Log.d(TAG, "$max::$current::$done")
                observerSchedule(max, current, ((1.0 * current / max) * 100).toInt().toString(), done)
            }
            val requestBody = MultipartBody.Part.createFormData("img", file.name, progressRequestBody)
            //**请求上传接口
            HttpRetrofitRequest.retrofitForFile(UploadImageApi::class.java).uploadImage(requestBody)
                    //线程调度
                    .compose(RxSchedulers.applySchedulers())
                    //接收结果
                    .subscribe({
                        Log.d(TAG, "UpLoadFileRepository:$it")
                        observerResult(it)
                    }, {
                        Log.d(TAG, "UpLoadFileRepositoryERR:${it.message}")
                        observerError(it)
                    })
        }

    }
}
