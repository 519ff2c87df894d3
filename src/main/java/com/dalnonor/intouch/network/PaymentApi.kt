/*
 * Declares the Retrofit calls for card payments and recurring auto-payments, each returning a
 * Single<JsonObject> that runs on subscription. charge, auth and post3ds post JSON bodies built
 * from argument objects. The subscription calls manage auto-payments by id using the caller's
 * Authorization header.
 */
package com.dalnonor.intouch.network

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AutoPaymentArgs
import com.dalnonor.intouch.network.paymentargs.PayRequestArgs
import com.dalnonor.intouch.network.paymentargs.Post3dsRequestArgs
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {

    /**
     * contentType defaults to application/json at the Kotlin call site. Because it sits before the
     * body argument, callers can skip it only by naming the later arguments. Of the three card
     * calls, only charge sends an Authorization header.
     */
    @POST("api/v1/cloudPayment/payments/cards/charge")
    fun charge(@Header("Authorization") token: String,
               @Header("Content-Type") contentType: String = "application/json",
               @Body args: PayRequestArgs): Single<JsonObject>

    @POST("api/v1/cloudPayment/payments/cards/auth")
    fun auth(@Header("Content-Type") contentType: String = "application/json",
             @Body args: PayRequestArgs): Single<JsonObject>

    @POST("api/v1/cloudPayment/payments/cards/post3ds")
    fun post3ds(@Header("Content-Type") contentType: String = "application/json",
                @Body args: Post3dsRequestArgs): Single<JsonObject>

    /**
     * Form-encoded and sent without Authorization. amount is a String, so its format is up to the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/v1/functionality/payment/check")
    fun checkPayment(@Field("phone") phone: String, @Field("amount") amount: String, @Field("card_type") cardType: String): Single<JsonObject>


    // Payment subs

    @GET("api/v1/client/payment/sub/cancel/{id}")
    fun cancelAutoPayment(@Header("Content-Type") contentType: String = "application/json",
                          @Header("Authorization")token: String,
                          @Path("id")id: String
    ): Single<JsonObject>

    /**
     * cancelAutoPayment and this list call are GETs, so the Content-Type header they carry has no
     * request body to describe.
     */
    @GET("api/v1/client/payment/sub/find")
    fun getAutoPaymentList(@Header("Content-Type") contentType: String = "application/json",
                           @Header("Authorization")token: String
    ): Single<JsonObject>

    @POST("api/v1/client/payment/sub/create")
    fun create(@Header("Content-Type") contentType: String = "application/json",
               @Header("Authorization")token: String,
               @Body body: AutoPaymentArgs
    ): Single<JsonObject>

    /**
     * Posts a full AutoPaymentArgs body for the given id, the same type that create sends.
     */
    @POST("api/v1/client/payment/sub/update/{id}")
    fun updateAutoPayment(@Header("Content-Type") contentType: String = "application/json",
                          @Header("Authorization")token: String,
                          @Path("id")id: String,
                          @Body body: AutoPaymentArgs
    ): Single<JsonObject>
}
