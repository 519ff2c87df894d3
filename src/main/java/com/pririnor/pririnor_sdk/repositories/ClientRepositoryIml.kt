/*
 * Sends client parameters through ApiService and hands failures back as NetworkResult.Error values
 * holding a NetworkException, not as thrown exceptions. The auth token is taken from Settings and
 * packed with the key and field map into the request DTO. Ktor's redirect, client-error and
 * server-error response exceptions are handled separately. When the error body decodes, the
 * server's own statusCode and statusMessage take precedence over the HTTP status and Ktor's
 * message.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.datasource.utils.format
import com.pririnor.pririnor_sdk.exceptions.NetworkException

import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText

import kotlinx.serialization.decodeFromString

class ClientRepositoryIml (
    private val settings: Settings,
    private val apiService: ApiService
): ClientRepository {
    override suspend fun sendClientParams(
        clientKey: String,
        fieldSet: Map<String, String>
    ): NetworkResult<SendClientParamsResponseDto> {
        try {
            // The token is read at call time rather than at construction, so each request uses
            // whatever value Settings holds then.
            val authToken = settings.authToken
            val body = SendClientParamsRequestDto(authToken, clientKey, fieldSet)
            val response = apiService.sendClientParams(body)
            // body() deserializes into SendClientParamsResponseDto; when no converter fits, Ktor
            // throws NoTransformationFoundException, which is handled below.
            return NetworkResult.Success(response.body())
        }  catch (e: RedirectResponseException) {
            val apiError: ApiError = format
                .decodeFromString(e.response.bodyAsText())
            // Each field falls back on its own. For example, a body with statusCode 301 and no
            // statusMessage yields code 301 with Ktor's exception message.
            val errorCode = apiError.statusCode ?: e.response.status.value
            val errorMessage = apiError.statusMessage ?: e.message
            return NetworkResult.Error(
                NetworkException(
                    errorMessage,
                    errorCode,

                    )
            )
        } catch (e: ClientRequestException) {
            // Decoding is wrapped so that a 4xx body that is not ApiError JSON gives null. In that
            // case the HTTP status and Ktor message are used, so a plain-text 404 becomes code
            // 404.
            val apiError: ApiError? = runCatching {
                format.decodeFromString<ApiError>(e.response.bodyAsText())
            }.getOrNull()
            val errorCode = apiError?.statusCode ?: e.response.status.value
            val errorMessage = apiError?.statusMessage ?: e.message
            return NetworkResult.Error(
                NetworkException(
                    errorMessage,
                    errorCode
                )
            )
        } catch (e: ServerResponseException) {
            // A 502 never reads the body and is always reported as code 502 with the
            // SERVER_IS_UNAVAILABLE text.
            val apiError: ApiInternalError? = if (e.response.status.value == 502) {
                ApiInternalError(
                    statusCode = 502,
                    statusMessage = NetworkException.SERVER_IS_UNAVAILABLE
                )
            } else {
                // Any other 5xx body is decoded as ApiInternalError; bad JSON here falls back to
                // the HTTP status and Ktor message.
                runCatching {
                    format.decodeFromString<ApiInternalError>(e.response.bodyAsText())
                }.getOrNull()
            }
            val errorCode = apiError?.statusCode ?: e.response.status.value
            val errorMessage = apiError?.statusMessage ?: e.message
            return NetworkResult.Error(
                NetworkException(
                    errorMessage,
                    errorCode
                )
            )
        } catch (e: NoTransformationFoundException) {
            // Reported with code 0 because this path carries no HTTP status.
            return NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            // Any other failure is logged through Napier under the tag "Network Error", with an
            // empty message if the exception has none. It is then returned as an unknown error
            // with code 0.
            Napier.e(e.message ?: "", e, "Network Error")
            return NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }
}
