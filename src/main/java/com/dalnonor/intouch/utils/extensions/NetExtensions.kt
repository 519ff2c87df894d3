/*
 * Extension helpers for network code: connectivity checks, adding RxJava disposables to a
 * composite, reading typed fields from Gson JsonObjects with defaults, and checking a response
 * envelope. Replies carry a "status" object and an optional "data" object. singleParseStatus first
 * turns HTTP error bodies and connection failures into web exceptions via toWebError, then rejects
 * successful replies whose status_code is nonzero.
 */
package com.dalnonor.intouch.utils.extensions

import android.net.ConnectivityManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dalnonor.intouch.data.RefreshTokenResponse
import com.dalnonor.intouch.network.data.NO_NETWORK
import com.dalnonor.intouch.network.data.toNetException
import com.dalnonor.intouch.ui.base.BaseView
import com.dalnonor.intouch.ui.dialogs.message.WebMessage

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

fun ConnectivityManager.isNetworkAvailable(): Boolean {
    // Returns false with no active network, otherwise true while connected or still connecting.
    return activeNetworkInfo != null && activeNetworkInfo?.isConnectedOrConnecting == true
}

// Если используется подключение отличное от wi-fi (если не мобильный интернет, то 1 => wi-fi)
// Если не wi-fi, то мобильная сеть используется
fun ConnectivityManager.networkTypeIsMobile(): Boolean {
    return activeNetworkInfo != null && activeNetworkInfo?.type != 1
}

fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

/**
 * A missing key gives the default (empty string, false, 0). A non-primitive value or an unparsable
 * number throws, since nothing here catches it.
 */
inline fun <reified T> JsonObject.parse(key: String): T {
    return when (T::class) {
        String::class -> getAsJsonPrimitive(key)?.asString ?: ""
        Boolean::class -> getAsJsonPrimitive(key)?.asBoolean ?: false
        Int::class -> getAsJsonPrimitive(key)?.asInt ?: 0
        Long::class -> getAsJsonPrimitive(key)?.asLong ?: 0L
        // The fallback 0.0 is a Double, so the cast to T succeeds.
        Double::class -> getAsJsonPrimitive(key)?.asDouble ?: 0.0
        else -> null
    } as T
}

fun JsonObject.parseList(key: String): List<JsonObject> =
    getAsJsonArray(key).map { it.asJsonObject }

/**
 * A missing key, a non-array value or a non-object element returns null instead of throwing.
 */
fun JsonObject.parseListMaybe(key: String): List<JsonObject>? = try {
    getAsJsonArray(key).map { it.asJsonObject }
} catch (e: Exception) {
    null
}

/**
 * As in parse, a missing key gives the default, but any exception while reading or casting becomes
 * null.
 */
inline fun <reified T> JsonObject.parseMaybe(key: String): T? = try {
    when (T::class) {
        String::class -> getAsJsonPrimitive(key)?.asString ?: ""
        Boolean::class -> getAsJsonPrimitive(key)?.asBoolean ?: false
        Int::class -> getAsJsonPrimitive(key)?.asInt ?: 0
        Long::class -> getAsJsonPrimitive(key)?.asLong ?: 0L
        Double::class -> getAsJsonPrimitive(key)?.asDouble ?: 0
        else -> null
    } as T
} catch (e: Exception) {
    null
}

fun JsonObject.parseNewToken(): RefreshTokenResponse {
    val accessToken = getAsJsonPrimitive("accessToken")?.asString ?: ""

    return RefreshTokenResponse(accessToken)
}

fun JsonObject.parseObjectData(): JsonObject {
    return getAsJsonObject("data") ?: throw WebMessage.NO_DATA()
}

/** throw WEB message */
fun JsonObject.parseStatusError(): JsonObject {
    // A "data" that is not an object makes getAsJsonObject throw. This catch leaves it null, so
    // only the field errors are lost.
    val data = try {
        getAsJsonObject("data")
    } catch (e: Exception) {
        null
    }

    val dataObject = getAsJsonObject("status") ?: throw WebMessage.NO_DATA()
    val status_code = dataObject.getAsJsonPrimitive("status_code")?.asInt ?: throw WebMessage.PARSE(
        "status_code"
    )
    val status_http = dataObject.getAsJsonPrimitive("status_http")?.asInt
    val context = data?.getAsJsonObject("context")
    val errors = context?.getAsJsonArray("field")?.map {
        val name = it.asJsonObject.getAsJsonPrimitive("name")?.asString ?: ""
        val description = it.asJsonObject.getAsJsonPrimitive("description")?.asString ?: ""
        name to description
    }

    // Several field errors are joined with '#', a single one is taken as is
    val errorsDescription = errors?.let { list ->
        if (list.size > 1) {
            // Example: descriptions "a" and "b" give "a#b#", which the prefix below turns into
            // "*a#b#". One error "a" gives "*a", and none gives "".
            list.fold("") { acc, pair -> "$acc${pair.second}#" }
        } else {
            list.firstOrNull()?.second ?: ""
        }
    }.orEmpty().let { if (it.isNotEmpty()) "*$it" else it }

    // Status code 0 returns the whole envelope, not "data". Otherwise field errors win over the
    // status message and description. For example, {status_code: 5, description: "x"} throws
    // RequestDataException(5, null, "x"), while a missing description throws PARSE.
    if (status_code != 0) {
        val message = errorsDescription.takeIf { it.isNotEmpty() }
            ?: dataObject.getAsJsonPrimitive("message")?.asString
        val description =
            errorsDescription.takeIf { it.isNotEmpty() } ?: dataObject.getAsJsonPrimitive(
                "description"
            )?.asString

        throw description?.let { desc ->
            WebMessage.RequestDataException(
                status_code,
                message,
                desc,
            ).toNetException()
        } ?: WebMessage.PARSE("message or description")
    }

    return this
}

fun Single<JsonObject>.singleParseDataObject(): Single<JsonObject> =
    this.map(JsonObject::parseObjectData)

/**
 * Upstream errors are swapped for toWebError's result when it is non-null. Errors thrown by the
 * later map are not remapped.
 */
fun Single<JsonObject>.singleParseStatus(): Single<JsonObject> =
    this.onErrorResumeNext { Single.error(it.toWebError() ?: it) }.map(JsonObject::parseStatusError)

fun Single<JsonObject>.completableStatus(): Completable = singleParseStatus().ignoreElement()

fun Throwable.toWebError(): Throwable? = try {
    // The chain's value is discarded. Only the exception thrown by parseStatusError matters, and
    // the outer catch returns it. A missing body, an unparsable body, a missing status or
    // status_code 0 all give null.
    if (this is HttpException) {
        this.response()?.errorBody()?.string()?.let { errorBody ->
            try {
                Gson().fromJson(errorBody, JsonObject::class.java)
            } catch (e: Exception) {
                null
            }
        }?.takeIf { it.get("status")?.isJsonObject == true }?.parseStatusError()
        null
    } else if (this is UnknownHostException || this is ConnectException || this is SocketTimeoutException) {
        NO_NETWORK()
    } else {
        null
    }
} catch (e: Exception) {
    e
}


fun <T : BaseView, U> Single<U>.viewStateProgressable(t: T): Single<U> {
    // doFinally runs after success, error or disposal, so the progress view is hidden however the
    // stream ends.
    return doOnSubscribe { t.showProgressView() }.doFinally { t.hideProgressView() }
}

fun <T : BaseView> Completable.viewStateProgressable(t: T): Completable {
    return doOnSubscribe { t.showProgressView() }.doFinally { t.hideProgressView() }
}
