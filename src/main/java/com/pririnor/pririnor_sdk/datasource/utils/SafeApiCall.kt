/*
 * Runs an HTTP call so that its decoded body or its failure comes back as a NetworkResult.
 * Redirect, client-error and server-error responses become a NetworkException. It is built from
 * the server's error payload when that payload decodes, and otherwise from the exception message
 * and HTTP status. Other exceptions become errors with fixed codes.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

inline fun <reified T> getError(responseContent: ByteReadChannel): T = getError<T>(responseContent.toString())

inline fun <reified T> getError(responseContent: String): T =
    format.decodeFromString(format.serializersModule.serializer<T>(), responseContent)

suspend inline fun <reified T> safeApiCall(
    serializer: DeserializationStrategy<T>? = null,
    apiCall: () -> HttpResponse
): NetworkResult<T> = try {
    val response = apiCall()
    // An explicit serializer decodes the raw text; without one, Ktor's content negotiation
    // converts the body and throws NoTransformationFoundException when no converter fits.
    val body = if (serializer != null) {
        format.decodeFromString(serializer, response.bodyAsText())
    } else {
        response.body<T>()
    }
    NetworkResult.Success(body)
} catch (e: RedirectResponseException) {
    // A body that is not a valid ApiError falls back to the exception message and HTTP status. For
    // example, a 404 returning an HTML page yields errorCode 404.
    val body = try { getError<ApiError>(e.response.bodyAsText()) } catch (ex: IllegalArgumentException) { null }
    NetworkResult.Error(
        NetworkException(
            errorMessage = body?.statusMessage ?: e.message,
            errorCode = body?.statusCode ?: e.response.status.value
        )
    )
} catch (e: ClientRequestException) {
    val body = try { getError<ApiError>(e.response.bodyAsText()) } catch (ex: IllegalArgumentException) { null }
    NetworkResult.Error(
        NetworkException(
            errorMessage = body?.statusMessage ?: e.message,
            errorCode = body?.statusCode ?: e.response.status.value
        )
    )
} catch (e: ServerResponseException) {
    // A 502 gets a fixed message without reading the body; other server-error bodies are decoded
    // as ApiInternalError.
    val body = if (e.response.status.value == 502) {
        ApiInternalError(502, "Server is unavailable")
    } else {
        try { getError<ApiInternalError>(e.response.bodyAsText()) } catch (ex: IllegalArgumentException) { null }
    }
    NetworkResult.Error(
        NetworkException(
            errorMessage = body?.statusMessage ?: e.message,
            errorCode = body?.statusCode ?: e.response.status.value
        )
    )
} catch (e: NoTransformationFoundException) {
    NetworkResult.Error(NetworkException.noTransformationFound(0))
} catch (e: Exception) {
    // Anything else, including a decoding failure in the success path, is logged before being
    // reported as an unknown error.
    Napier.e(message = e.message ?: "", throwable = e, tag = "Network Error")
    NetworkResult.Error(NetworkException.unknownError(0))
}
