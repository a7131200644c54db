/*
 * Two Retrofit calls returning Observables: one uploads a single file part, the other posts
 * user-info fields.
 */
package com.common.service

import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.UploadFileResult

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadImageApi {
    @POST("uiface/UploadImgServlet")
    @Multipart
    fun uploadImage(@Part file: MultipartBody.Part): Observable<UploadFileResult>

    /**
     * The query in the path goes out on every request. Each map entry becomes a form field, and
     * Retrofit rejects a null key or value.
     */
    @POST("appApi?service=User.UserInfoMod")
    @FormUrlEncoded
    fun modifyUserInfo(@FieldMap data: HashMap<String, Any>): Observable<CommonResultStatusEntity>
}
