/*
 * Wraps each WalletApi call for wallet status, offer status, balance and payment in an RxJava
 * Single. Each Single sends the current user's access token, logs the raw JSON response or error,
 * and maps the response into a wallet data class. Work runs on the io scheduler, and results are
 * delivered on the Android main thread, so subscribers can touch views directly. The private
 * parsers put an empty string, 0, 0.0 or false in place of absent fields, which means the data
 * classes never receive nulls. The companion holds the logging helpers and exposes them, along
 * with the customer-status parser, as static entry points.
 */
package com.dalnonor.intouch.network.repository

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.dalnonor.intouch.control.wallet.FormatPrecision
import com.dalnonor.intouch.data.wallet.CustomerWalletStatus
import com.dalnonor.intouch.data.wallet.OfferStatus
import com.dalnonor.intouch.data.wallet.WalletBalance
import com.dalnonor.intouch.data.wallet.WalletReplenishResponse
import com.dalnonor.intouch.data.wallet.WalletStatus
import com.dalnonor.intouch.network.WalletApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WalletRepository @Inject constructor(
    private val api: WalletApi
) : BaseRepository() {

    fun getCustomerWalletStatus(): Single<CustomerWalletStatus> {
        // With no signed-in user, or no token, the request is still sent, with an empty token
        // rather than failing locally.
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.getWalletStatus(token)
            .singleParseDataObject()
            .doOnSuccess(::logCustomerWalletStatus)
            .doOnError(::logCustomerWalletStatusError)
            .map(::parseCustomerWalletStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOfferStatus(): Single<OfferStatus> {
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.getOfferStatus(token)
            .singleParseDataObject()
            .doOnSuccess(::logOfferStatus)
            .doOnError(::logOfferStatusError)
            .map(::parseOfferStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getWalletBalance(): Single<WalletBalance> {
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.getWalletBalance(token)
            .singleParseDataObject()
            .doOnSuccess(::logWalletBalance)
            .doOnError(::logWalletBalanceError)
            .map(::parseWalletBalance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Double amount is passed through FormatPrecision.getInt before sending. There is no
     * singleParseDataObject step here, so api.makeWalletPayment must already emit a JsonObject for
     * the logger and parser to accept it.
     */
    fun makeWalletPayment(orderAmount: Double): Single<WalletReplenishResponse> {
        val token = AppUser.current()?.accessToken?.token ?: ""

        return api.makeWalletPayment(token, FormatPrecision.getInt(orderAmount))
            .doOnSuccess(::logMakeWalletPayment)
            .doOnError(::logMakeWalletPaymentError)
            .map(::parseWalletReplenishResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * An absent or JSON-null status reaches WalletStatus.fromValue as an empty string, so that
     * function decides what a missing status means.
     */
    private fun parseStatus(json: JsonObject, key: String): WalletStatus {
        val status = primitiveOrNull(json, key)?.asString ?: ""
        return WalletStatus.fromValue(status)
    }

    /**
     * Returns null both when the key is missing and when its value is JSON null, so callers fall
     * back to their defaults in either case. A nested object or array still makes asJsonPrimitive
     * throw.
     */
    private fun primitiveOrNull(json: JsonObject, key: String): JsonPrimitive? =
        json.get(key)?.takeIf { !it.isJsonNull }?.asJsonPrimitive

    /**
     * Only this parser goes through primitiveOrNull, so it alone tolerates explicit nulls; the
     * other parsers fall back only when a key is absent.
     */
    private fun parseCustomerWalletStatus(json: JsonObject): CustomerWalletStatus {
        val id = primitiveOrNull(json, "ic_id")?.asString ?: ""
        val status = parseStatus(json, "status")
        val description = primitiveOrNull(json, "description")?.asString ?: ""
        val createdAt = primitiveOrNull(json, "created_at")?.asString ?: ""
        val updatedAt = primitiveOrNull(json, "updated_at")?.asString ?: ""
        val msisdn = primitiveOrNull(json, "msisdn")?.asString ?: ""
        // asInt also accepts a numeric string such as "3"; a non-numeric string throws, and the
        // Single then fails after doOnError has already run.
        val operatorId = primitiveOrNull(json, "operator_id")?.asInt ?: 0
        val isActive = primitiveOrNull(json, "is_active")?.asBoolean ?: false

        return CustomerWalletStatus(
            icId = id,
            status = status,
            description = description,
            createdAt = createdAt,
            updatedAt = updatedAt,
            msisdn = msisdn,
            operatorId = operatorId,
            isActive = isActive
        )
    }

    private fun parseOfferStatus(json: JsonObject): OfferStatus {
        // getAsJsonPrimitive returns null only for a missing key, which the elvis operator then
        // turns into the default.
        val icId = json.getAsJsonPrimitive("ic_id")?.asString ?: ""
        val offerId = json.getAsJsonPrimitive("offer_id")?.asString ?: ""
        val isSigned = json.getAsJsonPrimitive("is_signed")?.asBoolean ?: false
        val createdAt = json.getAsJsonPrimitive("created_at")?.asString ?: ""
        val isActive = json.getAsJsonPrimitive("is_active")?.asBoolean ?: false

        return OfferStatus(
            icId = icId,
            offerId = offerId,
            isSigned = isSigned,
            createdAt = createdAt,
            isActive = isActive
        )
    }

    private fun parseWalletBalance(json: JsonObject): WalletBalance {
        val id = json.getAsJsonPrimitive("id")?.asInt ?: 0
        val icId = json.getAsJsonPrimitive("ic_id")?.asString ?: ""
        // A balance sent as a string like "12.50" is parsed to 12.5 by asDouble; a missing balance
        // becomes 0.0, indistinguishable from a real zero.
        val balance = json.getAsJsonPrimitive("balance")?.asDouble ?: 0.0
        val createdAt = json.getAsJsonPrimitive("created_at")?.asString ?: ""
        val updatedAt = json.getAsJsonPrimitive("update_at")?.asString ?: ""
        val updatedBy = json.getAsJsonPrimitive("updated_by")?.asString ?: ""
        val isActive = json.getAsJsonPrimitive("is_active")?.asBoolean ?: false

        return WalletBalance(
            id = id,
            icId = icId,
            balance = balance,
            createdAt = createdAt,
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            isActive = isActive
        )
    }

    /**
     * An empty result or transactionId can mean either that the field was absent or that the
     * server sent an empty string.
     */
    private fun parseWalletReplenishResponse(json: JsonObject): WalletReplenishResponse {
        val result = json.getAsJsonPrimitive("result")?.asString ?: ""
        val transactionId = json.getAsJsonPrimitive("transaction_id")?.asString ?: ""

        return WalletReplenishResponse(
            result = result,
            transactionId = transactionId
        )
    }

    /**
     * The private log helpers are used as function references in the chains above, so they need no
     * instance and leave no state between calls.
     */
    companion object {

        private fun logCustomerWalletStatus(json: JsonObject) {
            Log.d("WalletRepository::getCustomerWalletStatus", json.toString())
        }

        private fun logCustomerWalletStatusError(e: Throwable) {
            Log.d("WalletRepository::getCustomerWalletStatus::onError", e.toString())
        }

        private fun logOfferStatus(json: JsonObject) {
            Log.d("WalletRepository::getOfferStatus", json.toString())
        }

        private fun logOfferStatusError(e: Throwable) {
            Log.d("WalletRepository::getOfferStatus::onError", e.toString())
        }

        private fun logWalletBalance(json: JsonObject) {
            Log.d("WalletRepository::getWalletBalance", json.toString())
        }

        private fun logWalletBalanceError(e: Throwable) {
            Log.d("WalletRepository::getWalletBalance::onError", e.toString())
        }

        private fun logMakeWalletPayment(json: JsonObject) {
            Log.d("WalletRepository::makeWalletPayment", json.toString())
        }

        private fun logMakeWalletPaymentError(e: Throwable) {
            Log.d("WalletRepository::makeWalletPayment::onError", e.toString())
        }

        // Entry points of the app.dispatch consumers and mappers
        @JvmStatic
        fun logCustomerWalletStatusResponse(json: JsonObject) = logCustomerWalletStatus(json)

        @JvmStatic
        fun logCustomerWalletStatusFailure(e: Throwable) = logCustomerWalletStatusError(e)

        @JvmStatic
        fun logOfferStatusResponse(json: JsonObject) = logOfferStatus(json)

        @JvmStatic
        fun logOfferStatusFailure(e: Throwable) = logOfferStatusError(e)

        @JvmStatic
        fun logWalletBalanceResponse(json: JsonObject) = logWalletBalance(json)

        @JvmStatic
        fun logWalletBalanceFailure(e: Throwable) = logWalletBalanceError(e)

        @JvmStatic
        fun logMakeWalletPaymentResponse(json: JsonObject) = logMakeWalletPayment(json)

        @JvmStatic
        fun logMakeWalletPaymentFailure(e: Throwable) = logMakeWalletPaymentError(e)

        /**
         * A repository instance is required because parseCustomerWalletStatus is an instance
         * member; the companion may call it even though it is private to the class.
         */
        @JvmStatic
        fun toCustomerWalletStatus(repository: WalletRepository, json: JsonObject): CustomerWalletStatus = repository.parseCustomerWalletStatus(json)
    }
}
