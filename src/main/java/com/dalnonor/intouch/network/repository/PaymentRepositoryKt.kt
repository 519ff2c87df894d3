/*
 * Turns payment replies into a success or a PAYMENT_ERROR. singleParseSuccess first sends upstream
 * failures through toPaymentError. There, an HTTP error body is judged by parseError, and network
 * exceptions become NO_NETWORK. Each reply that gets through is then checked by parseError via
 * requirePaymentSuccess.
 */
@file:JvmName("PaymentRepositoryKt")

package com.dalnonor.intouch.network.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dalnonor.intouch.network.data.NO_NETWORK
import com.dalnonor.intouch.network.data.PAYMENT_ERROR
import io.reactivex.Single
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

// Returns the object when the payment succeeded, otherwise throws PAYMENT_ERROR
private fun JsonObject.parseError(): JsonObject {
    val success = getAsJsonPrimitive("Success")?.asBoolean
            ?: false
    // A missing Message gives an empty text, so the fallback text below is used only when reading
    // Message threw.
    val message = try {
        getAsJsonPrimitive("Message")?.asString
                ?: ""
    } catch (e: Exception) {
        null
    }
    val model = getAsJsonObject("Model")
    val code = model?.getAsJsonPrimitive("ReasonCode")?.asInt
    val cardHolderMessage = model?.getAsJsonPrimitive("CardHolderMessage")?.asString
    // A reply passes when Success is true or a Model exists, and ReasonCode is absent or 0. For
    // example, Success false with Model {ReasonCode: 0} passes, while Success true with ReasonCode
    // 5 throws with the CardHolderMessage.
    if ((success || model != null) && (code == null || code == 0)) {
        return this
    }
    throw PAYMENT_ERROR(
            if (code != null && code != 0) cardHolderMessage
            else message ?: "Ошибка проведения платежа, попробуйте позже!"
    )
}

private fun toWebError(e: Throwable): Throwable? = try {
    when (e) {
        is HttpException -> {
            // If parseError throws PAYMENT_ERROR, the outer catch returns it as the error. If it
            // returns normally, the null below keeps the original HttpException.
            e.response()?.errorBody()?.string()
                    ?.let { Gson().fromJson(it, JsonObject::class.java) }
                    ?.parseError()
            null
        }
        is UnknownHostException, is ConnectException, is SocketTimeoutException -> NO_NETWORK()
        else -> null
    }
} catch (ex: Exception) {
    ex
}

/**
 * The error mapping comes before map, so a PAYMENT_ERROR thrown by requirePaymentSuccess is not
 * passed through toPaymentError.
 */
fun Single<JsonObject>.singleParseSuccess(): Single<JsonObject> {
    return this.onErrorResumeNext(::toPaymentError)
            .map(::requirePaymentSuccess)
}

/**
 * The reply of a successful payment; throws PAYMENT_ERROR for a refused one.
 */
fun requirePaymentSuccess(json: JsonObject): JsonObject = json.parseError()

/**
 * The payment error an HTTP failure stands for, as a failed Single.
 */
fun toPaymentError(e: Throwable): Single<JsonObject> = Single.error(toWebError(e) ?: e)
