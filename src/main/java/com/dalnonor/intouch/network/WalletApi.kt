/*
 * Declares the authorised wallet calls for offer status, balances, customer status and a payment,
 * all of which return Single<JsonObject>.
 */
package com.dalnonor.intouch.network

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface WalletApi {

    @GET("api/v1/client/wallet/offers/")
    fun getOfferStatus(@Header("Authorization") token: String): Single<JsonObject>

    // Balance

    @GET("api/v1/client/wallet/balances/")
    fun getWalletBalance(@Header("Authorization") token: String): Single<JsonObject>

    /**
     * orderAmount is an Int sent as decimal text in the amount form field. Each path in this
     * interface keeps its trailing slash as written.
     */
    @FormUrlEncoded
    @POST("api/v1/client/wallet/politics/payment/")
    fun makeWalletPayment(@Header("Authorization") token: String, @Field("amount") orderAmount: Int): Single<JsonObject>

    @GET("api/v1/client/wallet/customers/")
    fun getWalletStatus(@Header("Authorization") token: String): Single<JsonObject>
}
