/*
 * Declares the app's backend calls as a Retrofit service: account, password and phone changes,
 * points and card lists, orders, purchases, content pages and login. Nearly every call is a
 * form-encoded POST whose @Field names become the body keys. All but one return an RxJava
 * Observable, so no request is sent until something subscribes, and each new subscription sends it
 * again. Most calls carry a token field, so they depend on a token the caller already holds. The
 * registration, password-recovery, verification-code, phone login, wxLogin, isOpenSwitch and
 * AccessToken calls send none. The single GET returns a Retrofit Call, which the caller must
 * execute or enqueue itself.
 */
package com.common.service

import com.common.viewmodel.entities.BillEntity
import com.common.viewmodel.entities.CommdityEntity
import com.common.viewmodel.entities.CommodityEntity
import com.common.viewmodel.entities.CommonRecycleEntity
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.CommonTicketEntity
import com.common.viewmodel.entities.ExchangeOrderEntity
import com.common.viewmodel.entities.HomeEntity
import com.common.viewmodel.entities.IntegraListEntity
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.common.viewmodel.entities.ListEntity
import com.common.viewmodel.entities.LoginEntity
import com.common.viewmodel.entities.MallEntity
import com.common.viewmodel.entities.MineBalanceEntity
import com.common.viewmodel.entities.MyCircleEntity
import com.common.viewmodel.entities.NewsContextEntity
import com.common.viewmodel.entities.OpenVipEntity
import com.common.viewmodel.entities.OrderDetailEntity
import com.common.viewmodel.entities.PersonalCenterEntity
import com.common.viewmodel.entities.Result
import com.common.viewmodel.entities.UserBean
import com.cymetor.pay.PayUtils
import com.cymetor.wxapi.WXAccessTokenInfo

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface HttpApi_xie {

    /**
     * Posts only the token to the config endpoint and parses the payload as a UserBean.
     */
    @POST("api/index/get_config")
    @FormUrlEncoded
    fun aboutUs(@Field("token") token: String): Observable<CommonResultEntity2<UserBean>>

    /**
     * Sends pwd, npwd and z_npwd exactly as the caller gives them. Nothing here compares them, so
     * any check between them has to happen before the call.
     */
    @POST("api/user/edit_pwd")
    @FormUrlEncoded
    fun editPassword( @Field("token")token:String, @Field("pwd")pwd:String,
                      @Field("npwd")npwd:String, @Field("z_npwd")z_npwd:String): Observable<CommonResultStatusEntity>

    /**
     * type is a String here, while searchCommdity sends its type as an Int. Either way the value
     * reaches the form unchanged.
     */
    @POST("api/index/integral_two")
    @FormUrlEncoded
    fun searchIntegralList( @Field("token")token:String,
                            @Field("type")type:String): Observable<CommonResultEntity<IntegraListEntity>>

    /**
     * Sends only the openid and reads the same CommonResultEntity2<LoginEntity> as phoneLogin, so
     * both login paths give one result type.
     */
    @POST("api/login/wx_login")
    @FormUrlEncoded
    fun wxLogin( @Field("openid")openid:String): Observable<CommonResultEntity2<LoginEntity>>

    @POST("api/login/huiwan")
    fun isOpenSwitch(): Observable<CommonResultEntity2<String>>

    /**
     * The caller passes both user_id and token; nothing here derives one from the other.
     * mineBalance follows the same pattern.
     */
    @POST("api/user/circle")
    @FormUrlEncoded
    fun myCircle(@Field("token")token:String,@Field("user_id")user_id:Int): Observable<CommonResultEntity2<MyCircleEntity>>

    @POST("api/user/user_yue")
    @FormUrlEncoded
    fun mineBalance(@Field("token")token:String,@Field("user_id")user_id:Int): Observable<CommonResultEntity2<MineBalanceEntity>>
    /**
     * IntegralExchangeEntity
     * api/index/get_detail
     */

    @POST("api/index/get_detail")
    @FormUrlEncoded
    fun livingDetail( @Field("token")token:String,@Field("tn")tn:String,@Field("id")id:String): Observable<CommonResultEntity2<IntegralExchangeEntity>>


    /**
     * Reads IntegralExchangeEntity inside CommonResultEntity, while livingDetail reads the same
     * entity inside CommonResultEntity2. The two responses are therefore parsed into different
     * wrapper types.
     */
    @POST("api/index/integral_list")
    @FormUrlEncoded
    fun integralExchange( @Field("token")token:String,@Field("id")id:Int): Observable<CommonResultEntity<IntegralExchangeEntity>>

    /**
     * The order is identified by the form key id, as an Int.
     */
    @POST("api/order/order_info")
    @FormUrlEncoded
    fun orderDetail( @Field("token")token:String,@Field("id")id:Int): Observable<CommonResultEntity2<OrderDetailEntity>>

    /**
     * 兑换订单
     */
    @POST("api/order/myOrderJ")
    @FormUrlEncoded
    fun searchExchangeOrder( @Field("token")token:String,@Field("user_id")user_id:Int,
                             @Field("page")page:Int,@Field("get_type")get_type:Int): Observable<CommonResultEntity<ExchangeOrderEntity>>

    /**
     * Has the same fields and result type as searchExchangeOrder; only the path differs. page and
     * get_type are passed through unchanged, so any paging or filtering is done by the server.
     */
    @POST("api/order/myOrderEx")
    @FormUrlEncoded
    fun searchPayOrder( @Field("token")token:String,@Field("user_id")user_id:Int,
                             @Field("page")page:Int,@Field("get_type")get_type:Int): Observable<CommonResultEntity<ExchangeOrderEntity>>


    /**
     * The order goes under the key order_id, not id as in orderDetail. The response holds only a
     * status entity.
     */
    @POST("api/order/reveiveGoods")
    @FormUrlEncoded
    fun confirmReceipt( @Field("token")token:String,@Field("order_id")order_id:Int):
            Observable<CommonResultStatusEntity>

    /**
     * Each part in the list is sent as given, and the method takes nothing else. The token and any
     * text fields must therefore be built by the caller as parts of the list. OkHttp will not
     * build a multipart body with no parts, so an empty list fails before anything is sent.
     */
    @Multipart
    @POST("api/user/edit_information")
    fun editInfoData(@Part list:List<MultipartBody.Part>): Observable<CommonResultStatusEntity>

    @POST("api/user/recommend_info")
    @FormUrlEncoded
    fun phapePromotion( @Field("token")token:String):Observable<CommonResultEntity<NewsContextEntity>>

    /**
     * Sends the goods id, title, quantity and amount together with recycle_user, recycle_phone and
     * recycle_area in one form. total and order_type go as Strings, while count and pay_type are
     * Ints. Like the other purchase calls, it returns Result<PayUtils.CommonPayInfoBean>.
     */
    @POST("api/order/buyGood")
    @FormUrlEncoded
    fun submitOrder(@Field("token")token:String,
                    @Field("user_id")user_id:Int,
                    @Field("good_id")good_id:Int,
                    @Field("title")title:String,
                    @Field("total")total:String,
                    @Field("recycle_user")recycle_user:String,
                    @Field("recycle_phone")recycle_phone:String,
                    @Field("recycle_area")recycle_area:String,
                    @Field("count")count:Int,
                    @Field("pay_type")pay_type:Int,
                    @Field("order_type")order_type:String
                    ): Observable<Result<PayUtils.CommonPayInfoBean>>

    /**
     * Unlike the other purchase calls, this one takes pay_type as a String. Since form values go
     * out as text, "1" here and 1 elsewhere produce the same field. The expenses_* fields are
     * forwarded exactly as given.
     */
    @POST("api/order/expenses")
    @FormUrlEncoded
    fun buyLiving(@Field("token")token:String,
                  @Field("user_id")user_id:Int,
                  @Field("total")total:String,
                  @Field("pay_type")pay_type:String,
                  @Field("order_type_expenses")order_type_expenses:String,
                  @Field("expenses_position")expenses_position:String,
                  @Field("expenses_usercode")expenses_usercode:String,
                  @Field("expenses_comment")expenses_comment:String,
                  @Field("expenses_phone")expenses_phone:String,
                  @Field("expenses_card")expenses_card:String): Observable<Result<PayUtils.CommonPayInfoBean>>

    /**
     * order_type is an Int here but a String in submitOrder. MyApi.buyHJM posts to the same path
     * with String ids and a LiveData result.
     */
    @POST("api/order/buyHJM")
    @FormUrlEncoded
    fun buyHJM(@Field("token")token:String,
                    @Field("user_id")user_id:Int,
                    @Field("good_id")good_id:Int,
                    @Field("total")total:String,
                    @Field("count")count:Int,
                    @Field("pay_type")pay_type:Int,
                    @Field("order_type")order_type:Int): Observable<Result<PayUtils.CommonPayInfoBean>>

    /**
     * Sends total as a String together with phone, pay_type and order_type.
     */
    @POST("api/order/buyMember")
    @FormUrlEncoded
    fun buyVip(@Field("token")token:String,
               @Field("user_id")user_id:Int,
               @Field("total")total:String,
               @Field ("phone")phone:String,
               @Field("pay_type")pay_type:Int,
               @Field("order_type")order_type:Int

               ): Observable<Result<PayUtils.CommonPayInfoBean>>

    /**
     * Has exactly the same parameter list as buyVip; only the path picks what is bought.
     */
    @POST("api/order/buyAgent")
    @FormUrlEncoded
    fun buyAgent(@Field("token")token:String,
                 @Field("user_id")user_id:Int,
                 @Field("total")total:String,
                 @Field("phone")phone:String,
                 @Field("pay_type")pay_type:Int,
                 @Field("order_type")order_type:Int
                  ): Observable<Result<PayUtils.CommonPayInfoBean>>

    /**
     * living_id is sent as a String, and the price comes back as a plain String inside
     * CommonResultEntity.
     */
    @POST("api/order/livingprice_info")
    @FormUrlEncoded
    fun searchLivingPrice(@Field("token")token: String,@Field("living_id")living_id:String):Observable<CommonResultEntity<String>>

    /**
     * 注册
     */
    @POST("api/login/register")
    @FormUrlEncoded
    fun registered(@Field("phone")phone:String,
                   @Field("pwd")pwd:String,
                   @Field("code")code:String,
                   @Field("invite")invite:String): Observable<CommonResultStatusEntity>

    /**
     * 找回密码
     */
    @POST("api/login/forget")
    @FormUrlEncoded
    fun forgetPassfword(@Field("phone")phone:String,
                        @Field("pwd")pwd:String,
                        @Field("code")code:String): Observable<CommonResultStatusEntity>


    /**
     * 修改绑定手机号
     */
    @POST("api/user/edit_phone")
    @FormUrlEncoded
    fun editPhone(@Field("token")token:String,
                  @Field("pwd")pwd:String,
                  @Field("phone")phone:String,
                  @Field("code")code:String): Observable<CommonResultStatusEntity>

    /**
     * 注销账户
     */
    @POST("api/user/cancel_account")
    @FormUrlEncoded
    fun cancelAccount(@Field("token")token:String): Observable<CommonResultStatusEntity>

    /**
     * 获取修改手机号验证码
     */
    @POST("api/user/edit_phone_yzm")
    @FormUrlEncoded
    fun codeEditPhone(@Field("token")token:String,@Field("phone")phone:String):Observable<CommonResultStatusEntity>

    /**
     * 获取注册验证码
     */
    @POST("api/login/register_yzm")
    @FormUrlEncoded
    fun codeRegistered(@Field("phone")phone:String):Observable<CommonResultStatusEntity>

    /**
     * 获取找回密码验证码
     */
    @POST("api/login/forget_yzm")
    @FormUrlEncoded
    fun codeForgetPassword(@Field("phone")phone:String):Observable<CommonResultStatusEntity>

    /**
     * 手机号登录
     */
    @POST("api/login/login")
    @FormUrlEncoded
    fun phoneLogin(@Field("phone")phone:String,
                   @Field("pwd")pwd:String): Observable<CommonResultEntity2<LoginEntity>>

    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    fun AccessToken(@Query("appid") appid:String,
                    @Query("secret") secret:String,
                    @Query("code") code:String):Call<WXAccessTokenInfo>

    /**
     * Sends the openid together with the token and user_id; only a status entity comes back.
     */
    @POST("api/login/wx_bind")
    @FormUrlEncoded
    fun wxBinding(@Field("token")token: String,
                  @Field("user_id")user_id:Int,
                  @Field("openid")openid:String): Observable<CommonResultStatusEntity>

    /**
     * Uses the same wrapper and entity type as searchIntegralList but sends no type field, so code
     * reading integral lists also fits this response.
     */
    @POST("api/index/integral_two_care")
    @FormUrlEncoded
    fun searchKaQuanList(@Field("token")token:String): Observable<CommonResultEntity<IntegraListEntity>>

    /**
     * Takes an Int id and returns CommonRecycleEntity inside CommonResultEntity. recoveryList has
     * the same shape and differs only in path.
     */
    @POST("api/index/integral_list_two_care")
    @FormUrlEncoded
    fun kaquanDetailList(@Field("token")token:String,@Field("id")id:Int): Observable<CommonResultEntity<CommonRecycleEntity>>

    @POST("api/index/integral_list_two")
    @FormUrlEncoded
    fun recoveryList(@Field("token")token:String,@Field("id")id:Int): Observable<CommonResultEntity<CommonRecycleEntity>>

    /**
     * 新闻详情
     */

    @POST("/api/index/info_detail")
    @FormUrlEncoded
    fun newsDetails(@Field("token")token:String,@Field("id")id:Int): Observable<CommonResultEntity2<NewsContextEntity>>

    @POST("api/user/index")
    @FormUrlEncoded
    fun searchPersonalCenter(@Field("token")token:String): Observable<CommonResultEntity2<PersonalCenterEntity>>

    /**
     * 开通VIP
     */
    @POST("api/user/become_member")
    @FormUrlEncoded
    fun searchOpenVip(@Field("token")token:String): Observable<CommonResultEntity2<OpenVipEntity>>

    /**
     * 成为合伙人
     */
    @POST("api/user/become_agent")
    @FormUrlEncoded
    fun searchToBePartner(@Field("token")token:String): Observable<CommonResultEntity2<OpenVipEntity>>

    /**
     * page is sent as given, so each page is a separate request and merging pages is up to the
     * caller.
     */
    @POST("api/order/orderlist")
    @FormUrlEncoded
    fun searchBill(@Field("token")token:String,@Field("user_id")user_id:Int,@Field("page")page:Int): Observable<CommonResultEntity<BillEntity>>

    /**
     * check_user is an Int sent next to the item id.
     */
    @POST("api/index/good_detail")
    @FormUrlEncoded
    fun searchCommodityDetails(@Field("token")token:String,@Field("check_user")check_user:Int,@Field("id")id:Int): Observable<CommonResultEntity2<CommodityEntity>>

    /**
     * tn is a free String. Results come back paged as ListEntity<CommonTicketEntity> inside
     * CommonResultEntity2.
     */
    @POST("api/index/get_list")
    @FormUrlEncoded
    fun searchHotel(@Field("token")token:String,@Field("tn")tn:String,@Field("page")page:Int): Observable<CommonResultEntity2<ListEntity<CommonTicketEntity>>>

    /**
     * 商城权益介绍
     */
    @POST("api/user/own_agent ")
    @FormUrlEncoded
    fun searchrightsIntroduction(@Field("token")token:String):Observable<CommonResultEntity2<MallEntity>>

    /**
     * Takes only the token; the whole home payload is parsed into one HomeEntity.
     */
    @POST("api/index/index")
    @FormUrlEncoded
    fun searchHome(@Field("token")token:String):Observable<CommonResultEntity2<HomeEntity>>

    @POST("api/index/productType")
    @FormUrlEncoded
    fun searchCommdityType(@Field("token")token:String):Observable<CommonResultEntity<MallEntity>>

    /**
     * Pages through goods by page and the Int type. The list is wrapped as
     * ListEntity<CommdityEntity> inside CommonResultEntity2.
     */
    @POST("api/index/good_list")
    @FormUrlEncoded
    fun searchCommdity(@Field("token")token:String,@Field("page")page:Int,@Field("type")type:Int):Observable<CommonResultEntity2<ListEntity<CommdityEntity>>>

    /**
     * Returns NewsContextEntity inside CommonResultEntity, while newsDetails and phapePromotion
     * use other wrappers or the same one for single items.
     */
    @POST("api/index/info")
    @FormUrlEncoded
    fun newsContext(@Field("token")token:String):Observable<CommonResultEntity<NewsContextEntity>>

    /**
     * 提现
     */
    @POST("api/user/tixian")
    @FormUrlEncoded
    fun go_withdraw(@Field("token") token:String, @Field("money") money:Double,
                    @Field("user_id")user_id:Int,
                    @Field("account")account:String,
                    @Field("name")name:String,
                    @Field("type")type:Int
                    ):Observable<CommonResultStatusEntity>




}
