/*
 * Builds the websocket address from settings.wssUrl, with widget_token and client_id appended as
 * URL-encoded query parameters.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.Settings
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url

internal fun wssUrl(settings: Settings, clientId: String): String {
    return HttpRequestBuilder().apply {
        url(settings.wssUrl)
        parameter("widget_token", settings.authToken)
        parameter("client_id", clientId)
    }.build().url.toString()
}
