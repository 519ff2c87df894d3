/*
 * The two HTTP verbs, each holding its request name.
 */
package com.yandex.pay.core.network

/**
 * HTTP methods, with the name OkHttp expects as value.
 */
public enum class RestMethod(public val value: String) {
    GET("GET"),
    POST("POST"),
}
