/*
 * Declares a second Retrofit service whose methods return LiveData instead of Observables. It
 * covers a report upload, recovery list and detail, ticket and points details, and one purchase
 * call. Retrofit can only build these methods when the instance creating this interface has a
 * LiveData call adapter registered.
 */
package com.common.service

import androidx.lifecycle.LiveData

import com.common.viewmodel.entities.CommonDetailsEntity
import com.common.viewmodel.entities.CommonRecycleEntity
import com.common.viewmodel.entities.CommonResultEntity2

import java.util.ArrayList
import java.util.Objects

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MyApi {

    /**
     * Each part is sent as given. The payload is left untyped as Any, so callers must cast
     * whatever they read.
     */
    @POST("api/index/applyform")
    @Multipart
    fun report(@Part list:List<MultipartBody.Part>):LiveData<CommonResultEntity2<Any>>

    /**
     * 回收列表
     */
    @FormUrlEncoded
    @POST("api/index/recovery_list")
    fun recoveryList(@Field("token")token:String,@Field("recovery_type")recovery_type:Int):LiveData<CommonResultEntity2<List<CommonRecycleEntity>>>

    /**
     * 回收详情
     */
    @FormUrlEncoded
    @POST("api/index/recovery_detail")
    fun recoveryDetail(@Field("token")token:String,@Field("id")id:String,@Field("check_user")check_user:Int):LiveData<CommonResultEntity2<CommonDetailsEntity>>

    /**
     * 票务详情
     */
    @FormUrlEncoded
    @POST("api/index/get_detail")
    fun ticketDetail(@Field("token")token:String,@Field("tn")tn:String,@Field("id")id:String):LiveData<CommonResultEntity2<CommonDetailsEntity>>

    /**
     * 积分详情
     */
    @FormUrlEncoded
    @POST("api/index/integral_detail")
    fun integralDetails(@Field("token")token:String,@Field("id")id:String):LiveData<CommonResultEntity2<CommonDetailsEntity>>

    /**
     * Posts to the same api/order/buyHJM path as HttpApi_xie.buyHJM, but user_id and good_id are
     * Strings here. Since form values go out as text, equal values give the same fields; only the
     * response type differs.
     */
    @FormUrlEncoded
    @POST("api/order/buyHJM")
    fun buyHJM(@Field("user_id")user_id:String,@Field("token")token:String,
               @Field("good_id")good_id:String,
               @Field("order_type")order_type:Int,
               @Field("total")total:String,
               @Field("count")count:Int,//购买数量
               @Field("pay_type")pay_type:Int):LiveData<CommonResultEntity2<ArrayList<Objects>>>

}
