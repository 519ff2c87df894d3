package com.yandex.xplat.common

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Turns request params into query parameters or a body.
 */
sealed class RequestEncoder {
    abstract fun encodeRequest(params: MapJSONItem): EncodedRequestParameters

    /**
     * Methods without a body (GET, HEAD, DELETE) get the params in the query; the others get them as
     * a form body. Maps and arrays are sent as their JSON text.
     */
    class UrlRequestEncoder(private val method: NetworkMethod, private val serializer: JSONSerializer) : RequestEncoder() {
        override fun encodeRequest(params: MapJSONItem): EncodedRequestParameters {
            val values = params.asMap().mapValues { (_, item) -> stringValue(item) }
            if (method.value.uppercase() in METHODS_ENCODED_IN_URL) {
                return EncodedRequestParameters(values, null)
            }
            val form = FormBody.build()
            values.forEach { (name, value) -> if (value != null) form.add(name, value) }
            val body = form.build()
            val text = (0 until body.size()).joinToString("&") { "${body.encodedName(it)}=${body.encodedValue(it)}" }
            return EncodedRequestParameters(emptyMap(), text.toRequestBody(FORM_TYPE.toMediaType()))
        }

        private fun stringValue(item: JSONItem): String? = when (item.kind) {
            JSONItemKind.NULL -> null
            JSONItemKind.MAP, JSONItemKind.ARRAY -> serializer.serialize(item).asNullable()
            else -> jsonItemGetValue(item).toString()
        }
    }

    /**
     * The whole params map is the JSON body; the query stays empty.
     */
    class JsonRequestEncoder(private val serializer: JSONSerializer) : RequestEncoder() {
        override fun encodeRequest(params: MapJSONItem): EncodedRequestParameters {
            val json = serializer.serialize(params).tryGetValue()
            return EncodedRequestParameters(emptyMap(), json.toRequestBody(JSON_TYPE.toMediaType()))
        }
    }

    private companion object {
        const val FORM_TYPE = "application/x-www-form-urlencoded"
        const val JSON_TYPE = "application/json; charset=utf-8"
    }
}
