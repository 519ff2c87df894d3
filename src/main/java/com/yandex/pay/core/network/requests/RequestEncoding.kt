/*
 * Turns a request's params map into either query parameters or a JSON body, using the given
 * Serializer in both cases.
 */
package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.MimeType
import com.yandex.pay.core.network.serializers.Serializer
import com.yandex.pay.core.network.serializers.encodeToJson
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request input parameters encoding strategy.
 */
public interface RequestEncoding {
    fun encodeRequest(
        params: Map<String, Any>,
        serializer: Serializer
    ): EncodedRequestParameters

    /**
     * Serializes each value to JSON text on its own, with static type Any; keys pass through
     * unchanged and no body is set.
     */
    object Query : RequestEncoding {
        override fun encodeRequest(
            params: Map<String, Any>,
            serializer: Serializer
        ): EncodedRequestParameters =
            EncodedRequestParameters(
                parameters = params.mapValues { entry ->
                    serializer.encodeToJson(entry.value)
                }
            )
    }

    /**
     * Serializes the whole params map as one JSON document with the APPLICATION_JSON media type;
     * query parameters stay empty.
     */
    object Body : RequestEncoding {
        override fun encodeRequest(
            params: Map<String, Any>,
            serializer: Serializer
        ): EncodedRequestParameters =
            EncodedRequestParameters(
                body = serializer.encodeToJson(params).toRequestBody(
                    contentType = MimeType.APPLICATION_JSON.asMediaType()
                )
            )
    }
}
