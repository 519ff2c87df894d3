/*
 * Declares the Retrofit contract for the app's mobile backend. Each method maps to one HTTP call
 * whose relative path is resolved against the base URL of the Retrofit instance. The RxJava 2
 * Single or Observable return types defer the request until subscription. Most methods take the
 * caller's Authorization value as a header and return the raw Gson JsonObject, which leaves
 * parsing and checking of error fields to callers. Some calls send no Authorization header, such
 * as login, the OTP calls, the registration check and the version lookups, while refreshToken
 * sends its credential in a Cookie header instead.
 */
package com.dalnonor.intouch.network

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.data.puzzle_game.SharePuzzleBody
import com.dalnonor.intouch.data.surveys.SurveyBody
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MobileApi {

    /**
     * Form-encoded POST: the three values go into the body as login, password and type fields, and
     * Retrofit URL-encodes each one, so callers pass raw text. As with every Single<JsonObject>
     * here, a non-2xx status reaches the subscriber as an HttpException through onError, not as a
     * JSON body.
     */
    @FormUrlEncoded
    @POST("api/v1/client/auth/login")
    fun login(@Field("login") login: String, @Field("password") password: String, @Field("type") type: String): Single<JsonObject>

    /**
     * The Authorization value is sent exactly as given, so any scheme prefix must already be in
     * the string. smsCode becomes the sms_code query parameter.
     */
    @GET("api/v1/client/check_code")
    fun checkCode(@Header("Authorization") token: String, @Query("sms_code") smsCode: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/logout")
    fun logout(@Header("Authorization") token: String, @Field("device_id") deviceId: String): Single<JsonObject>

    @GET("api/v1/client/get_auth_url")
    fun getAuthUrl(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * Retrofit adds nothing to this header, so the caller must pass the whole Cookie value already
     * in name=value form.
     */
    @GET("api/v1/Authorization/refresh-token")
    fun refreshToken(@Header("Cookie") refreshToken: String): Single<JsonObject>

    @GET("api/v1/client/sms")
    fun sendCode(@Header("Authorization") token: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/verify-personal-data/check")
    fun verifyPersonalData(@Header("Authorization") token: String, @Field("code") code: String,
                           @Field("state") state: String): Single<JsonObject>

    @GET("api/v1/client")
    fun getUser(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/confirmed_esia_check")
    fun confirmedEsiaCheck(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/tariffs")
    fun getCurrentRate(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/tariffs/getWriteOffInfo")
    fun getPaymentDateSum(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/tariffs/available")
    fun getRates(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/services")
    fun getServices(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/banners")
    fun getBanners(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/informational/faq")
    fun getFaq(): Single<JsonObject>

    @GET("api/v1/informational/best-offers")
    fun getOffers(): Single<JsonObject>

    @GET("api/v1/informational/offices")
    fun getOffices(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/informational/contacts")
    fun getContacts(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/balance")
    fun getConsumable(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * The dates travel as plain query strings with no conversion, so their format is whatever the
     * caller builds. getStatistics takes the same pair.
     */
    @GET("api/v1/client/costs")
    fun getCosts(@Header("Authorization") token: String, @Query("start_date") startDate: String,
                 @Query("finish_date") finishDate: String): Single<JsonObject>

    @GET("api/v1/client/costs/statistics")
    fun getStatistics(@Header("Authorization") token: String, @Query("start_date") startDate: String,
                      @Query("finish_date") finishDate: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/history/export")
    fun orderHistory(@Header("Authorization") token: String, @Field("email") email: String,
                     @Field("start_date") startDate: String, @Field("finish_date") finishDate: String): Single<JsonObject>

    /**
     * Shares the api/v1/client path with getUser, so only the HTTP method separates reading the
     * profile from posting the email change.
     */
    @FormUrlEncoded
    @POST("api/v1/client")
    fun updateUser(@Header("Authorization") token: String, @Field("email") email: String): Single<JsonObject>

    /**
     * isHuawei is an Int rather than a Boolean, so it is sent as its decimal text, for example 0
     * or 1, in the form body.
     */
    @FormUrlEncoded
    @POST("api/v1/client/subscribe")
    fun registerPush(@Header("Authorization") token: String, @Field("token") fcmToken: String,
                     @Field("device_id") deviceId: String, @Field("isHuawei") isHuawei: Int): Single<JsonObject>

    /**
     * Three methods target api/v1/app/feedback. This multipart one returns the raw Response, so
     * callers can read the HTTP status and the unconverted body, and a non-2xx status arrives
     * through onSuccess instead of onError.
     */
    @Multipart
    @POST("api/v1/app/feedback")
    fun uploadFile(@Header("Authorization") token: String, @Part file: MultipartBody.Part?): Single<Response<ResponseBody>>

    /**
     * Form-encoded variant of the feedback call, with no subject and no attachment.
     */
    @FormUrlEncoded
    @POST("api/v1/app/feedback")
    fun feedBack(@Header("Authorization") token: String, @Field("email") email: String,
                 @Field("message") message: String): Single<JsonObject>

    @Multipart
    @POST("api/v1/app/feedback")
    fun feedBack2(@Header("Authorization") token: String, @Part("subject") subject: RequestBody,
                  @Part("email") email: RequestBody, @Part("message") message: RequestBody,
                  @Part file: MultipartBody.Part?): Single<JsonObject>

    /**
     * This call and the three OTP calls after it send no Authorization header, and each form body
     * holds a single field.
     */
    @FormUrlEncoded
    @POST("api/v1/client/auth/checkRegister")
    fun isUserRegister(@Field("login") login: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/auth/otp")
    fun sendOtp(@Field("login") login: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/auth/otpcheck")
    fun checkOtp(@Field("otp") otp: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/auth/otpconfirm")
    fun confirmOtp(@Field("otp") otp: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/msisdn/beautiful")
    fun changeNumber(@Header("Authorization") token: String, @Field("msisdn") number: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/tariffs/change")
    fun changeRate(@Header("Authorization") token: String, @Field("tariff_id") rateId: String): Single<JsonObject>

    @POST("api/v1/client/services/{id}/{status}")
    fun changeServiceStatus(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Path("status") status: String
    ): Single<JsonObject>

    /**
     * Null query values are left out of the URL, so with the defaults only page is sent. encoded =
     * true keeps the brackets in the key categories[0] literal instead of percent-encoding them.
     * For example, page 2 and category 5 give the query page=2&categories[0]=5. Kotlin fills in
     * the null defaults at the call site.
     */
    @GET("api/v1/client/msisdn/beautiful")
    fun getBeautifulNumbers(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("search") search: String? = null,
        @Query(value = "categories[0]", encoded = true) category: Int? = null
    ): Single<JsonObject>

    @GET("api/v1/app/feedback/subjects")
    fun getFeedbackSubjects(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * The email goes in the query string, and Retrofit URL-encodes it there.
     */
    @GET("api/v1/client/email/status")
    fun getVerifiedStatus(@Header("Authorization") token: String, @Query("email") email: String): Single<JsonObject>

    @GET("api/v1/client/wallet/whitelist")
    fun checkMsisdn(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * checkVersion, getAppInfo and getOnBoarding pass the version as a query string and send no
     * Authorization header.
     */
    @GET("api/v1/informational/version/check")
    fun checkVersion(@Query("version") version: String): Single<JsonObject>

    @GET("api/v1/app/info")
    fun getAppInfo(@Query("version") version: String): Single<JsonObject>

    @GET("api/v1/client/gift")
    fun getAppGift(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/comm-quality/topics")
    fun getSignalReportTopics(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/comm-quality/regions")
    fun getSignalReportRegions(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * The SpeedTestData object is serialised into the request body by the converter registered on
     * the Retrofit instance, so its field names decide the keys the server receives.
     */
    @POST("api/v1/client/comm-quality/send")
    fun sendSignalStrengths(
        @Header("Authorization") token: String,
        @Body body: SpeedTestData
    ): Single<JsonObject>

    @GET("api/v1/informational/info-blocks")
    fun getUnauthorizedInfoBlocks(): Single<JsonObject>

    @GET("api/v1/client/invite/info")
    fun getInviteInfo(@Header("Authorization") token: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/invite/confirm")
    fun confirmInvite(@Header("Authorization") token: String, @Field("msisdn") msisdn: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/password/set")
    fun setPassword(@Header("Authorization") token: String, @Field("password") password: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("api/v1/client/password/change")
    fun changePassword(@Header("Authorization") token: String, @Field("current_password") currentPassword: String,
                       @Field("new_password") newPassword: String): Single<JsonObject>

    @GET("api/v1/informational/onboarding")
    fun getOnBoarding(@Query("version") version: String): Single<JsonObject>

    @GET("api/v1/client/getAvailableSteamPay")
    fun getAvailableSteamPay(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/archive/document")
    fun getDocument(@Header("Authorization") token: String): Single<JsonObject>

    // Games

    @GET("api/v1/client/puzzles/collections")
    fun getCollections(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/collection")
    fun getCollection(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/piece")
    fun getPiece(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/promotion")
    fun getGameData(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/gifts")
    fun getGiftsList(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * Uses GET even though the name says it activates. The giftId is URL-encoded into the path
     * segment.
     */
    @GET("api/v1/client/puzzles/gifts/{id}/activate")
    fun activateGift(@Header("Authorization") token: String, @Path("id") giftId: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/pieces/donated/count")
    fun getDonatedDetailsCount(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/pieces/donated")
    fun getDonatedDetails(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/puzzles/pieces/donated/accept")
    fun acceptDonatedDetails(@Header("Authorization") token: String): Single<JsonObject>

    @GET
    @Streaming
    fun downloadMusicFile(@Url fileUrl: String): Observable<ResponseBody?>

    @GET("api/v1/client/puzzles/pieces/redundant")
    fun getRedundantPiece(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * SharePuzzleBody is serialised by the converter into the POST body.
     */
    @POST("api/v1/client/puzzles/pieces/redundant/share")
    fun shareRedundantPieces(
        @Header("Authorization") token: String,
        @Body sharePuzzleBody: SharePuzzleBody
    ): Single<JsonObject>

    @GET("api/v1/client/surveys/check")
    fun checkSurveys(@Header("Authorization") token: String): Single<JsonObject>

    @GET("api/v1/client/surveys")
    fun getSurveysList(@Header("Authorization") token: String) : Single<JsonObject>

    /**
     * getSurveyDetail reads the same {surveyId} path that sendSurvey posts to, while
     * getArchiveSurvey uses a separate archive path.
     */
    @GET("api/v1/client/surveys/{surveyId}")
    fun getSurveyDetail(@Header("Authorization") token: String, @Path("surveyId") surveyId: String) : Single<JsonObject>

    @POST("api/v1/client/surveys/{surveyId}")
    fun sendSurvey(@Header("Authorization") token: String, @Path("surveyId") surveyId: String,
                   @Body body: SurveyBody) : Single<JsonObject>

    @GET("api/v1/client/surveys/archive/{surveyId}")
    fun getArchiveSurvey(@Header("Authorization") token: String, @Path("surveyId") surveyId: String) : Single<JsonObject>

    @GET("api/v1/client/comm-quality/test/download")
    fun downloadFile(@Header("Authorization") token: String): Single<Response<ResponseBody>>

    @GET("api/v1/client/discounts")
    fun getDiscountList(@Header("Authorization") token: String) : Single<JsonObject>

    /**
     * The discount calls share the {id} segment, and activateDiscount is also a GET.
     */
    @GET("api/v1/client/discounts/{id}")
    fun getDiscountInfo(@Header("Authorization") token: String, @Path("id") id: String) : Single<JsonObject>

    @GET("api/v1/client/discounts/{id}/rules")
    fun getDiscountRules(@Header("Authorization") token: String, @Path("id") id: String) : Single<JsonObject>

    @GET("api/v1/client/discounts/{id}/addresses")
    fun getDiscountAddresses(@Header("Authorization") token: String, @Path("id") id: String) : Single<JsonObject>

    @GET("api/v1/client/discounts/{id}/activate")
    fun activateDiscount(@Header("Authorization") token: String, @Path("id") id: String) : Single<JsonObject>
}
