/*
 * HTTP methods a request can use; toString gives the lowercase value.
 */
package com.yandex.xplat.common

enum class NetworkMethod(val value: String) {
    GET("get"),
    POST("post");

    override fun toString(): String {
        return value
    }
}
