/*
 * Wraps MIME type strings and converts them to OkHttp media types, giving null when a string
 * cannot be parsed.
 */
package com.yandex.pay.core.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal enum class MimeType(val value: String) {
    APPLICATION_JSON("application/json");

    fun asMediaType(): MediaType? {
        return value.toMediaTypeOrNull()
    }
}
